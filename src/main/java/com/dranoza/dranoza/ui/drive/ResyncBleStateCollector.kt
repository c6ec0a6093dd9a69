/*
 * Watches action states for one trip and clears that trip's force-sync flag when a success state
 * arrives. Any other state is ignored, so the flag stays set.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlinx.coroutines.flow.FlowCollector

class ResyncBleStateCollector(private val viewModel: DriveFragmentViewModel, private val trip: Trip) : FlowCollector<ActionState> {
    override suspend fun emit(state: ActionState) {
        if (state is ActionState.SuccessActionState) {
            viewModel.savedReservationHelper.setForceSyncNeeded(trip, false)
        }
    }
}
