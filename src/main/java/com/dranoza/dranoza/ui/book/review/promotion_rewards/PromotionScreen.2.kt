package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask

@Composable
fun PromoListView(list:List<PromoScreenItem>, onPromoAction:(String,Boolean) -> Unit, onRewardStateChange:(PromoRewardState)->Unit, state:LazyListState, isEnabled:Boolean) {
    // fsUnmask lets FullStory record this column's content.
    Column(modifier = Modifier.padding(bottom = 96.dp).fillMaxHeight().fsUnmask(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            LazyColumn(state = state) {
                // Items are looked up by index, so the last-index spacer check works; an empty
                // list draws no rows and no spacer. A row that is neither type draws nothing but
                // still gets the spacer when last.
                items(list.size) { it ->
                    val item = list[it]
                    if (item is PromoScreenItem.CouponViewState) {
                        // isEnabled reaches only coupon rows; reward rows ignore it. The tap wraps
                        // this coupon into CouponState.
                        PromoView(state = item, onPromoAction = onPromoAction, onClick = { onRewardStateChange(PromoRewardState.CouponState(item)) },isEnabled = isEnabled)
                    } else if (item is PromoScreenItem.RedeemRewardViewState) {
                        RewardView(state = item, onClick = { onRewardStateChange(PromoRewardState.RedeemRewardState) })
                    }
                    // Extra space below the last entry
                    if (it == list.size - 1) Spacer(Modifier.height(40.dp))
                }
            }
    }
}

@Preview
@Composable
fun PromoListViewWithDifferentStates() {
    // Covers the three coupon statuses, all with the list disabled.
    val list = mutableListOf(PromoScreenItem.CouponViewState(couponStatus = CouponStatus.IN_PROGRESS),
        PromoScreenItem.CouponViewState(couponStatus = CouponStatus.OUT_PROGRESS)
    , PromoScreenItem.CouponViewState(
        couponStatus = CouponStatus.DEFAULT
    ))
    PromoListView(list = list, onPromoAction = { _, _ ->}, onRewardStateChange = {}, state = rememberLazyListState(), isEnabled =  false)
}
