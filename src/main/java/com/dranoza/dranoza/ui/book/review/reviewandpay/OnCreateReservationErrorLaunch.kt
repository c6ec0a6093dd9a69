/*
 * Handles a reservation that failed for lack of a payment method: it shows a payment-failure
 * bottom sheet, writes a log message into a holder shared with the caller, and reports the
 * failure's status and code for tracking. Any throwable goes to the optional error callback, and
 * onFinally runs in every case.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import kotlin.jvm.internal.Ref

internal class OnCreateReservationErrorLaunch(
    private val reservationResult: ReservationResult,
    private val viewModel: ReviewAndPayViewModel,
    private val loggingMessage: Ref.ObjectRef<String>,
    private val error: ((
        Throwable
    ) -> Unit)?,
    private val onFinally: (() -> Unit)?
) {
    suspend fun run() {
        try {
            with(viewModel) {
                viewModel.showBottomSheet(
                    viewModel.paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
                        viewStatus = PaymentFailureViewStatus.NO_PAYMENT_METHOD,
                        actionNavigate = viewModel.actionNavigate,
                        actionShowMessage = viewModel.actionShowMessage,
                        navigateToPaymentSelectionAction = viewModel.navigateToPaymentSelectionAction
                    )
                )

                // The message is written through the shared holder so the caller can read it after
                // run returns.
                loggingMessage.element = "No payment method failure"
                // Precondition: reservationResult must be a NoPaymentMethodFailure; any other type
                // makes the cast throw, and the catch passes that to error after the sheet is
                // already shown.
                viewModel.trackReservationFailure(
                    (reservationResult as ReservationResult.NoPaymentMethodFailure).status,
                    reservationResult.code
                )
            }
        } catch (e: Throwable) {
            // Failures go to the error handler only; without one they are dropped
            error?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
