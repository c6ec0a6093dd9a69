package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.getEstimatesAndVehicleAvailabilityWork(
    trip: Trip,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) = safeResult(onError, onFinally) {
    // Refresh the selected account before checking estimates; the result itself is not used here
    accountRepository.getSelectedAccount(false)

    val result = checkForEstimateAndVehicleAvailabilityUseCase.checkForEstimateAndVehicleAvailability(trip)
    // This is the same check as extending a trip, but the result goes to the general handler
    // without the trip.
    handleEstimateAndVehicleAvailability(result)
}
