/*
 * Forwards each ActionState from an unlock flow to handleUnlockState, along with whether this run
 * is the first unlock.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState

import kotlinx.coroutines.flow.FlowCollector

internal class RequestUnlockCollector(
  private val viewModel: DriveViewModel,
  private val isFirstUnlock: Boolean
) : FlowCollector<ActionState> {
  override suspend fun emit(value: ActionState) {
    viewModel.handleUnlockState(value, isFirstUnlock)
  }
}
