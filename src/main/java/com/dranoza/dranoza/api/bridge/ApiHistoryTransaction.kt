/*
 * Holds one loyalty history transaction as read from JSON and converts it into the Loyalty domain
 * model. The state, type and reward discount strings go to the model enums' parsers, and the type
 * parser also receives the reason. Dates are reduced to calendar dates and points are made
 * non-negative.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Loyalty
import com.dranoza.dranoza.model.LoyaltyStatus
import com.dranoza.dranoza.model.LoyaltyType
import com.dranoza.dranoza.model.RewardDiscountType
import java.time.ZonedDateTime
import kotlin.math.abs

/**
 * Every field except the retry pair is nullable, so the API may omit any of them. shouldRetry
 * defaults to false and retryCount defaults to 0.
 */
data class ApiHistoryTransaction(
    @SerializedName("bookingBeginDate") val bookingBeginDate: ZonedDateTime? = null,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("shouldRetry") val shouldRetry: Boolean = false,
    @SerializedName("retryCount") val retryCount: Int = 0,
    @SerializedName("loyaltySessionId") val loyaltySessionId: String? = null,
    @SerializedName("redeemValue") val redeemValue: Float? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("creationDate") val creationDate: ZonedDateTime? = null,
    @SerializedName("redeemDate") val redeemDate: ZonedDateTime? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("bookingId") val bookingId: String? = null,
    @SerializedName("achievementId") val achievementId: String? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("challengeRewardDiscountType") val challengeRewardDiscountType: String? = null,
    @SerializedName("challengeRewardValue") val challengeRewardValue: Float? = null
) {
    /**
     * Points become a magnitude: null gives 0 and -120 gives 120, so no sign reaches the model. A
     * missing currency becomes an empty string. Each ZonedDateTime keeps the calendar date in its
     * own zone and drops the time and offset.
     */
    fun toModel(): Loyalty = Loyalty(
        points = abs(points ?: 0),
        sessionId = loyaltySessionId,
        bookingId = bookingId,
        achievementId = achievementId,
        accountNumber = accountNumber,
        state = LoyaltyStatus.parseState(state),
        type = LoyaltyType.parseType(type, reason),
        reason = reason,
        currency = currency.orEmpty(),
        redeemValue = redeemValue,
        retryCount = retryCount,
        shouldRetry = shouldRetry,
        creationDate = creationDate?.toLocalDate(),
        redeemDate = redeemDate?.toLocalDate(),
        bookingBeginDate = bookingBeginDate?.toLocalDate(),
        challengeRewardDiscountType = RewardDiscountType.getType(challengeRewardDiscountType),
        challengeRewardValue = challengeRewardValue
    )
}
