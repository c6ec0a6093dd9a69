package com.dranoza.dranoza.ui.book.review.promotion_rewards

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.dranoza.dranoza.ui.drive.PromoBottomSheet

/**
 * Returns an unattached ComposeView; the sheet only composes once the caller adds it to a view
 * hierarchy. fromSearch defaults to false.
 */
fun createAndShowComposePromotionBottomSheet(
    context: Context,
    viewState: PromotionBottomSheetViewState,
    onLearnMore: (String) -> Unit,
    onClose: () -> Unit,
    fromSearch: Boolean = false
): ComposeView {
    return ComposeView(context).apply {
        setContent {
            PromoBottomSheet(
                couponState = viewState.couponState,
                vehicleCountryCode = viewState.vehicleCountryCode,
                onLearnMore = onLearnMore,
                onClose = onClose,
                fromSearch = fromSearch
            )
        }
    }
}
