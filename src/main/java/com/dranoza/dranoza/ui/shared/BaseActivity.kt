/*
 * Supplies the shared behaviour for the app's screens, which subclass this activity and receive
 * their helpers through Hilt field injection. During creation it locks the screen to portrait and
 * sets up the action bar. If the subclass opts in, it also installs a spinner as the action bar's
 * custom view. The class shows snackbars on the root content view and routes dialing, browser and
 * navigation requests to helpers, opening an alert when the dialer or browser can't be launched.
 * Alert and bottom-sheet state lives in two delegate objects, and any alert is dismissed on pause.
 * A Context extension at the end finds the activity behind wrapped contexts.
 */
package com.dranoza.dranoza.ui.shared

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.squareup.seismic.ShakeDetector
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ActivityStarter
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.AppNavigationHelper
import com.dranoza.dranoza.helpers.DialerHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.helpers.showZipErrorSnackBar
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.AlertDialogHostDelegate
import com.dranoza.dranoza.ui.architecture.BottomSheetHostDelegate
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import com.dranoza.dranoza.ui.architecture.NavigationResult
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository
import java.util.Objects
import javax.inject.Inject
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity

/**
 * The injected lateinit fields throw if they are read before Hilt has injected them.
 */
abstract class BaseActivity : Hilt_BaseActivity(), ShakeDetector.Listener, ProgressBarView, ActivityStarter, BottomSheetHost, AlertDialogHost {
    @Inject
    lateinit var featureSwitch: FeatureSwitch

    @Inject
    lateinit var apiSettingsRepository: ApiSettingsRepository

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var loggingHelper: LoggingHelper

    @Inject
    lateinit var dialerHelper: DialerHelper

    @Inject
    lateinit var appNavigationHelper: AppNavigationHelper

    @Inject
    lateinit var webRedirectHelper: WebRedirectHelper

    @Inject
    lateinit var alertDialogHelper: AlertDialogHelper

    private var shakeDetector: ShakeDetector? = null

    /**
     * These delegates hold the currently shown bottom sheet and alert, and the overriding
     * properties below just read and write them.
     */
    private val bottomSheetHostDelegate = BottomSheetHostDelegate()
    private val alertDialogHostDelegate = AlertDialogHostDelegate()

    /**
     * This does nothing here, but as an override it stays open, so subclasses can react to a
     * shake.
     */
    override fun hearShake() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Don't allow screen rotation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // This runs after super.onCreate, so a subclass's usesActionbarLoadingIndicator override
        // is called before the subclass's own onCreate body. Without it, the show and hide methods
        // act on whatever custom view the bar already has, or on nothing when that is null.
        if (usesActionbarLoadingIndicator()) {
            enableActionbarLoadingIndicator()
        }

        // Set up the ActionBar
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here means an alert does not stay attached while the activity is not in the
        // foreground.
        dismissAlert()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up button (in the corner) pressed
        if (item.itemId == android.R.id.home) {
            onUpPressed()
            // Returning true consumes the home item so super never handles it.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    open fun onUpPressed() {
        // By default Up finishes with result code 87; subclasses override this for other Up
        // behaviour.
        finishWithResult(87)
    }

    override fun showActionBarLoadingIndicator() {
        getLoadingIndicator()?.visibility = View.VISIBLE
    }

    override fun hideActionBarLoadingIndicator() {
        getLoadingIndicator()?.visibility = View.GONE
    }

    /**
     * The title and button text are fixed resource strings, and only the message varies.
     */
    open fun showBottomSheetDialog(message: String) {
        showBottomSheet(
            BottomSheetData(
                Objects.requireNonNull<String>(getString(R.string.invalid_credential_title)),
                message,
                Objects.requireNonNull<String>(getString(R.string.ride_error_ok)),
                null,
                null,
                null,
                null,
                "",
                false,
                true
            ),
            supportFragmentManager
        )
    }

    open fun showBottomSheetDialog(bottomSheetData: BottomSheetData?) {
        showBottomSheet(bottomSheetData, supportFragmentManager)
    }

    open fun showMessage(
        messageId: Int,
        length: Int = Snackbar.LENGTH_LONG,
        showIcon: Boolean = false
    ) {
        // The resource is resolved first, then length and icon are passed unchanged to the String
        // overload.
        showMessage(getString(messageId), length = length, showIcon = showIcon)
    }

    open fun showMessage(
        message: String,
        length: Int = Snackbar.LENGTH_LONG,
        showIcon: Boolean = false
    ) {
        // When android.R.id.content isn't found, the message is dropped without error.
        contentView()?.let { view ->
            view.showZipSnackBar(
                message = message,
                duration = length,
                showIcon = showIcon
            )
        }
    }

    fun showErrorMessage(message: String) {
        contentView()?.showZipErrorSnackBar(message)
    }

    fun showErrorMessage(messageId: Int) {
        showErrorMessage(resources.getString(messageId))
    }

    fun showNonPIISnackbar(
        view: View,
        @StringRes messageResourceId: Int,
        duration: Int = Snackbar.LENGTH_SHORT,
        @StringRes actionTextResourceId: Int = -1,
        action: (() -> Unit)? = null
    ) {
        // The caller supplies the anchor view. An action label appears only for a positive
        // resource id: the default -1 gives an empty actionName even when action is set.
        view.showZipSnackBar(
            message = getString(messageResourceId),
            duration = duration,
            actionName = if (actionTextResourceId > 0) getString(actionTextResourceId) else "",
            action = action
        )
    }

    fun contentView(): View? = findViewById(android.R.id.content)

    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        // finishAfterTransition plays any exit transition before finishing; the result code set
        // above is still delivered.
        finishAfterTransition()
    }

    fun finishWithNavigationResult(navigationResult: NavigationResult) {
        setResult(navigationResult.resultCode, navigationResult.data)
        finishAfterTransition()
    }

    fun navigate(navigationRequest: NavigationRequest) {
        appNavigationHelper.navigate(this, navigationRequest)
    }

    @VisibleForTesting
    fun startDialer(number: String? = null) {
        // The helper turns the optional number into the number actually dialed, and that same
        // value is shown in the alert if dialing fails.
        val memberServicesNumber = dialerHelper.getMemberServicesPhoneNumber(number)

        // A false return from the helper means no dialer could be started.
        if (!dialerHelper.startDialer(memberServicesNumber)) {
            // There's no phone, so show an alert
            startNoPhoneAlert(memberServicesNumber)
        }
    }

    @VisibleForTesting
    fun openCustomTabsUrl(url: String) {
        // A false return means no browser could open the URL, so the user gets an alert instead.
        if (!webRedirectHelper.openCustomTabsUrl(this, url)) {
            showNoBrowserAlert()
        }
    }

    private fun startNoPhoneAlert(number: String) {
        val phoneAlert = alertDialogHelper.getNoPhoneAlert(number)
        showAlert(phoneAlert, supportFragmentManager)
    }

    @VisibleForTesting
    fun showNoBrowserAlert() {
        val browserAlert = alertDialogHelper.getNoBrowserData()
        showAlert(browserAlert, supportFragmentManager)
    }

    override fun alertAction(actionType: AlertActionType) = alertDialogHostDelegate.alertAction(actionType)

    override fun dismissAlert() = alertDialogHostDelegate.dismissAlert()

    override fun showAlert(data: AlertDialogData, fragmentManager: FragmentManager) = alertDialogHostDelegate.showAlert(data, fragmentManager)

    override var alertDialog: AlertDialogFragment?
        get() = alertDialogHostDelegate.alertDialog
        set(value) {
            alertDialogHostDelegate.alertDialog = value
        }

    override fun getFragmentActivity(): FragmentActivity? =
        super.getFragmentActivity()

    /**
     * Callers such as showBottomSheetDialog omit tag, so its default comes from the
     * BottomSheetHost declaration, because overrides cannot declare their own.
     */
    override fun showBottomSheet(bottomSheetData: BottomSheetData?, fragmentManager: FragmentManager, tag: String) =
        bottomSheetHostDelegate.showBottomSheet(bottomSheetData, fragmentManager, tag)

    override var bottomSheetDialog: BottomSheetDialog?
        get() = bottomSheetHostDelegate.bottomSheetDialog
        set(value) {
            bottomSheetHostDelegate.bottomSheetDialog = value
        }

    override fun bottomSheetAction(action: BottomSheetAction) = bottomSheetHostDelegate.bottomSheetAction(action)

    @VisibleForTesting
    fun showActionBarLoadingIndicator(visible: Boolean) {
        // This is the single-call equivalent of the show and hide pair above.
        getLoadingIndicator()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun enableActionbarLoadingIndicator() {
        // The !! throws when the activity has no action bar, so a subclass opting in needs a theme
        // that provides one.
        supportActionBar!!.setCustomView(R.layout.progress_spinner)
        supportActionBar!!.setDisplayShowCustomEnabled(true)
    }

    private fun getLoadingIndicator(): View? {
        // This returns whatever custom view the bar holds, not only the spinner installed above.
        return supportActionBar?.customView
    }

    /**
     * A subclass returns true to get the spinner, and the answer must not depend on state the
     * subclass sets up after super.onCreate.
     */
    open fun usesActionbarLoadingIndicator(): Boolean {
        return false
    }
}

/**
 * The chain of wrappers is unwrapped recursively. For example, a ContextThemeWrapper around an
 * activity yields that activity, while an application context bottoms out in a non-wrapper and
 * returns null. The AppCompatActivity check must come first, since an activity is itself a
 * ContextWrapper.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
