/*
 * Immutable snapshot of the reward card: balance, formatted texts, progress, redeem availability
 * and milestone display. Only the first five fields lack defaults, so callers must supply them.
 */
package com.dranoza.dranoza.ui.rewards

data class RewardsState(
    val rewardAvailable: Long,
    val rewardAvailableText: String,
    val rewardCurrency: String = "",
    val spendRequiredText: String = "",
    val redeemTooltipDescription: String,
    val progress: Float,
    val redeemEnabled: Boolean,
    val showMilestoneProgressBar: Boolean = false,
    val milestoneProgressViewState: MilestoneProgressViewState = MilestoneProgressViewState.EMPTY_MILESTONE_PROGRESS_STATE,
    val showRewardProgressAnimation: Boolean = false,
    val previousRewardAvailable: Long = 0
) {
    companion object {
        /**
         * Zero balance, empty texts, no progress and redeem disabled, used before any rewards data
         * arrives.
         */
        val EMPTY_REWARD = RewardsState(
            rewardAvailable = 0,
            rewardAvailableText = "",
            redeemTooltipDescription = "",
            progress = 0f,
            redeemEnabled = false
        )
    }
}
