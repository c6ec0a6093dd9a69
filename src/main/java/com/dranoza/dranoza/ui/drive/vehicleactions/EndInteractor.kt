/*
 * Ends a trip's reservation on the vehicle, trying Bluetooth first and falling back to the
 * cellular repository. doAction wraps the work in a flow that is emitted into the caller's
 * collector; it may check vehicle status first, then calls endBle, and handleResult turns the
 * Bluetooth status into an emitted ActionState, a one-time lock-and-retry, or a cellular end.
 * Successful ends go through handleEnd, which marks the saved reservation completed, schedules an
 * EndWorker request for Bluetooth ends and closes the Bluetooth connection. The interactionTracker
 * is shared by every step; each finishing branch calls done() on it.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import androidx.work.Data
import androidx.work.OneTimeWorkRequest

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleActionStatus.RESPONSE_CONNECTION_FAILED
import com.dranoza.dranoza.ble.protocol.BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED
import com.dranoza.dranoza.ble.protocol.BleActionStatus.RESPONSE_NO_SUCH_CHARACTERISTIC
import com.dranoza.dranoza.ble.protocol.BleActionStatus.RESPONSE_TIMED_OUT
import com.dranoza.dranoza.ble.protocol.BleActionStatus.UNKNOWN_STATUS
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WorkManagerHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState.SuccessActionState
import com.dranoza.dranoza.ui.drive.vehicleactions.BleFailedStatus.BLE_CAR_NOT_FOUND
import com.dranoza.dranoza.ui.drive.vehicleactions.BleFailedStatus.BLE_CONNECTION_FAILED
import com.dranoza.dranoza.ui.drive.vehicleactions.BleFailedStatus.BLE_FAILED
import com.dranoza.dranoza.ui.drive.vehicleactions.BleFailedStatus.BLE_NOT_ATTEMPTED
import com.dranoza.dranoza.ui.drive.vehicleactions.BleFailedStatus.BLE_REPORTED_PREV_RIDE_IN_PROGRESS
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionResult.Success.ActionSuccess

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class EndInteractor @Inject constructor(
    private val logHelper: LogHelper,
    private val bleRide: BleRide,
    private val bleHelper: BleHelper,
    private val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    private val savedReservationHelper: SavedReservationHelper,
    private val workManagerHelper: WorkManagerHelper,
    private val timeHelper: TimeHelper,
    private val statusInteractor: StatusInteractor,
    private val vehicleInteractionTrackerFactory: VehicleInteractionTrackerFactory
    ): VehicleInteraction {

    /**
     * Created only when doAction runs with doorsChecked false; a doorsChecked true call or
     * actionCancelledAtDoorsCheck before that would read it uninitialised and throw.
     */
    private lateinit var interactionTracker: VehicleInteractionTracker

    /**
     * Built once per instance and reused for every scheduled end notification.
     */
    private val endWorkerBuilder by lazy {
        OneTimeWorkRequest.Builder(EndWorker::class.java)
    }

    /**
     * With doorsChecked true this is a repeat call after the user confirmed the doors, so the
     * existing tracker is kept and this attempt is recorded in the same interaction.
     */
    override suspend fun doAction(flowCollector: FlowCollector<ActionState>, trip: Trip, checkStatus: Boolean, doorsChecked: Boolean) {
        if (doorsChecked) {
            interactionTracker.setDoorsCheckedStatus(DoorsCheckedStatus.CONFIRMED)
        } else {
            interactionTracker = vehicleInteractionTrackerFactory.makeVehicleInteractionTracker(Tracker.TrackableAction.END2_ACTION, VehicleAction.END, trip)
        }
        // The inner block runs only when emitAll collects it; its own collector is passed to
        // endCellular, and emitAll forwards those emissions to flowCollector.
        flowCollector.emitAll(flow {
            val usability = bleHelper.findBleUsability(trip)
            // Only READY tries Bluetooth; any other usability is recorded and the trip goes
            // straight to the cellular end with BLE_NOT_ATTEMPTED.
            if (usability == BleUsability.READY) {
                if (checkStatus) {
                    // check status and do all necessary handling
                    when (statusInteractor.checkStatus(flowCollector, interactionTracker, StatusCheckReason.FOR_END)) {
                        StatusCheckResponse.CANNOT_CONTINUE -> {
                            // StatusInteractor handles it
                        }
                        StatusCheckResponse.CAN_CONTINUE -> {
                            // doEnd
                            doEnd(flowCollector, trip)
                        }
                        // Locks with longLockRequired true, so after a successful lock
                        // handleResult waits and checks status again before ending.
                        StatusCheckResponse.DOORS_CHECK_REQUIRED -> {
                            logHelper.d(TAG, "status indicates door check required")
                            lockBle(flowCollector, trip, true)
                        }
                        // The end is not attempted at all while the ignition is on.
                        StatusCheckResponse.IGNITION_ON -> {
                            logHelper.d(TAG, "Ignition On")
                            flowCollector.emit(ActionState.FailureActionState.IgnitionOnError)
                            interactionTracker.done()
                        }
                    }
                } else {
                    doEnd(flowCollector, trip)
                }
            } else {
                interactionTracker.setBleNotTried(usability)
                endCellular(this, trip, BLE_NOT_ATTEMPTED)
            }
        })
    }

    private suspend fun doEnd(flowCollector: FlowCollector<ActionState>, trip: Trip) {
        // do actual 'end' action
        endBle(flowCollector, trip)
    }

    /**
     * A null result emits nothing but still closes the tracker, as for
     * RESPONSE_ERR_LAST_SYNC_MORE_RECENT.
     */
    private suspend fun doneWithResult(collector: FlowCollector<ActionState>, result: ActionState?) {
        result?.let { collector.emit(it) }
        interactionTracker.done()
    }

    /**
     * Maps one Bluetooth status to the next step. alreadyTriedLock limits the lock-and-retry to
     * once: END returns ERR_UNLOCKED, lockBle succeeds, endBle runs with alreadyTriedLock true,
     * and a second ERR_UNLOCKED then emits NotLockedError. longLockRequired only matters for LOCK
     * responses.
     */
    private suspend fun handleResult(action: VehicleAction,
                                     flowCollector: FlowCollector<ActionState>,
                                     trip: Trip,
                                     bleResponse: BleActionStatus,
                                     alreadyTriedLock: Boolean = false,
                                     longLockRequired: Boolean = false) {
        when (bleResponse) {
            BleActionStatus.RESPONSE_OK -> {
                if (action == VehicleAction.LOCK) {
                    if (longLockRequired) {
                        logHelper.d(TAG, "lockBle success, but long lock required to do door check after delay")
                        // delay for a bit to make sure lock is done
                        delay(3000)
                        // Rechecked with FOR_LOCK after the wait; only CAN_CONTINUE goes on to
                        // end, with the lock already counted as tried.
                        when (statusInteractor.checkStatus(flowCollector, interactionTracker, StatusCheckReason.FOR_LOCK)) {
                            StatusCheckResponse.CANNOT_CONTINUE -> {
                                // already handled
                            }
                            StatusCheckResponse.CAN_CONTINUE -> {
                                endBle(flowCollector, trip, true)
                            }
                            // door check still required after the delay: just stop
                            StatusCheckResponse.DOORS_CHECK_REQUIRED -> {
                                logHelper.d(TAG, "door check required even after delay")
                                flowCollector.emit(ActionState.FailureActionState.OpenDoorError)
                                interactionTracker.done()
                            }
                            StatusCheckResponse.IGNITION_ON -> {
                                flowCollector.emit(ActionState.FailureActionState.IgnitionOnError)
                                interactionTracker.done()
                            }
                        }
                    } else {
                        // lock succeeded, retry the end assuming the door is closed
                        logHelper.d(TAG, "lockBle success")
                        endBle(flowCollector, trip, true)
                    }
                } else {
                    logHelper.d(TAG, "endBle success")
                    doneWithResult(flowCollector, SuccessActionState.BleSuccess)
                    handleEnd(ActionSuccess(true), trip)
                }
            }
            // Once the trip's start time has passed, the end is sent by cellular instead; before
            // that the user is told a previous ride is still running.
            BleActionStatus.RESPONSE_ERR_PREV_IN_PROGRESS -> {
                if (timeHelper.isTripPastStartTime(trip))
                    endCellular(flowCollector, trip, BLE_REPORTED_PREV_RIDE_IN_PROGRESS)
                else
                    doneWithResult(flowCollector, ActionState.PreviousRideInProgress)
            }
            // During END this status is treated as a successful Bluetooth end; after a LOCK it
            // goes to cellular.
            BleActionStatus.RESPONSE_NO_VALID_RESERVATION -> {
                if (action == VehicleAction.END) {
                    doneWithResult(flowCollector, SuccessActionState.BleSuccess)
                    handleEnd(ActionSuccess(true), trip)
                } else {
                    endCellular(flowCollector, trip, BLE_FAILED)
                }
            }
            BleActionStatus.RESPONSE_ERR_OPEN_DOOR -> doneWithResult(flowCollector, ActionState.FailureActionState.OpenDoorError)
            BleActionStatus.RESPONSE_ERR_IGNITION_ON -> doneWithResult(flowCollector, ActionState.FailureActionState.IgnitionOnError)
            // on the first end attempt, lock and retry the end
            BleActionStatus.RESPONSE_ERR_UNLOCKED -> {
                if (!alreadyTriedLock && action == VehicleAction.END)
                    lockBle(flowCollector, trip)
                else
                    doneWithResult(flowCollector, ActionState.FailureActionState.NotLockedError)
            }
            BleActionStatus.RESPONSE_ERR_ZONE -> doneWithResult(flowCollector, ActionState.FailureActionState.HomeZoneError)
            // Packet or signature failures go to cellular marked BLE_FAILED, while the
            // connection-type failures below are marked BLE_CONNECTION_FAILED.
            BleActionStatus.RESPONSE_ERR_PKT_MISSING, RESPONSE_ERR_SIGNATURE_FAILED -> endCellular(flowCollector, trip, BLE_FAILED)
            BleActionStatus.RESPONSE_ERR_TRAKA -> doneWithResult(flowCollector, ActionState.FailureActionState.KeyNotInVehicleError)
            BleActionStatus.RESPONSE_ERROR, UNKNOWN_STATUS, RESPONSE_CONNECTION_FAILED,
            RESPONSE_NO_SUCH_CHARACTERISTIC, RESPONSE_TIMED_OUT ->
                endCellular(flowCollector, trip, BLE_CONNECTION_FAILED)
            BleActionStatus.RESPONSE_ERR_LAST_SYNC_MORE_RECENT -> doneWithResult(flowCollector, null)
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> endCellular(flowCollector, trip, BLE_CAR_NOT_FOUND)
        }
    }


    /**
     * The 20000 ms limit covers both connecting and ending; on timeout the response is
     * BleStateResponse.CONNECTION_FAILED. The result is given to the tracker before handleResult
     * acts on it.
     */
    private suspend fun endBle(flowCollector: FlowCollector<ActionState>,
                               trip: Trip,
                               alreadyTriedLock: Boolean = false) {
        val bleResponse = withTimeoutOrNull(20000L) {
            connectAndRun {
                bleRide.end()
            }
        } ?: BleStateResponse.CONNECTION_FAILED
        interactionTracker.setBleResult(bleResponse)
        handleResult(VehicleAction.END,flowCollector, trip, bleResponse.status, alreadyTriedLock)
    }

    /**
     * Same timeout and fallback as endBle, but the lock response is not passed to the tracker and
     * alreadyTriedLock stays false in handleResult, which reads it only for END.
     */
    private suspend fun lockBle(flowCollector: FlowCollector<ActionState>,
                                trip: Trip,
                                longLockRequired: Boolean = false) {
        val bleResponse = withTimeoutOrNull(20000L) {
            connectAndRun {
                bleRide.lock()
            }
        } ?: BleStateResponse.CONNECTION_FAILED
        handleResult(VehicleAction.LOCK, flowCollector, trip, bleResponse.status, longLockRequired = longLockRequired)
    }

    /**
     * The action runs only after a RESPONSE_OK connect; otherwise the connect response itself is
     * returned, so its failure status reaches handleResult.
     */
    private suspend fun connectAndRun(action: suspend () -> BleStateResponse): BleStateResponse {
        val response = bleRide.connect()
        return if (response.status == BleActionStatus.RESPONSE_OK) {
            action()
        } else {
            response
        }
    }

    /**
     * failedStatus tells the repository why Bluetooth was not used. Order: record the result,
     * update the reservation on success, emit the state, then close the tracker.
     */
    private suspend fun endCellular(flowCollector: FlowCollector<ActionState>,
                                    trip: Trip,
                                    failedStatus: BleFailedStatus) {
        val actionResult = cellularVehicleActionsRepository.end(trip, failedStatus.status)
        interactionTracker.setCellularResult(actionResult)
        handleEnd(actionResult, trip)
        actionResult.emitActionState(flowCollector, failedStatus)
        interactionTracker.done()
    }

    /**
     * Only ActionSuccess changes anything; any other result leaves the saved reservation and the
     * connection as they are.
     */
    private suspend fun handleEnd(actionResult: VehicleActionResult, trip: Trip) {
        if (actionResult is ActionSuccess) {
            savedReservationHelper.update(trip.withStatus("completed"))
            // Only Bluetooth ends schedule the EndWorker request; a cellular success does not.
            if (actionResult.fromBle) {
                // schedule work
                scheduleNotifiyServer(trip)
            }
            // disconnect from ble
            bleHelper.closeConnection()
        }
    }

    private fun scheduleNotifiyServer(trip: Trip) {
        // The work name literal has the same value as END_WORK_NAME below.
        workManagerHelper.doWork("END_WORK_NAME", endWorkerBuilder, getDataForTrip(trip))
    }

    /**
     * The worker receives the reservation id and the toString text of the current local date-time
     * under the keys used here.
     */
    private fun getDataForTrip(trip: Trip): Data {
        return Data.Builder().let {
            it.putString("TRIP_ID_KEY", trip.reservationId)
            it.putString("TRIP_ENDED_TIME", timeHelper.getCurrentLocalDateTime().toString())
            it.build()
        }
    }

    /**
     * Records a cancel at the doors prompt with the open-door reason, then closes the interaction;
     * the tracker must already have been created by doAction.
     */
    fun actionCancelledAtDoorsCheck() {
        interactionTracker.setDoorsCheckedStatus(DoorsCheckedStatus.CANCELLED)
        interactionTracker.setBleLockFailDueToStatus(BleActionStatus.RESPONSE_ERR_OPEN_DOOR.reason)
        interactionTracker.done()
    }
}

private const val END_WORK_NAME = "END_WORK_NAME"
private const val TAG = "EndInteractor"
