/*
 * Wraps closePromoBottomSheet on the promotion bottom sheet use case as a no-argument function
 * value for callers expecting one.
 */
package com.dranoza.dranoza.ui.book.review.update

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

internal class ClosePromoBottomSheetReference(
  private val receiver: PromotionBottomSheetUseCase
) : Function0<Unit> {
  public override fun invoke() {
    receiver.closePromoBottomSheet()
  }
}
