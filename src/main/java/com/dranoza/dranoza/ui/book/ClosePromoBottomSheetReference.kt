package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument bound reference to closePromoBottomSheet; the receiver must be a
 * PromotionBottomSheetUseCase or invoke throws ClassCastException.
 */
internal class ClosePromoBottomSheetReference(receiver: Any?) :
    FunctionReferenceImpl(
        /* arity = */ 0,
        /* receiver = */ receiver,
        /* owner = */ PromotionBottomSheetUseCase::class.java,
        /* name = */ "closePromoBottomSheet",
        /* signature = */ "closePromoBottomSheet()V",
        /* flags = */ 0
    ), Function0<Unit> {
    override fun invoke() {
        (receiver as PromotionBottomSheetUseCase).closePromoBottomSheet()
    }
}
