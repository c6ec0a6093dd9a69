/*
 * A no-argument callback that opens the bottom sheet for the one coupon state it was built with.
 */
package com.dranoza.dranoza.ui.book.review.promotion

internal class PromoListViewShowSheet(
    private val onShowBottomSheet: (CouponViewState) -> Unit,
    private val state: CouponViewState
) : Function0<Unit> {
    override fun invoke() {
        onShowBottomSheet(state)
    }
}
