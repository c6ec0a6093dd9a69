/*
 * Handles a confirmed stop-charging action in two stages: it first updates the view state
 * synchronously, then starts the stop request in a coroutine on the given scope.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import com.dranoza.dranoza.events.zapmap.ChargingRequest
import com.dranoza.dranoza.model.ChargerLocation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StopChargingConfirmedLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: ZapmapViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // With no selection, a placeholder charger and an empty location id are used instead
            // of aborting, so a request is still sent.
            val chargerDetails = viewModel.selectedCharger ?: ChargerLocation.Chargers.ChargerDetails.nullCharger
            val locationId = viewModel.selectedLocationId ?: ""
            // copy keeps every other view state field and switches the button to its stop-loading
            // state while hiding the confirmation.
            viewModel._viewState.value = viewModel._viewState.value.copy(
                chargingButtonState = ChargingButtonState.LOADING_STOP,
                showConfirmStopCharging = false
            )
            // Errors inside the launched request are reported through onError. onFinally runs once the
            // launch is queued, before stopCharging completes.
            scope.launch {
                try {
                    StopChargingRequest(
                        viewModel = viewModel,
                        request = ChargingRequest(
                            locId = locationId,
                            chargerId = chargerDetails.evsesUuid,
                            countryCode = viewModel.countryCode
                        )
                    ).run()
                } catch (cancellation: CancellationException) {
                    // Cancellation is rethrown so the coroutine cancels normally rather than being
                    // reported through onError.
                    throw cancellation
                } catch (throwable: Throwable) {
                    onError?.invoke(throwable)
                }
            }
        } catch (throwable: Throwable) {
            // This only catches failures from the state update or from starting the launch.
            onError?.invoke(throwable)
        } finally {
            onFinally?.invoke()
        }
    }
}
