/*
 * Groups the reward settings: a currency code, a spend threshold, reward values and two expiry
 * periods.
 */
package com.dranoza.dranoza.model

data class RewardsParameters(
    val currencyISO: String,
    val spendPerReward: Int,
    val rewardValue: Int,
    val maximumRewardValue: Int,
    val rewardExpirationDays: Int,
    val rewardsBalanceExpirationMonths: Int
)
