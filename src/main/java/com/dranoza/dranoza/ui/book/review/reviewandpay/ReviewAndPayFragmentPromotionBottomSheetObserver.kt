/*
 * An observer callback that holds the fragment and gives it each emitted promotion bottom sheet
 * state, so the fragment shows the Compose promotion bottom sheet for it.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState

internal class ReviewAndPayFragmentPromotionBottomSheetObserver(
    private val target: ReviewAndPayFragment
) : Function1<PromotionBottomSheetViewState, Unit>  {
    override fun invoke(state: PromotionBottomSheetViewState) {
        target.showComposePromotionBottomSheet(state)
    }
}
