/*
 * A suspend block, run in a coroutine scope, that moves the list held in the shared reference to a
 * newly added coupon's position; -1 means no coupon was added.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class PromotionScreenScroll(
    private val viewState: PromotionViewState,
    private val scrollState: Ref.ObjectRef<LazyListState>,
     private val onScroll: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    // Scrolls to the newly added coupon, if any, then reports the scroll.
    override suspend fun invoke(p1: CoroutineScope): Unit =
        if (viewState.scrollToAddedCouponPosition != -1) {
            // Reads element when the block runs, so it scrolls whichever list state the reference
            // holds at that moment.
            scrollState.element.animateScrollToItem(viewState.scrollToAddedCouponPosition)
            // Runs only after the scroll animation ends, because animateScrollToItem suspends
            // until then.
            onScroll()
        } else {
        }
}
