/*
 * Starts cantFindCarUseCase waiting from the current trip's start time, with thrown errors passed
 * to onError and finally always run.
 */
package com.dranoza.dranoza.ui.drive

internal suspend fun DriveViewModel.runWaitingForCarBanner(onError: ((Throwable) -> Unit)? = null, finally: (() -> Unit)? = null) {
    try {
        // Nothing starts when trip or its startTime is null, and a null reservationId falls back
        // to an empty string.
        trip?.startTime?.let { startTime ->
            cantFindCarUseCase.startWaitingForCar(startTime, trip?.reservationId ?: "")
        }
    } catch (error: Throwable) {
        onError?.invoke(error)
    } finally {
        finally?.invoke()
    }
}
