/*
 * Fetches the current trip, optionally clearing the cache first, and passes the result to the view
 * model. Errors go to onError, and onFinally runs either way.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.Result

internal suspend fun DriveViewModel.updateTripDataLaunch(
    clearCache: Boolean,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        // Set before the fetch starts. This function never sets it back to false, whether the
        // fetch succeeds or fails.
        viewState = viewState.copy(isRefreshing = true)
        val result = reservationRepository.getCurrentTrip(clearCache)
        handleCurrentTripResult(result)
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
