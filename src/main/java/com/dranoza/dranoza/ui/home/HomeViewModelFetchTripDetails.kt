package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.TripDetailData

/**
 * Fetches trip details for a specific reservation and notifies the trip detail handler.
 *
 * This suspending function retrieves trip information from the repository and posts it to
 * the handleTripDetailLiveEvent for UI consumption. Failures are passed to the error
 * callback and the finally callback is always executed.
 */
internal suspend fun HomeViewModel.fetchTripDetailData(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?,
    reservationId: String,
    isTripCompleted: Boolean
) {
    try {
        // A non-Success result or null data posts nothing and does not call onError; onFinally
        // still runs.
        reservationRepository.getTripDetail(reservationId).let {
            if (it is Result.Success) {
                it.data?.let { trip ->
                    handleTripDetailLiveEvent.postValue(TripDetailData(trip, isTripCompleted))
                }
            }
        }
    } catch (e: Throwable) {
        // Catching Throwable also catches CancellationException, so a cancelled fetch is reported
        // here too.
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
