package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.colorTextGrey
import com.dranoza.android.uicomponents.theme.colorTextNeutral
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.textNegativeMedium
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.isNotEmpty

/**
 * Renders one coupon card with its name, optional expiry and description, then a rewards or promo
 * action. When state.isError is set, an error line appears beneath the card.
 */
@Composable
fun PromoView(
    state: PromoScreenItem.CouponViewState,
    onApplyCoupon: (String, isRequestScanCode: Boolean) -> Unit,
    onRemoveCoupon: () -> Unit,
    isRewards: Boolean,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters here. couponBorder and clickable come after the padding, so
            // they act on the area inside the 16.dp horizontal and 8.dp vertical margin. Taps on
            // that white margin do not call onRemoveCoupon.
            Box (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(white, shape = RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .couponBorder(state)
                    .clickable { onRemoveCoupon() },
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(alignment = Alignment.Start),
                        text = state.name,
                        color = colorTextNeutral,
                        style = heading4
                    )

                    Spacer(
                        modifier = Modifier
                            .height(16.dp)
                    )

                    // Gap between expiry and description only when both are shown
                    val spacerHeight =
                        if (state.expirationDateTimeText.isNotEmpty() && state.description.isNotEmpty()) 8.dp else 0.dp

                    if (state.expirationDateTimeText.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(alignment = Alignment.Start),
                            text = state.expirationDateTimeText,
                            color = textNeutral,
                            style = body2
                        )
                    }

                    // This spacer is always emitted. Its height is 0.dp unless both the expiry and
                    // the description are present, in which case it is 8.dp.
                    Spacer(
                        modifier = Modifier
                            .height(spacerHeight)
                    )

                    if (state.description.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(alignment = Alignment.Start),
                            text = state.description,
                            color = textNeutral,
                            style = body2
                        )
                    }

                    // The closing gap is added when at least one of expiry or description is
                    // shown. A card with neither goes straight from the 16.dp name gap to the
                    // action area, with no doubled spacing.
                    if (!(state.expirationDateTimeText.isEmpty() && state.description.isEmpty())) {
                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                        )
                    }

                    // Rewards cards pass both callbacks to PromoRewardButton. Other promos show
                    // the conditions note and PromoButton, which only receives onApplyCoupon.
                    if (isRewards) {
                        PromoRewardButton(state, onApplyCoupon, onRemoveCoupon)
                    } else {
                        var text = stringResource(R.string.conditions_apply_text)
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(alignment = Alignment.Start),
                            text = text,
                            color = colorTextGrey,
                            style = body2
                        )

                        Spacer(
                            modifier = Modifier
                                .height(16.dp)
                        )

                        PromoButton(state, onApplyCoupon)
                    }
                }
            }

            // The error row sits below the card, outside its border and click area.
            if (state.isError) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null contentDescription, accessibility services skip the icon, and
                    // the message text carries the meaning.
                    Image(
                        painter = painterResource(id = R.drawable.ic_error_edittext_24),
                        contentDescription = null
                    )
                    // A null errorMessage still shows the icon, next to an empty text.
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
