/*
 * Decides what to tell the user after a BLE vehicle action by reloading the current trip and
 * comparing its Bluetooth sync data with the trip the action used. If the trip is missing or
 * inactive, the result is NoActiveReservation. If the sync data is unchanged, the action's BLE
 * status maps to an ActionState. If it changed, the fresh data is pushed to the car through
 * BleRide with a bounded wait, and then the user is asked to try again. Each path ends by emitting
 * one state.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.isActive
import javax.inject.Inject
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.FlowCollector

/**
 *  Runs a BLE connection in order to sync data with backend / car
 */
class ResyncHelper @Inject constructor(
        private val bleRide: BleRide,
        private val reservationRepository: ReservationRepository,
        private val timeHelper: TimeHelper
) {

    /**
     *  Check if sync data in FE and BE aligns
     */
    private fun syncDataChanged(freshTripData: Trip, existingTrip: Trip): Boolean {
        // A fresh trip without sync data counts as changed, which sends resync down the
        // forced-sync path.
        val freshSyncData = freshTripData.bluetoothSyncData() ?: return true
        val existingSyncData = existingTrip.bluetoothSyncData()
        // If the local trip has no sync data but the fresh one does, this reports no change.
        // Otherwise the arrays are compared element by element, so equal contents in different
        // instances count as unchanged.
        return existingSyncData != null && !existingSyncData.contentEquals(freshSyncData)
    }

    suspend fun resync(trip: Trip, flowCollector: FlowCollector<ActionState>, causalStatus: BleActionStatus) {
        // clearCache = true forces a fresh read. Any non-Success result is treated the same as
        // having no trip.
        val currentTrip = reservationRepository.getCurrentTrip(clearCache = true)
            .let { it as? Result.Success }?.data
        if (currentTrip == null || !currentTrip.isActive(timeHelper)) {
            flowCollector.emit(ActionState.FailureActionState.NoActiveReservation)
            return
        }
        // Check for differences, if there aren't any, we aren't syncing
        if (!syncDataChanged(currentTrip, trip)) {
            // The sync data matches, so resyncing would not help, and the car's status becomes a
            // user-facing state instead. This when has no else branch, so every BleActionStatus
            // value needs a branch here.
            val actionState = when (causalStatus) {
                BleActionStatus.RESPONSE_OK -> ActionState.UserTryAgain
                BleActionStatus.RESPONSE_ERR_UNLOCKED ->
                    ActionState.FailureActionState.NotLockedError
                BleActionStatus.RESPONSE_ERR_ZONE -> ActionState.FailureActionState.HomeZoneError
                BleActionStatus.RESPONSE_ERR_TRAKA ->
                    ActionState.FailureActionState.KeyNotInVehicleError
                BleActionStatus.RESPONSE_ERR_OPEN_DOOR ->
                    ActionState.FailureActionState.OpenDoorError
                BleActionStatus.RESPONSE_ERR_IGNITION_ON ->
                    ActionState.FailureActionState.IgnitionOnError
                BleActionStatus.RESPONSE_ERR_PREV_IN_PROGRESS ->
                    ActionState.PreviousRideInProgress
                BleActionStatus.RESPONSE_CONNECTION_FAILED ->
                    ActionState.FailureActionState.BleConnectionFailed
                BleActionStatus.RESPONSE_NO_VALID_RESERVATION ->
                    ActionState.FailureActionState.NoActiveReservation
                // These statuses have no specific message and share a generic Error.
                BleActionStatus.UNKNOWN_STATUS,
                BleActionStatus.RESPONSE_ERROR,
                BleActionStatus.RESPONSE_ERR_LAST_SYNC_MORE_RECENT,
                BleActionStatus.RESPONSE_ERR_PKT_MISSING,
                BleActionStatus.RESPONSE_ERR_SIGNATURE_FAILED,
                BleActionStatus.RESPONSE_TIMED_OUT,
                BleActionStatus.RESPONSE_NO_SUCH_CHARACTERISTIC,
                BleActionStatus.RESPONSE_CAR_NOT_FOUND -> ActionState.FailureActionState.Error()
            }
            flowCollector.emit(actionState)
        } else {
            // Send new sync data to the car
            withTimeoutOrNull(20000L) {
                // The call passes force = true, and the wait is capped at 20000 ms. The sync
                // result is ignored, and a timeout just yields null, so UserTryAgain is emitted
                // either way.
                bleRide.sync(currentTrip, force = true)
            }
            // Tell user to try again
            flowCollector.emit(ActionState.UserTryAgain)
        }
    }
}
