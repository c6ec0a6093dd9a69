/*
 * Shows a bottom sheet that the payment failure message helper builds for the NO_PAYMENT_METHOD
 * status, with a minimal payment-failure snackbar as the error handler.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.helpers.PaymentFailureViewStatus

fun ReviewAndPayViewModel.reviewAndPayViewModelShowNoPaymentMethodBottomSheet() {
    // The onFinally handler clears only the cost loading indicator, as in the cost estimate
    // request, and leaves the cost-unavailable flag as it is.
    launch(
        onError = {
            _showBottomSheet.value = SnackbarWrapper(minimalPaymentFailureMessageData)
        },
        onFinally = {
            _showCostLoadingIndicator.value = false
        },
        block = {
            showBottomSheet(
                paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
                    PaymentFailureViewStatus.NO_PAYMENT_METHOD,
                    actionNavigate,
                    actionShowMessage,
                    navigateToPaymentSelectionAction
                )
            )
        }
    )
}
