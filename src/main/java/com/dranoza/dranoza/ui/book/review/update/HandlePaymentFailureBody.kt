/*
 * Builds payment-failure message data for the given status, wired to the navigate and show-message
 * actions, then shows it in a bottom sheet.
 */
package com.dranoza.dranoza.ui.book.review.update

import com.dranoza.dranoza.helpers.PaymentFailureViewStatus

internal suspend fun UpdateReservationViewModel.handlePaymentFailureBody(viewStatus: PaymentFailureViewStatus, OnError: ((Throwable) -> Unit)?, OnFinally: (() -> Unit)?) {
try {
        val data = paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
            viewStatus,
            actionNavigate,
            actionShowMessage
        )
        // Runs only if building the data succeeded; otherwise OnError gets the exception.
        showBottomSheet(data)
    } catch (ex: Throwable) {
        OnError?.invoke(ex)
    } finally {
        OnFinally?.invoke()
    }
}
