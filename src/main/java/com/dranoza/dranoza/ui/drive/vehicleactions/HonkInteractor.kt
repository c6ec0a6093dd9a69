/*
 * Honks a reserved vehicle, trying BLE first when the trip is BLE-ready and otherwise falling back
 * to the cellular repository, and reports the outcome as ActionState emissions. doAction builds a
 * fresh interaction tracker for each call, then runs a flow whose body calls either honkBle or
 * honkCellular. honkBle connects and honks under a 20 second limit, then maps the BLE status to an
 * emitted state, a silent end, or a cellular retry tagged with why BLE failed. honkCellular maps
 * the repository result to a success or failure state. Both record results on the tracker field,
 * so doAction must assign it before either runs.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class HonkInteractor @Inject constructor(
    val statusHelper: StatusHelper,
    val tracker: Tracker,
    val logHelper: LogHelper,
    private val bleRide: BleRide,
    private val bleHelper: BleHelper,
    private val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    private val timeHelper: TimeHelper,
    private val vehicleInteractionTrackerFactory: VehicleInteractionTrackerFactory
) : VehicleInteraction {

    /**
     * Assigned only in doAction; calling honkBle or honkCellular before that throws
     * UninitializedPropertyAccessException, and each doAction call replaces the tracker used by
     * the other methods.
     */
    private lateinit var interactionTracker: VehicleInteractionTracker

    /**
     * The honk is sent only after a RESPONSE_OK connect; a car-not-found connect result is kept
     * distinct so honkBle can tag the cellular fallback with it.
     */
    private suspend fun connectAndHonkBle(): BleStateResponse {
        val connectionState = bleRide.connect()

        return when (connectionState.status) {
            BleActionStatus.RESPONSE_OK -> bleRide.honk()
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> BleStateResponse.CAR_NOT_FOUND
            else -> BleStateResponse.CONNECTION_FAILED
        }
    }

    private suspend fun honkBle(collector: FlowCollector<ActionState>, trip: Trip) {
        val connectionState: BleStateResponse =
            withTimeoutOrNull(20000L) {
                connectAndHonkBle()
            } ?: BleStateResponse.CONNECTION_FAILED

        interactionTracker.setBleResult(connectionState)

        when (connectionState.status) {
            BleActionStatus.RESPONSE_OK -> {
                logHelper.d(TAG, "honkBle success")
                collector.emit(ActionState.SuccessActionState.BleSuccess)
                interactionTracker.done()
            }

            // These BLE refusals close the tracker and return without emitting anything and
            // without trying cellular.
            BleActionStatus.RESPONSE_ERR_OPEN_DOOR,
            BleActionStatus.RESPONSE_ERR_IGNITION_ON,
            BleActionStatus.RESPONSE_ERR_LAST_SYNC_MORE_RECENT,
            BleActionStatus.RESPONSE_ERR_UNLOCKED,
            BleActionStatus.RESPONSE_ERR_ZONE,
            BleActionStatus.RESPONSE_ERR_TRAKA -> {
                interactionTracker.done()
                return
            }

            // PreviousRideInProgress is shown both before and after the trip's start time.
            BleActionStatus.RESPONSE_ERR_PREV_IN_PROGRESS -> {
                // Both branches emit PreviousRideInProgress and close the tracker, so the trip's
                // start time does not change the outcome here, and cellular is not tried.
                if (timeHelper.isTripPastStartTime(trip)) {
                    collector.emit(ActionState.PreviousRideInProgress)
                    interactionTracker.done()
                    return // Don't honk;the previous trip is still in progress. Abort.
                } else {
                    collector.emit(ActionState.PreviousRideInProgress)
                    interactionTracker.done()
                }
                return // Don't honk; the previous trip is still in progress. Abort.
            }

            // No cellular retry; the missing reservation is reported directly.
            BleActionStatus.RESPONSE_NO_VALID_RESERVATION -> {
                collector.emit(ActionState.FailureActionState.NoActiveReservation)
                interactionTracker.done()
            }

            // Only these three groups fall back to cellular, each passing a different
            // BleFailedStatus so the server sees why BLE did not work.
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> {
                honkCellular(collector, trip, BleFailedStatus.BLE_CAR_NOT_FOUND)
            }

            BleActionStatus.RESPONSE_ERR_PKT_MISSING,
            BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED,
            BleActionStatus.RESPONSE_NO_SUCH_CHARACTERISTIC,
            BleActionStatus.UNKNOWN_STATUS,
            BleActionStatus.RESPONSE_ERROR -> {
                honkCellular(collector, trip, BleFailedStatus.BLE_FAILED)
            }

            BleActionStatus.RESPONSE_CONNECTION_FAILED,
            BleActionStatus.RESPONSE_TIMED_OUT -> {
                honkCellular(collector, trip, BleFailedStatus.BLE_CONNECTION_FAILED)
            }
        }
    }

    private suspend fun honkCellular(
        collector: FlowCollector<ActionState>,
        trip: Trip,
        bleFailedStatus: BleFailedStatus = BleFailedStatus.BLE_NOT_ATTEMPTED,
    ) {
        // True only after a BLE connection failure or timeout; car-not-found, protocol errors and
        // the BLE_NOT_ATTEMPTED default all give false. For example, a 20 s timeout leads to
        // BLE_CONNECTION_FAILED, so an offline vehicle emits VehicleOffline(true).
        val bleAttempted = bleFailedStatus == BleFailedStatus.BLE_CONNECTION_FAILED
        val result = cellularVehicleActionsRepository.honk(trip, bleFailedStatus.status)

        interactionTracker.setCellularResult(result)
        // Kotlin picks the first matching branch, so the specific Failure subtypes must stay above
        // the general Failure branch.
        when (result) {
            is VehicleActionResult.Success.ActionSuccess -> {
                collector.emit(ActionState.SuccessActionState.CellularSuccess)
            }
            is VehicleActionResult.Failure.NoActiveReservationError -> {
                collector.emit(ActionState.FailureActionState.NoActiveReservation)
            }
            VehicleActionResult.Failure.AccountSuspended -> {
                collector.emit(ActionState.FailureActionState.AccountSuspended)
            }
            is VehicleActionResult.Failure.AbuttingUsage -> {
                collector.emit(ActionState.PreviousRideInProgress)
            }
            is VehicleActionResult.Failure.NetworkFailure -> {
                collector.emit(ActionState.FailureActionState.HandsetNoConnection((bleAttempted)))
            }
            is VehicleActionResult.Failure.VehicleOffline -> {
                collector.emit(ActionState.FailureActionState.VehicleOffline(bleAttempted))
            }
            is VehicleActionResult.Failure -> {
                collector.emit(ActionState.FailureActionState.Error(result.message))
            }
            else -> {
                collector.emit(ActionState.FailureActionState.Error())
            }
        }
    }

    override suspend fun doAction(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        checkStatus: Boolean,
        doorsChecked: Boolean
    ) {
        // A new tracker per action, tied to HONK and this trip, holds the BLE and cellular results
        // of this run only.
        interactionTracker = vehicleInteractionTrackerFactory.makeVehicleInteractionTracker(
            Tracker.TrackableAction.HONK_ACTION,
            VehicleAction.HONK,
            trip
        )

        // The inner flow is cold: its body runs only when emitAll collects it, so the honk happens
        // inside this call and every state goes to flowCollector.
        flowCollector.emitAll(
            flow {
                // Only READY tries BLE; any other usability is recorded on the tracker and goes
                // straight to cellular with the BLE_NOT_ATTEMPTED default.
                when (val usability = bleHelper.findBleUsability(trip)) {
                    BleUsability.READY -> {
                        honkBle(this, trip)
                    }
                    else -> {
                        interactionTracker.setBleNotTried(usability)
                        honkCellular(this, trip)
                    }
                }
            }
        )
    }
}

/**
 * Top-level and private, so it is visible only inside this file and is used as the log tag.
 */
private const val TAG = "HonkInteractor"
