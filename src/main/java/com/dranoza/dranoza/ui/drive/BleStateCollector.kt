/*
 * Passes each BLE state from a flow to the view model, first updating the BLE state view, then the
 * BLE tooltip.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.ble.BleState

import kotlinx.coroutines.flow.FlowCollector

internal class BleStateCollector<T>(private val viewModel: DriveViewModel) : FlowCollector<BleState> {
    override suspend fun emit(value: BleState) {
        viewModel.updateBleStateView(value)
        viewModel.showBleTooltip(value)
    }
}
