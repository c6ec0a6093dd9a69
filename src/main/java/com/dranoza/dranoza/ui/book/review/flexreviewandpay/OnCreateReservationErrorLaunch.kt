/*
 * Shows the model's no-payment-method failure bottom sheet, writes a log message into the shared
 * reference, and then reports the reservation result's status and code to failure tracking.
 * Anything thrown goes to the optional onError, and onFinally runs in every case.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.api.repositories.ReservationCreateResult
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import kotlin.jvm.internal.Ref

// Compiler-generated: coroutine body launched from onCreateReservationError
class OnCreateReservationErrorLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: FloatingReviewAndReserveViewModel,
    private val loggingMessage: Ref.ObjectRef<String>,
    private val reservationResult: ReservationCreateResult,
) {
    public suspend fun run() {
        try {
            model.showBottomSheet(
                model.paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
                    PaymentFailureViewStatus.NO_PAYMENT_METHOD,
                    model.actionNavigate,
                    model.actionShowMessage,
                )
            )
            // The caller holds the same Ref, so it reads this text once run ends. The text is set
            // only if the bottom sheet call returned without throwing.
            loggingMessage.element = "No payment method failure"
            model.trackReservationFailure(
                reservationResult.status,
                reservationResult.code,
            )
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally { onFinally?.invoke() }
    }
}
