/*
 * Passes each emitted rewards how-it-works state to the fragment, which shows the rewards welcome
 * bottom sheet built from it.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.rewards.RewardsHowItWorksViewState

internal class ReviewAndPayFragmentRewardsWelcomeObserver(
    private val target: ReviewAndPayFragment
) : Function1<RewardsHowItWorksViewState, Unit>  {
    override fun invoke(state: RewardsHowItWorksViewState) {
        target.showRewardsWelcomeBottomSheet(state)
    }
}
