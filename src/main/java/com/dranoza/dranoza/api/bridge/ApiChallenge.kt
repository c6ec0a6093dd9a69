/*
 * Turns a challenge record read from JSON by Gson into the app's Challenge model. toChallenge
 * first checks the required fields, then resolves the status string into a ChallengeStatus. It
 * then copies the fields across, filling defaults for some optional ones. Any exception raised
 * along the way is caught, so a bad record yields null instead of a crash.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Challenge
import com.dranoza.dranoza.model.ChallengeStatus
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.LocalDateTime

/**
 * Gson can leave fields null even when their Kotlin type is non-null, which is why toChallenge
 * checks the required ones at runtime.
 */
data class ApiChallenge(
  @SerializedName("achievementId") val id: String,
  @SerializedName("name") val name: String,
  @SerializedName("title") val title: String,
  @SerializedName("description") val description: String?,
  @SerializedName("campaignId") val campaignId: String,
  @SerializedName("status") val status: String,
  @SerializedName("target") val target: Int,
  @SerializedName("progress") val progress: Int,
  @SerializedName("startDate") val startDate: LocalDateTime? = null,
  @SerializedName("endDate") val endDate: LocalDateTime? = null,
  @SerializedName("currency") val currency: String,
  @SerializedName("rewardExpirationDate") val expirationDate: LocalDateTime? = null,
  @SerializedName("daysLeft") val daysLeft: Int?,
  @SerializedName("rewardValue") val rewardValue: Int?,
  @SerializedName("imageUrl") val imageUrl: String? = null,
  @SerializedName("backgroundColor") val backgroundColor: String? = null,
  @SerializedName("challengeCompletedImageUrl") val challengeCompletedImageUrl: String? = null,
  @SerializedName("showCompletedNotification") val showCompletedNotification: Boolean?
) {

  fun toChallenge(): Challenge? {
    try {
      // Validator is given the required fields, and the JSON names reported with them match the
      // SerializedName keys.
      Validator(this)
        //Challenge
        .checkForNull(this.id, "id")
        .checkForNull(this.name, "name")
        .checkForNull(this.title, "title")
        //Campaign
        .checkForNull(this.campaignId, "campaignId")
        //State
        .checkForNull(this.status, "status")
        // Rewards parameters
        .checkForNull(this.target, "target")
        .checkForNull(this.progress, "progress")
        .checkForNull(this.currency, "currency")

      // Must be a valid Status
      val apiChallengeStatus = ChallengeStatus.getStatus(status)
      // A status string that ChallengeStatus does not recognise comes back as UNKNOWN; throwing
      // here sends it to the catch, so toChallenge returns null.
      if (apiChallengeStatus == ChallengeStatus.UNKNOWN) {
        throw IllegalArgumentException("Invalid challenge status: $status")
      }

      // Defaults: a missing description becomes "", rewardValue becomes 0 and
      // showCompletedNotification becomes false, while daysLeft stays null;
      // challengeCompletedImageUrl is stored as lottieUrl.
      return Challenge(
        id = this.id,
        name = this.name,
        title = this.title,
        description = this.description ?: "",
        campaignId = this.campaignId,
        status = apiChallengeStatus,
        target = this.target,
        progress = this.progress,
        startDate = this.startDate,
        endDate = this.endDate,
        currency = this.currency,
        expirationDate = this.expirationDate,
        daysLeft = this.daysLeft,
        rewardValue = this.rewardValue ?: 0,
        imageUrl = this.imageUrl,
        backgroundColor = this.backgroundColor,
        lottieUrl = this.challengeCompletedImageUrl,
        showCompletedNotification = this.showCompletedNotification ?: false
      )
    } catch (e: Exception) {
      // For example, a record whose status is "foo" prints a stack trace here and returns null, so
      // callers must check for null.
      e.printStackTrace()
      return null
    }
  }

}
