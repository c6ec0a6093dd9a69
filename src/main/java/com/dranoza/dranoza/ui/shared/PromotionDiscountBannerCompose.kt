/*
 * Draws dismissible promotion and discount banner cards, singly or as a vertical stack, from
 * PromotionDiscountBannerViewState values. PromotionDiscountBannerCompose splits each card into a
 * wide tappable content area and a trailing dismiss box. A tap on the content is routed by the
 * banner type to either the promotion callback or the discount callback.
 * PromotionDiscountBannerStack keeps its own mutable copy of the incoming list, so a dismissal
 * removes that card locally and the column recomposes without the caller's involvement. The
 * previews at the end feed fixed states into both entry points.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zc.android.R as ZCR
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.iconNeutral
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerType
import com.dranoza.dranoza.ui.book.review.update.PromotionDiscountBannerViewState
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierStatus

@Composable
fun PromotionDiscountBannerCompose(
    state: PromotionDiscountBannerViewState,
    onDiscountClick: (TotalPriceModifier, TotalPriceModifierStatus) -> Unit,
    onPromotionClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The background colour is a resource id taken from the state and resolved here, so each
    // banner type can carry its own container colour.
    val shape = RoundedCornerShape(12.dp)
    val colors = CardDefaults.cardColors(containerColor = colorResource(state.backgroundColor))
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        shape = shape,
        colors = colors
    ) {
        // End padding is zero so the 48dp dismiss box sits flush with the card edge, while its
        // 20dp icon stays centred inside the larger touch area.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp,
                    bottom = 16.dp, end = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this content row all the width left after the spacer and the
            // dismiss box. The click uses a remembered interaction source with no indication, so
            // tapping the text shows no ripple, unlike the dismiss box.
            Row(modifier = Modifier
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        when (state.type) {
                            // Promotion banners call back with no arguments; the caller must find
                            // the promotion details on its own.
                            PromotionDiscountBannerType.PROMOTION_APPLIED,
                            PromotionDiscountBannerType.PROMOTION_REMOVED ->
                                onPromotionClick()
                            // Discount banners forward the state's modifier and status. If
                            // tpmValue is null the tap does nothing, which is the case in every
                            // preview here except the last. Any other type, such as the combined
                            // PROMOTION_DISCOUNT_APPLIED used below, falls to the empty branch.
                            PromotionDiscountBannerType.DISCOUNT_APPLIED,
                            PromotionDiscountBannerType.DISCOUNT_REMOVED ->
                                state.tpmValue?.let { tpm ->
                                    onDiscountClick(tpm, state.totalPriceModifierStatus)
                                }
                            else -> { /* no click action needed */ }
                        }
                    }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = state.statusIcon),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Text(text = state.titleText, style = label2)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = state.description, style = body2)
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The dismiss box keeps the default clickable indication and only invokes onDismiss.
            // Whether anything disappears depends on the lambda passed in.
            Box(modifier = Modifier
                .size(48.dp)
                .clickable(onClick = onDismiss),
                contentAlignment = Alignment.TopStart) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_bottom_sheet_cancel),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(alignment = Alignment.Center),
                    tint = iconNeutral
                )
            }
        }
    }
}

/**
 * Lays out the banners with 16dp gaps and lets the user dismiss them one at a time; dismissal
 * state lives only inside this composable.
 */
@Composable
fun PromotionDiscountBannerStack(
    promotionDiscountBannerList: List<PromotionDiscountBannerViewState>,
    onDiscountClick: (TotalPriceModifier, TotalPriceModifierStatus) -> Unit,
    onPromotionClick: () -> Unit
) {
    // remember is keyed on the incoming list, so a list equal to the previous one keeps earlier
    // dismissals. A different list rebuilds the snapshot list and brings back every banner in it.
    val bannerList = remember(promotionDiscountBannerList) { promotionDiscountBannerList.toMutableStateList() }
    Column(verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start) {
        bannerList.forEachIndexed { index, promotionDiscountBannerData ->
            val onDismiss: () -> Unit = remember(bannerList,index) { { bannerList.removeAt(index) } }
            PromotionDiscountBannerCompose(promotionDiscountBannerData, onDiscountClick, onPromotionClick, onDismiss)
        }
    }
}


// PromotionDiscountBannerCompose previews for each banner type
//region
@Preview
@Composable
fun PreviewDiscountRemovedPromoAppliedBannerStack() {
    // Two stacked banners, a removed discount above an applied promotion. The discount card has a
    // null modifier, so tapping it does nothing.
    PromotionDiscountBannerStack(
        listOf(
            PromotionDiscountBannerViewState(
            "Your trip no longer meets the minimum requirements.",
            "Discount removed",
            R.drawable.ic_warning,
            null,
            ZCR.color.color_bg_warning_weak,
            PromotionDiscountBannerType.DISCOUNT_REMOVED
            ),
            PromotionDiscountBannerViewState(
            "Heads up, the promotion may be removed if you make changes to your booking.",
            "Promotion applied",
            R.drawable.ic_check_black,
            null,
            ZCR.color.color_bg_brand_weak,
            PromotionDiscountBannerType.PROMOTION_APPLIED
            )
        ),
        { _, _ -> },
        { }
    )
}

@Preview
@Composable
fun PreviewPromoAndDiscountAppliedBanner() {
    // A single combined-type banner, which hits the empty click branch, so only dismissal reacts.
    PromotionDiscountBannerStack(
        listOf(
        PromotionDiscountBannerViewState(
            "Heads up, the discount may be removed if you change your car or booking time.",
            "Discount and promotion applied",
            R.drawable.ic_check_black,
            null,
            ZCR.color.color_bg_brand_weak,
            PromotionDiscountBannerType.PROMOTION_DISCOUNT_APPLIED
        )),
        { _, _ -> },
            { }
    )
}
@Preview
@Composable
fun PreviewPromoAndDiscountRemovedBanner() {
    PromotionDiscountBannerStack(
        listOf(
        PromotionDiscountBannerViewState(
            "Heads up, the discount may be removed if you change your car or booking time.",
            "Discount and promotion removed",
            R.drawable.ic_warning,
            null,
            ZCR.color.color_bg_warning_weak,
            PromotionDiscountBannerType.PROMOTION_DISCOUNT_REMOVED
        )
    ),
    { _, _ -> },
            { }
    )
}

@Preview
@Composable
fun PreviewPromoBanner() {
    // Renders one card directly rather than through the stack. The dismiss lambda is empty, so the
    // close icon does nothing in this preview; the text comes from string resources layered onto
    // EMPTY_STATE.
    PromotionDiscountBannerCompose(
        PromotionDiscountBannerViewState.EMPTY_STATE
            .copy(
                description = stringResource(R.string.banner_discount_description),
                titleText = stringResource(R.string.banner_discount_label)
            ),
        { _, _, -> },
            {},
            {}
    )
}

@Preview
@Composable
fun PreviewPromoRemovedDiscountAppliedBanner() {
    // The applied-discount banner is the only preview given a TotalPriceModifier and CURRENT
    // status, so tapping it reaches onDiscountClick, which is a no-op here.
    PromotionDiscountBannerStack(
        listOf(
            PromotionDiscountBannerViewState(
            "Your trip no longer meets the minimum requirements.",
            "Promotion removed",
            R.drawable.ic_warning,
            null,
            ZCR.color.color_bg_warning_weak,
            PromotionDiscountBannerType.PROMOTION_REMOVED
            ),
        PromotionDiscountBannerViewState(
            "Heads up, the discount may be removed if you change your car or booking time.",
            "Discount applied",
            R.drawable.ic_check_black,
            TotalPriceModifier(),
            ZCR.color.color_bg_brand_weak,
            PromotionDiscountBannerType.DISCOUNT_APPLIED,
            totalPriceModifierStatus = TotalPriceModifierStatus.CURRENT
        )),
        { _, _, -> },
            { }
    )
}
//endregion
