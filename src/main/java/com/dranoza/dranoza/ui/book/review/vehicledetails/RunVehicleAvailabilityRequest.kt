/*
 * Fetches availability for the given request and hands the result to
 * handleVehicleAvailabilityResult on the view model.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest

internal suspend fun VehicleDetailsViewModel.runVehicleAvailabilityRequest(
    request: VehicleAvailabilityRequest
) {
        handleVehicleAvailabilityResult(vehicleAvailabilityRepository.getVehicleAvailability(request))
}
