/*
 * Deletes the current trip's reservation if trip is set. Any thrown error goes to onError, and
 * onFinally runs afterwards whether or not anything failed.
 */
package com.dranoza.dranoza.ui.drive

internal suspend fun DriveViewModel.runCancelTrip(
    onError: ((Throwable) -> kotlin.Unit)? = null,
    onFinally: (() -> kotlin.Unit)? = null,
): kotlin.Unit {
    try {
        trip?.let {
            reservationRepository.deleteReservation(it)
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
