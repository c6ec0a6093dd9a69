/*
 * Pairs the rewards earned with the spend still remaining for a milestone.
 */
package com.dranoza.dranoza.model

data class Milestone(val rewardsEarned: Int, val remainingSpend: Int)
