package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.borderBrand
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromoScreenItem.CouponViewState

@Composable
fun PromoRewardButton(
    state: CouponViewState,
    onCouponClick: (String, Boolean) -> Unit,
    onActionClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Text is white only on an active coupon, whose container is brand-filled; every other
        // state gets brand-coloured text.
        val contentColor = if (state.isActive) white else bgBrand

        // While activation is in progress the container stays white, so the pill keeps its
        // unapplied look until the coupon is active.
        val containerColor = if (state.couponStatus == CouponStatus.DEFAULT || state.isActivateProgress) {
            white
        } else {
            bgBrand
        }

        // The border keeps the brand colour during deactivation, so a coupon being removed still
        // looks applied until it finishes.
        val borderColor = if (state.isActive || state.isDeactivateProgress) {
            borderBrand
        } else {
            borderNeutral
        }

        // The clip comes before border, background and clickable, so the ripple is rounded too;
        // the background's RectangleShape relies on it.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = 88.dp, minHeight = 36.dp)
                .clip(RoundedCornerShape(100.dp))
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(100.dp),
                )
                .background(
                    color = containerColor,
                    shape = RectangleShape,
                )
                .clickable {
                    // The active flag is read at click time, so the handler can tell an apply tap
                    // from a remove tap.
                    onCouponClick(state.couponCode, state.isActive)
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                if (state.isOnProgress) {
                    // The spinner uses the colour opposite the container so it stays visible on
                    // either fill.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically),
                        color = if (containerColor == bgBrand) white else bgBrand,
                        strokeWidth = 2.dp,
                    )
                } else {
                    // Only the default state shows the apply label; any other state not in
                    // progress shows the applied label.
                    Text(
                        text = (if (state.isDEFAULT) {
                            stringResource(id = R.string.promo_apply_text)
                        } else {
                            stringResource(id = R.string.promo_applied_text)
                        }),
                        color = contentColor,
                        style = label3,
                    )
                }
            }
        }
        Box(modifier = Modifier.clickable(
            onClick = onActionClick,
        ), contentAlignment = Alignment.TopStart) {
            Text(
                text = stringResource(id = R.string.promo_detail_text),
                color = bgBrand,
                style = label3,
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .padding(all = 8.dp),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PromoRewardListViewWithDifferentStates() {
    // One coupon per status, so the preview shows every pill style at once.
    val couponList = mutableListOf(
        CouponViewState(
            couponStatus = CouponStatus.IN_PROGRESS,
        ),
        CouponViewState(
            couponStatus = CouponStatus.ACTIVE,
        ),
        CouponViewState(
            couponStatus = CouponStatus.DEFAULT,
        ),
    )

    PromoListView(
        list = couponList,
        onActionClick = {
        },
        onCouponClick = {_,_ ->

        },
        scrollState = rememberLazyListState(),
        fromBooking = true
    )
}
