/*
 * Draws a round 48dp coupon toggle button whose fill, border, icon and spinner follow the coupon
 * state's active and progress flags, and previews a coupon item with the description, the date or
 * both left out. A tap passes the coupon code and the current isActive value to the caller's
 * callback.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R

@Composable
fun PromoButton(state: PromoScreenItem.CouponViewState, incrementAction: (couponCode: String, isIncrement: Boolean) -> Unit) {

    // Filled with brand colour while active or while activation is running, white otherwise; the
    // border uses the same rule so it blends into the fill.
    val backgroundColor = if (state.isActive || state.isActivateProgress) bgBrand else white
    val borderColor = if (state.isActive || state.isActivateProgress) bgBrand else borderNeutral
    // White on the brand fill during activation, brand on white otherwise, so the spinner
    // contrasts with the background in both cases.
    val loaderColor = if (state.isActivateProgress) white else bgBrand
    val iconTintColor = if (state.isActive) white else iconBrand
    val icon = if (state.isActive) R.drawable.ic_button_done_white else R.drawable.ic_button_plus_brand
    val boxWidth = 48.dp
    val shape = RoundedCornerShape(24.dp)

    // The clip comes before clickable so the press ripple stays inside the rounded shape. The
    // second callback argument is state.isActive, so an already active coupon reports true.
    Box(
        modifier = Modifier
            .size(boxWidth)
            .border(1.dp, borderColor, shape)
            .background(backgroundColor, shape)
            .then(
                Modifier
                    .clip(shape)
                    .clickable(
                        onClick = { incrementAction(state.couponCode, state.isActive) }
                    )
            ),
        contentAlignment = Alignment.Center
    ) {
        // 12dp padding inside the 48dp box leaves 24dp, the size of both the icon and the spinner.
        Box(
            modifier = Modifier.padding(12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner depends on isOnProgress, while its colour depends on isActivateProgress.
            if (state.isOnProgress) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = loaderColor,
                    strokeWidth = 2.dp
                )
            } else {
                Icon(
                    painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTintColor,
                )
            }
        }
    }
}

/**
 * Each preview uses CouponStatus.DEFAULT and no-op callbacks, and changes only which optional text
 * fields are set.
 */
@Preview
@Composable
fun PromoListItemPreviewWithoutDate() {
    PromoView(
        state = PromoScreenItem.CouponViewState(
            name = "NAME",
            description = "This coupon can be applied only for the electric vehicles, parked near Heathrow Airport.",
            couponStatus = CouponStatus.DEFAULT
        ),
        onApplyCoupon = { _, _ -> },
        onRemoveCoupon = { },
        isRewards = false
    )
}

@Preview
@Composable
fun PromoListItemPreviewWithoutDescription() {
    PromoView(
        state = PromoScreenItem.CouponViewState(
            name = "NAME",
            expirationDateTimeText = "8 November 2024",
            couponStatus = CouponStatus.DEFAULT
        ),
        onApplyCoupon = { _, _ -> },
        onRemoveCoupon = { },
        isRewards = false
    )
}

@Preview
@Composable
fun PromoListItemPreviewWithoutDescriptionAndDate() {
    PromoView(
        state = PromoScreenItem.CouponViewState(
            name = "NAME",
            couponStatus = CouponStatus.DEFAULT
        ),
        onApplyCoupon = { _, _ -> },
        onRemoveCoupon = { },
        isRewards = false
    )
}
