/*
 * Runs a BLE connect action for a trip and emits exactly one resulting ActionState into the given
 * collector. It checks BLE usability, drops any unwanted connection and pauses, then connects
 * asynchronously. The response status maps to success, car-not-found, or a generic connection
 * failure.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.VehicleAction
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ConnectInteractor @Inject constructor(private val bleRide: BleRide,
                                            private val bleHelper: BleHelper): VehicleInteraction {
    override suspend fun doAction(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        checkStatus: Boolean,
        doorsChecked: Boolean
    ) {
        // Any usability other than READY emits a BLE failure and skips the connection attempt.
        if (bleHelper.findBleUsability(trip) != BleUsability.READY){
            flowCollector.emit(ActionState.FailureActionState.BleConnectionFailed)
            return
        }

        // disconnect from car, and wait a bit, if we were connected
        if (bleRide.clearUnwantedConnection(trip))
            // Waits RECONNECTION_DELAY, 500 ms, only when clearUnwantedConnection returns true.
            delay(RECONNECTION_DELAY)

        // connecting again
        val bleConnectionResponse = bleRide.connect(trip, async = true)
        val bleActionState = when (bleConnectionResponse.status) {
            BleActionStatus.RESPONSE_OK -> ActionState.SuccessActionState.BleSuccess
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> ActionState.FailureActionState.CarNotFound
            else -> ActionState.FailureActionState.BleConnectionFailed
        }

        flowCollector.emit(bleActionState)
    }

    /**
     * The optional action's name is used only in the disconnect reason text.
     */
    suspend fun stopConnecting(vehicleAction: VehicleAction? = null) {
        val connectionType = vehicleAction?.name ?: ""
        bleRide.disconnect2(why = "action $connectionType wanted: stop connecting")
    }
}

internal const val RECONNECTION_DELAY = 500L
private const val TAG = "ConnectInteractor"
