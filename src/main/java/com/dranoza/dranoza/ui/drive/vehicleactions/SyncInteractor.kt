/*
 * Runs a vehicle sync over Bluetooth for a trip: when BleHelper reports the trip's BLE as READY,
 * BleRide connects and then syncs under a 20-second limit, and the outcome becomes one success or
 * error ActionState; any other usability prompts for BLE instead.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

class SyncInteractor @Inject constructor(
    val statusHelper: StatusHelper,
    val tracker: Tracker,
    val logHelper: LogHelper,
    private val bleRide: BleRide,
    private val bleHelper: BleHelper
) : VehicleInteraction {

    /**
     * Sync runs only after a connect whose status is RESPONSE_OK; any other connect status is
     * handed back unchanged, so the caller reports it as the failure reason.
     */
    private suspend fun connectAndSyncBle(trip: Trip): BleStateResponse {
        val connectResponse = bleRide.connect()
        if (connectResponse.status != BleActionStatus.RESPONSE_OK) {
            // if there is a problem with connection, return that
            return connectResponse
        }
        return bleRide.sync(trip, false)
    }

    private suspend fun FlowCollector<ActionState>.syncBle(
        trip: Trip
    ) {
        // a timed out connect and sync counts as a failed connection
        val response = withTimeoutOrNull(20_000L) {
            connectAndSyncBle(trip)
        } ?: BleStateResponse.CONNECTION_FAILED

        // Success is judged by indicatesInSync on the status rather than by RESPONSE_OK, and on
        // failure the status reason goes into the error message.
        if (response.status.indicatesInSync) {
            logHelper.d(TAG, "sync success")
            emit(ActionState.SuccessActionState.BleSuccess)
        } else {
            logHelper.d(TAG, "sync failure ${response.status.reason}")
            emit(ActionState.FailureActionState.Error("Sync error ${response.status.reason}"))
        }
    }

    override suspend fun doAction(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        checkStatus: Boolean,
        doorsChecked: Boolean
    ) {
        // Only READY leads to a connect attempt; every other usability value emits PromptForBle
        // without touching BleRide.
        flowCollector.emitAll(flow {
            when (bleHelper.findBleUsability(trip)) {
                BleUsability.READY -> {
                    syncBle(trip)
                }
                else -> flowCollector.emit(ActionState.PromptForBle)

            }
        })
    }
}

private val TAG = SyncInteractor::class.java.simpleName
