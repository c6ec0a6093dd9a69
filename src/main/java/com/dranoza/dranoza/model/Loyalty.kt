/*
 * Models one loyalty entry as an immutable data class: a points amount, a required currency, a
 * LoyaltyStatus and a LoyaltyType, plus optional identifiers, costs, retry flags, dates and
 * challenge reward details that all default to null.
 */
package com.dranoza.dranoza.model

import java.time.LocalDate

private const val REWARD = "Reward"
private const val SPEND_PROGRESS = "Spend progress"

/**
 * Public, unlike the surrounding constants, so code outside this file can refer to it.
 */
const val LATE_RETURN = "LATE_RETURN"

private const val SPEND_PROGRESS_TYPE = "SPEND_PROGRESS"
private const val EXPIRED_VALUE = "EXPIRED"
private const val REWARD_TYPE_VALUE = "REWARD"

data class Loyalty(
        val points: Int,
        val sessionId: String? = null,
        val bookingId: String? = null,
        val achievementId: String? = null,
        val accountNumber: String? = null,
        val state: LoyaltyStatus,
        val type: LoyaltyType,
        val reason: String? = null,
        val membershipPlanKey: String? = null,
        val accountType: String? = null,
        val tripCost: Float? = null,
        val currency: String,
        val redeemValue: Float? = null,
        val shouldRetry: Boolean? = null,
        val retryCount: Int? = null,
        val creationDate: LocalDate? = null,
        val redeemDate: LocalDate? = null,
        val bookingBeginDate: LocalDate? = null,
        val challengeRewardDiscountType: RewardDiscountType? = null,
        val challengeRewardValue: Float? = null
)
