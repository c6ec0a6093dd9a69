/*
 * Wraps a FlexReviewAndPayViewModel in a no-argument function reference whose calls reach
 * onUpdateLicenseButtonClicked.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to FlexReviewAndPayViewModel.onUpdateLicenseButtonClicked.
internal class FlexReviewAndPayViewModelCreateReservationUpdateLicenseReference(target: Any?) :
    FunctionReferenceImpl(
        0,
        target,
        FlexReviewAndPayViewModel::class.java,
        "onUpdateLicenseButtonClicked",
        "onUpdateLicenseButtonClicked()V",
        0
    ),
    Function0<Unit> {

    override fun invoke() {
        invoke2()
    }

    /**
     * invoke routes through here; the receiver cast fails at call time if the object passed to the
     * constructor was null or of another type.
     */
    fun invoke2() {
        (receiver as FlexReviewAndPayViewModel).onUpdateLicenseButtonClicked()
    }
}
