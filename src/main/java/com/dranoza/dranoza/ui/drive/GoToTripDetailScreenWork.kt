/*
 * Fetches the detail of the given trip by its reservation ID and passes it to the detail handler.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip

internal suspend fun DriveViewModel.goToTripDetailScreenWork(
    trip: Trip?,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) = safeResult(onError, onFinally) {
    // A null trip does nothing: no loading state and no request.
    trip?.let {
        viewState = viewState.copy(isLoading = true)

        val result = reservationRepository.getTripDetail(it.reservationId, true)
        handleTripDetailResult(result)
    }
}
