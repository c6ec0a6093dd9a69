/*
 * Sends one stop-charging request through the charging repository and passes its result to the
 * view model's stop handler.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.events.zapmap.ChargingRequest

internal class StopChargingRequest(
    private val viewModel: ZapmapViewModel,
    private val request: ChargingRequest
) {
    suspend fun run() {
        viewModel.handleStopChargingResult(viewModel.chargingRepository.stopCharging(request))
    }
}
