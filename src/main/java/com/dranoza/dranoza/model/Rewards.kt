/*
 * Gathers reward amounts, currency code, progress value, milestone value, coupons and integer
 * markers into one snapshot.
 */
package com.dranoza.dranoza.model

data class Rewards(
    val rewardAvailable: Int,
    val currencyIso: String,
    val nextReward: Int,
    val spendRequired: Int,
    val progress: Float,
    val firstMilestoneValue: Int,
    val coupons: List<Coupon>,
    val markers: List<Int>
)
