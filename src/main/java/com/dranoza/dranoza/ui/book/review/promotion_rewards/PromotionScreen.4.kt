package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.colorTextGrey
import com.dranoza.android.uicomponents.theme.white

// Sample promo list with a coupon that failed to apply.
@Preview
@Composable
fun PromoRewardListViewWithPromoError() {
    // One coupon in each CouponStatus, so every state shows in a single preview.
    val list = mutableListOf(
        PromoScreenItem.CouponViewState(status = CouponStatus.IN_PROGRESS),
        PromoScreenItem.CouponViewState(status = CouponStatus.ACTIVE),
        PromoScreenItem.CouponViewState(
            status = CouponStatus.DEFAULT,
            errorText = "Sorry, this reward can\u2019t be applied right now. Please try again.",
            isErrorState = true
        ),
        PromoScreenItem.RedeemRewardViewState(
            rewardAmount = "$5 reward available ",
            description = "Earn $5 for every $250 spent",
            errorText = null
        )
    )
    // The callbacks are empty because a preview only renders the list and never handles taps.
    PromoListView(list, { str, bool -> }, { promoItem: PromoRewardState -> }, rememberLazyListState(), true)
}

// Sample promo list with a reward that failed to redeem.
@Preview
@Composable
fun PromoRewardListViewWithRewardError() {
    val list = mutableListOf(
        PromoScreenItem.CouponViewState(status = CouponStatus.IN_PROGRESS),
        PromoScreenItem.CouponViewState(status = CouponStatus.ACTIVE),
        PromoScreenItem.CouponViewState(status = CouponStatus.DEFAULT),
        PromoScreenItem.RedeemRewardViewState(
            rewardAmount = "$5 reward available ",
            description = "Earn $5 for every $250 spent",
            errorText = "Sorry, this reward can\u2019t be redeemed right now. Please try again."
        )
    )
    PromoListView(list, { str, bool -> }, { promoItem: PromoRewardState -> }, rememberLazyListState(), true)
}

@Composable
fun PromoTextInput(content: String, updatePromoContent: () -> Unit) {
    // This is display only, not a text field. A tap anywhere in the 60dp box, border included,
    // calls updatePromoContent.
    Box(
        modifier = Modifier.fillMaxWidth()
            .height(60.dp)
            .background(white, MaterialTheme.shapes.small)
            .border(1.dp, colorBgDisabled, RoundedCornerShape(8.dp))
            .clickable(onClick = updatePromoContent),
        contentAlignment = Alignment.Center
    ) {
        // The two paddings add up, so the text sits 20dp from the top and 16dp from the other
        // sides. In the 60dp box that leaves 24dp of height for the text. Because the Text fills
        // the box, the Box's centre alignment does not move it.
        Text(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .padding(top = 4.dp),
            text = content,
            style = body2,
            color = colorTextGrey
        )
    }
}
