/*
 * Passes each GeocodeResult it receives unchanged to the view model's handleGeocodeResult, as a
 * one-argument callback.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.api.repositories.GeocodeResult

internal class HandleGeocodeResultAction(
    private val viewModel: SearchViewModel
) : Function1<GeocodeResult, Unit> {
    override fun invoke(p1: GeocodeResult) {
        viewModel.handleGeocodeResult(p1)
    }
}
