/*
 * Shows a bottom sheet for a payment failure: the helper turns the status plus the navigate and
 * show-message actions into sheet data, which showBottomSheet displays.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import kotlinx.coroutines.launch

fun ReviewAndUpdateViewModel.onHandlePaymentFailure(
    viewStatus: PaymentFailureViewStatus,
    onError: ((Throwable) -> Unit)? = null,
    onFinally: (() -> Unit)? = null
) {
    // Cancelled with the view model; errors reach onError and onFinally always runs.
    viewModelScope.launch {
        try {
            showPaymentFailureBottomSheet(viewStatus)
        } catch (t: Throwable) {
            onError?.invoke(t)
        } finally {
            onFinally?.invoke()
        }
    }
}

private suspend fun ReviewAndUpdateViewModel.showPaymentFailureBottomSheet(viewStatus: PaymentFailureViewStatus) {
    val data = paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
        viewStatus,
        actionNavigate,
        actionShowMessage
    )
    showBottomSheet(data)
}
