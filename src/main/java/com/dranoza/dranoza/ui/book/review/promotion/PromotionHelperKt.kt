/*
 * Hosts the PromoBottomSheet composable inside a ComposeView so it can be used from view-based
 * code. The coupon state and vehicle country code come from the view state, and the callbacks pass
 * through unchanged. The caller must attach the returned view.
 */
@file:JvmName("PromotionHelperKt")

package com.dranoza.dranoza.ui.book.review.promotion

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.dranoza.dranoza.ui.drive.PromoBottomSheet

fun createAndShowComposePromotionBottomSheet(
    context: Context,
    viewState: PromotionBottomSheetViewState,
    onLearnMore: (String) -> Unit,
    onClose: () -> Unit,
    fromSearch: Boolean = false
): ComposeView {
    val composeView = ComposeView(context).apply {
        setContent {
            PromoBottomSheet(
                couponState = viewState.couponState,
                countryCode = viewState.vehicleCountryCode,
                learnMoreListener = onLearnMore,
                onCloseListener = onClose,
                fromSearch = fromSearch
            )
        }
    }

    return composeView
}
