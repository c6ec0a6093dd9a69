/*
 * Fetches details for one charger location and hands the result to the view model.
 */
package com.dranoza.dranoza.ui.drive.zapmap

internal class LocationSelectedLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: ZapmapViewModel,
    private val chargerLocationId: String
) {
    suspend fun run() {
        try {
            viewModel.handleChargeDetailsResult(viewModel.chargerLocationDetailRepository.requestChargerLocationDetails(chargerLocationId))
        } catch (throwable: Throwable) {
            // Any Throwable from the fetch or the handler goes to onError when one is set.
            onError?.invoke(throwable)
        } finally {
            // onFinally runs after both success and failure.
            onFinally?.invoke()
        }
    }
}
