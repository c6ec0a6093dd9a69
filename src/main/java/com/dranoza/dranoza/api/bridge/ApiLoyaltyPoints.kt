/*
 * Gson-mapped loyalty points payload: currency, reward value and first milestone value, optional
 * caps and expiry periods, and a list of milestones.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * The four nullable fields default to null and milestones defaults to an empty list, so Kotlin
 * callers may leave them out.
 */
data class ApiLoyaltyPoints(
        @SerializedName("currency")
        val currency: String,

        @SerializedName("rewardValue")
        val rewardValue: Int,

        @SerializedName("firstMilestoneValue")
        val firstMilestoneValue: Int,

        @SerializedName("maximumRewardValue")
        val maximumRewardValue: Int? = null,

        @SerializedName("rewardExpirationDays")
        val rewardExpirationDays: Int? = null,

        @SerializedName("rewardsBalanceExpirationMonths")
        val rewardsBalanceExpirationMonths: Int? = null,

        @SerializedName("milestones")
        val milestones: List<ApiMilestone> = emptyList()
)
