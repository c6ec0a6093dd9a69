/*
 * Holds the Gson-mapped wire shape of one challenge and turns it into the domain ChallengeDetail.
 * toChallengeDetail checks the required fields, resolves the status and fills defaults for
 * optional values. Any exception along the way is printed and turned into a null result, so
 * callers get either a complete model or nothing.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.model.ChallengeStatus
import com.dranoza.dranoza.model.RewardDiscountType
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.LocalDateTime

/**
 * Each SerializedName gives the JSON key, which differs from the property name for id,
 * activationPolicy, expirationDate and challengeCompletedImageUrl. Gson can leave non-null Kotlin
 * properties null when a key is absent, which is why the non-null fields are still checked below.
 */
data class ApiChallengeDetail (

    @SerializedName("achievementId") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("campaignId") val campaignId: String,
    @SerializedName("status") val status: String,
    @SerializedName("achievementStatus") val achievementStatus: String?,
    @SerializedName("achievementActivationPolicy") val activationPolicy: String?,
    @SerializedName("target") val target: Int,
    @SerializedName("progress") val progress: Int,
    @SerializedName("startDate") val startDate: LocalDateTime? = null,
    @SerializedName("endDate") val endDate: LocalDateTime? = null,
    @SerializedName("rewardExpirationDate")val expirationDate: LocalDateTime? = null,
    @SerializedName("completionDate") val completionDate: LocalDateTime? = null,
    @SerializedName("currency") val currency: String,
    @SerializedName("daysLeft") val daysLeft: Int,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("challengeCompletedImageUrl") val challengeCompletedImageUrl: String? = null,
    @SerializedName("rewardValue") val rewardValue: Int?,
    @SerializedName("conditions") val conditions: List<ApiChallengeCondition>? = emptyList(),
    @SerializedName("rewardDiscountType") val rewardDiscountType: String?

) {
    fun toChallengeDetail(): ChallengeDetail? =
        try {
            // Runs the Validator chain over the four required fields, and any exception it raises
            // ends in the catch below and yields null.
            Validator(this)
                .checkForNull(id, "id")
                .checkForNull(name, "name")
                .checkForNull(title, "title")
                .checkForNull(currency, "currency")
            // An unrecognised status rejects the whole challenge: for example, "foo" maps to
            // UNKNOWN, the throw below fires, and toChallengeDetail returns null.
            val challengeStatus = ChallengeStatus.getStatus(status)
                .also {
                    if (it == ChallengeStatus.UNKNOWN) {
                        throw IllegalArgumentException("Invalid challenge status: $status")
                    }
                }
            // A missing description becomes "" and a missing rewardValue becomes 0. The
            // completed-image URL is passed on as lottieUrl.
            ChallengeDetail(
                id = id,
                name = name,
                title = title,
                description = description ?: "",
                campaignId = campaignId,
                status = challengeStatus,
                achievementStatus = achievementStatus,
                target = target,
                progress = progress,
                startDate = startDate,
                endDate = endDate,
                expirationDate = expirationDate,
                completionDate = completionDate,
                currency = currency,
                daysLeft = daysLeft,
                imageUrl = imageUrl,
                backgroundColor = backgroundColor,
                lottieUrl = challengeCompletedImageUrl,
                rewardValue = rewardValue ?: 0,
                conditions = conditions.toModelList(),
                rewardDiscountType = RewardDiscountType.getType(rewardDiscountType)
            )
        } catch (e: Exception) {
            // Failures are swallowed here rather than rethrown, so callers only see null and never
            // the cause.
            e.printStackTrace()
            null
        }
}
