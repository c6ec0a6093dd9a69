/*
 * Wraps ReviewAndPayViewModel.showRewardsHowItWorkBottomSheet as a no-argument function value;
 * each invoke casts the stored receiver to that view model and calls the method.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EstimateRewardsInfoFunction(o: Any?) : FunctionReferenceImpl(
    0,
    o,
    ReviewAndPayViewModel::class.java,
    "showRewardsHowItWorkBottomSheet",
    "showRewardsHowItWorkBottomSheet()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (this.receiver as ReviewAndPayViewModel).showRewardsHowItWorkBottomSheet()
    }
}
