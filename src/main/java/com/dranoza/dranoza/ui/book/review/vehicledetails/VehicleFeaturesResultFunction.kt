/*
 * Function object that passes each VehicleFeaturesResult straight to the view model's
 * handleVehicleFeaturesResult for handling.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult

internal class VehicleFeaturesResultFunction(val receiver: VehicleDetailsViewModel) : (VehicleFeaturesResult) -> Unit {
    override fun invoke(result: VehicleFeaturesResult) {
        receiver.handleVehicleFeaturesResult(result)
    }
}
