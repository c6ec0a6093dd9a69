/*
 * Starts a floating ride for a trip by trying Bluetooth first when it is usable and falling back
 * to the cellular API when it is not or when Bluetooth fails. doAction creates a fresh interaction
 * tracker, then runs an inner flow that picks the BLE or cellular path; both paths emit
 * ActionState values into that flow and record their outcome on the shared tracker. Each
 * RideStarted state first triggers BleRide's ride-start hook and marks the saved reservation
 * ongoing, and is then passed on to the caller's collector. The tracker must be set in doAction
 * before either path runs.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository
import com.dranoza.dranoza.api.repositories.ReservationStartRepository
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LogHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.VehicleAction
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class StartFloatingInteractor @Inject constructor(
    private val logHelper: LogHelper,
    private val bleRide: BleRide,
    private val savedReservationHelper: SavedReservationHelper,
    private val reservationStartRepository: ReservationStartRepository,
    private val bleHelper: BleHelper,
    private val cellularVehicleActionsRepository: CellularVehicleActionsRepository,
    private val resyncHelper: ResyncHelper,
    private val timeHelper: TimeHelper,
    private val vehicleInteractionTrackerFactory: VehicleInteractionTrackerFactory
) : VehicleInteraction {

    /**
     * Reassigned at the start of every doAction call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactionTracker: VehicleInteractionTracker

    // for start floating, we want to do first unlock (connect and unlock)
    private suspend fun connectAndFirstUnlockBle() =
        when (bleRide.connect().status) {
            // The unlock is only attempted after a successful connect, and it is flagged as the
            // first unlock of the ride.
            BleActionStatus.RESPONSE_OK -> bleRide.unlock(isFirstUnlock = true)
            // Car-not-found is kept apart so it reaches its own cellular fallback status; every
            // other connect status collapses to CONNECTION_FAILED.
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> BleStateResponse.CAR_NOT_FOUND
            else -> BleStateResponse.CONNECTION_FAILED
        }

    private suspend fun FlowCollector<ActionState>.startFloatingRideBle(trip: Trip) {
        // The budget covers connect plus unlock: 20 s if a reservation sync was already sent for
        // this trip, otherwise 30 s.
        val startTimeoutPeriod =
            if (savedReservationHelper.hasReservationSyncBeenSent(trip)) 20000L else 30000L

        // On timeout withTimeoutOrNull yields null, which becomes CONNECTION_FAILED. For example,
        // with a sync already sent, a 25 s connect is cut off at 20 s and falls back to cellular
        // as BLE_CONNECTION_FAILED.
        val bleResult = withTimeoutOrNull(startTimeoutPeriod) {
            connectAndFirstUnlockBle()
        } ?: BleStateResponse.CONNECTION_FAILED

        val status = bleResult.status
        logHelper.d(
            TAG,
            "startFloatingRideBle status: ${status}"
        )

        // The BLE result is recorded before branching, so the tracker has it whichever branch
        // runs.
        interactionTracker.setBleResult(bleResult)

        when (status) {
            BleActionStatus.RESPONSE_OK -> {
                // This is fire-and-forget: a failed server notification is only logged and does
                // not stop the success state from being emitted.
                reservationStartRepository.sendStartedNotification(trip)
                    .subscribe(
                        { logHelper.d(TAG, "server notified of start") },
                        { logHelper.d(TAG, "server start notification failed: ${it.message}") }
                    )
                // in this case, we started, so we can do success!
                emit(ActionState.SuccessActionState.RideStarted)
                interactionTracker.done()
            }
            BleActionStatus.RESPONSE_CONNECTION_FAILED, BleActionStatus.RESPONSE_TIMED_OUT ->
                startFloatingRideCellular(trip, BleFailedStatus.BLE_CONNECTION_FAILED)
            // BLE failure statuses that are lumped together
            BleActionStatus.RESPONSE_ERR_PKT_MISSING,
            BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED,
            BleActionStatus.RESPONSE_NO_VALID_RESERVATION,
            BleActionStatus.RESPONSE_NO_SUCH_CHARACTERISTIC,
            BleActionStatus.RESPONSE_ERROR,
            BleActionStatus.UNKNOWN_STATUS ->
                startFloatingRideCellular(trip, BleFailedStatus.BLE_FAILED)
            // If the trip is already past its start time, the ride goes to cellular with a
            // dedicated status; otherwise the trip is resynced like the more-recent-sync case
            // below.
            BleActionStatus.RESPONSE_ERR_PREV_IN_PROGRESS -> {
                if (timeHelper.isTripPastStartTime(trip)) {
                    startFloatingRideCellular(trip, BleFailedStatus.BLE_REPORTED_PREV_RIDE_IN_PROGRESS)
                } else {
                    resyncHelper.resync(trip, this@startFloatingRideBle, bleResult.status)
                    interactionTracker.done()
                }
            }
            // The car reports a more recent sync, so a resync is handed this collector and the
            // interaction ends.
            BleActionStatus.RESPONSE_ERR_LAST_SYNC_MORE_RECENT -> {
                resyncHelper.resync(trip, this@startFloatingRideBle, bleResult.status)
                interactionTracker.done()
            }
            // nothing more to do for these statuses, so we are done
            BleActionStatus.RESPONSE_ERR_UNLOCKED,
            BleActionStatus.RESPONSE_ERR_ZONE,
            BleActionStatus.RESPONSE_ERR_TRAKA,
            BleActionStatus.RESPONSE_ERR_OPEN_DOOR,
            BleActionStatus.RESPONSE_ERR_IGNITION_ON -> interactionTracker.done()
            BleActionStatus.RESPONSE_CAR_NOT_FOUND -> {
                startFloatingRideCellular(trip, BleFailedStatus.BLE_CAR_NOT_FOUND)
            }
        }
    }

    /**
     * The default BLE_NOT_ATTEMPTED applies when doAction skips BLE because it is not usable.
     */
    private suspend fun FlowCollector<ActionState>.startFloatingRideCellular(
        trip: Trip,
        bleFailedStatus: BleFailedStatus = BleFailedStatus.BLE_NOT_ATTEMPTED
    ) {
        // The BLE failure code is sent with the request so the server gets the reason for the
        // cellular fallback.
        val result = cellularVehicleActionsRepository.startFloatingTrip(
            trip,
            bleFailedStatus.status
        )

        interactionTracker.setCellularResult(result)
        // The order matters: the specific failures are matched before the generic Failure branch.
        // A result that is neither a listed success nor a Failure gets an Error with its default
        // message.
        when {
            result is VehicleActionResult.Failure.NoActiveReservationError ->
                emit(ActionState.FailureActionState.NoActiveReservation)
            result == VehicleActionResult.Failure.AccountSuspended ->
                emit(ActionState.FailureActionState.AccountSuspended)
            result == VehicleActionResult.Success.RideStarted ||
                result is VehicleActionResult.Success.FloatingStartSuccess ||
                result is VehicleActionResult.Success.ActionSuccess ->
                emit(ActionState.SuccessActionState.RideStarted)
            result is VehicleActionResult.Failure ->
                emit(ActionState.FailureActionState.Error(message = result.message))
            else ->
                emit(ActionState.FailureActionState.Error())
        }
    }

    /**
     * The trip is saved as the first-unlock trip, then the currently saved trip is reread; if none
     * is saved, no status update happens.
     */
    private fun updateSavedReservation(trip: Trip) {
        savedReservationHelper.saveFirstUnlockTrip(trip)
        // and update the reservation to ongoing after successful vehicle action
        savedReservationHelper.getTrip()?.let {
            savedReservationHelper.update(it.copy(status = "ongoing"))
        }
    }

    override suspend fun doAction(
        flowCollector: FlowCollector<ActionState>,
        trip: Trip,
        checkStatus: Boolean,
        doorsChecked: Boolean
    ) {
        // A new tracker is built for each call, so results from an earlier action are not carried
        // over.
        interactionTracker = vehicleInteractionTrackerFactory.makeVehicleInteractionTracker(
            Tracker.TrackableAction.FIRST_UNLOCK2_ACTION,
            VehicleAction.START_FLOATING,
            trip
        )

        // The flow is cold, so nothing runs until collect below pulls from it.
        flow {
            when (val bleUsability = bleHelper.findBleUsability(trip)) {
                BleUsability.READY -> startFloatingRideBle(trip)
                else -> {
                    interactionTracker.setBleNotTried(bleUsability)
                    startFloatingRideCellular(trip)
                }
            }
        }.onEach { state ->
            if (state == ActionState.SuccessActionState.RideStarted) {
                bleRide.onRideStart()
                updateSavedReservation(trip)
            }
        }.collect { state ->
            flowCollector.emit(state)
        }
    }
}

private const val TAG = "StartFloatingInteractor"
