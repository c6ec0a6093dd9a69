/*
 * Starts charging for one ChargingRequest: the result of chargingRepository.startCharging goes
 * straight into the model's handleStartChargingResult, with try/catch/finally callbacks around
 * both.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.events.zapmap.ChargingRequest

@Suppress("unused")
class ZapmapViewModelInitiateChargingLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: ZapmapViewModel,
    private val request: ChargingRequest,
) {
    suspend fun run() {
        try {
            // If startCharging throws, handleStartChargingResult never runs and the Throwable goes
            // to onError.
            model.handleStartChargingResult(model.chargingRepository.startCharging(request))
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
