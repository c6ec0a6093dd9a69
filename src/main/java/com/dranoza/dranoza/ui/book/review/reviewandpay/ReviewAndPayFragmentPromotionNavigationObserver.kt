/*
 * An observer callback that forwards each emitted promotion navigation request to the fragment,
 * which then navigates to the promotion fragment.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionNavigationRequest

internal class ReviewAndPayFragmentPromotionNavigationObserver(
    private val target: ReviewAndPayFragment
) : Function1<PromotionNavigationRequest, Unit>  {
    override fun invoke(request: PromotionNavigationRequest) {
        target.navigateToPromotionFragment(request)
    }
}
