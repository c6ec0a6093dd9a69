/*
 * Builds the UI responses shared by login screens. loginErrorOccurred turns a failed
 * authentication event into a dialog, bottom sheet or message, and the confirm or cancel lambdas
 * of those open a URL, a custom tab, the dialer or a password reset page. needsUserNameAndPassword
 * and loginSucceeded move the user on to the credential screen or the home screen. On non-release
 * builds onCreate also shows an environment banner. tracker, webRedirectHelper, alertDialogHelper,
 * featureSwitch and apiSettingsRepository are inherited from the superclass, and resourceHelper is
 * the one dependency injected here.
 */
package com.dranoza.dranoza.ui.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.providers.authentication.LoginError
import com.dranoza.dranoza.events.authentication.AuthenticateUserEvent
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.banner.DranozaBanner
import com.dranoza.dranoza.ui.banner.DranozaBannerConfig
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

/**
 * Subclasses may override needsUserNameAndPassword and loginSucceeded to change where the flow
 * navigates. The error handling below is shared by every subclass.
 */
abstract class BaseLoginActivity : Hilt_BaseLoginActivity() {

    /**
     * Used only in the fallback branch of loginErrorOccurred, to supply a message when the failure
     * event carries no reason.
     */
    @Inject
    lateinit var resourceHelper: ResourceHelper

    /**
     * Confirming opens the home page URL through openUrl. No cancel action is passed, so the
     * cancel label and a tap outside the dialog only close it.
     */
    private fun showPasswordExpiredDialogAlert() {
        val data = AlertDialogData(
            "LOGIN_PASSWORD_EXPIRED_ERROR_ALERT",
            message = getString(R.string.message_password_expired),
            confirmLabel = getString(R.string.dialog_visit_website),
            cancelLabel = getString(R.string.dialog_cancel_button),
            cancelable = true,
            confirmAction = { openHomePage() },
        )
        showAlert(data, supportFragmentManager)
    }

    private fun openHomePage() {
        openUrl(getString(R.string.home_page_url))
    }

    /**
     * The primary "got it" button gets no action and only dismisses. The secondary button opens
     * the help center in a custom tab.
     */
    private fun showAccountRemovedBottomSheet() {
        showBottomSheetDialog(
            BottomSheetData(
                getString(R.string.account_removed_title),
                getString(R.string.account_removed_body),
                getString(R.string.got_it),
                cancelButtonLabel = getString(R.string.help_center),
                cancelAction = { openHelpCenterWithNoDriver() },
                cancelableFlag = true
            )
        )
    }

    /**
     * The caller supplies the body text. Confirming opens the forgot-password URL through
     * resetPassword.
     */
    fun showUserForceResetBottomSheet(message: String) {
        showBottomSheetDialog(
            BottomSheetData(
                getString(R.string.reset_credential_title),
                message,
                getString(R.string.reset_password_button_label),
                confirmAction = { resetPassword() },
                cancelableFlag = true
            )
        )
    }

    /**
     * The home screen's starting tab follows from the trip. For example, null gives SEARCH and any
     * existing trip gives DRIVE.
     */
    private fun getTargetScreen(currentTrip: Trip?): TargetScreen {
        return if (currentTrip == null) TargetScreen.SEARCH else TargetScreen.DRIVE
    }

    /**
     * Both call actions open the dialer but record a different attribute, so the two alerts that
     * share showCallDranozaAlert can still be told apart in tracking.
     */
    private fun internalErrorAction() {
        tracker.track(
            Tracker.TrackableAction.CALL_DRANOZA_ACTION,
            EventAttribute.Attribute.SIGN_IN_INTERNAL_ERROR
        )
        startDialer()
    }

    private fun unexpectedErrorAction() {
        tracker.track(
            Tracker.TrackableAction.CALL_DRANOZA_ACTION,
            EventAttribute.Attribute.SIGN_IN_UNEXPECTED_ERROR
        )
        startDialer()
    }

    /**
     * Passes null to the help-center URL builder, giving the URL without a driver, and opens it in
     * a custom tab.
     */
    private fun openHelpCenterWithNoDriver() {
        val url = webRedirectHelper.getHelperCenterUrl(null)
        openCustomTabsUrl(url)
    }

    private fun resetPassword() {
        val resetPasswordUrl = getString(R.string.forgot_password_url)
        openUrl(resetPasswordUrl)
    }

    private fun openUrl(url: String) {
        // webRedirectHelper.openUrl returning false means the link could not be opened, so a
        // no-browser alert is shown instead.
        if (!webRedirectHelper.openUrl(url)) {
            val noBrowserData = alertDialogHelper.getNoBrowserData()
            showAlert(noBrowserData, supportFragmentManager)
        }
    }

    /**
     * Each LoginError picks one UI response. Invalid user and invalid password share one message
     * so the screen does not reveal which was wrong, and internal or unexpected errors offer a
     * phone call.
     */
    fun loginErrorOccurred(event: AuthenticateUserEvent.AuthenticateUserFailedEvent) {
        when (event.loginError) {
            LoginError.USER_INVALID, LoginError.PASSWORD_INVALID -> {
                val message = getString(R.string.message_invalid_email_or_password)
                showBottomSheetDialog(message)
            }
            LoginError.USER_FORCE_RESET -> {
                val message = getString(R.string.message_reset_your_password)
                showUserForceResetBottomSheet(message)
            }
            LoginError.PASSWORD_EXPIRED -> {
                showPasswordExpiredDialogAlert()
            }
            LoginError.USER_DISABLED -> {
                showAccountRemovedBottomSheet()
            }
            LoginError.INTERNAL_ERROR -> {
                showCallDranozaAlert("LOGIN_INTERNAL_ERROR_ALERT", ::internalErrorAction)
            }
            LoginError.UNEXPECTED_ERROR_CODE -> {
                showCallDranozaAlert("LOGIN_UNEXPECTED_ERROR_ALERT", ::unexpectedErrorAction)
            }
            LoginError.NETWORK_PROBLEM -> showErrorMessage(R.string.connect_failure_message)
            LoginError.TOKEN_EXPIRED -> showErrorMessage(R.string.message_something_wrong_please_try_again)
            else -> {
                // Any error not listed above shows the event's own reason, or the generic failure
                // text when the reason is null.
                showErrorMessage(event.reason ?: resourceHelper.getGenericFailureMessage())
            }
        }
    }

    /**
     * Each caller passes its own tag, so the internal-error and unexpected-error alerts stay
     * distinct dialogs. The action runs on confirm.
     */
    private fun showCallDranozaAlert(tagg: String, action: () -> Unit) {
        showAlert(
            AlertDialogData(
                tagg,
                message = getString(R.string.message_something_wrong_please_call),
                confirmLabel = getString(R.string.dialog_call_dranoza),
                cancelLabel = getString(R.string.dialog_cancel_button),
                cancelable = true,
                confirmAction = action
            ),
            supportFragmentManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The environment banner appears only on non-release builds.
        if (featureSwitch.getNotReleaseBuild()) {
            showBanner()
        }

        // Register a new back press handler
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // The callback is enabled from the start, so back always finishes this activity
            // instead of running the default back handling.
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun showBanner() {
        // The current API settings supply the environment, and its shared-preferences name goes to
        // the banner together with a neutral background colour.
        val environment = apiSettingsRepository.getCurrentApiSettings().environment
        DranozaBanner.initialiseDranozaBanner(
            application,
            DranozaBannerConfig(com.zc.android.R.color.color_bg_neutral, environment.sharedPrefName)
        )
    }

    open fun needsUserNameAndPassword() {
        // Copies every extra of the current intent to LoginActivity, then finishes this activity
        // so that back does not return here.
        Intent(this, LoginActivity::class.java).putExtras(intent).run {
            startActivity(this)
            finish()
        }
    }

    open fun loginSucceeded(currentTrip: Trip?) {
        // Home opens as a new task, on the screen chosen by getTargetScreen with the trip passed
        // along, and this activity is finished afterwards.
        HomeActivity.launchHomeAsNewTask(this, getTargetScreen(currentTrip), currentTrip, null)
        finish()
    }

    fun redirectToAppPlayMarketPage() {
        if (featureSwitch.isReleaseBuild()) {
            val openAppLinkIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.zc.android")
            )
            startActivity(openAppLinkIntent)
        } else {
            showMessage("New version available")
        }
    }
}
