package com.dranoza.dranoza.ui.book.review.reviewandupdate

import kotlinx.coroutines.CoroutineScope

// Coroutine body launched after a successful update: stops waiting for the car of the current trip.
class StopWaitingForCarLaunch(
    private val error: ((Throwable) -> Unit)?,
    private val `finally`: (() -> Unit)?,
    private val model: ReviewAndUpdateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Runs even when trip is null, passing a null reservation id.
            model.cantFindCarUseCase.stopWaitingForCar(model.trip?.reservationId)
        } catch (e: Throwable) {
            // Without an error callback the failure is dropped.
            error?.invoke(e)
        } finally {
            `finally`?.invoke()
        }
    }
}
