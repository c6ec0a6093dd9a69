/*
 * Runs the SYNC action for one trip as an initial sync attempt and collects the emitted action
 * states. Every success state clears the saved forced-sync flag for that trip. Errors go to
 * onError, and onFinally runs afterwards.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

/** Runs a BLE sync for [trip] and clears the forced-sync flag once it succeeds. */
data class ResyncBleLaunch(
    val viewModel: DriveViewModel,
    val trip: Trip,
    val onError: ((Throwable) -> Unit)? = null,
    val onFinally: (() -> Unit)? = null
) {
    suspend operator fun invoke() {
        try {
            viewModel.vehicleInteractor.doAction(
                trip = trip, action = VehicleAction.SYNC, initialSyncAttempt = true
            ).collect { actionState ->
                if (actionState is ActionState.SuccessActionState) {
                    // If the flow ends or throws without a success state, the flag stays set.
                    viewModel.savedReservationHelper.setForceSyncNeeded(trip, false)
                }
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
