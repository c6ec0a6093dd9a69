/*
 * Wraps a rewards response and converts it into model objects. Both loyalty-based conversions log
 * any failure through the given LoggingHelper and return null instead of throwing. A missing
 * loyalty counts as a failure.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.model.Challenge
import com.dranoza.dranoza.model.Rewards
import com.dranoza.dranoza.model.RewardsParameters

data class ApiRewards(
  @SerializedName("id") val id: String? = null,
  @SerializedName("loyalty") val loyalty: ApiLoyalty?,
  @SerializedName("achievements") val challenges: List<ApiChallenge>? = listOf(),
  @SerializedName("coupons") val coupons: List<ApiCoupon>?
) {

  /**
   * Coupons may be null and are passed to loyalty's toRewards as they are.
   */
  fun getRewards(loggingHelper: LoggingHelper): Rewards? = runCatching {
    (loyalty ?: throw IllegalArgumentException("ApiRewards:loyalty null"))
      .toRewards(coupons)
  }.onFailure { throwable -> loggingHelper.logException(throwable) }
    .getOrNull()

  fun getRewardsParameters(loggingHelper: LoggingHelper): RewardsParameters? = runCatching {
    (loyalty ?: throw IllegalArgumentException("ApiRewards:loyalty null"))
      .toRewardsParameters()
  }.onFailure { throwable -> loggingHelper.logException(throwable) }
    .getOrNull()

  /**
   * Drops challenges whose conversion yields null; a null list gives an empty one.
   */
  fun toRewardChallenges(): List<Challenge> {
    return challenges?.mapNotNull { it.toChallenge() } ?: emptyList()
  }
}
