/*
 * Defines the booking events: a payment-methods response, a reservation result, or a loading
 * signal.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.ui.account.adyen.PaymentsMethodsResponse

/**
 * Sealed, so a when over these events can be exhaustive without an else branch.
 */
sealed interface BookingEvent {
    data class PaymentResultEvent(val data: PaymentsMethodsResponse) : BookingEvent
    data class ReservationEvent(val data: ReservationResult) : BookingEvent
    data object LoadingEvent : BookingEvent
}
