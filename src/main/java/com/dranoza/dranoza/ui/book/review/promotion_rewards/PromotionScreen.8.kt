package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.colorTextNeutral
import com.dranoza.android.uicomponents.theme.textNegativeMedium
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.dranoza.R

// Composable function to display a redeemable reward item, including reward value, cost, and action button.
@Composable
fun RewardView(state: PromoScreenItem.RedeemRewardViewState, onClick: () -> Unit) {
    Box(contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Box defines the card structure and applies the coupon border.
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                .couponBorder(state),
                contentAlignment = Alignment.TopStart) {
                // This 16.dp padding keeps the text and button clear of the coupon border drawn by
                // the enclosing Box.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Text(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Start),
                        text = state.rewardValue,
                        color = colorTextNeutral,
                        style = heading4
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Start),
                        text = state.spendReward,
                        color = textNeutral,
                        style = body2
                    )

                    // Redeem Button
                    Spacer(modifier = Modifier.height(16.dp))
                    // The clip comes before the border and clickable, so the press ripple and
                    // touch area follow the pill shape. A 100.dp radius is more than half of the
                    // 36.dp minimum height, so the ends are fully round. defaultMinSize lets a
                    // longer label widen the button past 88.dp.
                    Box(modifier = Modifier
                        .defaultMinSize(minWidth = 88.dp, minHeight = 36.dp)
                        .clip(RoundedCornerShape(100.dp))
                        .border(
                            width = 1.dp,
                            color = borderNeutral,
                            shape = RoundedCornerShape(100.dp)
                        )
                        .background(white)
                        .clickable(onClick = { onClick() }), contentAlignment = Alignment.Center) {
                        // The brand background colour is used here as the label's text colour on
                        // the white button.
                        Text(
                            text = stringResource(id = R.string.rewards_redeem_button_text),
                            color = bgBrand,
                            style = label3
                        )
                    }
                }
            }
            // Error message handling
            if (state.isError) {
                // This row sits below the card, outside the coupon border. It only appears when
                // isError is true.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    // With no content description, screen readers skip the icon, and the text next
                    // to it carries the error.
                    Image(
                        painter = painterResource(id = R.drawable.ic_error_edittext_24),
                        contentDescription = null
                    )
                    // A null errorMessage becomes an empty string, so when isError is true the
                    // icon still shows, even with no text beside it.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp),
                        text = state.errorMessage ?: "",
                        color = textNegativeMedium,
                        style = body3
                    )
                }
            }
        }
    }
}
