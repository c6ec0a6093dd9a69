/*
 * Runs vehicle actions over Bluetooth and turns the raw state responses into results for the
 * driving screen. Each public method hands a BleRide call to connectAndAct, which connects first
 * and runs the call only if the connect succeeded. end and lock then map the response through
 * toVehicleActionResult, while getCarStatus returns the response itself.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import android.util.Log
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

private val TAG = BleActions::class.java.simpleName

class BleActions @Inject constructor(
    private val bleRide: BleRide,
    val tracker: Tracker,
    val loggingHelper: LoggingHelper
) {

    // Connects to the car and, once connected, runs the action; all within a 30 second timeout
    private suspend fun connectAndAct(action: suspend () -> BleStateResponse) =
        try {
            // Declared outside the timeout block so the value set inside it can be returned; if
            // the connect fails, that connect response is what comes back.
            var response: BleStateResponse? = null
            // One 30 second limit covers both the connect and the action. If it runs out, the
            // result is TIMED_OUT. A cancellation is rethrown; any other exception becomes
            // UNKNOWN_STATE_RESPONSE.
            withTimeout(30000) {
                response = bleRide.connect()
                if (response.wasSuccessful) {
                    response = action.invoke()
                }
            }
            response
        } catch (e: TimeoutCancellationException) {
            BleStateResponse.TIMED_OUT
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            BleStateResponse.UNKNOWN_STATE_RESPONSE
        }

    /**
     * A null response counts as unsuccessful, so callers need no null check.
     */
    private val BleStateResponse?.wasSuccessful: Boolean
        get() = this?.wasSuccessful() ?: false

    /**
     * TIMED_OUT is checked before status, so a timeout always gets its own failure type, whatever
     * status it carries.
     */
    private fun BleStateResponse?.toVehicleActionResult() = when {
        this == null -> VehicleActionResult.Failure.UnknownFailure
        this == BleStateResponse.TIMED_OUT -> VehicleActionResult.Failure.BleTimedOut
        this.status == BleActionStatus.RESPONSE_OK -> {
            when {
                bleIndicatesRideWasStarted() -> {
                    VehicleActionResult.Success.RideStarted
                }
                else -> {
                    VehicleActionResult.Success.ActionSuccess(true)
                }
            }
        }
        else -> {
            VehicleActionResult.Failure.BleFailure(status)
        }
    }

    suspend fun end(): VehicleActionResult {
        var response = connectAndAct {
            bleRide.end()
        }
        // The trip is cleared only after a successful end, so a failed or timed-out end leaves it
        // in place.
        if (response.wasSuccessful) {
            bleRide.clearTrip()
        }
        return response.toVehicleActionResult()
    }

    suspend fun getCarStatus(): BleStateResponse {
        return connectAndAct {
            bleRide.status()
        }.also { bleStateResponse -> Log.d(TAG, "getCarStatus -> $bleStateResponse") }
            ?: BleStateResponse.UNKNOWN_STATE_RESPONSE
    }

    suspend fun lock(): VehicleActionResult {
        var response = connectAndAct {
            bleRide.lock()
        }
        return response.toVehicleActionResult()
    }
}
