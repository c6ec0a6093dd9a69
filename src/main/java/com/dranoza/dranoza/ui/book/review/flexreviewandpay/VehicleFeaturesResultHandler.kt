/*
 * Adapts the view model's vehicle-features handling into a one-argument function. Each
 * VehicleFeaturesResult it receives is forwarded unchanged to handleVehicleFeaturesResult.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult

class VehicleFeaturesResultHandler(
    private val viewModel: FloatingReviewAndReserveViewModel
) : Function1<VehicleFeaturesResult, Unit> {
    override operator fun invoke(vehicleFeaturesResult: VehicleFeaturesResult) {
        viewModel.handleVehicleFeaturesResult(vehicleFeaturesResult)
    }
}
