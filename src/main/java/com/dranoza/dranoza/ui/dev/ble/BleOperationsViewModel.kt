/*
 * Drives a developer screen for running BLE commands against the car of the current trip. On
 * creation it loads the current trip and follows the connection state flow. Button handlers then
 * launch coroutines that run a BrainControllerAdapter command through executeWithCurrentTrip. That
 * method shows a spinner, needs a trip unless fake mode is on, and restores the buttons
 * afterwards. All screen state lives in one immutable BleOperationsViewState, which is replaced by
 * copy and pushed to the LiveData on each assignment.
 */
package com.dranoza.dranoza.ui.dev.ble

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.ble21.ConnectionState
import com.dranoza.libui.SharingHelper
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.ble2.BleDriver
import com.dranoza.dranoza.ble2.BrainControllerAdapter
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.toHexString
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureFlagState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private val TAG = BleOperationsViewModel::class.java.simpleName

class BleOperationsViewModel @Inject constructor(tools: BaseViewModelTools,
                                                 reservationRepository: ReservationRepository,
                                                 private val logHelper: LogHelper,
                                                 @ApplicationContext val context: Context,
                                                 val featureSwitch: FeatureSwitch,
                                                 private val bleDriver: BleDriver,
                                                 val permissionsHelper: PermissionsHelper,
                                                 internal val brainControllerAdapter: BrainControllerAdapter,
                                                 private val registrationCredentialsHelper: RegistrationCredentialsHelper,
                                                 private val sharingHelper: SharingHelper)
    : BaseViewModel(tools) {

    private var trip: Trip? = null
    private var connectionDisposable: Disposable? = null

    /**
     * In fake mode, commands run without a trip, and connecting uses dead-beef data instead of
     * trip data.
     */
    private var fakeIt = false

    var viewState = MutableLiveData<BleOperationsViewState>()
    /**
     * Each assignment to this property posts the new value to viewState. postValue delivers on the
     * main thread, and only the last of several quick posts may be seen. Reads always see the
     * latest value at once.
     */
    private var _viewState: BleOperationsViewState by Delegates.observable(BleOperationsViewState()) {
        _, _, value -> viewState.postValue(value) }

    init {
        // The initial delegate value is never posted, so this first assignment is what publishes a
        // state, with the drive banner switch read from the feature flag.
        _viewState = BleOperationsViewState(driveBannerEnabled = featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE))

        if (fakeIt) {
            enableButtons(true, "Fake trip")
        } else {
            viewModelScope.launch {
                handleCurrentTripResult(reservationRepository.getCurrentTrip())
            }
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // collectLatest cancels the previous update if a new connection state arrives
                    // first; only the state name is shown.
                    brainControllerAdapter.getConnectionStateFlow().collectLatest {
                        updateState(it)
                    }
                } catch (e : Throwable) {
                    // handle if the flow we are collecting from throws
                }
            }
        }
    }

    /**
     * False when there is no trip; otherwise it is whatever the trip reports about BLE vehicle
     * actions.
     */
    private fun buttonsEnabled(): Boolean {
        return trip?.let {
            trip ->
            trip?.supportsBleVehicleActions()
        } ?: false
    }

    private fun enableButtons(enable: Boolean, tripDetails : String?, loading: Boolean = false) {
        // A null tripDetails keeps the current trip text, and loading defaults to false, so each
        // call also hides the progress bar.
        _viewState = _viewState.copy(buttonsEnabled = enable, trip= tripDetails ?: _viewState.trip, progressBarIsVisible = loading)
    }

    /**
     * Null when there is no trip or no registration token is stored for the current user.
     */
    private fun getBleId(): ByteArray? = trip?.let {
        trip ->
        registrationCredentialsHelper.readRegistrationTokenForCurrentUser()?.let { registrationToken ->
            trip.getBleData(registrationToken)
        }
    }

    private fun getBleIdString() = getBleId()?.toHexString()
    /**
     * The adapter's BLE data for the trip, as text. It is null when the adapter returns none, in
     * which case onCopyBleData does nothing.
     */
    private fun getEncodedBleData() = brainControllerAdapter.getBleData(trip)?.toString()

    private fun handleCurrentTripResult(result: Result<Trip>) {
        when (result) {
            is Result.Success -> {
                // A success carrying null data clears the trip and leaves the screen text
                // unchanged.
                trip = result.data
                result.data?.let { data ->
                    _viewState = _viewState.copy(trip = "Reservation ${data.reservationId}")
                    enableButtons(buttonsEnabled(), "Reservation ${data.reservationId}")

                    updateBleId()
                }
            }
            is Result.Failure -> {
                // Failures only change the trip text; the buttons keep their previous state.
                _viewState = _viewState.copy(trip = "Cannot fetch trip: ${result.message
                    ?: "unknown error"}")
            }
            is Result.NetworkFailure -> {
                _viewState = _viewState.copy(trip = "Cannot fetch trip: network connection error")
            }
        }
    }

    private fun showProgressBar() {
        _viewState = _viewState.copy(progressBarIsVisible = true)
    }

    private fun updateBleId() {
        getBleIdString()?.let {
            bleId ->
            _viewState = _viewState.copy(bleid = bleId)
        }
    }

    /**
     * Called from the connection state collector on the main thread.
     */
    internal fun updateState(connectionState: ConnectionState) {
        _viewState = _viewState.copy(bleState = connectionState.name)
    }

    /**
     * Toggling either way enables the buttons, since fake mode needs no trip, and passes the flag
     * on to the adapter.
     */
    fun fakeDeadBeef(checked: Boolean) {
        fakeIt = checked
        _viewState = _viewState.copy(fakeV2 = checked)

        enableButtons(true, "Fake trip")
        brainControllerAdapter.setDeadBeef(checked)
    }

    fun onConnect() {
        logHelper.d(TAG, "onConnect")
        viewModelScope.launch {
            if (fakeIt) {
                // In fake mode the dead-beef flag is set again before connecting, so connecting
                // does not depend on an earlier fakeDeadBeef call.
                brainControllerAdapter.setDeadBeef(true)
                brainControllerAdapter.connect()
            } else {
                trip?.let { trip ->
                    val bleData = brainControllerAdapter.getBleData(trip)
                    // The trip's BLE data is handed to the adapter before connect(trip); the
                    // fallback log runs when connect returns null.
                    if (bleData != null) {
                        brainControllerAdapter.setBleData(bleData)
                        brainControllerAdapter.connect(trip)
                            ?: Log.d(TAG, "No BLE data")
                    } else {
                        Log.d(TAG, "No BLE data")
                    }
                }
                    ?: Log.d(TAG, "No trip")
            }
        }
    }

    fun onCopyBleData() {
        getEncodedBleData()?.let {
            bleData ->
            sharingHelper.copyPlainText(bleData)
            showMessage("BleData copied")
        }
    }

    fun onDisconnect() {
        logHelper.d(TAG, "onDisconnect")
        viewModelScope.launch {
            // disconnect2 runs in a child coroutine of viewModelScope, so it is cancelled if the
            // model is cleared.
            launch {
                brainControllerAdapter.disconnect2()
            }
        }
    }

    /**
     * The shown value is read back from the switch after the override, not taken from the
     * checkbox.
     */
    fun onDriveBannerChange(checked: Boolean) {
        featureSwitch.overrideFlag(FeatureFlag.DEBUG_DRIVE_BLE, if (checked) FeatureFlagState.ENABLED else FeatureFlagState.DISABLED)
        _viewState = _viewState.copy(driveBannerEnabled = featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE))
    }

    fun onEnd() {
        logHelper.d(TAG, "onEnd")
        viewModelScope.launch {
            // The result is null when there was no trip or the command threw; it is only logged.
            executeWithCurrentTrip {
                brainControllerAdapter.end()
            }.also {
                Log.d(TAG, "onEnd: $it")
            }
        }
    }

    fun onHonk() {
        logHelper.d(TAG, "onHonk")
        viewModelScope.launch {
            executeWithCurrentTrip {
                brainControllerAdapter.honk()
            }.also {
                Log.d(TAG, "onHonk: $it")
            }
        }
    }

    fun onLock() {
        logHelper.d(TAG, "onLock")
        viewModelScope.launch {
            executeWithCurrentTrip {
                brainControllerAdapter.lock()
            }.also {
                Log.d(TAG, "onLock: $it")
            }
        }
    }

    fun onStatus() {
        logHelper.d(TAG, "onStatus")
        viewModelScope.launch {
            executeWithCurrentTrip {
                // The status response is only logged. The lambda always returns OK, so the
                // caller's result does not reflect the car's answer.
                brainControllerAdapter.status().also {
                    Log.d(TAG, "onStatus: $it")
                }
                BleStateResponse.OK
            }
        }
    }

    fun onSync() {
        logHelper.d(TAG, "onSync")
        viewModelScope.launch {
            // In fake mode the trip is null, so sync is skipped and NO_VALID_RESERVATION is
            // returned.
            executeWithCurrentTrip(disconnectWhenDone = false){ trip ->
                trip?.let { brainControllerAdapter.sync(trip = it, force = true) } ?: BleStateResponse.NO_VALID_RESERVATION
            }.also {
                Log.d(TAG, "onSync: $it")
            }
        }
    }

    fun onUnlock() {
        logHelper.d(TAG, "onUnlock")
        viewModelScope.launch {
            executeWithCurrentTrip {
                brainControllerAdapter.unlock(isFirstUnlock = false)
            }.also {
                Log.d(TAG, "onUnlock: $it")
            }
        }
    }

    /**
     * Runs one BLE command with the spinner shown and returns its response. It returns null when
     * no trip is available, or when the command throws outside fake mode. In fake mode the command
     * gets a null trip, and its exceptions are not caught here, so they reach the caller after the
     * finally block.
     */
    private suspend fun executeWithCurrentTrip(disconnectWhenDone: Boolean = false, toExecute: suspend (Trip?) -> BleStateResponse): BleStateResponse? {
        // Missing permissions only show a message; the command still runs.
        if (!bleDriver.blePermissionsUsable) {
            showMessage("Implement permissions!")
        }

        showProgressBar()
        var result: BleStateResponse? = null

        try {
            if (fakeIt) {
                result = toExecute(null)
            } else {
                // Copied to a local so the null check still holds across the suspending call, even
                // if trip is reassigned meanwhile.
                val tempTrip = trip
                if (tempTrip == null) {
                    enableButtons(false, "no trip")
                } else {
                    try {
                        val response = toExecute(tempTrip)

                        if (disconnectWhenDone) {
                            Log.d(TAG, "Disconnecting")
                            connectionDisposable?.dispose()
                        }
                        result = response
                    } catch (e: Throwable) {
                        // Errors are logged and swallowed, leaving result null.
                        Log.d(TAG, "[BrainControllerDebugActivity.executeWithCurrentTrip]: Exception: ${e.message}", e)
                    }
                }
            }
        } finally {
            // Runs on every path: loading is cleared, the trip text is kept, and buttons stay
            // disabled when there is no trip outside fake mode.
            enableButtons(fakeIt || trip != null, null)
        }

        return result
    }
}
