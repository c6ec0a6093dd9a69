package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsMask
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryAppBar
import com.dranoza.android.uicomponents.theme.heading1
import com.dranoza.dranoza.R

@Composable
fun PromotionScreen(
    viewState: State<PromotionViewState>,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onPromoInputClick: () -> Unit,
    onApplyPromoCode: (String) -> Unit,
    onRemovePromoCode: (String) -> Unit,
    onDismissCoupon: () -> Unit,
    onRewardSelected: (String, Boolean) -> Unit,
    onRetry: () -> Unit,
    onRewardStateChanged: (PromoRewardState) -> Unit,
    promoCode: String,
    snackbarHostState: SnackbarHostState,
    errorSnackbarHostState: SnackbarHostState,
    onShowMessage: (String) -> Unit,
) {
    // Reading .value here subscribes this composable to the state, so every new PromotionViewState
    // triggers a recomposition.
    val promotionViewState = viewState.value
    // Held at screen level so the list's scroll position survives recomposition and survives
    // PromoListView leaving composition while the item list is empty.
    val lazyListState = rememberLazyListState()
    // remember seeds this only on first composition; later view states reach it only through the
    // reassignment inside the content column.
    var couponViewState by remember {
        mutableStateOf(
            promotionViewState.couponViewState
        )
    }
    Scaffold(
        topBar = {
            SecondaryAppBar(onBackClick)
        },
        bottomBar = {
            Row(
                modifier = Modifier.background(Color.White, RectangleShape),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                PrimaryButton(
                    stringResource(R.string.promo_done_button_text),
                    Modifier.padding(16.dp, 16.dp, 16.dp, 32.dp),
                    false,
                    true,
                    false,
                    onDoneClick
                )
            }
        },
    ) { _ ->
        Surface(
            modifier = Modifier.fsUnmask(),
            color = MaterialTheme.colors.background,
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Column {
                    // Keeps the coupon state in step with the latest view state
                    couponViewState = promotionViewState.couponViewState
                    Text(
                        text = promotionViewState.headerTitleText,
                        modifier = Modifier.padding(16.dp),
                        style = heading1,
                    )
                    Row(
                        modifier = Modifier.fsMask().padding(16.dp, 16.dp, 16.dp, 32.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PromoTextInput(stringResource(R.string.promo_edit_text_hint), onPromoInputClick)
                    }
                    val promoScreenItems = promotionViewState.promoScreenItems
                    // The list and the empty view are driven by separate flags, so both, either or
                    // neither may be shown.
                    if (promoScreenItems.isNotEmpty()) {
                        PromoListView(
                            promoScreenItems,
                            onRewardSelected,
                            onRewardStateChanged,
                            lazyListState,
                            promotionViewState.rewardEnabled
                        )
                    }
                    if (promotionViewState.showEmptyView) {
                        EmptyDataView()
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun RewardListItemPreviewWithOneLineError() {
    // Preview with a non-null third argument, showing the item with its extra message line.
    RewardView(
        PromoScreenItem.RedeemRewardViewState(
            "\$5 reward available ",
            "Earn \$5 for every \$250 spent",
            "Sorry, this reward can\u2019t be redeemed."
        ),
        {})
}

@Preview
@Composable
fun RewardListItemPreviewWithoutDescriptionAndDate() {
    // Same item with the third argument null, to preview the layout without that line.
    RewardView(
        PromoScreenItem.RedeemRewardViewState(
            "\$5 reward available ",
            "Earn \$5 for every \$250 spent",
            null
        ),
        {})
}
