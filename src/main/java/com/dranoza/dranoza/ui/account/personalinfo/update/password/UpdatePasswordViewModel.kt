/*
 * Drives the password-change screen. Each new first password is run through the local validators
 * at once. If it is not empty and stays unchanged for a second, it is then checked against Have I
 * Been Pwned. Both results are published as UpdatePasswordState through viewState. Field callbacks
 * feed a StateFlow trigger, and a flow collected from init consumes it. Submitting compares both
 * entries, calls the profile repository, and reports success, a server reason or a generic error.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.hibp.HibpResult
import com.dranoza.dranoza.api.hibp.HibpUseCase
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.UpdatePasswordResult
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// Delay before a new password is checked, to avoid flooding the backend with requests
private const val PASSWORD_VERIFICATION_DEBOUNCE_MS = 1000L

class UpdatePasswordViewModel @Inject constructor(
    private val passwordValidator: PasswordValidator,
    private val profileRepository: UpdateProfileRepository,
    private val driverRepository: DriverRepository,
    private val fragmentClosedNotifier: FragmentClosedNotifier,
    private val hibpUseCase: HibpUseCase,
    tools: BaseViewModelTools
) : BaseViewModel(tools) {

    /**
     * Read only when building the success state, to decide keyboardDismissed.
     */
    private var isKeyboardVisible = false

    private val _viewState = MutableLiveData(UpdatePasswordState())
    val viewState: LiveData<UpdatePasswordState> = _viewState

    /**
     * Last field contents seen; kept so that repeated callbacks with equal content do not restart
     * verification.
     */
    private var firstPassword = charArrayOf()
    private var secondPassword = charArrayOf()
    /**
     * Starts with an empty array, so collection in init first publishes a state with validation
     * true and hibpProcessing false, and makes no backend call, because the filter drops empty
     * input.
     */
    private val passwordVerificationTrigger = MutableStateFlow(charArrayOf())

    /**
     * The first map also writes the validator-only state straight to _viewState, so the checklist
     * updates on each emission while the button stays disabled. debounce then passes on only a
     * value not replaced within 1000 ms.
     */
    private val passwordSafetyVerifier = passwordVerificationTrigger
        // Verify the password
        .map { PasswordVerificationData(it, verifyPassword(it).apply { _viewState.value = this }) }
        // Debounce signals to reduce backend load
        .debounce(HIBP_SAFETY_VERIFICATION_DEBOUNCE_IN_MILLISECONDS)
        // Avoid flooding backend with empty password
        .filter { shouldAnalyzeHibp(it.firstPassword) }
        // Check with Have I Been Pwned if password is safe and publish the result back to the UI
        .map {
            // COULD_NOT_VERIFY still enables the button when all validators passed, but
            // hibpPasswordSafe stays false for it.
            val hibpResult = hibpUseCase.isPasswordSafe(it.firstPassword)
            it.state.copy(
                // Password is ok only if all validators are ok AND Have I Been Pwned says that the
                // password is SAFE or COULD_NOT_VERIFY.
                enableConfirmationButton = it.state.allValidatorsPassed && hibpResult in listOf(HibpResult.SAFE, HibpResult.COULD_NOT_VERIFY),
                hibpProcessing = false,
                hibpPasswordSafe = hibpResult == HibpResult.SAFE
            )
        }

    /**
     * Runs until viewModelScope is cancelled; each state produced after the HIBP check replaces
     * the validator-only state set by the first map.
     */
    init {
        viewModelScope.launch {
            passwordSafetyVerifier.collect {
                _viewState.value = it
            }
        }
    }

    private fun trackError(message: String, errorCode: String) {
        tracker.track(
            Tracker.TrackableAction.PROFILE_UPDATE_PASSWORD,
            listOf(
                EventAttribute.Attribute.SUCCESS_FALSE,
                EventAttribute("Message", message),
                EventAttribute("Error Code", errorCode)
            )
        )
    }

    private fun trackSuccess() {
        tracker.track(
            Tracker.TrackableAction.PROFILE_UPDATE_PASSWORD,
            EventAttribute.Attribute.SUCCESS_TRUE
        )
    }

    /**
     * Pushes the first password into the verification pipeline.
     */
    private fun verify() {
        passwordVerificationTrigger.value = firstPassword
    }

    /**
     * Builds a fresh state from validator flags only, so errorReason and navigateBack fall back to
     * defaults. hibpProcessing is true exactly when the HIBP step will run, e.g. false for an
     * empty array.
     */
    private fun verifyPassword(firstPassword: CharArray): UpdatePasswordState {
        val result = passwordValidator.validate(firstPassword)
        return UpdatePasswordState(
            lowerCase = result.lowerCaseValid,
            specialCharacter = result.specialCharacterValid,
            characterLength = result.characterLengthValid,
            upperCase = result.upperCaseValid,
            number = result.numberValid,
            enableConfirmationButton = false,
            validation = true,
            hibpProcessing = shouldAnalyzeHibp(firstPassword),
            hibpPasswordSafe = false,
            allValidatorsPassed = result.allValidatorsPassed()
        )
    }

    private fun shouldAnalyzeHibp(password: CharArray) = password.isNotEmpty()

    fun firstPasswordChanged(firstPassword: CharArray) {
        // contentEquals compares characters, not array identity, so a new array holding the same
        // text is ignored.
        if (!firstPassword.contentEquals(this.firstPassword)) {
            this.firstPassword = firstPassword
            verify()
        }
    }

    fun secondPasswordChanged(secondPassword: CharArray) {
        if (!secondPassword.contentEquals(this.secondPassword)) {
            this.secondPassword = secondPassword
            verify()
        }
    }

    /**
     * Takes the field text as Strings, separate from the CharArrays kept for validation; only the
     * second is sent, since both are equal here.
     */
    fun onPasswordUpdateClicked(firstPassword: String, secondPassword: String) {
        if (firstPassword == secondPassword) {
            viewModelScope.launch(Dispatchers.Main) {
                // Any exception thrown inside this block ends in the generic error message.
                try {
                    when (val result = profileRepository.updatePassword(secondPassword)) {
                        is UpdatePasswordResult.Success -> {
                            // The cached driver is cleared and listeners are notified before the
                            // state that makes the screen navigate back is posted.
                            driverRepository.clearDriver()
                            fragmentClosedNotifier.notify()
                            trackSuccess()
                            // A fresh state resets every validator flag; keyboardDismissed reduces
                            // to !isKeyboardVisible, e.g. true when the keyboard was already
                            // hidden.
                            _viewState.postValue(
                                UpdatePasswordState(
                                    keyboardDismissed = true && !isKeyboardVisible,
                                    navigateBack = true
                                )
                            )
                        }

                        is UpdatePasswordResult.Failure -> {
                            trackError(
                                message = result.rawMessage,
                                errorCode = result.rawCode
                            )
                            // errorReason carries the repository's reason to the screen;
                            // rawMessage and rawCode go only to tracking.
                            _viewState.postValue(
                                UpdatePasswordState(errorReason = result.reason)
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Failures show a generic error message
                    showErrorMessage(resourceHelper.getGenericFailureMessage())
                }
            }
        } else {
            showErrorMessage(resourceHelper.getString(R.string.update_password_passwords_does_not_match))
        }
    }

    fun keyboardShown() {
        isKeyboardVisible = true
    }

    fun keyboardDismissed() {
        isKeyboardVisible = false
    }

    companion object {
        /** How long to wait for the password-to-check to "settle", to avoid spamming the backend */
        private const val HIBP_SAFETY_VERIFICATION_DEBOUNCE_IN_MILLISECONDS = 1000L
    }
}
