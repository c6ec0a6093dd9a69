/*
 * No-argument callback that asks the given PromotionBottomSheetUseCase to close its promotion
 * bottom sheet, keeping no state of its own.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

// Adapted for kotlin.jvm.functions.Function0
internal class TripDetailFragmentBottomSheetClose(private val receiver: PromotionBottomSheetUseCase) : () -> Unit {
    override fun invoke() {
        receiver.closePromoBottomSheet()
    }
}
