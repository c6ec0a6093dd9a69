/*
 * Turns the promotion use case's close action into a no-argument callback that forwards each call.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

internal class ReviewAndPayFragmentBottomSheetClose(
    private val target: PromotionBottomSheetUseCase
) : Function0<Unit>  {
    override fun invoke(): Unit = target.closePromoBottomSheet()
}
