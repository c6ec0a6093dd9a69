/*
 * Adapts PromotionBottomSheetUseCase.openLink to a (String) -> Unit callback, casting the stored
 * receiver to that use case for each link passed.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

internal class OpenLinkReference(private val receiver: Any?) : Function1<String, Unit> {
    override fun invoke(link: String) {
        (receiver as PromotionBottomSheetUseCase).openLink(link)
    }
}
