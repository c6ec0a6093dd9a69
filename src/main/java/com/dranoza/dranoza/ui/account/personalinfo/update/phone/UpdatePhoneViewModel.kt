/*
 * Runs a three-step phone number change: step one sends the new number and country, step two
 * submits a code to verifyMemberUpdate, and step three submits a code to confirmMemberUpdate,
 * which finishes the change. Each step posts a loading state, calls the update repository in a
 * coroutine on the main dispatcher, and passes the result to a handler that tracks it and then
 * fires a one-shot event or shows an error. Every view state is rebuilt from the fields phone,
 * isValidPhone, selectedCountry, driver and countriesData. updateViewState posts nothing while
 * driver is null, so the screen's first real state comes from fetchData.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.sharedui.components.domain.CountriesData
import com.dranoza.sharedui.components.domain.Country
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiAuthCode
import com.dranoza.dranoza.api.bridge.ApiMemberUpdateRequest
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository
import com.dranoza.dranoza.api.repositories.UpdateProfileResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.tracking.ProfileUpdateTrackingUseCase
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.widgets.countryselector.FetchCountryInformationUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdatePhoneViewModel @Inject constructor(
    internal val driverRepository: DriverRepository,
    internal val updateProfileRepository: UpdateProfileRepository,
    private val fragmentClosedNotifier: FragmentClosedNotifier,
    private val formatHelper: FormatHelper,
    private val trackingUseCase: ProfileUpdateTrackingUseCase,
    internal val fetchCountryInformationUseCase: FetchCountryInformationUseCase,
    tools: BaseViewModelTools
) : BaseViewModel(tools) {

    /**
     * Set only through validatePhone; together with a selected country it enables the update
     * button.
     */
    private var isValidPhone: Boolean = false
    /**
     * Raw number from the view; it is sent in step one and formatted into the step-three caption.
     */
    private var phone: String = ""

    /**
     * Latest text typed in step two; the step-three resend path also sends this stored code.
     */
    internal var secondStepAuthCode = ""
    internal var threeStepAuthCode = ""

    /**
     * Stays null until getDriver succeeds, and until then updateViewState posts nothing.
     */
    private var driver: Driver? = null
    /**
     * Stays null until the view calls selectedCountry. The screen shows the default country
     * meanwhile, but the button stays disabled and step one sends null dial and ISO codes.
     */
    private var selectedCountry: Country? = null
    /**
     * Assigned before driver in fetchData, and updateViewState reads it only once driver is set,
     * so it is initialised before it is read on that path.
     */
    internal lateinit var countriesData: CountriesData

    // Events
    val stepFirstMemberUpdateSuccessAction = SingleLiveAction()
    /**
     * Fires only after a step-two code is accepted and not on a resend.
     */
    val stepTwoAuthCodeVerificationSuccessAction = SingleLiveAction()
    val stepFirstHideKeyboardAction = SingleLiveAction()
    val stepTwoHideKeyboardAction = SingleLiveAction()
    val stepThreeHideKeyboardAction = SingleLiveAction()
    /**
     * Fires last in the success path, after the driver is cleared and the notifier is called.
     */
    val navigateBackAction = SingleLiveAction()

    private val _viewState = MutableLiveData<UpdatePhoneViewState>()
    val viewState: LiveData<UpdatePhoneViewState> = _viewState

    /**
     * The loading update here posts nothing because driver is still null at this point.
     */
    init {
        updateViewState(
            loading = true
        )
        fetchData()
    }

    /**
     * Loads countries first and then the driver. Any throw shows the generic error and posts a
     * default state, which clears any loading shown.
     */
    fun fetchData() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                countriesData = fetchCountryInformationUseCase.execute()
                val driverResult = driverRepository.getDriver()
                handleDriverResult(driverResult)
            } catch (e: Throwable) {
                // Failures show a generic error message
                showErrorMessage(resourceHelper.getString(R.string.generic_failure_message))
                _viewState.postValue(UpdatePhoneViewState())
            }
        }
    }

    /**
     * Only a Success stores the driver and builds a full state; any other result gets the same
     * handling as a thrown error in fetchData.
     */
    fun handleDriverResult(result: DriverResult) {
        if (result is DriverResult.Success) {
            driver = result.driver
            updateViewState()
        } else {
            showErrorMessage(resourceHelper.getString(R.string.generic_failure_message))
            _viewState.postValue(UpdatePhoneViewState())
        }
    }

    /**
     * Looks for a country whose code equals the driver's homeCountryIso. No driver, a null ISO or
     * no matching entry all fall back to DEFAULT_COUNTRY_US.
     */
    private fun getDefaultCountry(): Country {
        driver?.homeCountryIso?.let { homeCountryIso ->
            countriesData.data.firstOrNull { it.code == homeCountryIso }?.let {
                return it
            }
        }
        return DEFAULT_COUNTRY_US
    }

    /**
     * Step one entry point: hides the keyboard, then sends the update request.
     */
    fun onPhoneUpdateClicked() {
        stepFirstHideKeyboardAction.call()
        updateMemberPhone()
    }

    fun selectedCountry(country: Country) {
        selectedCountry = country
    }

    /**
     * Submits only at exactly AUTH_CODE_LENGTH characters. For example, "12345" only refreshes the
     * state, which also clears any invalid-code message, while "123456" sends the confirmation.
     */
    fun stepThreeAuthCodeEntered(threeStepAuthCode: String) {
        this.threeStepAuthCode = threeStepAuthCode
        if (threeStepAuthCode.length == AUTH_CODE_LENGTH) {
            stepThreeHideKeyboardAction.call()
            confirmMemberUpdate()
        } else {
            updateViewState()
        }
    }

    /**
     * Re-runs verification with the stored step-two code. The true flag makes success show the
     * sent-message text instead of advancing a step.
     */
    fun stepThreeResendCodeButtonClicked() {
        stepThreeHideKeyboardAction.call()
        verifyMemberUpdate(true)
    }

    fun stepTwoAuthCodeEntered(secondStepAuthCode: String) {
        this.secondStepAuthCode = secondStepAuthCode
        if (secondStepAuthCode.length == AUTH_CODE_LENGTH) {
            stepTwoHideKeyboardAction.call()
            verifyMemberUpdate()
        } else {
            updateViewState()
        }
    }

    /**
     * Re-sends the step-one request with the current phone and country; on success it shows a
     * message instead of firing the step-one event.
     */
    fun stepTwoResendCodeButtonClicked() {
        stepTwoHideKeyboardAction.call()
        updateMemberPhone(true)
    }

    /**
     * The view does the validation; this only stores the outcome and refreshes the button state.
     */
    fun validatePhone(phone: String, isValidPhone: Boolean) {
        this.phone = phone
        this.isValidPhone = isValidPhone
        updateViewState()
    }

    /**
     * Sends the step-three code. A thrown error clears loading and shows the generic failure
     * without marking the code invalid.
     */
    private fun confirmMemberUpdate() {
        updateViewState(loading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = updateProfileRepository.confirmMemberUpdate(ApiAuthCode(threeStepAuthCode))

                handleConfirmMemberResult(result)
            } catch (e: Throwable) {
                // Failures show a generic error message
                updateViewState()
                showErrorMessage(resourceHelper.getGenericFailureMessage())
            }
        }
    }

    /**
     * The request is built before the coroutine starts, so it carries the phone and country held
     * at call time. The channel is always DEFAULT_VERIFICATION_METHOD.
     */
    private fun updateMemberPhone(isCalledFromResendCode: Boolean = false) {
        updateViewState(loading = true)
        val phoneUpdateRequest = ApiMemberUpdateRequest(
            phone = phone,
            countryCallingCode = selectedCountry?.dialCode,
            countryIso = selectedCountry?.code,
            channelType = DEFAULT_VERIFICATION_METHOD
        )
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = updateProfileRepository.updateMember(phoneUpdateRequest)

                handleUpdateMemberPhoneResult(result, isCalledFromResendCode)
            } catch (e: Throwable) {
                // Failures show a generic error message
                updateViewState()
                showErrorMessage(resourceHelper.getGenericFailureMessage())
            }
        }
    }

    /**
     * Sends the step-two code; thrown errors are handled as in confirmMemberUpdate.
     */
    private fun verifyMemberUpdate(isCalledFromResendCode: Boolean = false) {
        updateViewState(loading = true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = updateProfileRepository.verifyMemberUpdate(ApiAuthCode(secondStepAuthCode))

                handleVerifyMemberResult(result, isCalledFromResendCode)
            } catch (e: Throwable) {
                // Failures show a generic error message
                updateViewState()
                showErrorMessage(resourceHelper.getGenericFailureMessage())
            }
        }
    }

    /**
     * The first updateViewState clears loading and any earlier invalid-code message. A Failure is
     * taken as a wrong code and shown under step three, and a NetworkError shows its reason. A
     * Success completes the change only when result.isSuccessful is true; otherwise it shows the
     * server's error, or the generic message when the error or the result is null.
     */
    internal fun handleConfirmMemberResult(memberUpdateResult: UpdateProfileResult) {
        updateViewState()
        trackingUseCase.trackApiResult(Tracker.TrackableAction.PROFILE_UPDATE_PHONE_CONFIRM, memberUpdateResult)
        when (memberUpdateResult) {
            is UpdateProfileResult.Failure -> {
                updateViewState(stepThreeInvalidCode = true)
            }
            is UpdateProfileResult.NetworkError -> {
                showErrorMessage(memberUpdateResult.reason)
            }
            is UpdateProfileResult.Success -> {
                memberUpdateResult.result?.let { result ->
                    if (result.isSuccessful) {
                        handlePhoneNumberChangeSuccess()
                    } else {
                        showErrorMessage(memberUpdateResult.result?.error ?: resourceHelper.getGenericFailureMessage())
                    }
                } ?: run {
                    showErrorMessage(resourceHelper.getGenericFailureMessage())
                }
            }
        }
    }

    /**
     * No code is involved in step one, so a Failure shows its reason instead of setting an
     * invalid-code flag. The tracked action depends on whether the call came from a resend.
     */
    internal fun handleUpdateMemberPhoneResult(memberUpdateResult: UpdateProfileResult, isCalledFromResendCode: Boolean) {
        updateViewState()
        val actionName = if (isCalledFromResendCode) {
            Tracker.TrackableAction.PROFILE_UPDATE_PHONE_RESEND_VERIFICATION
        } else {
            Tracker.TrackableAction.PROFILE_UPDATE_PHONE_START
        }
        trackingUseCase.trackApiResult(actionName, memberUpdateResult)
        when (memberUpdateResult) {
            is UpdateProfileResult.Failure -> {
                showErrorMessage(memberUpdateResult.reason)
            }
            is UpdateProfileResult.NetworkError -> {
                showErrorMessage(memberUpdateResult.reason)
            }
            is UpdateProfileResult.Success -> {
                memberUpdateResult.result?.let { result ->
                    if (result.isSuccessful) {
                        // A resend keeps the user on the current step and only reports that the
                        // text was sent.
                        if (isCalledFromResendCode) {
                            showMessage(getResendText())
                        } else {
                            stepFirstMemberUpdateSuccessAction.call()
                        }
                    } else {
                        showErrorMessage(memberUpdateResult.result?.error ?: resourceHelper.getGenericFailureMessage())
                    }
                } ?: run {
                    showErrorMessage(resourceHelper.getGenericFailureMessage())
                }
            }
        }
    }

    /**
     * Mirrors handleConfirmMemberResult for step two, except that success fires the step-two
     * event, or shows the sent message when the call is a resend.
     */
    internal fun handleVerifyMemberResult(memberUpdateResult: UpdateProfileResult, isCalledFromResendCode: Boolean) {
        updateViewState()
        val actionName = if (isCalledFromResendCode) {
            Tracker.TrackableAction.PROFILE_UPDATE_PHONE_RESEND_CONFIRMATION
        } else {
            Tracker.TrackableAction.PROFILE_UPDATE_PHONE_VERIFY
        }
        trackingUseCase.trackApiResult(actionName, memberUpdateResult)
        when (memberUpdateResult) {
            is UpdateProfileResult.Failure -> {
                updateViewState(stepTwoInvalidCode = true)
            }
            is UpdateProfileResult.NetworkError -> {
                showErrorMessage(memberUpdateResult.reason)
            }
            is UpdateProfileResult.Success -> {
                memberUpdateResult.result?.let { result ->
                    if (result.isSuccessful) {
                        if (isCalledFromResendCode) {
                            showMessage(R.string.text_message_sent)
                        } else {
                            stepTwoAuthCodeVerificationSuccessAction.call()
                        }
                    } else {
                        showErrorMessage(memberUpdateResult.result?.error ?: resourceHelper.getGenericFailureMessage())
                    }
                } ?: run {
                    showErrorMessage(resourceHelper.getGenericFailureMessage())
                }
            }
        }
    }

    /**
     * Clears the repository's driver and notifies, in that order, before navigating back.
     */
    private fun handlePhoneNumberChangeSuccess() {
        driverRepository.clearDriver()
        fragmentClosedNotifier.notify()
        navigateBackAction.call()
    }

    /**
     * Rebuilds the whole state on every call. The flags default to false, so any call without them
     * turns off loading and drops both invalid-code messages.
     */
    private fun updateViewState(
        loading: Boolean = false,
        stepTwoInvalidCode: Boolean = false,
        stepThreeInvalidCode: Boolean = false
    ) {
        val invalidAuthCode = resourceHelper.getString(R.string.invalid_auth_code)
        val stepTwoErrorMessage: String? = if (stepTwoInvalidCode) invalidAuthCode else null
        val stepThreeErrorMessage: String? = if (stepThreeInvalidCode) invalidAuthCode else null
        driver?.let {
            _viewState.postValue(
                UpdatePhoneViewState(
                    getPhoneNumber(it),
                    it.homeFleet,
                    loading,
                    countriesData.data,
                    selectedCountry ?: getDefaultCountry(),
                    isUpdatePhoneButtonEnabled(),
                    getStepTwoVerificationCaption(),
                    resourceHelper.getString(R.string.update_phone_verify_phone_caption),
                    getStepThreeVerificationCaption(),
                    stepTwoErrorMessage,
                    stepThreeErrorMessage
                )
            )
        }
    }

    /**
     * Formats the new number with the selected country's code, or with an empty code when none is
     * selected; a null format result becomes an empty string.
     */
    private fun getPhoneNumber(): String {
        return resourceHelper.getString(
            R.string.phone_number_with_code,
            selectedCountry?.dialCode,
            formatHelper.getFormattedNumber(phone, selectedCountry?.code ?: "") ?: ""
        )
    }

    /**
     * Formats the driver's current number, which the screen shows and the step-two caption uses.
     */
    private fun getPhoneNumber(driver: Driver): String {
        return resourceHelper.getString(R.string.phone_number, formatHelper.getFormattedNumber(driver))
    }

    private fun getResendText(): String {
        return resourceHelper.getString(R.string.text_message_sent)
    }

    private fun isCountrySelected(): Boolean {
        return selectedCountry?.code.isNotNullOrBlank()
    }

    private fun isUpdatePhoneButtonEnabled(): Boolean {
        return isValidPhone && isCountrySelected()
    }

    /**
     * Step two's caption names the driver's current number, while step three's caption names the
     * new number from getPhoneNumber().
     */
    private fun getStepTwoVerificationCaption(): String {
        return resourceHelper.getString(
            R.string.update_phone_verification_pattern,
            driver?.let {
                getPhoneNumber(it)
            } ?: run {
                ""
            }
        )
    }

    private fun getStepThreeVerificationCaption(): String {
        return resourceHelper.getString(R.string.update_phone_verification_pattern, getPhoneNumber())
    }

    companion object {
        /**
         * Both code fields submit only at this exact length.
         */
        private const val AUTH_CODE_LENGTH = 6
        private const val DEFAULT_VERIFICATION_METHOD = "sms"
        /**
         * Fallback country used when the driver's home country can't be matched; it is built with
         * an empty list.
         */
        internal val DEFAULT_COUNTRY_US = Country(emptyList())
    }
}
