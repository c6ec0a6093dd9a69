/*
 * For every emitted ActionState, whatever its value, rechecks the BLE connection and then the sync
 * status.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

import kotlinx.coroutines.flow.FlowCollector

internal class ResumeBleCollector(
  private val viewModel: DriveViewModel
) : FlowCollector<ActionState> {
  override suspend fun emit(value: ActionState) {
    viewModel.checkBleConnection()
    viewModel.checkSyncStatus()
  }
}
