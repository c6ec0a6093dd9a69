/*
 * Runs the login sequence as a state machine and has no visible UI of its own. It checks for a
 * session, sends the user to enter credentials when there is none, fetches the driver, then
 * handles device verification, terms acceptance or account problems, and finally loads the current
 * trip and hands off to the host activity. The inner LoginStateMachine holds the transition table,
 * and its transition method starts each state's request. LiveData observers and the dialog host
 * callbacks turn the results back into events. onResume restarts the flow from NEEDS_SESSION until
 * the account problem screen has been opened; after that only a RESULT_OK from that screen
 * restarts it.
 */
package com.dranoza.dranoza.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.events.DeviceVerificationCancelledException
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.NonNetworkDriverFailureLogOutException
import com.dranoza.dranoza.events.TermsRejectedLogOutException
import com.dranoza.dranoza.events.authentication.AuthenticateUserEvent
import com.dranoza.dranoza.events.driver.TermsAgreementEvent
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.isValidEmail
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.StateMachine
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.FirebaseHelper
import com.dranoza.dranoza.sift.SiftLifecycleCallbacksHandler
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.LoginEvent.*
import com.dranoza.dranoza.ui.account.LoginState.*
import com.dranoza.dranoza.ui.account.authentication.AuthenticationDialogFragment
import com.dranoza.dranoza.ui.account.authentication.AuthenticationDialogHost
import com.dranoza.dranoza.ui.architecture.AlertDialogHostDelegate
import com.dranoza.dranoza.ui.home.UnsupportedVersionActivity
import com.dranoza.dranoza.ui.home.UnsupportedVersionNavigationRequest
import com.dranoza.dranoza.ui.shared.AlertDialogHost
import com.dranoza.dranoza.ui.shared.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import siftscience.android.Sift

/**
 * Dialog fragment tag; the value must stay stable across recreation.
 */
private const val PROBLEM_DIALOG_FRAGMENT_TAG = "LOGIN_PROBLEM_RESOLUTION_DIALOG"

/**
 * The type parameter makes hostActivity a BaseLoginActivity, which is how the state machine
 * reaches loginErrorOccurred, needsUserNameAndPassword, loginSucceeded and showErrorMessage. Alert
 * hosting is delegated to AlertDialogHostDelegate.
 */
@AndroidEntryPoint
open class LoginFlowFragment : Hilt_LoginFlowFragment<BaseLoginActivity>(), TermsDialogHost,
    NoInternetDialogHost, AuthenticationDialogHost, AlertDialogHost by AlertDialogHostDelegate() {

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var firebaseHelper: FirebaseHelper

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var persistenceHelper: PersistenceHelper

    @Inject
    lateinit var webRedirectHelper: WebRedirectHelper

    @Inject
    lateinit var alertDialogHelper: AlertDialogHelper

    @Inject
    lateinit var pushSettingsRepository: NotificationSettingsRepository

    @Inject
    lateinit var registrationCredentialsHelper: RegistrationCredentialsHelper

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    /**
     * Set only when authentication succeeds within this flow. It makes the next successful driver
     * fetch send SUCCESSFUL_LOGIN exactly once, and a login resumed from an existing session
     * leaves it false.
     */
    var freshLoggedIn = false

    val viewModel: LoginFragmentViewModel by viewModels()

    /**
     * The dialog most recently shown by transition. dismissDialog closes only this one, while
     * onPause may close every child dialog.
     */
    var dialog: DialogFragment? = null

    /**
     * Saved across recreation. Here it serves to classify the login identity as an email or a
     * username in the tracking event.
     */
    var usernameText: CharSequence? = null

    /**
     * Created in onCreate. It is nullable, so every call goes through ?. and does nothing once the
     * machine is null.
     */
    var stateMachine: LoginStateMachine? = null

    /**
     * When true, onPause dismisses all child dialogs and alerts. The terms and authentication
     * cancel callbacks set it to false so the current dialog survives the next pause. Verification
     * success, skip and cancel set it back to true.
     */
    private var dismissDialog = true

    /**
     * Set when the account problem screen is launched. From then on onResume no longer restarts
     * the flow, and only onActivityResult does.
     */
    private var isRestartedAfterProblemPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the username is restored from the bundle, not the machine's progress, so a
        // recreated fragment runs the flow again from NEEDS_SESSION.
        restoreState(savedInstanceState)
        if (!isRestartedAfterProblemPage)
            stateMachine = LoginStateMachine()
    }

    /**
     * The fragment only coordinates the flow. Everything the user sees comes from the host
     * activity or from child dialogs.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): View =
        // We don't need a UI here
        View(container.context)

    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            getCharSequence(SAVE_STATE_USERNAME_TAG)?.let { usernameText = it }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the account problem screen restarts the flow. Any other result
        // leaves the machine where it stopped.
        if (requestCode == ACCOUNT_PROBLEM_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            startStateMachine()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here, before onResume starts the machine, so the first responses
        // already reach a listener. The loading indicator stays up until a dialog state or onPause
        // hides it.
        observeLiveData()
        showLoadingIndicator()
    }

    override fun onResume() {
        super.onResume()
        if (isRestartedAfterProblemPage)
            return
        startStateMachine()
    }

    override fun onDestroy() {
        // Clears the listener that the machine registered on itself in init, so events arriving
        // after destruction no longer run transition.
        stateMachine?.setListener(null)
        super.onDestroy()
    }

    override fun onPause() {
        // dismissAllowingStateLoss lets the dialogs close during onPause even after the state has
        // been saved. The loading indicator is hidden on every pause.
        if (dismissDialog) {
            dismissAllDialogs()
            dismissAlert()
            dialog = null
        }
        hideLoadingIndicator()
        super.onPause()
    }

    private fun startStateMachine() {
        // Resetting to NEEDS_SESSION before start means every restart, whether from resume, retry
        // or the problem-screen return, begins with the session check.
        stateMachine?.startIn(NEEDS_SESSION)
        stateMachine?.start()
    }

    private fun startStateMachineAfterAuthentication() {
        // Used after device verification. It skips the session and driver steps, going to
        // NEEDS_TERMS_ACCEPTANCE if the loaded driver still must accept terms and to
        // NEEDS_RESERVATIONS otherwise. It does nothing if no driver has been loaded.
        stateMachine?.driver?.run {
            stateMachine?.let {
                when {
                    areTermsAcceptanceRequired() -> it.startIn(NEEDS_TERMS_ACCEPTANCE)
                    else -> it.startIn(NEEDS_RESERVATIONS)
                }
                it.start()
            }
        }
    }

    // TermsDialogHost
    override fun requestTermsAgreement() = viewModel.requestTermsAgreement()

    override fun rejectTermsAgreement() {
        // Rejecting the terms logs the user out; no transition is made.
        stateMachine?.onTermsRejected()
    }

    override fun onCancelTermsDialog() {
        // Keeps the terms dialog alive across the next pause instead of letting onPause dismiss
        // it.
        dismissDialog = false
    }

    private fun safelyShowDialog(dialog: DialogFragment?, tag: String) {
        // Showing a DialogFragment after the state is saved throws. In that case, or when the
        // fragment is detached, the dialog is simply not shown.
        if (dialog != null && isAdded && !isStateSaved) {
            dialog.show(childFragmentManager, tag)
        }
    }

    /**
     * Opens the link, or shows a no-browser alert on the child fragment manager if it could not be
     * opened.
     */
    override fun redirectToBrowser(url: String) = openUrl(url)

    private fun openUrl(url: String) {
        if (!webRedirectHelper.openUrl(url)) {
            showAlert(alertDialogHelper.getNoBrowserData(), childFragmentManager)
        }
    }

    private fun observeLiveData() {
        // Each stream feeds one handler that turns its result into a state machine event. The web
        // authentication action ignores its payload.
        observe(this, viewModel.driverResponseLiveData, ::handleDriverResponse)
        observe(this, viewModel.sessionEventLiveData, ::handleSessionEvent)
        observe(this, viewModel.termsAgreementLiveData, ::handleTermsAgreementEvent)
        observe(this, viewModel.unsupportedVersionLiveData, ::handleUnsupportedVersion)
        observe(
            this, viewModel.navigateToWebAuthenticationAction,
            { navigateToWebAuthPage() }
        )
        observe(this, viewModel.accountProblemLiveEvent, ::handleAccountProblem)
    }

    private fun navigateToWebAuthPage() {
        // openAuthenticatedUrl suspends, so it runs in lifecycleScope. A false result shows the
        // no-browser alert, but only when the activity is a BaseActivity.
        lifecycleScope.launch {
            val url = webRedirectHelper.manageMembershipUrl
            val didAuthenticatedRedirect = webRedirectHelper.openAuthenticatedUrl(
                requireActivity(),
                url
            )
            if (!didAuthenticatedRedirect) {
                (requireActivity() as? BaseActivity)?.showNoBrowserAlert()
            }
        }
    }

    private fun handleAccountProblem(unusableDriverResponse: DriverResult.UnusableDriver) {
        val context = requireContext()

        val intent = AccountProblemActivity.getStartIntent(
            context,
            unusableDriverResponse.memberServicePhone,
            unusableDriverResponse.eligibilityStatus,
            unusableDriverResponse.isUkDriver
        )
        // Launched for a result, with ACCOUNT_PROBLEM_REQUEST_CODE matched in onActivityResult.
        // The flag set next stops onResume from restarting the flow meanwhile.
        startActivityForResult(intent, ACCOUNT_PROBLEM_REQUEST_CODE)
        isRestartedAfterProblemPage = true
    }

    fun handleDriverResponse(response: DriverResult) {
        // Success and unusable driver are routed directly. Every other result, network or not,
        // goes to onDriverFailure, which separates them.
        when (response) {
            is DriverResult.Success -> stateMachine?.onDriverSuccess(response)
            is DriverResult.UnusableDriver -> stateMachine?.onUnusableDriver()
            else -> stateMachine?.onDriverFailure(response)
        }
    }

    private fun handleSessionEvent(sessionAvailable: Boolean) {
        // True sends SESSION_AVAILABLE and false sends SESSION_NOT_AVAILABLE.
        stateMachine?.run { if (sessionAvailable) onSessionAvailable() else onSessionUnavailable() }
    }

    private fun handleTermsAgreementEvent(event: TermsAgreementEvent) {
        when (event) {
            is TermsAgreementEvent.TermsAgreementSuccess -> stateMachine?.onTermsAgreementSuccess()
            is TermsAgreementEvent.TermsAgreementFailure -> stateMachine?.onTermsAcceptanceFailure(
                event
            )
        }
    }

    private fun handleUnsupportedVersion(request: UnsupportedVersionNavigationRequest) {
        // abort Login flow
        val intent = Intent(requireActivity(), UnsupportedVersionActivity::class.java).apply {
            // Clear-task together with new-task replaces the whole back stack with the
            // unsupported-version screen. Finishing this activity then ends the login flow.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("MINIMUM_SUPPORT_APP_MESSAGE", request.message)
            putExtra("INSTALL_URL_EXTRA", request.downloadUrl)
        }
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the same key that restoreState reads in onCreate.
        outState.putCharSequence(SAVE_STATE_USERNAME_TAG, usernameText)
        super.onSaveInstanceState(outState)
    }

    override fun onCancelAuthenticationClicked() {
        // Cancelling device verification logs out rather than moving to another state.
        dismissDialog = true
        stateMachine?.logoutDueToDeviceVerificationCancelled()
    }

    // AuthenticationDialogHost
    override fun onCancelDismissDialog() {
        // Keeps the authentication dialog alive across the next pause.
        dismissDialog = false
    }

    override fun onSuccessAuthentication() {
        // Success and skip behave the same way: close the verification dialog and continue through
        // startStateMachineAfterAuthentication.
        dismissDialog = true
        stateMachine?.afterVerification()
    }

    override fun onSkipAuthentication() {
        dismissDialog = true
        stateMachine?.afterVerification()
    }

    // Fragment Static
    companion object {
        /**
         * Matched in onActivityResult to recognise the return from the account problem screen.
         */
        private const val ACCOUNT_PROBLEM_REQUEST_CODE = 5046
        private const val SAVE_STATE_USERNAME_TAG = "SAVE_STATE_USERNAME_TAG"
        /**
         * Used both to look for an existing terms dialog and to show a new one, which keeps two
         * from being added.
         */
        private val TERMS_DIALOG_FRAGMENT_TAG = "LOGIN_PROBLEM_RESOLUTION_DIALOG"
        private const val NO_INTERNET_DIALOG_FRAGMENT_TAG = "NO_INTERNET_DIALOG_FRAGMENT_TAG"
        private const val AUTHENTICATION_DIALOG_FRAGMENT_TAG = "AUTHENTICATION_DIALOG_FRAGMENT_TAG"
    }

    fun onAuthenticateUserSuccess(event: AuthenticateUserEvent.AuthenticateUserSuccessEvent) {
        // Only the fact of success is used; the event's contents are ignored.
        stateMachine?.onAuthenticateUserSuccess()
    }

    /**
     * Open so the credential form can stop its spinner and refocus before the flow shows the
     * error. A null event skips the error UI but still sends AUTHENTICATE_USER_FAILED.
     */
    open fun onAuthenticateUserFailed(event: AuthenticateUserEvent.AuthenticateUserFailedEvent?) {
        stateMachine?.onAuthenticateUserFailed(event)
    }

    /**
     * Acts as its own listener, so every state change calls transition on this instance. Each
     * handler method records data where needed and then fires one event.
     */
    inner class LoginStateMachine : StateMachine<LoginState, LoginEvent>(),
        StateMachine.Listener<LoginState> {

        /**
         * Handed to the host on LOGIN_SUCCEEDED. It is null when there is no trip or when the trip
         * request failed.
         */
        private var currentTrip: Trip? = null
        /**
         * Kept for the terms dialog URLs and for resuming the flow after device verification.
         */
        var driver: Driver? = null

        init {
            // NEEDS_VERIFICATION and NO_INTERNET have no outgoing events. The flow leaves them
            // only by restarting with startIn, through afterVerification or tryAgain. A failed
            // authentication loops back to the credential state.
            whenIn(NEEDS_SESSION).ifEvent(SESSION_NOT_AVAILABLE).then(NEEDS_USER_NAME_AND_PASSWORD)
            whenIn(NEEDS_SESSION).ifEvent(SESSION_AVAILABLE).then(NEEDS_ACCOUNT_INFORMATION)
            whenIn(NEEDS_USER_NAME_AND_PASSWORD).ifEvent(AUTHENTICATE_USER_FAILED).then(NEEDS_USER_NAME_AND_PASSWORD)
            whenIn(NEEDS_USER_NAME_AND_PASSWORD).ifEvent(AUTHENTICATE_USER_SUCCEEDED).then(NEEDS_ACCOUNT_INFORMATION)
            whenIn(NEEDS_ACCOUNT_INFORMATION).ifEvent(TERMS_NOT_ACCEPTED).then(NEEDS_TERMS_ACCEPTANCE)
            whenIn(NEEDS_ACCOUNT_INFORMATION).ifEvent(UNUSABLE_DRIVER).then(NEEDS_ACCOUNT_PROBLEM_RESOLUTION)
            whenIn(NEEDS_ACCOUNT_INFORMATION).ifEvent(ACCOUNT_APPROVED).then(NEEDS_RESERVATIONS)
            whenIn(NEEDS_ACCOUNT_INFORMATION).ifEvent(AUTHENTICATION).then(NEEDS_VERIFICATION)
            whenIn(NEEDS_ACCOUNT_INFORMATION).ifEvent(NETWORK_FAILURE).then(NO_INTERNET)
            whenIn(NEEDS_TERMS_ACCEPTANCE).ifEvent(TERMS_ACCEPTANCE_FAILED).then(NEEDS_TERMS_ACCEPTANCE)
            whenIn(NEEDS_TERMS_ACCEPTANCE).ifEvent(TERMS_ACCEPTED).then(NEEDS_ACCOUNT_INFORMATION)
            whenIn(NEEDS_RESERVATIONS).ifEvent(LOGIN_SUCCESS).then(LOGIN_SUCCEEDED)
            whenIn(NEEDS_RESERVATIONS).ifEvent(NETWORK_FAILURE).then(NO_INTERNET)
            setListener(this)
        }

        override fun transition(newState: LoginState) {
            // Starts the request or shows the UI for the state just entered. Results arrive later
            // through the observers or the dialog callbacks and come back as events.
            when (newState) {
                NEEDS_SESSION -> viewModel.requestSession()
                NEEDS_USER_NAME_AND_PASSWORD -> {
                    hostActivity.needsUserNameAndPassword()
                    // Only for hosts that are also a LoginFragmentHost. The update check goes to
                    // the parent fragment if there is one, otherwise to the activity, and the
                    // supported version is checked.
                    if (hostActivity is LoginFragmentHost) {
                        // Just for Login flow
                        val host = if (this@LoginFlowFragment.parentFragment == null) {
                            activity as? LoginFragmentHost
                        } else {
                            this@LoginFlowFragment.parentFragment as? LoginFragmentHost
                        }

                        host?.checkAppUpdate()
                        viewModel.checkSupportVersion()
                    }
                }
                NEEDS_ACCOUNT_INFORMATION -> viewModel.fetchDriver()
                NEEDS_TERMS_ACCEPTANCE -> {
                    // Without a loaded driver nothing is shown. The tag check stops the loop
                    // through TERMS_ACCEPTANCE_FAILED from stacking a second terms dialog.
                    driver?.run {
                        if (childFragmentManager.findFragmentByTag(TERMS_DIALOG_FRAGMENT_TAG) == null) {
                            dialog = TermsDialog.newInstance(memberAgreementUrl, privacyPolicyUrl)
                            safelyShowDialog(dialog, TERMS_DIALOG_FRAGMENT_TAG)
                        }
                    }
                }
                NEEDS_ACCOUNT_PROBLEM_RESOLUTION -> {
                    viewModel.fetchAccountProblem()
                }
                NEEDS_RESERVATIONS -> {
                    // Runs in the view lifecycle scope. A failed trip request still completes the
                    // login with no trip; only a network failure moves to NO_INTERNET.
                    viewLifecycleOwner.lifecycleScope.launch {
                        when (val tripResult = reservationRepository.getCurrentTrip()) {
                            is Result.Success -> handleTrip(tripResult.data)
                            is Result.Failure -> handleTripError()
                            is Result.NetworkFailure -> onEvent(NETWORK_FAILURE)
                        }
                    }
                }
                LOGIN_SUCCEEDED -> hostActivity.loginSucceeded(currentTrip)
                NO_INTERNET -> {
                    // The retry dialog is shown once even if the state is entered again. The
                    // loader is hidden so that the dialog is the only UI.
                    if (childFragmentManager.findFragmentByTag(
                            NO_INTERNET_DIALOG_FRAGMENT_TAG
                        ) == null
                    ) {
                        dialog = NoInternetDialogFragment()
                        safelyShowDialog(dialog, NO_INTERNET_DIALOG_FRAGMENT_TAG)
                    }
                    hideLoadingIndicator()
                }
                NEEDS_VERIFICATION -> {
                    if (childFragmentManager.findFragmentByTag(AUTHENTICATION_DIALOG_FRAGMENT_TAG) == null) {
                        // The value of the ALLOW_SKIP_DEVICE_VERIFICATION flag is passed into the
                        // dialog when it is created.
                        dialog = AuthenticationDialogFragment.newInstance(
                            featureSwitch.isEnabled(FeatureFlag.ALLOW_SKIP_DEVICE_VERIFICATION)
                        )
                        safelyShowDialog(dialog, AUTHENTICATION_DIALOG_FRAGMENT_TAG)
                    }
                    hideLoadingIndicator()
                }
            }
        }

        fun handleTrip(trip: Trip?) {
            this.currentTrip = trip
            onEvent(LOGIN_SUCCESS)
        }

        fun handleTripError() {
            // A trip error is treated like having no trip, so the login still succeeds.
            this.currentTrip = null
            onEvent(LOGIN_SUCCESS)
        }

        fun onAuthenticateUserFailed(event: AuthenticateUserEvent.AuthenticateUserFailedEvent?) {
            // The error UI runs before the event, so the message appears whatever the machine does
            // next.
            event?.run { hostActivity.loginErrorOccurred(event) }
            onEvent(AUTHENTICATE_USER_FAILED)
        }

        fun onAuthenticateUserSuccess() {
            // Set before the event so that the driver fetch which follows reports this as a new
            // login.
            freshLoggedIn = true
            onEvent(AUTHENTICATE_USER_SUCCEEDED)
        }

        fun onDriverSuccess(response: DriverResult.Success) {
            // The driver is stored first because later states read it. Tracking, Sift and the
            // notification-settings request follow, and the device-token check at the end picks
            // the next event.
            driver = response.driver
            registrationCredentialsHelper.saveUserIdAsPreviousUserIdForBleTokenRefreshOnlyIfNotSaved()
            driver?.let { driver ->
                firebaseHelper.setUserProperties(driver)
                // Cleared after reporting. A later driver fetch, such as the one after accepting
                // terms, therefore does not send SUCCESSFUL_LOGIN again.
                if (freshLoggedIn) {
                    // Tracking event
                    val attributes = ArrayList<EventAttribute>()
                    attributes.add(EventAttribute("customer_id", driver.id))

                    attributes.add(getLoggedInUserIdentityTypeAttribute())
                    attributes.add(
                        EventAttribute(
                            "containsFirebaseAppCheckToken",
                            firebaseHelper.hasValidAppCheckToken()
                        )
                    )

                    tracker.track(
                        Tracker.TrackableAction.SUCCESSFUL_LOGIN,
                        attributes
                    )
                    freshLoggedIn = false
                }

                // Subscribed only to trigger the request; the emitted value is not used here.
                pushSettingsRepository.getNotificationSettings(
                    accountRepository.selectedAccountId,
                    driver.id
                )
                    .observeOn(RxSchedulerFactory().io())
                    .subscribe()
                // Sift is initialised and then given the driver id as its user id.
                SiftLifecycleCallbacksHandler.initialiseSift(requireActivity().application)
                Sift.setUserId(driver.id)

                // No stored token for this driver means the device must be verified before terms
                // or approval are considered.
                if (!isDeviceRegistered(driver.id)) {
                    stateMachine?.onEvent(AUTHENTICATION)
                } else {
                    stateMachineAccountNextStatus(driver)
                }
            }
        }

        private fun isDeviceRegistered(userId: String): Boolean =
            registrationCredentialsHelper.containsTokenForUser(userId)

        fun stateMachineAccountNextStatus(driver: Driver) {
            // Terms that still need acceptance take priority over approval. Either way the next
            // step starts from NEEDS_ACCOUNT_INFORMATION.
            if (driver.areTermsAcceptanceRequired()) {
                stateMachine?.onEvent(TERMS_NOT_ACCEPTED)
            } else {
                stateMachine?.onEvent(ACCOUNT_APPROVED)
            }
        }

        fun onDriverFailure(response: DriverResult) {
            // Network failures go to NO_INTERNET so the user can retry. Any other result is
            // treated as a Failure: its reason is shown and the user is logged out.
            when (response) {
                is DriverResult.NetworkFailure -> stateMachine?.onEvent(NETWORK_FAILURE)
                else -> {
                    hostActivity.showErrorMessage((response as DriverResult.Failure).reason)
                    // Important: Only log out for non-network failures
                    viewModel.handleLogoutEvent(
                        LogoutEvent(
                            false,
                            "",
                            NonNetworkDriverFailureLogOutException("AccountPresenter DriverFailure")
                        )
                    )
                }
            }
        }

        fun onSessionAvailable() {
            onEvent(SESSION_AVAILABLE)
        }

        fun onSessionUnavailable() {
            onEvent(SESSION_NOT_AVAILABLE)
        }

        fun onTermsAcceptanceFailure(event: TermsAgreementEvent.TermsAgreementFailure) {
            // Shows the reason and re-enters NEEDS_TERMS_ACCEPTANCE, which shows the dialog again
            // if it is no longer attached.
            hostActivity.showErrorMessage(event.reason)
            onEvent(TERMS_ACCEPTANCE_FAILED)
        }

        fun onTermsAgreementSuccess() {
            onEvent(TERMS_ACCEPTED)
        }

        fun onTermsRejected() {
            logoutDueToTermsRejected()
        }

        fun logoutDueToTermsRejected() {
            // The two logout paths differ only in the exception passed, which identifies the
            // cause.
            viewModel.handleLogoutEvent(
                LogoutEvent(
                    false,
                    "",
                    TermsRejectedLogOutException
                )
            )
        }

        fun logoutDueToDeviceVerificationCancelled() {
            viewModel.handleLogoutEvent(
                LogoutEvent(
                    false,
                    "",
                    DeviceVerificationCancelledException
                )
            )
        }

        fun tryAgain() {
            // NO_INTERNET has no outgoing transition, so retrying closes its dialog and restarts
            // from the session check.
            dismissDialog()
            showLoadingIndicator()
            startStateMachine()
        }

        fun afterVerification() {
            // Closes the verification dialog and resumes at terms acceptance or reservations using
            // the driver already loaded.
            dismissDialog()
            showLoadingIndicator()
            startStateMachineAfterAuthentication()
        }

        fun onUnusableDriver() {
            stateMachine?.onEvent(UNUSABLE_DRIVER)
        }
    }

    private fun getLoggedInUserIdentityTypeAttribute() =
        if (usernameText?.isValidEmail() == true) {
            EventAttribute.Attribute.IDENTITY_EMAIL
        } else {
            EventAttribute.Attribute.IDENTITY_USERNAME
        }

    override fun onTryAgainClicked() {
        stateMachine?.tryAgain()
    }

    private fun dismissDialog() {
        // Closes only the tracked dialog. dismissAllDialogs below clears every child
        // DialogFragment.
        dialog?.dismiss()
        dialog = null
    }

    private fun dismissAllDialogs() {
        childFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
