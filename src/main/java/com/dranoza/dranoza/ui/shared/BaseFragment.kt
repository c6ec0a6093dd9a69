/*
 * Base fragment that routes snackbar messages, navigation, permission results and legacy activity
 * results for fragments hosted in a generic host type T. Activity starts climb to the outermost
 * BaseFragment parent. That fragment's onActivityResult either reports permission state to the
 * stored callback or passes the result down to each visible child BaseFragment, which repeats the
 * pass for its own children. Permission requests store their callback and permission list first,
 * so the result handler can later query the state of exactly those permissions. The injected
 * helpers are lateinit and must be injected before any method that uses them is called.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.dranoza.dranoza.helpers.ActivityStarter
import com.dranoza.dranoza.helpers.AppNavigationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.showZipErrorSnackBar
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.shared.PermissionsCallback
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.helpers.PERMISSIONS_REQUEST_CODE
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import javax.inject.Inject

open class BaseFragment<T> : Fragment(), ActivityStarter {

    @Inject
    lateinit var appNavigationHelper: AppNavigationHelper

    @Inject
    lateinit var loggingHelper: LoggingHelper

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    @Inject
    lateinit var tracker: Tracker

    /**
     * Set by requestPermissions and read when a result with PERMISSIONS_REQUEST_CODE arrives; a
     * later request replaces the earlier callback.
     */
    var permissionsCallback: PermissionsCallback? = null

    /**
     * While this is null, requestPermissions still records the callback and permissions but
     * launches nothing.
     */
    var requestPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    var requestedPermissions = arrayOf<String>()

    /**
     * T is erased, so this cast is unchecked here; a wrong host type surfaces as a
     * ClassCastException only where the value is used as a concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    val hostActivity: T
        get() = activity as T

    /**
     * A nested fragment resolves to its parent fragment and a top-level one to its activity, so T
     * has to fit both kinds of host.
     */
    @Suppress("UNCHECKED_CAST")
    val hostActivityOrFragment: T
        get() = if (parentFragment == null) {
            activity as T
        } else {
            parentFragment as T
        }

    private fun findChildFragments(): List<Fragment> {
        val childFragments = childFragmentManager.fragments
        return if (childFragments.isEmpty()) {
            emptyList()
        } else {
            childFragments
        }
    }

    private fun isActiveFragment(childFragment: Fragment): Boolean {
        // Hidden children and children being removed are skipped when results are forwarded.
        return !(childFragment.isHidden || childFragment.isRemoving)
    }

    fun requestPermissions(request: PermissionsRequest) {
        permissionsCallback = request.permissionsCallback
        requestedPermissions = request.permissions

        requestPermissionsLauncher?.launch(requestedPermissions)
    }

    /**
     * Lets a parent [BaseFragment] start the activity, so the result is delivered through it.
     */
    @Suppress("DEPRECATION")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // The call climbs until it reaches a parent that is not a BaseFragment, so the outermost
        // BaseFragment starts the activity and receives the result, then forwards it downward in
        // onActivityResult.
        val parent = parentFragment
        if (parent is BaseFragment<*>) {
            parent.startActivityForResult(intent, requestCode)
            return
        }
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * An empty permissions array is taken to mean the request was interrupted.
     */
    fun userInterruptedPermissionsRequest(permissions: Array<out String>) =
        permissions.isEmpty()

    fun showMessage(@StringRes messageResourceId: Int, length: Int = Snackbar.LENGTH_LONG, showIcon: Boolean = false) =
        showSnackBar(resources.getString(messageResourceId), length, showIcon)

    fun showMessage(message: String, length: Int = Snackbar.LENGTH_LONG, showIcon: Boolean = false) =
        showSnackBar(message, length, showIcon)

    /**
     * Show a short message without an icon.
     */
    fun showQuickMessage(message: String) = showSnackBar(message, Snackbar.LENGTH_SHORT)

    fun showErrorMessage(message: String, length: Int = Snackbar.LENGTH_SHORT) {
        // requireView throws IllegalStateException if this is called before the view is created or
        // after it is destroyed.
        requireView().showZipErrorSnackBar(message = message, duration = length)
    }

    private fun showSnackBar(message: String, length: Int, showIcon: Boolean = false) {
        requireView().showZipSnackBar(message = message, duration = length, showIcon = showIcon)
    }

    private fun showSnackbar(message: String, length: Int = Snackbar.LENGTH_LONG) {
        requireView().showZipSnackBar(message = message, duration = length, showIcon = true)
    }

    fun dismissDialogFragment(tag: String) {
        // The as? cast makes this a no-op when no fragment has the tag or the tagged fragment is
        // not a DialogFragment.
        val dialogFragment = childFragmentManager.findFragmentByTag(tag) as? DialogFragment
        dialogFragment?.dismiss()
    }

    /**
     * Hands the [NavigationRequest] to the [AppNavigationHelper] to route from this fragment.
     */
    fun navigate(navigationRequest: NavigationRequest) =
        appNavigationHelper.navigate(this, navigationRequest)

    fun assertArgumentsSet() {
        // error throws IllegalStateException, so a missing arguments bundle fails at this call
        // rather than later.
        if (arguments == null) error("Arguments are not set")
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 10017 is the request code of the system permissions request
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Reports the current state of the permissions stored by the last requestPermissions
            // call, not of whatever permissions the result itself carries.
            permissionsCallback?.permissionsRequestCompleted(
                permissionsHelper.getPermissionsState(requireActivity(), *requestedPermissions))
        } else {
            val childFragment = findChildFragments()
            // Each active child BaseFragment runs this same method, so the result keeps moving
            // down the tree; with a visible child B and a hidden child C, only B and B's own
            // active children see it.
            childFragment.forEach {
                if (isActiveFragment(it) && it is BaseFragment<*>) {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Navigates up. When both a request key and a message are given, the message is sent as a
     * fragment result under that key so the receiving fragment can show it.
     *
     * @param requestKey The request key for which to send the result
     * @param resultMessage The message to send with the result
     */
    fun navigateBackWithSuccess(
        requestKey: String? = null,
        resultMessage: String? = null
    ) {
        // Both values must be non-blank; with a key and a message of " ", no result is sent but
        // navigation up still happens.
        if (!requestKey.isNullOrBlank() && !resultMessage.isNullOrBlank()) {

            // Add the message to the bundle that will be sent as a result of navigating up
            // to the destination
            val bundle = bundleOf("SNACKBAR_MESSAGE" to resultMessage)

            // Set before navigateUp so a listener registered for requestKey on the same fragment
            // manager gets the bundle once its lifecycle reaches STARTED.
            parentFragmentManager.setFragmentResult(requestKey, bundle)
        }

        findNavController().navigateUp()
    }
}
