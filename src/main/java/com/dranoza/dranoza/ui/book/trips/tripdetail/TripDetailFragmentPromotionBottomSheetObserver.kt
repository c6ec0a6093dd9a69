/*
 * Passes each PromotionBottomSheetViewState to TripDetailFragment.showComposePromotionBottomSheet,
 * handing every emitted state to the fragment without change or filtering.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState

// Adapted for kotlin.jvm.functions.Function1
internal class TripDetailFragmentPromotionBottomSheetObserver(private val receiver: TripDetailFragment) : (PromotionBottomSheetViewState) -> Unit {
    override fun invoke(promotionBottomSheetViewState: PromotionBottomSheetViewState) {
        receiver.showComposePromotionBottomSheet(promotionBottomSheetViewState)
    }
}
