/*
 * Adapts PromotionBottomSheetUseCase.closePromoBottomSheet to a no-argument callback, casting the
 * stored receiver to that use case on each call.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

internal class ClosePromoBottomSheetReference(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as PromotionBottomSheetUseCase).closePromoBottomSheet()
    }
}
