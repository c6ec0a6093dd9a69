/*
 * One-argument callback that forwards a URL string to PromotionBottomSheetUseCase.openLink, so the
 * string reaches the use case unchanged.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentBottomSheetOpenLink(private val receiver: PromotionBottomSheetUseCase) : (String) -> Unit {
    override fun invoke(url: String) {
        receiver.openLink(url)
    }
}
