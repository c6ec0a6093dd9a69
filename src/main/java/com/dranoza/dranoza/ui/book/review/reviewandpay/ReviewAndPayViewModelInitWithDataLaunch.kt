/*
 * Promotes a reservation through the view model's booking use case with the given
 * pre-authorization, then hands any resulting booking back to the view model. Loading is shown
 * first; any throwable goes to the optional onError, and onFinally runs in every case.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.repositories.adyen.PreAuth
import com.dranoza.dranoza.api.rest.AdyenDropInService

class ReviewAndPayViewModelInitWithDataLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayViewModel,
    private val preAuth: PreAuth
) {
    suspend fun run() {
        try {
            viewModel.showLoading(true)
            // A null result, or an event with null data, skips handling silently; a non-null
            // result of another type throws ClassCastException, which reaches onError.
            val reservationEvent = viewModel.bookingUseCase.promoteReservation(
                viewModel.getSelectedAccount(),
                preAuth,
                AdyenDropInService.adyenUsage,
                viewModel.details
            ) as BookingEvent.ReservationEvent?
            reservationEvent?.data?.let { book ->
                viewModel.handleBookReservationResult(
                    book
                )
            }
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
