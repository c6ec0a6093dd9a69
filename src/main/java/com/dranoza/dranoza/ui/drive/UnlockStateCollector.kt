/*
 * Passes every action state to the view model's unlock handler, together with the first-unlock
 * flag supplied at construction.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlinx.coroutines.flow.FlowCollector

class UnlockStateCollector(private val viewModel: DriveFragmentViewModel, private val isFirstUnlock: Boolean) : FlowCollector<ActionState> {
    override suspend fun emit(state: ActionState) {
        viewModel.handleUnlockState(state, isFirstUnlock)
    }
}
