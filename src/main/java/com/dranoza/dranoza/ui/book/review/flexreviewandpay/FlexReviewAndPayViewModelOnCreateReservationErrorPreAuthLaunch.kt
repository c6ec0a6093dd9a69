/*
 * Builds the PREAUTH_FAILURE message data using the model's navigate and message actions, shows
 * it, records a log text in the Ref shared with the caller and tracks status and code. Any
 * Throwable from these steps is handed to onError, or dropped if onError is null, and onFinally,
 * when given, runs after success or failure.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Coroutine body that shows the pre-authorization failure sheet and tracks the failure.
class FlexReviewAndPayViewModelOnCreateReservationErrorPreAuthLaunch(
    private val onError: ((Throwable) -> Unit)?,
    private val onFinally: (() -> Unit)?,
    private val model: FlexReviewAndPayViewModel,
    private val loggingMessage: Ref.ObjectRef<String>,
    private val reservationResult: ReservationResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = model.paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
                PaymentFailureViewStatus.PREAUTH_FAILURE,
                model.actionNavigate,
                model.actionShowMessage
            )
            model.showBottomSheet(data)
            // Assigned after showBottomSheet returns, so an exception there leaves the caller's
            // Ref unchanged.
            loggingMessage.element = "Pre authorization failure"
            // The cast demands a PreAuthorizationFailure; any other ReservationResult throws here,
            // once sheet and log text are already in place.
            model.trackReservationFailure(
                (reservationResult as ReservationResult.PreAuthorizationFailure).status,
                reservationResult.code
            )
        } catch (e: Throwable) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
