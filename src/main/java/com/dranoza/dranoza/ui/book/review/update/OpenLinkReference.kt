/*
 * Hands a URL to the promotion bottom sheet use case's openLink, so the link opener can be passed
 * around as a function.
 */
package com.dranoza.dranoza.ui.book.review.update

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase

internal class OpenLinkReference(
  private val receiver: PromotionBottomSheetUseCase
) : Function1<String, Unit> {
  public override fun invoke(url: String) {
    receiver.openLink(url)
  }
}
