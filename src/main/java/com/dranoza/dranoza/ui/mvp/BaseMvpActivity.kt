/*
 * Generic base activity that connects a view model to the screen. In onCreate it gets the view
 * model from getPresenter, lets it check the launching intent, then observes its action streams.
 * Each action becomes an activity operation: finishing, navigating, requesting permissions,
 * showing dialogs or opening the account page. Results flow back the other way: onActivityResult
 * offers navigation results to the view model first, and onRequestPermissionsResult records the
 * request and reports permission state to the stored callback. On resume it asks the DynamoDB
 * helper to clear expired session data, and on pause it dismisses any bottom sheet.
 */
package com.dranoza.dranoza.ui.mvp

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.google.android.material.snackbar.Snackbar
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.DynamoDBHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.REQUEST_SETTINGS
import com.dranoza.dranoza.shared.CustomTabsHelper
import com.dranoza.dranoza.shared.PermissionsCallback
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.helpers.PERMISSIONS_REQUEST_CODE
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.notAlreadyInTheMiddleOfRequestingPermissions
import com.dranoza.dranoza.ui.shared.AccountSuspendedDialog
import com.dranoza.dranoza.ui.shared.AccountSuspendedDialogHost
import com.dranoza.dranoza.ui.shared.BaseActivity
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.BottomSheetDialog

import javax.inject.Inject

abstract class BaseMvpActivity<T : BaseViewModel> : BaseActivity(), HasViewModel<T>, AccountSuspendedDialogHost {

    @Inject
    lateinit var dynamoDBHelper: DynamoDBHelper

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    @Inject
    lateinit var customTabsHelper: CustomTabsHelper

    private var session: CustomTabsSession? = null

    /**
     * Set by requestPermissions and read when the result arrives, so the reported state covers
     * exactly the permissions that were asked for.
     */
    protected var requestedPermissions: Array<String> = arrayOf()
    /**
     * Kept until the system result returns; when it is null the result only completes the request
     * action.
     */
    protected var permissionsCallback: PermissionsCallback? = null

    /**
     * Assigned in onCreate from getPresenter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = getPresenter()
        // Lets the view model inspect the launching intent before any observer is attached.
        viewModel.checkInitialized(intent)

        // Every observer uses this activity as lifecycle owner, so actions reach it only while its
        // lifecycle allows.
        viewModel.actionFinish.observe(this) { finish() }
        viewModel.actionFinishWithResult.observe(this, Observer {
            finishWithResult(it)
        })
        viewModel.actionNavigate.observe(this, Observer {
            navigate(it)
        })

        viewModel.actionFinishWithNavigationResult.observe(this, Observer {
            finishWithNavigationResult(it)
        })
        viewModel.actionRequestPermissions.observe(this) {
            requestPermissions(it)
        }
        viewModel.actionPermissionsState.observe(this, Observer {
            // The view model names the permissions; the helper reads their state using this
            // activity, and both are handed back.
            val permissionsState = permissionsHelper.getPermissionsState(this, *it)
            viewModel.onPermissionsState(it, permissionsState)
        })
        viewModel.actionShowBottomSheetDialog.observe(this, Observer {
            showBottomSheetDialog(it)
        })
        viewModel.actionShowAccountSuspendedDialog.observe(this, ::showAccountSuspendedDialog)
        viewModel.showUpdateLicencePage.observe(this, ::openAccountPage)
        viewModel.actionHideBottomSheetDialog.observe(this, ::hideBottomSheetDialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume of every subclass screen, not only on first start.
        dynamoDBHelper.clearDataIfSessionExpired()
    }

    open fun trackScreenView() {
        // No screen view tracking by default
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        val extras = intent?.extras
        val uri = intent?.data
        // The view model gets the result first; only when onNavigationResult returns false does
        // the result fall through to super.
        if (!viewModel.onNavigationResult(requestCode, resultCode, uri, extras)) {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The platform delivers an empty permissions array when a request is interrupted; the
        // callback is then not called and the action is not completed.
        if (userInterruptedPermissionsRequest(permissions)) {
            return
        }

        // Records these permissions as requested, then completes the view model's request action.
        permissionsHelper.setRequestedFlag(this, arrayOf(*permissions))
        viewModel.actionRequestPermissions.complete()

        permissionsCallback?.let {
            val permissionsState =
                permissionsHelper.getPermissionsState(this, *requestedPermissions)
            it.permissionsRequestCompleted(permissionsState)
        }
    }

    override fun onLearnMoreButtonClicked() {
        webRedirectHelper.openCustomTabsUrl(
            this,
            getString(R.string.help_center_link_for_suspended_account)
        )
    }

    /**
     * User interrupted the permissions flow.
     */
    private fun userInterruptedPermissionsRequest(permissions: Array<out String>): Boolean =
        permissions.isEmpty()

    /**
     * On API 26 and above the package goes in the platform extra; below that, the app_package and
     * app_uid extras are used.
     */
    fun getSettingsIntent() = Intent().apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo?.uid)
        }
    }

    fun showPhotoPermissionsSnackbar(intentHelper: IntentHelper, view: View) {
        val action = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:$packageName")
        action.data = uri

        val snackbar = Snackbar
            .make(view, R.string.snackbar_photos_permission, Snackbar.LENGTH_LONG)

        // The action button is added only when intentHelper.isIntentSafe accepts the settings
        // intent; otherwise the snackbar shows text alone.
        if (intentHelper.isIntentSafe(action)) {
            snackbar.setAction(getString(R.string.snackbar_photos_permission_action)) {
                // The result comes back through onActivityResult with REQUEST_SETTINGS, where the
                // view model may claim it.
                startActivityForResult(action, REQUEST_SETTINGS)
            }
        }

        snackbar.show()
    }

    override fun onUpPressed() {
        viewModel.navigateUp()
    }

    override fun onPause() {
        super.onPause()
        hideBottomSheetDialog()
    }

    fun requestPermissions(request: PermissionsRequest) {
        permissionsCallback = request.permissionsCallback
        requestedPermissions = request.permissions
        // Callback and permissions are stored first; the system request is sent only when no other
        // permission request is running.
        if (notAlreadyInTheMiddleOfRequestingPermissions()) {
            permissionsHelper.requestPermissions(
                this,
                PERMISSIONS_REQUEST_CODE,
                *request.permissions
            )
        }
    }

    override fun showBottomSheetDialog(bottomSheetData: BottomSheetData?) {
        // A null payload shows nothing; the shown dialog is kept in bottomSheetDialog so onPause
        // can dismiss it.
        bottomSheetData?.let {
            BottomSheetDialog.newInstance(it).also { dialog ->
                dialog.show(supportFragmentManager, "")
                bottomSheetDialog = dialog
            }
        }
    }

    private fun hideBottomSheetDialog() {
        // dismissAllowingStateLoss does not throw when it is called after the state has been
        // saved; a null dialog is skipped.
        bottomSheetDialog?.dismissAllowingStateLoss()
    }

    private fun showAccountSuspendedDialog() {
        AccountSuspendedDialog.newInstance().show(supportFragmentManager, "")
    }

    /**
     * Opens the member's account page on the web, signed in, where the licence is updated.
     */
    private fun openAccountPage() {
        // Runs in lifecycleScope, so the work is tied to this activity's lifecycle; a false return
        // from openAuthenticatedUrl shows the no-browser alert.
        lifecycleScope.launch {
            if (!webRedirectHelper.openAuthenticatedUrl(this@BaseMvpActivity, webRedirectHelper.manageMembershipUrl)) {
                showNoBrowserAlert()
            }
        }
    }
}
