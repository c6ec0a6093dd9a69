/*
 * Handles a card-expired reservation failure: shows the CARD_EXPIRED payment failure bottom sheet
 * wired to the view model's navigate and message actions, writes a log message into the shared
 * reference and tracks the failure's status and code. Exceptions go to onError and onFinally
 * always runs.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import kotlin.jvm.internal.Ref

class ReviewAndPayViewModelOnCreateReservationErrorCardExpiredLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val viewModel: com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayViewModel,
    private val loggingMessage: Ref.ObjectRef<Any?>,
    private val reservationResult: ReservationResult
) {
    suspend fun run() {
        try {
            viewModel.showBottomSheet(
                viewModel.paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
                    PaymentFailureViewStatus.CARD_EXPIRED,
                    viewModel.actionNavigate,
                    viewModel.actionShowMessage
                )
            )
            // loggingMessage is a Ref, so whoever holds it sees this text after run.
            loggingMessage.element = "Card expired failure"
            // Assumes a CardExpiredFailure; any other result throws ClassCastException after the
            // sheet is already shown.
            viewModel.trackReservationFailure(
                (reservationResult as ReservationResult.CardExpiredFailure).status,
                (reservationResult as ReservationResult.CardExpiredFailure).code
            )
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
