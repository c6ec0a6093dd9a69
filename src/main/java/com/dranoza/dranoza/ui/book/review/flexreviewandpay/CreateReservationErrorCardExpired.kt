/*
 * Handles a reservation result that reports an expired card. It shows the card-expired payment
 * failure bottom sheet built by the view model's message helper, stores a log text in the shared
 * reference, then reports the result's status and code for tracking.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.api.repositories.ReservationCreateResult
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import kotlin.jvm.internal.Ref

class CreateReservationErrorCardExpired(
    private val viewModel: FloatingReviewAndReserveViewModel,
    private val reservationResult: ReservationCreateResult,
    private val loggingMessage: Ref.ObjectRef<String>,
    private val onError: Function1<Throwable, Unit>? = null,
    private val onFinally: Function0<Unit>? = null
) {
    // Errors are handed to onError and not rethrown; onFinally always runs.
    suspend fun run() {
        try {
            viewModel.showBottomSheet(
                viewModel.paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
                    PaymentFailureViewStatus.CARD_EXPIRED,
                    viewModel.actionNavigate,
                    viewModel.actionShowMessage
                )
            )
            // This is set only after the sheet call returns, so if showing the sheet throws, the
            // caller's message stays unchanged.
            loggingMessage.element = "Card expired failure"
            with(reservationResult) {
                viewModel.trackReservationFailure(status, code)
            }
        } catch (throwable: Throwable) {
            onError?.invoke(throwable)
        } finally {
            onFinally?.invoke()
        }
    }
}
