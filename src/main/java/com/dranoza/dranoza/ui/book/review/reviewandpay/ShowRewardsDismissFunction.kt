/*
 * Exposes ReviewAndPayFragment.dismissBottomSheet as a no-argument callback; the receiver given at
 * construction must be that fragment, since invoke casts it before calling.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowRewardsDismissFunction(o: Any?) :
    FunctionReferenceImpl(0, o, ReviewAndPayFragment::class.java, "dismissBottomSheet", "dismissBottomSheet()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ReviewAndPayFragment).dismissBottomSheet()
    }
}
