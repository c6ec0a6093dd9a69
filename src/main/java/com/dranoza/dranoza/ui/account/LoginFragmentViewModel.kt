/*
 * Runs the login screen's logic: it relays three notifier streams into LiveData, runs
 * authentication, driver lookups and supported-version checks in viewModelScope, and sends bottom
 * sheet, navigation and logout events to the view. Field focus and warning state are rebuilt by
 * updateView on every call, so each call replaces the previous state instead of merging with it.
 * Account problems found by fetchAccountProblem become sheets whose buttons either log out through
 * logoutNotifier or open the web account page and then log out. The deleted-account notice depends
 * on a persisted flag that onResume reads and then clears.
 */
package com.dranoza.dranoza.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.notifiers.DriverNotifier
import com.dranoza.dranoza.api.notifiers.SessionNotifier
import com.dranoza.dranoza.api.notifiers.TermsAgreementNotifier
import com.dranoza.dranoza.api.providers.TermsAcceptanceProvider
import com.dranoza.dranoza.api.providers.authentication.SessionProvider
import com.dranoza.dranoza.api.repositories.AuthenticationRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.SupportedVersionRepository
import com.dranoza.dranoza.events.AccountProblemException
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.authentication.AuthenticateUserEvent
import com.dranoza.dranoza.events.authentication.AuthenticateUserRequest
import com.dranoza.dranoza.events.driver.TermsAgreementEvent
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.SupportedVersionHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.SupportedVersion
import com.dranoza.dranoza.ui.home.UnsupportedVersionNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The three notifiers are not kept as fields; they are used only once, in init, to start
 * collecting with viewModelScope.
 */
class LoginFragmentViewModel @Inject constructor(

    driverNotifier: DriverNotifier,

    private val driverRepository: DriverRepository,
    private val sessionProvider: SessionProvider,
    private val termsAcceptanceProvider: TermsAcceptanceProvider,
    sessionNotifier: SessionNotifier,
    termsAgreementNotifier: TermsAgreementNotifier,
    private val authenticationRepository: AuthenticationRepository,
    private val persistenceHelper: PersistenceHelper,
    private val bottomSheetHelper: BottomSheetHelper,
    private val supportedVersionHelper: SupportedVersionHelper,
    private val supportedVersionRepository: SupportedVersionRepository,
    private val loggingHelper: LoggingHelper,
    private val logoutNotifier: LogoutNotifier
) : ViewModel() {

    /**
     * Only updateView writes this, and it uses setValue, so every path that changes it must run on
     * the main thread.
     */
    private val _viewState: MutableLiveData<LoginViewState> = MutableLiveData()

    val viewState: LiveData<LoginViewState> = _viewState

    /**
     * Written only by authenticate on success; a failed call leaves the last value in place.
     */
    val authenticateUserLiveData: MutableLiveData<AuthenticateUserEvent> = MutableLiveData()

    /**
     * fetchDriver throws away its result, so this value changes only through the driverNotifier
     * collector in init.
     */
    val driverResponseLiveData: MutableLiveData<DriverResult> = MutableLiveData()

    val sessionEventLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val termsAgreementLiveData: MutableLiveData<TermsAgreementEvent> = MutableLiveData()

    /**
     * Shared by the account-problem sheets, the authentication failure sheet and the
     * deleted-account notice; whichever posts last is the one the view receives.
     */
    val actionShowBottomSheetDialog = SingleLiveEvent<BottomSheetData>()

    val unsupportedVersionLiveData = MutableLiveData<UnsupportedVersionNavigationRequest>()

    val navigateToWebAuthenticationAction = SingleLiveAction()

    /**
     * Used only for the REJECTED eligibility status; every other unusable status is shown as a
     * bottom sheet instead.
     */
    val accountProblemLiveEvent = SingleLiveEvent<DriverResult.UnusableDriver>()

    init {

        // postValue lets these collectors run on any thread without breaking the LiveData rules.
        driverNotifier.collect(viewModelScope) { driverStateEvent ->
            driverResponseLiveData.postValue(driverStateEvent)
        }

        sessionNotifier.collect(viewModelScope) { sessionExpiredEvent ->
            sessionEventLiveData.postValue(sessionExpiredEvent)
        }

        termsAgreementNotifier.collect(viewModelScope) { termsAgreement ->
            // The cached driver still holds the old terms, so the next check must ask the server.
            if (termsAgreement is TermsAgreementEvent.TermsAgreementSuccess) driverRepository.clearDriver()
            termsAgreementLiveData.postValue(termsAgreement)
        }
    }

    /**
     * The helper decides whether a check is due; when it returns false, no request is made and
     * nothing is posted.
     */
    fun checkSupportVersion() {
        if (!supportedVersionHelper.checkForSupportedVersion()) return
        viewModelScope.launch {
            val supportedVersionResult = supportedVersionRepository.getSupportedVersion()
            handleSupportedVersionResult(supportedVersionResult)
        }
    }

    /**
     * Runs on every resume, so the deleted-account notice appears on the first resume after the
     * flag is set.
     */
    fun onResume() {
        showDeletionRequestReceivedIfNeeded()
    }

    fun requestSession() {
        sessionProvider.onSessionRequest()
    }

    fun requestTermsAgreement() {
        termsAcceptanceProvider.requestTermsAcceptance()
    }

    /**
     * runCatching swallows any failure from getDriver without a message, and a usable driver
     * result posts nothing.
     */
    fun fetchAccountProblem() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val driverResponse = driverRepository.getDriver()
                if (driverResponse is DriverResult.UnusableDriver) {
                    when (driverResponse.eligibilityStatus) {
                        Driver.EligibilityStatus.NOT_APPLIED -> {
                            // In this sheet both the main button and closing the sheet log out,
                            // while the secondary button opens the web account page, which also
                            // logs out.
                            actionShowBottomSheetDialog.postValue(
                                bottomSheetHelper.getBottomSheetData(
                                    titleTextId = R.string.not_applied_account_dialog_title,
                                    promptTextId = R.string.not_applied_account_dialog_body,
                                    buttonLabelId = R.string.dialog_got_it,
                                    cancelButtonLabelId = R.string.not_applied_account_dialog_button_title,
                                    buttonListener = { handleLogoutEvent() },
                                    closeListener = { handleLogoutEvent() },
                                    cancelButtonListener = { redirectToWebAccountPage() },
                                    showSecondaryStackButton = true)
                            )
                        }

                        Driver.EligibilityStatus.REJECTED -> {
                            accountProblemLiveEvent.postValue(driverResponse)
                        }

                        // Example: an archived driver sees a rejoin sheet whose button opens the
                        // web page and logs out; dismissing the sheet only logs out.
                        Driver.EligibilityStatus.ARCHIVED -> {
                            actionShowBottomSheetDialog.postValue(
                                bottomSheetHelper.getBottomSheetData(
                                    titleTextId = R.string.rejoin_user_title,
                                    promptTextId = R.string.rejoin_user_message,
                                    buttonLabelId = R.string.label_rejoin_membership,
                                    buttonListener = { redirectToWebAccountPage() },
                                    dismissListener = { handleLogoutEvent() },
                                    showSecondaryStackButton = true)
                            )
                        }

                        else -> {
                            // Any status not matched above, including ones added to the enum
                            // later, falls here and ends in logout when the sheet is dismissed.
                            actionShowBottomSheetDialog.postValue(
                                bottomSheetHelper.getBottomSheetData(
                                    titleTextId = R.string.unknown_failure_title,
                                    promptTextId = R.string.unknown_failure_message,
                                    buttonLabelId = R.string.dialog_got_it,
                                    dismissListener = { handleLogoutEvent() },
                                    showSecondaryStackButton = true)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Focus is cleared before the request starts. If authenticate throws, a failure sheet is posted
     * and authenticateUserLiveData keeps its previous value.
     */
    fun authenticate(request: AuthenticateUserRequest) {
        // All other flags default to false, so this also clears both warnings and resets both
        // field backgrounds to white.
        updateView(shouldClearFieldsFocus = true)
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                // The authenticate call and the post share one runCatching, so an exception from
                // the repository goes to onFailure and nothing is posted here.
                authenticateUserLiveData.postValue(authenticationRepository.authenticate(request))
            }.onFailure {
                actionShowBottomSheetDialog.postValue(
                    bottomSheetHelper.getBottomSheetData(
                        titleTextId = R.string.unknown_failure_title,
                        promptTextId = R.string.unknown_failure_message,
                        buttonLabelId = R.string.dialog_got_it
                    )
                )
            }
        }
    }

    /**
     * The driver result is not used here; any effect on the view has to come through the
     * repository or the notifiers.
     */
    fun fetchDriver() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                driverRepository.getDriver()
            }
        }
    }

    fun focusEmail() {
        // Each of these four helpers sets exactly one flag. Example: calling focusPassword after
        // showWarningTextForEmailField hides the email warning and turns the email background
        // white.
        updateView(isFocusedEmail = true)
    }

    fun focusPassword() {
        updateView(isFocusedPassword = true)
    }

    fun showWarningTextForEmailField() {
        updateView(isWarningTextVisibleEmail = true)
    }

    fun showWarningTextForPasswordField() {
        updateView(isWarningTextVisiblePassword = true)
    }

    /**
     * handleLogoutEvent is invoked whenever the viewModel is unable to carry on with the session of the Driver
     * And the driver must be logged out.
     */
    fun handleLogoutEvent(
        logoutEvent: LogoutEvent = LogoutEvent(
            isUserInitiated = false,
            loggingException = AccountProblemException
        )
    ) = logoutNotifier.notify(logoutEvent)

    @Suppress("MagicNumber")
    private fun updateView(
        showLoading: Boolean = false,
        isWarningTextVisibleEmail: Boolean = false,
        isFocusedEmail: Boolean = false,
        isWarningTextVisiblePassword: Boolean = false,
        isFocusedPassword: Boolean = false,
        shouldClearFieldsFocus: Boolean = false
    ) {

        // Both warning and focus state feed into the background drawable chosen for each field,
        // and showLoading is false unless a caller passes it.
        val loginViewState =
            LoginViewState(
                showLoading = showLoading,
                isWarningTextVisibleForEmail = isWarningTextVisibleEmail,
                isWarningTextVisibleForPassword = isWarningTextVisiblePassword,
                emailBackgroundResourceId = getResourcedId(isWarningTextVisibleEmail, isFocusedEmail),
                passwordBackgroundResourceId = getResourcedId(isWarningTextVisiblePassword, isFocusedPassword),
                shouldClearFieldsFocus = shouldClearFieldsFocus
            )

        _viewState.value = loginViewState
    }

    private fun getResourcedId(
        warningTextVisible: Boolean,
        isFocused: Boolean
    ): Int {
        // A warning overrides focus: with both true, the field gets the error background, not the
        // green one.
        return when {
            warningTextVisible -> R.drawable.bordered_error_background
            isFocused -> R.drawable.bordered_green_background
            else -> R.drawable.bordered_white_background
        }
    }

    private fun handleSupportedVersionResult(result: Result<SupportedVersion>) {
        when (result) {
            is Result.Success -> {
                val version = result.data
                // A success with null data is ignored, so no navigation happens and the helper is
                // not updated.
                if (version != null) {
                    // The helper is told about every version returned, even a supported one;
                    // navigation is requested only when isSupported is false.
                    supportedVersionHelper.onSupportedAppVersion(version)
                    if (!version.isSupported) {
                        unsupportedVersionLiveData.postValue(
                            UnsupportedVersionNavigationRequest(
                                version.message
                            )
                        )
                    }
                }
            }

            is Result.Failure -> {
                // A server failure is only logged, and the user stays on the login screen.
                loggingHelper.logException(
                    RuntimeException("minSupportedApp request failed: ${result.message}")
                )
            }

            // Without a connection the check is skipped, and the login screen carries on.
            Result.NetworkFailure -> Unit
        }
    }

    /**
     * Internal so it can be passed as a sheet button listener from fetchAccountProblem.
     */
    internal fun redirectToWebAccountPage() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                // The navigation action fires before logout; if call throws, runCatching skips
                // handleLogoutEvent and the user stays logged in.
                navigateToWebAuthenticationAction.call()
                handleLogoutEvent()
            }
        }
    }

    private fun showDeletionRequestReceivedIfNeeded() {
        // The entry is deleted only after the sheet is posted, so it is shown once each time the
        // flag is set.
        if (persistenceHelper.readBooleanEntry("ACCOUNT_DELETED_KEY")) {
            val bottomSheetDialogData = bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.account_deleted_title,
                promptTextId = R.string.account_deleted_message,
                buttonLabelId = R.string.got_it
            )
            actionShowBottomSheetDialog.postValue(bottomSheetDialogData)
            persistenceHelper.deleteEntry("ACCOUNT_DELETED_KEY")
        }
    }
}
