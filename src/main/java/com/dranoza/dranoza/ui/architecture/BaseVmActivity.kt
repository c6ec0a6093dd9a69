/*
 * Base activity that connects a view model to the screen. onCreate first lets the view model
 * initialize from the launching intent, then subscribes to its LiveData actions for finishing,
 * navigating, permission checks and dialogs, all bound to this activity's lifecycle. Activity
 * results and the up action are forwarded to the view model, and any open bottom sheet is
 * dismissed on pause.
 */
package com.dranoza.dranoza.ui.architecture

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.browser.customtabs.CustomTabsSession
import com.dranoza.dranoza.shared.CustomTabsHelper
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.ui.account.NoInternetDialogFragment
import com.dranoza.dranoza.ui.shared.BaseActivity
import javax.inject.Inject

abstract class BaseVmActivity<T : BaseViewModel> : BaseActivity() {

    abstract val viewModel: T

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    @Inject
    lateinit var customTabsHelper: CustomTabsHelper

    var requestedPermissions: Array<String> = arrayOf()
    private var session: CustomTabsSession? = null

    internal fun hideBottomSheetDialog() {
        // dismissAllowingStateLoss does not throw if the fragment manager has already saved its
        // state; with no dialog showing, nothing happens.
        bottomSheetDialog?.dismissAllowingStateLoss()
    }

    internal fun showNoInternetDialog() {
        NoInternetDialogFragment.newInstance().show(supportFragmentManager, "")
    }

    private fun userInterruptedPermissionsRequest(permissions: Array<String>) = permissions.isEmpty()

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bundle = data?.extras
        val uri = data?.data
        // The view model gets the first look at every activity result, and only when it returns
        // false is the result passed on to the base class.
        if (!viewModel.onNavigationResult(requestCode, resultCode, uri, bundle)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any observer is attached, so the view model is initialized from the intent
        // before any of its actions reach this activity.
        viewModel.checkInitialized(intent)
        viewModel.actionFinish.observe(this) { finish() }
        viewModel.actionFinishWithResult.observe(this) { finishWithResult(it) }
        viewModel.actionNavigate.observe(this) { navigate(it) }
        viewModel.actionFinishWithNavigationResult.observe(this) { finishWithNavigationResult(it) }
        // The view model asks for a set of permissions; their state is read here because the check
        // needs this activity, and it goes straight back to the view model together with the same
        // array.
        viewModel.actionPermissionsState.observe(this) { permissions ->
            viewModel.onPermissionsState(
                permissions,
                permissionsHelper.getPermissionsState(this, *permissions)
            )
        }
        viewModel.eventShowBottomSheetDialog.observe(this) { bottomSheetData ->
            showBottomSheetDialog(bottomSheetData)
        }
        viewModel.actionShowNoInternetDialog.observe(this, ::showNoInternetDialog)
        viewModel.actionHideBottomSheetDialog.observe(this, ::hideBottomSheetDialog)
    }

    override fun onUpPressed() {
        viewModel.navigateUp()
    }

    override fun onPause() {
        super.onPause()
        // Any open bottom sheet is closed whenever the activity leaves the foreground.
        hideBottomSheetDialog()
    }

    /**
     * Builds, without launching, an intent that opens this app's notification settings.
     */
    fun getSettingsIntent(): Intent {
        val intent = Intent()
        when {
            // From API 26 the platform action constant and package extra are used; older releases
            // get the same action as a string literal, since the constant only exists from API 26,
            // plus package and uid extras.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }
            else -> {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo?.uid)
            }
        }
        return intent
    }
}
