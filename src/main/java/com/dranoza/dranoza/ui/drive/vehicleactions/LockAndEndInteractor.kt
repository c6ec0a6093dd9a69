/*
 * Runs the lock-then-end sequence for a trip and exposes its progress as a Flow of
 * LockAndEndStatus values. lockAndEnd may first check the BLE car status, then calls lock and end.
 * Both go through doBleOrCellular: it tries BLE when BLE is enabled and uses the cellular
 * repository whenever that attempt is skipped or comes back Incomplete. handleLockForEndResult and
 * handleEndResult translate each step's raw VehicleActionResult, and a successful end also marks
 * the saved reservation completed.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import android.util.Log
import com.dranoza.dranoza.api.providers.RoundTripRideEndErrorType.RIDE_END_GENERIC_ERROR
import com.dranoza.dranoza.api.providers.RoundTripRideEndErrorType.RIDE_END_HOMEZONE_ERROR
import com.dranoza.dranoza.api.providers.RoundTripRideEndErrorType.RIDE_END_IGNITION_ON_ERROR
import com.dranoza.dranoza.api.providers.RoundTripRideEndErrorType.RIDE_END_KEY_NOT_IN_VEHICLE_ERROR
import com.dranoza.dranoza.api.providers.RoundTripRideEndErrorType.RIDE_END_OPEN_DOOR_ERROR
import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.ble.CarStatus
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import com.dranoza.dranoza.ui.drive.vehicleactions.LockAndEndStatus.EndRequest
import com.dranoza.dranoza.ui.drive.vehicleactions.LockAndEndStatus.LockFailure
import com.dranoza.dranoza.ui.drive.vehicleactions.LockAndEndStatus.LockRequest
import com.dranoza.dranoza.ui.drive.vehicleactions.LockAndEndStatus.LockSuccess.BleLockSuccess
import com.dranoza.dranoza.ui.drive.vehicleactions.LockAndEndStatus.LockSuccess.CellularLockSuccess
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionResult.Incomplete
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private const val BLE_END_DELAY = 1_000L
private const val CELLULAR_END_DELAY = 4_000L

private val TAG: String = LockAndEndInteractor::class.java.simpleName

class LockAndEndInteractor @Inject constructor(
    private val bleActions: BleActions,
    private val bleHelper: BleHelper,
    private val logHelper: LogHelper,
    private val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    val savedReservationHelper: SavedReservationHelper,
    val tracker: Tracker
) {

    /**
     * Tracking attribute naming the trip's service type, attached to each lock event.
     */
    private fun getTripTypeTrackingAttribute(trip: Trip): EventAttribute {
        return EventAttribute("Trip Type", trip.serviceType.trackableName)
    }

    /**
     * Emits, in order, LockRequest, the mapped lock status, EndRequest and the mapped end status,
     * unless the pre-check emits a single EndFailure and stops. For example, a run that succeeds
     * over BLE gives LockRequest, BleLockSuccess, EndRequest, EndSuccess(true).
     */
    suspend fun lockAndEnd(trip: Trip): Flow<LockAndEndStatus> = flow {
        val canUseBle = bleHelper.isBleEnabled(trip)
        logHelper.d(TAG, "Can use BLE: $canUseBle")
        // The car status pre-check happens only when BLE is enabled; without BLE the flow goes
        // straight to locking.
        if (canUseBle) {
            logHelper.d(TAG, "Trying BLE getStatus")
            val bleStateResponse = bleActions.getCarStatus()
            // A refused CarStatus stops the flow after one EndFailure. A reply that is not a
            // CarStatus, including null, does not block the lock.
            if (bleStateResponse is CarStatus) {
                if (bleStateResponse.lockAndEndCanProceed) {
                    Log.d(TAG, "Status ok to continue. response was carStatus: $bleStateResponse")
                } else {
                    val endPrevented = handleEndPrevented(bleStateResponse)
                    Log.d(TAG, "carStatus [$bleStateResponse] meaning cannot be locked")
                    Log.d(TAG, "EndPrevented: $endPrevented")
                    emit(endPrevented)
                    return@flow
                }
            } else {
                Log.d(TAG, "No carStatus, ($bleStateResponse) but allowing to continue")
            }
        }
        emit(LockRequest)
        val lockResult = lock(trip)
        val lockStatus = handleLockForEndResult(lockResult)
        emit(lockStatus)
        // After a BLE lock the end follows 1 s later. Any other lock status, LockFailure included,
        // waits 4 s, and the end is still requested.
        if (lockStatus == BleLockSuccess) {
            delay(1000)
        } else {
            delay(4000)
        }
        emit(EndRequest)
        val endResult = end(trip)
        emit(handleEndResult(endResult, trip))
    }

    /**
     * Ends over BLE when it is enabled and falls back to cellular otherwise; unlike lock, it
     * tracks no event of its own.
     */
    suspend fun end(trip: Trip): VehicleActionResult =
        doBleOrCellular(VehicleAction.END, trip, bleActions::end, cellularVehicleActionsRepository::end)

    /**
     * LOCK_ACTION is tracked on each call before the attempt, so it is counted whatever the
     * outcome.
     */
    suspend fun lock(trip: Trip): VehicleActionResult {
        tracker.track(
            Tracker.TrackableAction.LOCK_ACTION,
            getTripTypeTrackingAttribute(trip)
        )
        return doBleOrCellular(
            VehicleAction.LOCK,
            trip,
            bleActions::lock,
            cellularVehicleActionsRepository::lock
        )
    }

    /**
     * Returns the BLE result unless it is Incomplete or BLE is disabled, in which case it returns
     * the cellular fallback's result. For example, a BleTimedOut lock becomes Incomplete in
     * tryBleAction, so the cellular lock runs.
     */
    private suspend fun doBleOrCellular(
        action: VehicleAction,
        trip: Trip,
        bleAction: suspend () -> VehicleActionResult,
        cellularFallback: suspend (Trip) -> VehicleActionResult
    ): VehicleActionResult {
        var result: VehicleActionResult = VehicleActionResult.Incomplete
        val canUseBle = bleHelper.isBleEnabled(trip)
        logHelper.d(TAG, "Can use BLE: $canUseBle")
        if (canUseBle) {
            logHelper.d(TAG, "Trying $action BLE")
            result = tryBleAction(bleAction, action)
        }
        // An incomplete BLE attempt (or no BLE at all) falls back to the cellular action.
        if (result == VehicleActionResult.Incomplete) {
            result = cellularFallback(trip)
            logHelper.d(TAG, "Cellular $action result: ${result::class.java.simpleName}")
        }
        return result
    }

    private suspend fun tryBleAction(
        bleAction: suspend () -> VehicleActionResult,
        action: VehicleAction
    ): VehicleActionResult {
        // The result is logged before the timeout mapping, so logs show BleTimedOut even though
        // the caller receives Incomplete.
        var result = bleAction()
        handleBleResult(action, result)

        // A BLE timeout is reported as incomplete so the caller can fall back to cellular.
        if (result == VehicleActionResult.Failure.BleTimedOut) {
            result = VehicleActionResult.Incomplete
        }
        return result
    }

    private fun handleBleResult(action: VehicleAction, result: VehicleActionResult) {
        logHelper.d(TAG, "BLE $action result: ${result::class.java.simpleName}")
        if (result is VehicleActionResult.Failure.BleFailure) {
            logHelper.d(TAG, "BleFailure: ${result.bleStatus.reason}")
        }
    }

    /**
     * A Success maps by its fromBle flag. Incomplete reaches here only when the cellular fallback
     * itself returned it, and it is reported as EndRequest.
     */
    private fun handleLockForEndResult(lockResult: VehicleActionResult): LockAndEndStatus =
        when (lockResult) {
            is VehicleActionResult.Failure -> LockFailure
            is VehicleActionResult.CannotComplete -> LockFailure
            is VehicleActionResult.Success ->
                if (lockResult.fromBle) BleLockSuccess
                else CellularLockSuccess
            Incomplete -> EndRequest
        }

    /**
     * A RideEndFailure is passed through unchanged and Incomplete maps to EndRequest. Every other
     * result that is not a success becomes a generic RideEndFailure.
     */
    private suspend fun handleEndResult(endResult: VehicleActionResult, trip: Trip): LockAndEndStatus {

        if (endResult is VehicleActionResult.Failure.RideEndFailure) {
            return LockAndEndStatus.EndFailure(endResult)
        }

        if (endResult !is VehicleActionResult.Success.ActionSuccess) {
            return when (endResult) {
                Incomplete -> EndRequest
                else -> LockAndEndStatus.EndFailure(
                    VehicleActionResult.Failure.RideEndFailure(
                        RIDE_END_GENERIC_ERROR
                    )
                )
            }
        }

        // Only a successful end gets here, and the saved reservation is marked completed before
        // any server notice is sent.
        savedReservationHelper.update(trip.withStatus("completed"))

        // A trip ended over BLE is also reported to the server.
        if (endResult.fromBle) {
            informServerTripEnded(trip)
        }

        // endedByBle mirrors fromBle, so an end done over cellular yields EndSuccess(false).
        return LockAndEndStatus.EndSuccess(endResult.fromBle)
    }

    /**
     * Sends the cellular end action for the trip so the server learns of an end done over BLE.
     * The result is ignored.
     */
    private suspend fun informServerTripEnded(trip: Trip) {
        cellularVehicleActionsRepository.end(trip)
    }

    /**
     * Runs the checks in the order zone, ignition, doors, key, and the first failing one picks the
     * error type, with the car status text as detail. If all of them pass, it falls back to
     * RIDE_END_GENERIC_ERROR.
     */
    private fun handleEndPrevented(carStatus: CarStatus) = run {
        logHelper.d(TAG, "car status: $carStatus")
        when {
            !carStatus.isAtHomeZone -> LockAndEndStatus.EndFailure(
                VehicleActionResult.Failure.RideEndFailure(
                    RIDE_END_HOMEZONE_ERROR,
                    carStatus.toString()
                )
            )
            !carStatus.isIgnitionOff -> LockAndEndStatus.EndFailure(
                VehicleActionResult.Failure.RideEndFailure(
                    RIDE_END_IGNITION_ON_ERROR,
                    carStatus.toString()
                )
            )
            !carStatus.areDoorsClosed() -> LockAndEndStatus.EndFailure(
                VehicleActionResult.Failure.RideEndFailure(
                    RIDE_END_OPEN_DOOR_ERROR,
                    carStatus.toString()
                )
            )
            !carStatus.isKeyInVehicle -> LockAndEndStatus.EndFailure(
                VehicleActionResult.Failure.RideEndFailure(
                    RIDE_END_KEY_NOT_IN_VEHICLE_ERROR,
                    carStatus.toString()
                )
            )
            else -> LockAndEndStatus.EndFailure(
                VehicleActionResult.Failure.RideEndFailure(
                    RIDE_END_GENERIC_ERROR,
                    carStatus.toString()
                )
            )
        }
    }
}
