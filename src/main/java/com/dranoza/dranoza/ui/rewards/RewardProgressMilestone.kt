package com.dranoza.dranoza.ui.rewards

/**
 * Reward milestone view state class.
 */
data class RewardProgressMilestone(
    val value: Int,
    val label: String,
)
