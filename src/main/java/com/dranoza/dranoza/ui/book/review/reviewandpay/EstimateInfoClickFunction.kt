/*
 * Adapts ReviewAndPayViewModel.onInfoClicked into a one-argument function value, so a
 * CostLineItemType can be handed straight to the view model's handler.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class EstimateInfoClickFunction(o: Any?) : FunctionReferenceImpl(
    1,
    o,
    ReviewAndPayViewModel::class.java,
    "onInfoClicked",
    "onInfoClicked(Lcom/dranoza/dranoza/ui/book/review/reviewandreserve/CostLineItemType;)V",
    0
), Function1<CostLineItemType, Unit> {
    /**
     * The receiver given to the constructor must be a ReviewAndPayViewModel, or this cast throws
     * ClassCastException.
     */
    override fun invoke(costLineItemType: CostLineItemType) {
        (this.receiver as ReviewAndPayViewModel).onInfoClicked(costLineItemType)
    }
}
