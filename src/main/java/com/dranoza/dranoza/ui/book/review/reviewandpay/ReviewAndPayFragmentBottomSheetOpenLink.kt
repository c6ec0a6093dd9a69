/*
 * Turns the promotion use case's link opening into a one-argument callback that passes the link
 * string through unchanged.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

internal class ReviewAndPayFragmentBottomSheetOpenLink(
    private val target: PromotionBottomSheetUseCase
) : Function1<String, Unit>  {
    override fun invoke(link: String) {
        target.openLink(link)
    }
}
