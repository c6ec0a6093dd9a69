/*
 * Sends the reservation update request and passes the result, together with extendedTime, to the
 * view model. Any throwable goes to onError if one is given, and onFinally runs either way.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.events.update.UpdateReservationRequest

internal suspend fun DriveViewModel.updateReservationLaunch(
    request: UpdateReservationRequest,
    extendedTime: Int,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        val result = reservationRepository.updateReservation(request)
        // extendedTime is not used here. It is passed on unchanged with the result.
        handleTripUpdateResult(result, extendedTime)
    } catch (throwable: Throwable) {
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
