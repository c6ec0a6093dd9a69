/*
 * Deletes the view model's current trip reservation and hands the result to handleCancelResult,
 * reporting thrown errors to onError.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

suspend fun TripDetailViewModel.confirmCancelHoldLaunch(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        setLoading(true)
        // The right-hand trip cannot be this new local, so it resolves to a trip outside this
        // function.
        val trip = reservationRepository.deleteReservation(trip)
        handleCancelResult(trip)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
