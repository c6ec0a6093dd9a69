/*
 * Passes each booking event from the booking flow to the ViewModel. A loading event turns loading
 * on, a reservation result goes to handleBookReservationResult, and a payment-methods response
 * goes to handlePaymentMethodsResponse.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import kotlinx.coroutines.flow.FlowCollector

class BookingEventCollector(private val model: ReviewAndPayViewModel) : FlowCollector<BookingEvent> {

    override suspend fun emit(value: BookingEvent) {
        when (value) {
            is BookingEvent.LoadingEvent -> model.showLoading(true)
            is BookingEvent.ReservationEvent -> model.handleBookReservationResult(value.data)
            is BookingEvent.PaymentResultEvent -> model.handlePaymentMethodsResponse(value.data)
        }
    }
}
