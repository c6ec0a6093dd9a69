/*
 * Fetches an axle banner recommendation for the upcoming trip ids and passes it, with the trip, to
 * handleAxleBannerResult before clearing loading.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.model.Trip

suspend fun TripDetailViewModel.handleTripDetailsResultLaunch(
    upcomingTripIds: ArrayList<String>,
    trip: Trip,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        val recommendation = reservationRepository.getAxleBannerRecommendation(upcomingTripIds)
        handleAxleBannerResult(recommendation, trip)
        // Skipped when either call above throws.
        setLoading(false)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
