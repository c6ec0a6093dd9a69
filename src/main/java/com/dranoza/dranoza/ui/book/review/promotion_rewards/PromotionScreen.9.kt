package com.dranoza.dranoza.ui.book.review.promotion_rewards

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.borderNegative
import com.dranoza.android.uicomponents.theme.colorBgDisabled

@Preview
@Composable
fun SelectedPromoListItemPreview() {
    val itemState = PromoScreenItem.CouponViewState(
        name = "NAME",
        expiryDate = "8 November 2024",
        couponCondition = "This coupon can be applied only for the electric vehicles, parked near Heathrow Airport.",
        couponStatus = CouponStatus.ACTIVE,
    )

    PromoView(
        itemState,
        { _, _ -> },
        {},
        false
    )
}

fun Modifier.couponBorder(couponState: PromoScreenItem.CouponViewState): Modifier {
    val showState = couponState.isActive() || couponState.isDeactivateProgress()
    // An error wins over the active colour, since it is checked first.
    val color = when {
        couponState.isError() -> borderNegative
        showState -> bgBrand
        else -> colorBgDisabled
    }
    // The thin 1 dp border appears only when the coupon is neither shown as active nor in error.
    val width = when {
        !showState && !couponState.isError() -> 1
        else -> 2
    }
    return this.border(width.dp, color, RoundedCornerShape(12.dp))
}

// Draws a dashed rounded outline on top of the content.
@SuppressLint("UnnecessaryComposedModifier")
@Composable
fun Modifier.dottedBorder(): Modifier = composed {
    drawWithContent {
        val strokeWidth = 2.dp.toPx()
        // Dash and gap are 8 raw pixels each, starting at phase 0, so their length does not scale
        // with screen density the way the dp stroke width does.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)

        val couponBorderPaint = Paint().apply {
            color = colorBgDisabled
            style = PaintingStyle.Stroke
            this.strokeWidth = strokeWidth
            this.pathEffect = pathEffect
        }

        val path = Path()
        // The path follows the full layout bounds, so half of the centred stroke falls outside
        // them.
        path.addRoundRect(
            RoundRect(
                left = 0f,
                top = 0f,
                right = size.width,
                bottom = size.height,
                cornerRadius = CornerRadius(8f, 8f)
            )
        )

        // The content is drawn first so the dashed outline is painted over it rather than hidden
        // beneath it.
        drawContent()
        drawContext.canvas.drawPath(path, couponBorderPaint)
    }
}

fun Modifier.couponBorder(redeemRewardViewState: PromoScreenItem.RedeemRewardViewState): Modifier {
    val color = when {
        redeemRewardViewState.isError() -> borderNegative
        else -> colorBgDisabled
    }
    val width = when {
        redeemRewardViewState.isError() -> 2
        else -> 1
    }
    return this.border(width.dp, color, RoundedCornerShape(12.dp))
}
