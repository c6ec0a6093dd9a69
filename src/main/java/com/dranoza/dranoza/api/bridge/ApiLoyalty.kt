/*
 * Maps the Gson-parsed loyalty payload into the Rewards and RewardsParameters models. Each
 * converter catches every Throwable, so a missing required field forced with !! yields null
 * instead of an exception, as does an empty milestones list. Only the first milestone feeds the
 * Rewards figures, and getProgress turns its remaining spend into a fraction of
 * firstMilestoneValue.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Rewards
import com.dranoza.dranoza.model.RewardsParameters

data class ApiLoyalty(
    @SerializedName("currency") val currency: String?,
    @SerializedName("rewardValue") val rewardValue: Int?,
    @SerializedName("firstMilestoneValue") val firstMilestoneValue: Int?,
    @SerializedName("maximumRewardValue") val maximumRewardValue: Int? = null,
    @SerializedName("rewardExpirationDays") val rewardExpirationDays: Int? = null,
    @SerializedName("rewardsBalanceExpirationMonths") val rewardsBalanceExpirationMonths: Int? = null,
    @SerializedName("milestones") val milestones: List<ApiMilestone>? = emptyList(),
    @SerializedName("markers") val markers: List<Int>? = emptyList()
) {

    /**
     * Requires a first milestone whose toMilestone() is non-null, plus currency, rewardValue and
     * firstMilestoneValue. Null coupons fall back to an empty list, and null markers fall back to
     * defaultMarkers.
     */
    fun toRewards(coupons: List<ApiCoupon>?): Rewards? {
        return try {

            Rewards(
                rewardAvailable = milestones!!.first().toMilestone()!!.rewardsEarned,
                currencyIso =  currency!!,
                nextReward =  rewardValue!!,
                spendRequired = milestones.first().toMilestone()!!.remainingSpend,
                progress = getProgress(milestones.first().toMilestone()!!.remainingSpend)!!,
                firstMilestoneValue = firstMilestoneValue!!,
                coupons = coupons?.map {
                    it.toModel()
                } ?: emptyList(),
                markers = markers ?: defaultMarkers
            )
        } catch(e: Throwable) {
            null
        }

    }

    /**
     * Only currency, rewardValue and firstMilestoneValue are required here. The three optional
     * limits default to 0 when they are absent.
     */
    fun toRewardsParameters(): RewardsParameters? {
        return try {

            RewardsParameters(
                currencyISO = currency!!,
                rewardValue =  rewardValue!!,
                maximumRewardValue =  maximumRewardValue ?: 0,
                rewardExpirationDays =  rewardExpirationDays ?: 0,
                rewardsBalanceExpirationMonths =  rewardsBalanceExpirationMonths ?: 0,
                spendPerReward = firstMilestoneValue!!
            )
        } catch(e: Throwable) {
            null
        }
    }

    /**
     * Gives the share of the milestone already covered: with firstMilestoneValue 100 and 25 still
     * to spend, (100 - 25) / 100 gives 0.75.
     */
    private fun getProgress(spent: Int): Float? {
        return try {
            (firstMilestoneValue!! - spent).toFloat() / firstMilestoneValue
        } catch(e: Throwable) {
            null
        }
    }

}
