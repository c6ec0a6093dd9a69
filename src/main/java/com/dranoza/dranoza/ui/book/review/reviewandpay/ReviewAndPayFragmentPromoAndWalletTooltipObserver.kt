/*
 * Forwards each emitted tooltip data to the fragment, which shows the promo and wallet tooltip
 * with it.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.shared.tooltip.TooltipData

internal class ReviewAndPayFragmentPromoAndWalletTooltipObserver(
    private val target: ReviewAndPayFragment
) : Function1<TooltipData, Unit>  {
    override fun invoke(data: TooltipData) {
        target.showPromoAndWalletTooltip(data)
    }
}
