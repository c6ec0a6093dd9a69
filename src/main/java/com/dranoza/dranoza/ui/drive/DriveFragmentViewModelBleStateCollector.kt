/*
 * Collects BLE client states from a flow and acts only on READY, where it starts a coroutine in
 * the view model's scope that waits and then calls resumeBle; every other state is ignored.
 */
package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.viewModelScope
import com.polidea.rxandroidble2.RxBleClient.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DriveFragmentViewModelBleStateCollector(private val viewModel: DriveFragmentViewModel) :
    FlowCollector<State> {
    override suspend fun emit(state: State) {
        when (state) {
            State.READY -> {
                // Resume BLE one second after the client reports it is ready
                viewModel.viewModelScope.launch {
                    delay(1000L)
                    viewModel.resumeBle()
                }
            }
            else -> {}
        }
    }
}
