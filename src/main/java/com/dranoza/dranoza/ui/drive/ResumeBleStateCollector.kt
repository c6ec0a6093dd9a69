/*
 * Collects action states and, on every emission regardless of its value, rechecks the BLE
 * connection and then the sync status through the view model.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlinx.coroutines.flow.FlowCollector

class ResumeBleStateCollector(private val viewModel: DriveFragmentViewModel) : FlowCollector<ActionState> {
    override suspend fun emit(state: ActionState) {
        viewModel.apply {
            checkBleConnection()
            checkSyncStatus()
        }
    }
}
