/*
 * Bundles a loyalty event state and a callback into one no-argument action; invoke passes both to
 * one of four reward details functions, and any classId other than 0, 1 or 2 reaches
 * rewardDetailsLambda3.
 */
package com.dranoza.dranoza.ui.rewards.history.details

import com.dranoza.dranoza.ui.rewards.history.LoyaltyEventViewState

class RewardDetailsScreenEventAction(
    val state: LoyaltyEventViewState,
    val function: () -> Unit,
    val classId: Int) : Function0<Unit> {
  public override fun invoke() {
    // classId selects which of the screen's lambdas this instance forwards to
    when (classId) {
      0 -> rewardDetailsLambda0(state, function)
      1 -> rewardDetailsLambda1(state, function)
      2 -> rewardDetailsLambda2(state, function)
      else -> rewardDetailsLambda3(state, function)
    }
  }
}
