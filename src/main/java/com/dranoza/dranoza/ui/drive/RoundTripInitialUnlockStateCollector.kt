/*
 * Passes every action state to the view model's unlock handler with the first-unlock flag fixed to
 * true.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlinx.coroutines.flow.FlowCollector

class RoundTripInitialUnlockStateCollector(private val viewModel: DriveFragmentViewModel) : FlowCollector<ActionState> {
    override suspend fun emit(state: ActionState) {
        viewModel.handleUnlockState(state, true)
    }
}
