/*
 * A no-op callback: invoking it with any CouponViewState does nothing.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal object PromoListViewWithDifferentStatesOnShowBottomSheet : Function1<CouponViewState, Unit> {
    override fun invoke(p1: CouponViewState) {
    }

}
