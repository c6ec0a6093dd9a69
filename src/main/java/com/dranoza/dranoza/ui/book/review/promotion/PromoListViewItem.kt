/*
 * Item content for a lazy coupon list: for each index it draws that coupon with PromoView, passes
 * selection through, and opens the bottom sheet for that coupon.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PromoListViewItem(
    private val stateList: List<CouponViewState>,
    private val onSelect: (String, String, Boolean) -> Unit,
    private val onShowBottomSheet: (CouponViewState) -> Unit,
) :
    @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        with(p1) {
            // The index must be within stateList, or the lookup throws.
            val state = stateList[p2]
            PromoView(state, onSelect) {
                onShowBottomSheet(state)
            }
        }
    }

}
