/*
 * Binds a FlexReviewAndPayViewModel as receiver into a no-argument reference that calls its
 * onOverDueButtonClicked.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FlexReviewAndPayViewModel.onOverDueButtonClicked.
internal class FlexReviewAndPayViewModelCreateReservationOverDueReference(target: Any?) :
    FunctionReferenceImpl(
        0,
        target,
        FlexReviewAndPayViewModel::class.java,
        "onOverDueButtonClicked",
        "onOverDueButtonClicked()V",
        0
    ),
    Function0<Unit> {

    override fun invoke() {
        invoke2()
    }

    /**
     * Casts the receiver held by the reference; a null or differently typed receiver given at
     * construction throws here, not earlier.
     */
    fun invoke2() {
        (receiver as FlexReviewAndPayViewModel).onOverDueButtonClicked()
    }
}
