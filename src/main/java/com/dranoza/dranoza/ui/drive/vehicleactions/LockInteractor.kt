/*
 * Locks a vehicle for a trip, trying Bluetooth first and falling back to a cellular request, while
 * emitting ActionState values to a flow collector and recording the outcome on a
 * VehicleInteractionTracker. doAction sets up the tracker and decides whether Bluetooth is usable.
 * It can run a status check before passing control to lockBle. lockBle maps each Bluetooth status
 * either to an end state, where it emits and calls done, or to lockCellular with a reason. The
 * tracker is shared state: a call to doAction with doorsChecked false must come before any call
 * with true, or before actionCancelledAtDoorsCheck, because those reuse the tracker rather than
 * create it.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

class LockInteractor @Inject constructor(
    private val logHelper: LogHelper,
    private val bleRide: BleRide,
    private val bleHelper: BleHelper,
    private val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    private val statusInteractor: StatusInteractor,
    private val timeHelper: TimeHelper,
    private val vehicleInteractionTrackerFactory: VehicleInteractionTrackerFactory
) : VehicleInteraction {

    /**
     * Being lateinit, reading it before the first doAction call with doorsChecked false throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactionTracker: VehicleInteractionTracker

    /**
     * Shared ending for both the plain and the long-lock success paths: emit BleSuccess, then
     * close the tracker.
     */
    private suspend fun bleLockSuccess(flowCollector: FlowCollector<ActionState>) {
        logHelper.d(TAG, "lockBle success")
        flowCollector.emit(ActionState.SuccessActionState.BleSuccess)
        interactionTracker.done()
    }

    /**
     * The lock is only sent after a successful connect. A car-not-found connect result is kept
     * separate so the cellular fallback gets the BLE_CAR_NOT_FOUND reason. Every other connect
     * status becomes CONNECTION_FAILED without attempting the lock.
     */
    private suspend fun connectAndLockBle(): BleStateResponse {
        val bleStateResponse = bleRide.connect()
        return when (bleStateResponse.status) {
            BleActionStatus.RESPONSE_OK -> {
                bleRide.lock()
            }
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> {
                BleStateResponse.CAR_NOT_FOUND
            }
            else -> {
                BleStateResponse.CONNECTION_FAILED
            }
        }
    }

    /**
     * Locks over BLE, falling back to cellular where appropriate.
     *
     * When [longLockNeeded] is set, a successful BLE lock is followed by a delay and another
     * status check to confirm the doors are closed.
     */
    private suspend fun lockBle(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        longLockNeeded: Boolean = false
    ) {
        // The 20000 ms limit covers connect and lock together. On timeout, withTimeoutOrNull
        // yields null, which becomes CONNECTION_FAILED and so leads to a cellular retry with
        // BLE_CONNECTION_FAILED.
        val bleStateResponse = withTimeoutOrNull(20000L) {
            connectAndLockBle()
        } ?: BleStateResponse.CONNECTION_FAILED
        // The result is recorded before branching, so every outcome below, including a cellular
        // fallback, carries the Bluetooth result.
        interactionTracker.setBleResult(bleStateResponse)
        when (bleStateResponse.status) {
            BleActionStatus.RESPONSE_OK -> {
                if (longLockNeeded) {
                    logHelper.d(TAG, "lockBle success, but long lock required to do door check after delay")
                    // Waits 3000 ms after the successful Bluetooth lock before asking for status
                    // again.
                    delay(3000L)
                    when (statusInteractor.checkStatus(
                        flowCollector,
                        interactionTracker,
                        StatusCheckReason.FOR_LOCK
                    )) {
                        StatusCheckResponse.CAN_CONTINUE -> {
                            bleLockSuccess(flowCollector)
                        }
                        StatusCheckResponse.CANNOT_CONTINUE -> {
                            // Nothing to do
                        }
                        StatusCheckResponse.IGNITION_ON -> {
                            flowCollector.emit(ActionState.FailureActionState.IgnitionOnError)
                            interactionTracker.done()
                        }
                        // Here the Bluetooth lock itself returned OK, but the caller is still told
                        // the door is open, because the recheck did not clear it.
                        StatusCheckResponse.DOORS_CHECK_REQUIRED -> {
                            logHelper.d(TAG, "door check required even after delay")
                            flowCollector.emit(ActionState.FailureActionState.OpenDoorError)
                            interactionTracker.done()
                        }
                    }
                } else {
                    bleLockSuccess(flowCollector)
                }
            }
            // Example: if the trip started at 10:00 and it is now 10:05, the lock goes to cellular
            // with BLE_REPORTED_PREV_RIDE_IN_PROGRESS. If the trip starts at 10:30, the caller
            // gets PreviousRideInProgress and nothing more is tried.
            BleActionStatus.RESPONSE_ERR_PREV_IN_PROGRESS -> {
                // See if the reservation for this car has begun.
                if (timeHelper.isTripPastStartTime(trip)) {
                    lockCellular(
                        flowCollector,
                        trip,
                        BleFailedStatus.BLE_REPORTED_PREV_RIDE_IN_PROGRESS
                    )
                } else {
                    flowCollector.emit(ActionState.PreviousRideInProgress)
                    interactionTracker.done()
                }
            }
            BleActionStatus.RESPONSE_NO_VALID_RESERVATION -> {
                flowCollector.emit(ActionState.FailureActionState.NoActiveReservation)
                interactionTracker.done()
            }
            BleActionStatus.RESPONSE_ERR_PKT_MISSING,
            BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED,
            BleActionStatus.RESPONSE_NO_SUCH_CHARACTERISTIC,
            BleActionStatus.RESPONSE_ERROR,
            BleActionStatus.UNKNOWN_STATUS -> {
                // Retry with a cellular call.
                lockCellular(flowCollector, trip, BleFailedStatus.BLE_FAILED)
            }
            // These statuses finish the interaction without emitting any ActionState from this
            // class.
            BleActionStatus.RESPONSE_ERR_UNLOCKED,
            BleActionStatus.RESPONSE_ERR_LAST_SYNC_MORE_RECENT,
            BleActionStatus.RESPONSE_ERR_ZONE,
            BleActionStatus.RESPONSE_ERR_TRAKA -> {
                // Won't retry with cellular.
                interactionTracker.done()
            }
            BleActionStatus.RESPONSE_ERR_OPEN_DOOR -> {
                flowCollector.emit(ActionState.FailureActionState.OpenDoorError)
                interactionTracker.done()
            }
            BleActionStatus.RESPONSE_ERR_IGNITION_ON -> {
                flowCollector.emit(ActionState.FailureActionState.IgnitionOnError)
                interactionTracker.done()
            }
            BleActionStatus.RESPONSE_TIMED_OUT,
            BleActionStatus.RESPONSE_CONNECTION_FAILED -> {
                // Retry with a cellular call.
                lockCellular(flowCollector, trip, BleFailedStatus.BLE_CONNECTION_FAILED)
            }
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> {
                // Retry with a cellular call.
                lockCellular(flowCollector, trip, BleFailedStatus.BLE_CAR_NOT_FOUND)
            }
        }
    }

    /**
     * The Bluetooth failure reason goes along with the cellular request and is also passed to
     * emitActionState, so the state the caller sees can reflect why Bluetooth was skipped or
     * failed.
     */
    private suspend fun lockCellular(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        bleFailedStatus: BleFailedStatus
    ) {
        val response = cellularVehicleActionsRepository.lock(
            trip,
            bleFailedStatus.status
        )
        interactionTracker.setCellularResult(response)
        response.emitActionState(flowCollector, bleFailedStatus)
    }

    /**
     * Records that the action was cancelled at the doors check.
     */
    fun actionCancelledAtDoorsCheck() {
        // Relies on the tracker created by an earlier doAction. It marks the doors check
        // cancelled, records the open-door reason as the Bluetooth lock failure, and closes the
        // tracker.
        interactionTracker.setDoorsCheckedStatus(DoorsCheckedStatus.CANCELLED)
        interactionTracker.setBleLockFailDueToStatus(BleActionStatus.RESPONSE_ERR_OPEN_DOOR.reason)
        interactionTracker.done()
    }

    /**
     * In a doors-check flow this runs twice. The first call, with doorsChecked false, builds a
     * fresh tracker. The retry, with doorsChecked true, marks the doors confirmed on that same
     * tracker instead of replacing it, so one record covers both attempts.
     */
    override suspend fun doAction(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        checkStatus: Boolean,
        doorsChecked: Boolean
    ) {
        if (doorsChecked) {
            interactionTracker.setDoorsCheckedStatus(DoorsCheckedStatus.CONFIRMED)
        } else {
            interactionTracker = vehicleInteractionTrackerFactory.makeVehicleInteractionTracker(
                Tracker.TrackableAction.LOCK2_ACTION,
                VehicleAction.LOCK,
                trip
            )
        }

        // emitAll collects the inner flow at once. The Bluetooth branches emit straight to the
        // outer collector. The cellular-only branch emits through the inner flow's collector,
        // which emitAll forwards to the same outer collector.
        flowCollector.emitAll(flow<ActionState> {
            // Any usability other than READY skips Bluetooth entirely and goes to cellular.
            val bleUsability = bleHelper.findBleUsability(trip)
            if (BleUsability.READY == bleUsability) {
                if (checkStatus) {
                    when (statusInteractor.checkStatus(
                        flowCollector,
                        interactionTracker,
                        StatusCheckReason.FOR_LOCK
                    )) {
                        StatusCheckResponse.CAN_CONTINUE -> {
                            lockBle(flowCollector, trip, false)
                        }
                        // Bluetooth locking still goes ahead, with the long-lock flag set. lockBle
                        // then delays and rechecks status before reporting success.
                        StatusCheckResponse.DOORS_CHECK_REQUIRED -> {
                            logHelper.d(TAG, "status indicates door check required")
                            // Assume checkStatus has been done.
                            lockBle(flowCollector, trip, true)
                        }
                        // Ignition on ends the action before any lock attempt, Bluetooth or
                        // cellular.
                        StatusCheckResponse.IGNITION_ON -> {
                            flowCollector.emit(ActionState.FailureActionState.IgnitionOnError)
                            interactionTracker.done()
                        }
                        StatusCheckResponse.CANNOT_CONTINUE -> {
                            // Nothing to do
                        }
                    }
                } else {
                    // No status check requested, so no long lock.
                    lockBle(flowCollector, trip, false)
                }
            } else {
                // The tracker records why Bluetooth was not used, and the cellular request carries
                // BLE_NOT_ATTEMPTED.
                interactionTracker.setBleNotTried(bleUsability)
                lockCellular(this, trip, BleFailedStatus.BLE_NOT_ATTEMPTED)
            }
        })
    }
}

/**
 * File-private tag used by every log line in this class.
 */
private const val TAG = "LockInteractor"
internal const val LONG_LOCK_DELAY = 3000L
