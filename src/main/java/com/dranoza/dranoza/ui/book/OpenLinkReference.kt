package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to PromotionBottomSheetUseCase.openLink; the receiver is cast to that use case
 * on each invoke.
 */
internal class OpenLinkReference(receiver: Any?) :
    FunctionReferenceImpl(
        /* arity = */ 1,
        /* receiver = */ receiver,
        /* owner = */ PromotionBottomSheetUseCase::class.java,
        /* name = */ "openLink",
        /* signature = */ "openLink(Ljava/lang/String;)V",
        /* flags = */ 0
    ), Function1<String, Unit> {
    override fun invoke(link: String) {
        (receiver as PromotionBottomSheetUseCase).openLink(link)
    }
}
