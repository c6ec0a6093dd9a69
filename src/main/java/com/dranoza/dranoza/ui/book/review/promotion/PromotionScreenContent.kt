/*
 * Lays out the promotion screen from top to bottom on the theme background: a header, a promo code
 * input row, then the coupon list, the empty view, or both. The selection, bottom-sheet and
 * navigation callbacks pass unchanged to PromoListView and PromoTextInput. The list keeps its
 * scroll position in the caller's LazyListState. On each composition the function also writes the
 * view state's current coupon into couponState, so the caller that owns that MutableState reads
 * the latest value.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsMask
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.theme.headlineLarge
import com.dranoza.dranoza.R

@Composable
internal fun PromotionScreenContent(
    viewState: PromotionViewState,
    onSelect: (promoCode: String, event: String, selected: Boolean) -> Unit,
    onShowBottomSheet: (CouponViewState) -> Unit,
    scrollState: LazyListState,
    couponState: MutableState<CouponViewState?>,
    onNavigateAction: () -> Unit
) {
    Surface(
        modifier = Modifier.fsUnmask(),
        color = MaterialTheme.colors.background
    ) {
        Column(Modifier.fillMaxHeight(), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // This runs on every recomposition of the column, so couponState follows
                // viewState.couponViewState, including when it is null.
                couponState.value = viewState.couponViewState

                Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(id = R.string.promo_header_text),
                    style = headlineLarge
                )
                // fsMask hides this input row from session capture, while the enclosing Surface is
                // unmasked.
                Row(
                    modifier = Modifier
                        .fsMask()
                        .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 32.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    PromoTextInput(stringResource(id = R.string.promo_edit_text_hint), onNavigateAction)
                }

                if(viewState.couponsViewState.isNotEmpty()) {
                    PromoListView(viewState.couponsViewState, onSelect, onShowBottomSheet, scrollState)
                }
                // This is checked apart from the list condition, so both views appear when
                // showEmptyView is true and coupons exist.
                if (viewState.showEmptyView) {
                    EmptyDataView()
                }
            }
        }
    }
}
