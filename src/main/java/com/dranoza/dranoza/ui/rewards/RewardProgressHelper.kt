/*
 * Maps a Rewards model to a MilestoneProgressViewState. The spent amount and the threshold come
 * from the first milestone, and a private helper turns the markers into labelled milestones,
 * formatting each label as currency with FormatHelper.
 */
package com.dranoza.dranoza.ui.rewards

import com.dranoza.android.uicomponents.theme.green5
import com.dranoza.android.uicomponents.theme.green70
import com.dranoza.android.uicomponents.theme.green80
import com.dranoza.android.uicomponents.theme.iconInverse
import com.dranoza.android.uicomponents.theme.redeemgreen50
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.model.Rewards

/**
 * This class maps rewards data to different UI states.
 */
class RewardProgressHelper(
    val formatHelper: FormatHelper,
) {

    /**
     * Get the method to show marker texts for each marker corresponding to next levels.
     * Ex: $10, $25, and so on
     */
    private fun getProgressMilestones(rewards: Rewards): List<RewardProgressMilestone> {
        val milestones = mutableListOf<RewardProgressMilestone>()
        // Keeps marker order: each marker goes through toInt() and serves as the value and, in the
        // rewards currency, as the label.
        rewards.markers.forEach { item ->
            val value = item.toInt()
            milestones.add(
                RewardProgressMilestone(
                    value,
                    formatHelper.getSimpleMonetaryAmountByIso(
                        rewards.currencyIso,
                        value,
                    ),
                ),
            )
        }
        return milestones
    }

    /**
     * Return milestones progress view state.
     */
    fun toMilestoneProgressViewState(rewards: Rewards, showAnimation: Boolean): MilestoneProgressViewState {
        // Spent so far is the first milestone minus what is still required, e.g. 25 - 10 = 15.
        val currentSpendAmount = rewards.firstMilestoneValue - rewards.spendRequired
        // With those numbers, 15 >= 25 is false, while spendRequired 0 gives 25 >= 25, which is
        // true.
        val isThresholdReached = currentSpendAmount.toFloat() >= rewards.firstMilestoneValue
        // The final positional argument sets the isThresholdReached field from rewardAvailable /
        // nextReward > 0, not from the local above, which only drives the star colors and
        // isFullProgress.
        return MilestoneProgressViewState(
            targetAmount = currentSpendAmount.toFloat(),
            maxAmount = rewards.firstMilestoneValue,
            milestones = getProgressMilestones(rewards),
            trackColor = green80,
            progressColor = green5,
            unreachedDotColor = redeemgreen50,
            reachedDotColor = green70,
            starBgColor = (if (isThresholdReached) green5 else green80),
            starIconColor = (if (isThresholdReached) green70 else iconInverse),
            isFullProgress = (isThresholdReached),
            showAnimation = showAnimation,
            rewards.rewardAvailable / rewards.nextReward > 0,
        )
    }
}
