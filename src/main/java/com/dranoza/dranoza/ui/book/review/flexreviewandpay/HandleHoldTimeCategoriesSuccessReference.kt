/*
 * Wraps a view model as a one-argument function, so any code expecting a plain function can pass a
 * hold-time categories result to the view model's handleHoldTimeCategoriesSuccess.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.HoldTimeCategory
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleHoldTimeCategoriesSuccessReference(receiver: FlexReviewAndPayViewModel) : FunctionReferenceImpl(1, receiver, FlexReviewAndPayViewModel::class.java, "handleHoldTimeCategoriesSuccess", "handleHoldTimeCategoriesSuccess(Lcom/dranoza/dranoza/api/repositories/Result;)V", 0), Function1<Result<List<HoldTimeCategory>>, kotlin.Unit> {

    /**
     * The stored receiver is cast back to the view model before the call is forwarded.
     */
    override fun invoke(p1: Result<List<HoldTimeCategory>>) {
        (this.receiver as FlexReviewAndPayViewModel).handleHoldTimeCategoriesSuccess(p1)
    }
}
