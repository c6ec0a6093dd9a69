package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.helpers.PaymentFailureViewStatus

/**
 * Builds message data for the no-payment-method failure, wiring in the view model's navigate,
 * show-message and wallet navigation actions, and displays it in a bottom sheet.
 */
internal suspend fun FlexReviewAndPayViewModel.showNoPaymentMethodBottomSheet(
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(
            PaymentFailureViewStatus.NO_PAYMENT_METHOD,
            actionNavigate,
            actionShowMessage,
            navigateToWalletAction
        ).let {
            showBottomSheet(it)
        }
    } catch (throwable: Throwable) {
        // A failure while building or showing the sheet goes to onError if given, and onFinally
        // still runs afterwards.
        onError?.invoke(throwable)
    } finally {
        onFinally?.invoke()
    }
}
