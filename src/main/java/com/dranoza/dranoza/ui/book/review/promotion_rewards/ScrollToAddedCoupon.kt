/*
 * Suspends while a lazy list animates to the added coupon's index, then calls onScroll once the
 * animation finishes.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToAddedCoupon(
    viewState: PromotionViewState,
    scrollState: LazyListState,
    onScroll: () -> Unit
) {
    // A value of -1 means there is nothing to scroll to, so onScroll is skipped.
    if (viewState.scrollToAddedCouponPosition != -1) {
        scrollState.animateScrollToItem(viewState.scrollToAddedCouponPosition)
        onScroll()
    }
}
