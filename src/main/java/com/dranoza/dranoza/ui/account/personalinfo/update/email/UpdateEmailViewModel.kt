/*
 * Drives a three-step email change for a driver: step one sends the new email with an SMS channel,
 * step two checks a six-digit code shown as sent to the driver's phone, and step three checks a
 * six-digit code shown as sent to the new email. Input handlers store the typed values, and each
 * request runs in viewModelScope. A matching handle…Result method then rebuilds the view state,
 * tracks the outcome, and either fires a one-shot action to advance the screen or shows an error.
 * Every posted state except the fetch-failure fallback is built from the fetched driver. A
 * confirmed change clears the cached driver, calls fragmentClosedNotifier and navigates back.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.email

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiAuthCode
import com.dranoza.dranoza.api.bridge.ApiMemberUpdateRequest
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository
import com.dranoza.dranoza.api.repositories.UpdateProfileResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.tracking.ProfileUpdateTrackingUseCase
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.launch

class UpdateEmailViewModel @Inject constructor(
    private val driverRepository: DriverRepository,
    private val updateProfileRepository: UpdateProfileRepository,
    private val fragmentClosedNotifier: FragmentClosedNotifier,
    private val formatHelper: FormatHelper,
    private val trackingUseCase: ProfileUpdateTrackingUseCase,
    tools: BaseViewModelTools
) : BaseViewModel(tools) {
    /**
     * Fired only when a non-resend request succeeds: step one after updateMember, step two after
     * verifyMemberUpdate.
     */
    val stepFirstMemberUpdateSuccessAction = SingleLiveAction()
    val stepTwoAuthCodeVerificationSuccessAction = SingleLiveAction()

    /**
     * Each hide-keyboard action fires just before its step's request is sent.
     */
    val stepFirstHideKeyboardAction = SingleLiveAction()
    val stepTwoHideKeyboardAction = SingleLiveAction()

    val stepThreeHideKeyboardAction = SingleLiveAction()
    val navigateBackAction = SingleLiveAction()

    /**
     * Stays null until handleDriverResult receives a Success; while null, updateViewState returns
     * without posting.
     */
    private var driver: Driver? = null

    private val _viewState = MutableLiveData<UpdateEmailViewState>()
    val viewState: LiveData<UpdateEmailViewState>
        get() {
            return _viewState
        }

    /**
     * Set only by validateEmail. The validity flag comes from the caller and is not rechecked
     * here; it alone enables the update button.
     */
    private var email = ""
    private var isValidEmail = false

    /**
     * Kept between calls so the verify and confirm requests send the latest code the user typed.
     */
    private var secondStepAuthCode = ""
    private var threeStepAuthCode = ""

    /**
     * Only a length of exactly 6 sends a request. For example, "12345" just reposts the state,
     * which also clears any earlier invalid-code text because updateViewState defaults both flags
     * to false.
     */
    fun stepTwoAuthCodeEntered(secondStepAuthCode: String) {
        this.secondStepAuthCode = secondStepAuthCode
        if (secondStepAuthCode.length == 6) {
            stepTwoHideKeyboardAction.call()
            verifyMemberUpdate()
        } else {
            updateViewState()
        }
    }

    fun stepThreeAuthCodeEntered(threeStepAuthCode: String) {
        this.threeStepAuthCode = threeStepAuthCode
        if (threeStepAuthCode.length == 6) {
            stepThreeHideKeyboardAction.call()
            confirmMemberUpdate()
        } else {
            updateViewState()
        }
    }

    fun validateEmail(email: String, isValidEmail: Boolean) {
        this.email = email
        this.isValidEmail = isValidEmail
        updateViewState()
    }

    fun onEmailUpdateClicked() {
        stepFirstHideKeyboardAction.call()
        updateMemberEmail()
    }

    /**
     * Re-runs the step-one request with the resend flag, so a success shows a toast instead of
     * advancing the screen.
     */
    fun stepTwoResendCodeButtonClicked() {
        stepTwoHideKeyboardAction.call()
        // Go to step 1 and issue update member email request to resend code
        updateMemberEmail(isCalledFromResendCode = true)
    }

    /**
     * Re-sends the step-two verification with the stored secondStepAuthCode; on success it shows
     * the email_sent message instead of advancing.
     */
    fun stepThreeResendCodeButtonClicked() {
        stepThreeHideKeyboardAction.call()
        // Go to step 2 and issue verify member update request to resend code
        verifyMemberUpdate(isCalledFromResendCode = true)
    }

    init {
        updateViewState(isLoading = true)
        fetchDriver()
    }

    /**
     * Launched in viewModelScope, so the request is cancelled if the ViewModel is cleared before
     * it returns.
     */
    fun fetchDriver() {
        viewModelScope.launch {
            val result = driverRepository.getDriver()
            handleDriverResult(result)
        }
    }

    @VisibleForTesting
    fun handleDriverResult(result: DriverResult) {
        // Any result other than Success shows the generic message and posts a default-constructed
        // state. The driver stays null, so later updateViewState calls post nothing.
        when (result) {
            is DriverResult.Success -> {
                driver = result.driver
                updateViewState()
            }
            else -> {
                showErrorMessage(resourceHelper.getString(R.string.generic_failure_message))
                _viewState.postValue(UpdateEmailViewState())
            }
        }
    }

    /**
     * The flags apply only to this call. Any later call with defaults drops the loading indicator
     * and the invalid-code texts.
     */
    private fun updateViewState(isLoading: Boolean = false, stepTwoInvalidCode: Boolean = false, stepThreeInvalidCode: Boolean = false) {
        val invalidAuthCodeMessage = resourceHelper.getString(R.string.invalid_auth_code)
        val invalidCodeMessage = if (stepTwoInvalidCode) {
            invalidAuthCodeMessage
        } else {
            null
        }
        val stepThreeInvalidCodeMessage = if (stepThreeInvalidCode) {
            invalidAuthCodeMessage
        } else {
            null
        }

        // Both invalid-code messages are resolved before this check, so they are discarded when no
        // driver is loaded.
        val driver = driver ?: return

        val viewState = UpdateEmailViewState(
            phone = getPhoneNumber(driver),
            homeFleet = driver.homeFleet,
            homeCountryISO = driver.homeCountryIso,
            loading = isLoading,
            isUpdateEmailButtonEnabled = isValidEmail,
            stepTwoVerificationCaption = getStepTwoVerificationCaption(),
            stepThreeVerificationCaption = getStepThreeVerificationCaption(),
            stepTwoInvalidCodeText = invalidCodeMessage,
            stepThreeInvalidCodeText = stepThreeInvalidCodeMessage
        )
        _viewState.postValue(viewState)
    }

    /**
     * Uses the email last passed to validateEmail, or an empty string if none was passed.
     */
    private fun getStepThreeVerificationCaption(): String {
        return resourceHelper.getString(R.string.update_email_verification_pattern, email)
    }

    /**
     * The null branch is not reached from updateViewState, which returns earlier when driver is
     * null.
     */
    private fun getStepTwoVerificationCaption(): String {
        val phoneNumber = if (driver != null) {
            getPhoneNumber(driver!!)
        } else {
            ""
        }
        return resourceHelper.getString(
            R.string.update_email_verification_pattern,
            phoneNumber
        )
    }

    /**
     * Wraps the FormatHelper result in the phone_number string resource.
     */
    private fun getPhoneNumber(driver: Driver) =
        resourceHelper.getString(
            R.string.phone_number,
            formatHelper.getFormattedNumber(driver)
        )

    private fun getResendText(): String {
        return resourceHelper.getString(R.string.text_message_sent)
    }

    /**
     * Posts the loading state before the launch, so the screen shows loading until the handler
     * runs.
     */
    private fun updateMemberEmail(isCalledFromResendCode: Boolean = false) {
        updateViewState(isLoading = true)
        val apiMemberRequest = ApiMemberUpdateRequest(
            email = email,
            channelType = "sms"
        )
        viewModelScope.launch {
            val result = updateProfileRepository.updateMember(apiMemberRequest)
            handleUpdateMemberEmailResult(result, isCalledFromResendCode)
        }
    }

    @VisibleForTesting
    internal fun handleUpdateMemberEmailResult(
        memberUpdateResult: UpdateProfileResult,
        isCalledFromResendCode: Boolean
    ) {
        // Reposts the state with loading off before tracking, so every outcome ends the loading
        // indicator.
        updateViewState()

        // Resend and first submit are tracked as separate actions for the same request.
        val trackableAction =
            if (isCalledFromResendCode) {
                Tracker.TrackableAction.PROFILE_UPDATE_EMAIL_RESEND_VERIFICATION
            } else {
                Tracker.TrackableAction.PROFILE_UPDATE_EMAIL_START
            }

        trackingUseCase.trackApiResult(trackableAction, memberUpdateResult)

        when (memberUpdateResult) {
            is UpdateProfileResult.Success -> {
                // The "== true" check counts a null result the same as an unsuccessful one and
                // shows its error or the generic failure message.
                if (memberUpdateResult.result?.isSuccessful == true) {
                    if (isCalledFromResendCode) {
                        showMessage(getResendText())
                    } else {
                        stepFirstMemberUpdateSuccessAction.call()
                    }
                } else {
                    showErrorMessage(
                        memberUpdateResult.result?.error
                            ?: resourceHelper.genericFailureMessage
                    )
                }
            }
            is UpdateProfileResult.Failure -> {
                // Failure and NetworkError both surface their reason text directly.
                showErrorMessage(memberUpdateResult.reason)
            }
            is UpdateProfileResult.NetworkError -> {
                showErrorMessage(memberUpdateResult.reason)
            }
        }
    }

    private fun verifyMemberUpdate(isCalledFromResendCode: Boolean = false) {
        updateViewState(isLoading = true)
        viewModelScope.launch {
            val result = updateProfileRepository.verifyMemberUpdate(
                ApiAuthCode(
                    secondStepAuthCode
                )
            )
            handleVerifyMemberResult(result, isCalledFromResendCode)
        }
    }

    @VisibleForTesting
    internal fun handleVerifyMemberResult(
        memberUpdateResult: UpdateProfileResult,
        isCalledFromResendCode: Boolean
    ) {
        // Same sequence as the step-one handler, but Failure is treated here as a wrong code
        // rather than as a message.
        updateViewState()

        val trackableAction =
            if (isCalledFromResendCode) {
                Tracker.TrackableAction.PROFILE_UPDATE_EMAIL_RESEND_CONFIRMATION
            } else {
                Tracker.TrackableAction.PROFILE_UPDATE_EMAIL_VERIFY
            }

        trackingUseCase.trackApiResult(trackableAction, memberUpdateResult)

        when (memberUpdateResult) {
            is UpdateProfileResult.Success -> {
                if (memberUpdateResult.result?.isSuccessful == true) {
                    if (isCalledFromResendCode) {
                        showMessage(R.string.email_sent)
                    } else {
                        stepTwoAuthCodeVerificationSuccessAction.call()
                    }
                } else {
                    showErrorMessage(
                        memberUpdateResult.result?.error
                            ?: resourceHelper.genericFailureMessage
                    )
                }
            }
            is UpdateProfileResult.Failure -> {
                // This posts after the plain updateViewState above, so the state carrying the
                // invalid-code text is posted last.
                updateViewState(stepTwoInvalidCode = true)
            }
            is UpdateProfileResult.NetworkError -> {
                showErrorMessage(memberUpdateResult.reason)
            }
        }
    }

    /**
     * Sends the step-three code; unlike the other requests, there is no resend variant of this
     * one.
     */
    private fun confirmMemberUpdate() {
        updateViewState(isLoading = true)
        viewModelScope.launch {
            val result = updateProfileRepository.confirmMemberUpdate(
                ApiAuthCode(
                    threeStepAuthCode
                )
            )
            handleConfirmMemberResult(result)
        }
    }

    @VisibleForTesting
    internal fun handleConfirmMemberResult(
        memberUpdateResult: UpdateProfileResult,
    ) {
        // Clears loading before tracking, as the other handlers do, and always tracks under the
        // confirm action.
        updateViewState()

        trackingUseCase.trackApiResult(
            Tracker.TrackableAction.PROFILE_UPDATE_EMAIL_CONFIRM,
            memberUpdateResult
        )

        when (memberUpdateResult) {
            is UpdateProfileResult.Success -> {
                if (memberUpdateResult.result?.isSuccessful == true) {
                    handleEmailUpdateSuccess()
                } else {
                    showErrorMessage(
                        memberUpdateResult.result?.error
                            ?: resourceHelper.genericFailureMessage
                    )
                }
            }
            is UpdateProfileResult.Failure -> {
                // Shows the invalid-code text under the step-three field; the entered code is kept
                // until the user types again.
                updateViewState(stepThreeInvalidCode = true)
            }
            is UpdateProfileResult.NetworkError -> {
                showErrorMessage(memberUpdateResult.reason)
            }
        }
    }

    /**
     * Runs only after a confirmed change. It clears the cached driver and calls
     * fragmentClosedNotifier before navigateBackAction fires.
     */
    private fun handleEmailUpdateSuccess() {
        driverRepository.clearDriver()
        fragmentClosedNotifier.notify()
        navigateBackAction.call()
    }
}

/**
 * Same literal as the channelType that updateMemberEmail writes inline.
 */
const val CHANNEL_TYPE_SMS = "sms"
