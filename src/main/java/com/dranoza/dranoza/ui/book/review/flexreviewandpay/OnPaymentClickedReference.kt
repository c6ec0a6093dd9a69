/*
 * Binds a view model as a no-argument function; invoking it forwards to the view model's
 * onPaymentClicked.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnPaymentClickedReference(receiver: FlexReviewAndPayViewModel) : FunctionReferenceImpl(0, receiver, FlexReviewAndPayViewModel::class.java, "onPaymentClicked", "onPaymentClicked()V", 0), Function0<kotlin.Unit> {

    override fun invoke() {
        return (this.receiver as FlexReviewAndPayViewModel).onPaymentClicked()
    }
}
