/*
 * Builds the payment-failure message for a view status and shows it in a bottom sheet, with
 * optional error and finally callbacks.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.helpers.PaymentFailureViewStatus

suspend fun DriveViewModel.runPaymentFailureHandling(
    viewStatus: PaymentFailureViewStatus,
    error: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
) {
    try {
        val data = paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
            viewStatus,
            actionNavigate,
            actionShowMessage,
        )

        // Skipped if building the data threw.
        showBottomSheet(data)
    } catch (t: Throwable) {
        error?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
}
