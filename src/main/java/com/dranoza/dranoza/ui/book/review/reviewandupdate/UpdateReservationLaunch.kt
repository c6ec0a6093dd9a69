/*
 * Sends a reservation update through the view model's launch helper, then passes the original
 * request and the repository's response together to the trip-update result handler.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import com.dranoza.dranoza.helpers.launch

import com.dranoza.dranoza.events.update.UpdateReservationRequest

internal fun ReviewAndUpdateViewModel.updateReservationLaunch(
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    updateReservationRequest: UpdateReservationRequest,
) {
    launch(error = onError, finallyAction = onFinally) {
        // Set before the repository call so the loading state covers the whole request.
        updateView(isLoading = true)

        val responseResource = reservationRepository.updateReservation(updateReservationRequest)
        handleTripUpdateResult(updateReservationRequest, responseResource)
    }
}
