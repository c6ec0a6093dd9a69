/*
 * Handles a pre-authorization reservation failure: shows the PREAUTH_FAILURE bottom sheet, which
 * also gets the payment selection action and a true flag, tracks the failure's status and code,
 * and logs it as an exception. The shared loggingMessage carries the text into that exception.
 * Exceptions go to onError and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import kotlin.jvm.internal.Ref

class ReviewAndPayViewModelOnCreateReservationErrorPreAuthLaunch(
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
                    PaymentFailureViewStatus.PREAUTH_FAILURE,
                    viewModel.actionNavigate,
                    viewModel.actionShowMessage,
                    viewModel.navigateToPaymentSelectionAction,
                    true
                )
            )
            // Must be set before the logging step, which reads it back and casts it to String.
            loggingMessage.element = "Pre authorization failure"
            // A result that is not a PreAuthorizationFailure throws ClassCastException here, after
            // the sheet is shown, so nothing is tracked or logged.
            viewModel.trackReservationFailure(
                (reservationResult as ReservationResult.PreAuthorizationFailure).status,
                (reservationResult as ReservationResult.PreAuthorizationFailure).code
            )
            // The exception message comes from loggingMessage; the second argument is what the
            // view model maps from the same failure.
            viewModel.loggingHelper.logException(
                RuntimeException(
                    loggingMessage.element as String
                ),
                viewModel.mapPreAutFailure(reservationResult as ReservationResult.PreAuthorizationFailure)
            )
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
