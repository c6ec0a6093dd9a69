/*
 * Hands each PromotionBottomSheetViewState straight to the fragment's
 * showComposePromotionBottomSheet and returns Unit, doing nothing else with it.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState

internal class ShowComposePromotionBottomSheetObserver(
  private val fragment: SearchResultsFragment
) : Function1<PromotionBottomSheetViewState, Unit> {
  public override fun invoke(state: PromotionBottomSheetViewState) {
    fragment.showComposePromotionBottomSheet(state)
  }
}
