/*
 * Fetches vehicle availability from the view model's repository, passes the result back to the
 * view model, sends any throwable to the optional error callback, and then runs the optional
 * finally callback.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import kotlinx.coroutines.CoroutineScope

// Coroutine body that fetches vehicle availability and hands the result to the view model.
class RequestVehicleAvailabilityLaunch(
    private val error: ((Throwable) -> Unit)?,
    private val `finally`: (() -> Unit)?,
    private val model: ReviewAndUpdateViewModel,
    private val vehicleAvailabilityRequest: VehicleAvailabilityRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Because the handler call sits inside the try, an exception thrown by
            // handleVehicleAvailabilityResult also reaches error.
            model.handleVehicleAvailabilityResult(
                model.vehicleAvailabilityRepository.getVehicleAvailability(vehicleAvailabilityRequest)
            )
        } catch (e: Throwable) {
            // When error is null, the throwable is dropped and not rethrown.
            error?.invoke(e)
        } finally {
            // This runs after success or failure, even if error itself throws.
            `finally`?.invoke()
        }
    }
}
