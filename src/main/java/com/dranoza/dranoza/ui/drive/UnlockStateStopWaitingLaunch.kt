/*
 * Tells the can't-find-car use case to stop waiting for the given trip's reservation, and sends
 * failures to the error callback.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

suspend fun DriveViewModel.stopWaitingForCarLaunch(
    trip: Trip,
    error: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    try {
        cantFindCarUseCase.stopWaitingForCar(trip.reservationId)
    } catch (t: Throwable) {
        error?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
}
