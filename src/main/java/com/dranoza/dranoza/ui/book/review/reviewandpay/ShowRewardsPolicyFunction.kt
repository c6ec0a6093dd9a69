/*
 * Turns ReviewAndPayFragment.handleViewPolicy into a one-argument callback that takes a String and
 * passes it unchanged to the fragment held as receiver.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowRewardsPolicyFunction(o: Any?) : FunctionReferenceImpl(
    1,
    o,
    ReviewAndPayFragment::class.java,
    "handleViewPolicy",
    "handleViewPolicy(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver as ReviewAndPayFragment).handleViewPolicy(p1)
    }
}
