/*
 * Handles a pre-authorization failure in the same way as the card-expired case. It shows the
 * PREAUTH_FAILURE bottom sheet, stores a log text in the shared reference held by the caller, then
 * reports the failure for tracking.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.api.repositories.ReservationCreateResult
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import kotlin.jvm.internal.Ref

class CreateReservationErrorPreAuthorization(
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
                    PaymentFailureViewStatus.PREAUTH_FAILURE,
                    viewModel.actionNavigate,
                    viewModel.actionShowMessage
                )
            )
            loggingMessage.element = "Pre authorization failure"
            with(reservationResult) {
                // The status is read through a cast to PreAuthorizationFailure, while code comes
                // from the with receiver. Any other result type throws here after the sheet and
                // message are already set, and the catch passes that exception to onError.
                viewModel.trackReservationFailure((reservationResult as ReservationCreateResult.PreAuthorizationFailure).status, code)
            }
        } catch (throwable: Throwable) {
            onError?.invoke(throwable)
        } finally {
            onFinally?.invoke()
        }
    }
}
