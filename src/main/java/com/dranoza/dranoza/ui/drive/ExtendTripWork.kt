/*
 * Checks estimate and vehicle availability for the trip, then hands the result and the trip to the
 * action handler, under safeResult.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.extendTripWork(
    trip: Trip,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) = safeResult(onError, onFinally) {
    val result = checkForEstimateAndVehicleAvailabilityUseCase.checkForEstimateAndVehicleAvailability(trip)
    handleEstimateVehicleAvailabilityActionResult(result, trip)
}
