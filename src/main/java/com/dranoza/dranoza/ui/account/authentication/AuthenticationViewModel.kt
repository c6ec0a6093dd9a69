/*
 * Runs an SMS device-verification screen. It requests a code by registering the device, limits
 * resends with a per-driver wait and a lockout that are saved across launches, and submits
 * six-digit codes for authentication. Every assignment to viewState is posted to
 * viewStateLiveData. One-shot actions and events tell the screen to hide the keyboard, show a
 * failure, confirm the SMS, skip, or finish. Call initialise first: it loads the saved request
 * times before deciding whether to ask for a new code.
 */
package com.dranoza.dranoza.ui.account.authentication

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.ApplicationConfigurationHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DeviceAuthenticationRepository
import com.dranoza.dranoza.api.repositories.DeviceRegistrationRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.events.registration.RegisterDeviceRequest
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PackageInfoHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AuthenticatedDevice
import com.dranoza.dranoza.model.DeviceRegisterResponse
import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.BottomSheetData
import java.time.Instant
import java.util.Objects
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthenticationViewModel @Inject constructor(
    val tools: BaseViewModelTools,

    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    internal val deviceAuthenticationRepository: DeviceAuthenticationRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val packageInfo: PackageInfoHelper,
    private val buildConfigAdapter: BuildConfigAdapter,
    private val loggingHelper: LoggingHelper,
    private val persistenceHelper: PersistenceHelper,
    private val timeHelper: TimeHelper,
    private val driverRepository: DriverRepository,
    private val applicationConfigurationHelper: ApplicationConfigurationHelper
) : BaseViewModel(tools) {

    /**
     * The observer posts each assignment, even a copy with no field changed. Because it uses
     * postValue, several posts made before the main thread runs may reach observers as only the
     * last one.
     */
    var viewState: AuthenticationViewState by Delegates.observable(AuthenticationViewState()) { _, _, newState ->
        viewStateLiveData.postValue(newState)
    }
    /**
     * The observable's initial value does not trigger the callback, so this holds no value until
     * the first assignment.
     */
    val viewStateLiveData: MutableLiveData<AuthenticationViewState> = MutableLiveData()

    // one off action, can only be consumed once
    val confirmSmsSendCodeAction = SingleLiveAction()
    /**
     * The title may be null; the body is always set.
     */
    val failureCodeEvent = SingleLiveEvent<DeviceAuthenticationFailureData>()
    val successfulAuthenticationAction = SingleLiveAction()
    val hideKeyBoard = SingleLiveAction()
    val skipAuthenticationAction = SingleLiveAction()

    /**
     * Read once, when the view model is constructed, and reused for both registration and
     * authentication.
     */
    private val deviceId: String = registrationCredentialsHelper.getDeviceId()

    /**
     * EPOCH means no request yet: seconds since EPOCH is huge, so no wait appears active.
     */
    private var codeRequestTime = Instant.EPOCH

    /**
     * Same EPOCH convention as codeRequestTime, applied to the 300-second lockout.
     */
    private var tooManyRequestsTime = Instant.EPOCH
    /**
     * In seconds. setDelayTime replaces this with the driver's extra delay plus 30.
     */
    private var resendTimeout = 30L

    /**
     * With no cached driver, "0" is used, so both persistence keys end in "-0".
     */
    private val driverId: String
        get() = driverRepository.cachedResult?.driver?.id ?: "0"

    private val inTimeout: Boolean
        get() = resendWaitSeconds > 0
    /**
     * The lockout lasts 300 seconds from tooManyRequestsTime. Example: 120 seconds later, 300 -
     * 120 = 180, so the lockout is still active.
     */
    private val inTooManyRequestsTimeout: Boolean
        get() = 300L - secondsSinceTooManyRequests > 0

    /**
     * Keyed per driver so that each driver's resend wait is stored separately.
     */
    private val requestTimeKey: String
        get() = "VERIFICATION_CODE_REQUEST_TIME_KEY-" + driverId

    private val resendText: String
        get() {
            // Lockout text takes priority over the countdown, and the countdown over the plain
            // resend label.
            return when {
                inTooManyRequestsTimeout -> resourceHelper.getString(R.string.too_many_verification_requests_body)
                resendWaitSeconds > 0 -> resourceHelper.getQuantityPluralString(R.plurals.resend_code_wait_text, resendWaitSeconds)
                else -> resourceHelper.getString(R.string.resend_code)
            }
        }

    /**
     * Example: resendTimeout 30 and 12 seconds elapsed gives 18. Once the wait has passed, the
     * value is zero or negative.
     */
    private val resendWaitSeconds: Int get() = (resendTimeout - secondsSinceCodeRequest).toInt()

    private val secondsSinceCodeRequest: Long get() = timeHelper.secondsSince(codeRequestTime)

    private val secondsSinceTooManyRequests: Long get() = timeHelper.secondsSince(tooManyRequestsTime)

    private val tooManyRequestsKey: String get() = "TOO_MANY_CODE_REQUESTS_TIME_KEY-" + driverId

    init {
        track(TrackableAction.VIEWED_AUTHENTICATION_SCREEN)
    }

    /**
     * setDelayTime must run first so that resendTimeout is correct before inTimeout is evaluated.
     * When neither wait is active, registerDevice stamps a new request time and starts its own
     * resend loop.
     */
    fun initialise() {
        setDelayTime()
        codeRequestTime = Instant.ofEpochMilli(persistenceHelper.readLongEntry(requestTimeKey))
        tooManyRequestsTime = Instant.ofEpochMilli(persistenceHelper.readLongEntry(tooManyRequestsKey))

        // Register Device unless a resend wait is still running
        if (!inTimeout && !inTooManyRequestsTimeout) registerDevice()
        setUpResend()
    }

    /**
     * Does not check inTimeout or the lockout itself. It depends on the screen honouring
     * enableResend.
     */
    fun onResendClicked() {
        trackAuthenticationAction(TrackableAction.RESEND_DEVICE_AUTHENTICATION_CODE)
        registerDevice(fromClick = true)
    }

    /**
     * Only tracks the skip and signals the screen; it sends no request.
     */
    fun onSkipAuthentication() {
        track(TrackableAction.DEVICE_AUTHENTICATION_SKIPPED)
        skipAuthenticationAction.call()
    }

    fun trackOnBackButtonClicked() {
        trackAuthenticationAction(TrackableAction.BACK_FROM_DEVICE_AUTHENTICATION_SCREEN)
    }

    /**
     * Only the length is checked, not the characters. Any length other than 6 posts the
     * incorrect-code failure without a network call.
     */
    fun validateCode(authCode: String) {
        if (authCode.length == 6) {
            // Hide Keyboard
            hideKeyBoard.call()
            // Validate
            authenticateApi(authCode)
        } else {
            failureCodeEvent.postValue(DeviceAuthenticationFailureData(resourceHelper.getString(R.string.dialog_title_incorrect_code),
                Objects.requireNonNull(resourceHelper.getString(R.string.dialog_body_incorrect_code))))
        }
    }

    /**
     * Resets clearAuthCode so a clear requested after an earlier failure is not applied again.
     * Null input, or any length other than 6, does nothing more.
     */
    fun validateCodeOnTextChange(authCode: String?) {
        viewState = viewState.copy(clearAuthCode = false)

        if (authCode != null && authCode.length == 6) {
            // Hide Keyboard
            hideKeyBoard.call()
            // Validate
            authenticateApi(authCode)
        }
    }

    /**
     * If authenticateDevice throws, the catch ends the coroutine before
     * handleDeviceAuthenticationResult runs, so showLoading is not reset on that path.
     */
    private fun authenticateApi(authCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Failures inside the coroutine are ignored
            try {
                viewState = viewState.copy(showLoading = true)
                trackAuthenticationAction(TrackableAction.SUBMIT_DEVICE_AUTHENTICATION_CODE)
                handleDeviceAuthenticationResult(deviceAuthenticationRepository.authenticateDevice(authCode, createRegisterDeviceRequest()))
            } catch (e: Throwable) {
            }
        }
    }

    private fun createRegisterDeviceRequest(): RegisterDeviceRequest {
        // The platform is the literal "android", and the last field is always null here.
        return RegisterDeviceRequest(deviceId, buildConfigAdapter.model, packageInfo.apiLevel(), packageInfo.versionCode(), "android", null)
    }

    /**
     * Turns loading off first, whatever the outcome.
     */
    private fun handleDeviceAuthenticationResult(authenticateResult: Result<AuthenticatedDevice>) {
        viewState = viewState.copy(showLoading = false)

        // A Success with null data or a null bleToken saves nothing and does not signal success.
        when (authenticateResult) {
            is Result.Success -> {
                // Positive outcome
                authenticateResult.data?.bleToken?.let {
                    // Save Credentials
                    registrationCredentialsHelper.saveRegistrationCredentials(it, deviceId)
                    successfulAuthenticationAction.call()
                }
            }
            is Result.Failure -> {
                // Error
                viewState = viewState.copy(clearAuthCode = true)

                // Error Title if error Present
                val body = if (authenticateResult.errorCode != null) resourceHelper.getString(R.string.dialog_body_incorrect_code) else resourceHelper.genericFailureMessage
                // A title appears only when the failure carries an errorCode. Without one, the
                // body falls back to the generic failure message.
                failureCodeEvent.postValue(DeviceAuthenticationFailureData(if (authenticateResult.errorCode != null)
                    resourceHelper.getString(R.string.dialog_title_incorrect_code) else
                    null, Objects.requireNonNull(body)))
                // Logged as a RuntimeException that carries the server message.
                loggingHelper.logException(RuntimeException("Requested - Register Device Request, Received - AuthenticationFailed ${authenticateResult.message}"))
            }
            is Result.NetworkFailure -> {
                // Network Failure
                viewState = viewState.copy(clearAuthCode = true)
                // Network failures show no title, only the connection message.
                failureCodeEvent.postValue(DeviceAuthenticationFailureData(null,
                    Objects.requireNonNull(resourceHelper.getString(R.string.connect_failure_message))))
            }
        }
    }

    /**
     * Any result other than Success, including a network failure, is treated as too many requests
     * and starts the 300-second lockout.
     */
    private fun handleDeviceRegistrationResult(authenticateRegisterResult: Result<DeviceRegisterResponse>, fromClick: Boolean) {
        viewState = viewState.copy(showLoading = false)

        when (authenticateRegisterResult) {
            is Result.Success -> {
                // The automatic request from initialise has fromClick false, so the SMS
                // confirmation appears only after a manual resend.
                if (fromClick) {
                    // Confirm SMS Send to UI
                    confirmSmsSendCodeAction.call()
                }
            }
            else -> {
                // Saved so the lockout still applies if the screen is recreated or the app
                // restarts.
                tooManyRequestsTime = timeHelper.currentInstant
                // Too Many Requests
                persistenceHelper.saveLongEntry(tooManyRequestsKey, tooManyRequestsTime.toEpochMilli())
                showTooManyAttempts()
            }
        }
    }

    /**
     * The request time is stamped and saved before sending, so the wait starts whether or not the
     * request succeeds.
     */
    private fun registerDevice(fromClick: Boolean = false) {
        viewState = viewState.copy(showLoading = true)

        val registerDeviceRequest = AuthenticationDeviceRegisterRequest(TwoFactorAuthenticationChannel.SMS.value, deviceId)

        codeRequestTime = timeHelper.currentInstant
        persistenceHelper.saveLongEntry(requestTimeKey, codeRequestTime.toEpochMilli())

        // Starts the one-second loop, which disables the resend button for the new wait.
        setUpResend()

        // The repository result is handed to handleDeviceRegistrationResult, along with whether
        // the user asked for the resend.
        subscribe(deviceRegistrationRepository.requestData(registerDeviceRequest)) {
            handleDeviceRegistrationResult(it, fromClick)
        }
    }

    /**
     * Example: an additional delay of 15 gives resendTimeout 45. With no configured delay, the
     * previous value, initially 30, is kept.
     */
    private fun setDelayTime() {
        // Update Delay for driver
        applicationConfigurationHelper.getAdditionalDelay(driverId)?.let {
            resendTimeout = it.toInt() + 30L
        }
    }

    private fun setResendButton() {
        // The button stays disabled while either the resend wait or the lockout is active.
        viewState = viewState.copy(resendText = resendText, enableResend = !inTimeout && !inTooManyRequestsTimeout)
    }

    private fun setUpResend() {
        // Polls once a second instead of scheduling one update. resendText includes a countdown
        // that must be refreshed each tick.
        viewModelScope.launch(Dispatchers.Main) {
            // Failures inside the coroutine are ignored
            try {
                // During the lockout the loop keeps running with the lockout text, so the button
                // is enabled again once both the wait and the lockout have passed.
                while (inTimeout || inTooManyRequestsTimeout) {
                    setResendButton()
                    delay(1_000)
                }
                // After both waits end, this final update shows the plain resend label and enables
                // the button.
                setResendButton()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Each string is wrapped in requireNonNull, so a null resource string throws here.
     */
    private fun showTooManyAttempts() {
        showBottomSheet(BottomSheetData(titleText = Objects.requireNonNull(resourceHelper.getString(R.string.too_many_verification_requests_title)),
            promptText = Objects.requireNonNull(resourceHelper.getString(R.string.too_many_verification_requests_body)),
            buttonLabel = Objects.requireNonNull(resourceHelper.getString(R.string.too_many_verification_requests_cta))))
    }

    /**
     * Each authentication event carries a "Format" attribute set to the SMS channel value.
     */
    private fun trackAuthenticationAction(traceableAction: TrackableAction) = track(traceableAction, EventAttribute("Format", TwoFactorAuthenticationChannel.SMS.value))
}
