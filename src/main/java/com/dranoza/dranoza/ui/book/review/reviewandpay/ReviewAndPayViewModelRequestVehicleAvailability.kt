/*
 * Requests vehicle availability for the given request and passes both the result and the same
 * request to handleVehicleAvailabilityResult.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest

fun ReviewAndPayViewModel.reviewAndPayViewModelRequestVehicleAvailability(
    request: VehicleAvailabilityRequest
) {
    launch(
        onError = {
            showUserServiceErrorMessage()
        },
        onFinally = {
            _showCostLoadingIndicator.value = false
        },
        block = {
            vehicleAvailabilityRepository.getVehicleAvailability(request).also {
                // Runs only after getVehicleAvailability returns a value.
                handleVehicleAvailabilityResult(it, request)
            }
        }
    )
}
