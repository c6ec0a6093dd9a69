/*
 * Base fragment that turns a view model's action streams into UI reactions: permission requests,
 * navigation, dialogs, bottom sheets and opening web pages. onCreate gets the view model from
 * getPresenter and subscribes every observer. onCreateView then inflates the optional view
 * binding. Permission and settings results call complete() on the matching action so the view
 * model learns the request finished. The binding is held only from onCreateView until
 * onDestroyView.
 */
package com.dranoza.dranoza.ui.mvp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.helpers.PERMISSIONS_REQUEST_CODE
import com.dranoza.dranoza.ui.account.NoInternetDialogFragment
import com.dranoza.dranoza.ui.shared.AccountSuspendedDialog
import com.dranoza.dranoza.ui.shared.AccountSuspendedDialogHost
import com.dranoza.dranoza.ui.shared.BaseFragment
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.BottomSheetDialog
import javax.inject.Inject

abstract class BaseMvpFragment<T : BaseViewModel, S, VB : ViewBinding> :
    BaseFragment<S>(), HasViewModel<T>, AccountSuspendedDialogHost {

    lateinit var viewModel: T

    @Inject
    lateinit var webRedirectHelper: WebRedirectHelper

    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Subclasses override this with their binding's inflate function. The default returns a
     * NoViewBinding cast to VB, which onCreateView treats as "no binding" and falls back to the
     * base class's view.
     */
    open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB = { _, _, _ ->
        NoViewBinding(requireContext()) as VB
    }
    private var _binding: ViewBinding? = null
    /**
     * Only meaningful between onCreateView and onDestroyView, while _binding is set.
     */
    protected val binding: VB get() = _binding as VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the observers below, since every subscription reads viewModel.
        viewModel = getPresenter()

        // The observers use the fragment, not its view, as lifecycle owner. They therefore stay
        // active from onCreate to onDestroy, across view recreations.
        viewModel.actionRequestPermissions.observe(this) {
            requestPermissions(it)
        }
        viewModel.actionRequestPermissionsViaSettings.observe(this) {
            requestPermissionsViaSettings(it)
        }
        viewModel.actionNavigate.observe(this) {
            navigate(it)
        }
        viewModel.actionShowNoInternetDialog.observe(this) {
            NoInternetDialogFragment().show(childFragmentManager, "")
        }
        // Answers a query from the view model: the state of the requested permissions is looked up
        // through permissionsHelper and passed back together with the same array.
        viewModel.actionPermissionsState.observe(this) { permissions ->
            viewModel.onPermissionsState(
                permissions,
                permissionsHelper.getPermissionsState(requireActivity(), *permissions)
            )
        }
        viewModel.actionShowAccountSuspendedDialog.observe(this) {
            showAccountSuspendedDialog()
        }
        viewModel.actionShowBottomSheetDialog.observe(this) {
            showBottomSheetDialog(it)
        }
        viewModel.actionHideBottomSheetDialog.observe(this) {
            hideBottomSheetDialog()
        }
        viewModel.showUpdateLicencePage.observe(this) {
            openAccountPage()
        }
    }

    open fun requestPermissionsViaSettings(permissionsRequest: PermissionsRequest) {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return if (_binding is NoViewBinding) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            requireNotNull(_binding).root
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Marks the pending permission request finished whenever the system dialog returns,
        // regardless of request code or grant results.
        viewModel.actionRequestPermissions.complete()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of sending the user to the settings to grant permissions
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Results with any other request code leave the settings action untouched.
            viewModel.actionRequestPermissionsViaSettings.complete()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance lives on.
        _binding = null
    }

    open fun trackScreenView() {
        // no-op
    }

    override fun onPause() {
        super.onPause()
        // Any open bottom sheet is dismissed on pause. The state-loss variant avoids failing if
        // state has already been saved.
        hideBottomSheetDialog()
    }

    override fun onLearnMoreButtonClicked() {
        webRedirectHelper.openCustomTabsUrl(
            requireActivity(),
            getString(R.string.help_center_link_for_suspended_account)
        )
    }

    private fun showAccountSuspendedDialog() {
        val dialog = AccountSuspendedDialog.newInstance()
        dialog.show(childFragmentManager, "")
    }

    private fun showBottomSheetDialog(bottomSheetData: BottomSheetData?) {
        bottomSheetData?.let {
            // Each show overwrites the stored reference, so hideBottomSheetDialog only dismisses
            // the latest sheet. Null data shows nothing.
            bottomSheetDialog = BottomSheetDialog.newInstance(it)
            bottomSheetDialog.show(childFragmentManager, "")
        }
    }

    private fun hideBottomSheetDialog() {
        // The lateinit field is set only once a first sheet has been shown, so it is checked
        // before use.
        if (::bottomSheetDialog.isInitialized) {
            bottomSheetDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Opens the member's account page on the web, signed in, where the licence is updated.
     */
    private fun openAccountPage() {
        // Runs in a coroutine tied to the view's lifecycle, so it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            webRedirectHelper.openAuthenticatedUrl(requireActivity(), webRedirectHelper.manageMembershipUrl)
        }
    }
}
