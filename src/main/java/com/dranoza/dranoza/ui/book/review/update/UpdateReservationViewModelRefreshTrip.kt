/*
 * Suspending trip refresh: shows loading, reloads the trip detail, then starts the insurance
 * options fetch; exceptions reach onError and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.review.update

suspend fun UpdateReservationViewModel.refreshTrip(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    try {
        updateView(true)
        trip?.let { getTripDetail(it) }
        fetchInsuranceOptions()
    } catch (exception: Throwable) {
        onError?.invoke(exception)
    } finally {
        onFinally?.invoke()
    }
}
