/*
 * Converts the detail response into LoyaltyDetails, passing the booking ids through unchanged and
 * mapping the expiring reward only when present. Any Exception is printed and becomes null.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.LoyaltyDetails

data class ApiLoyaltyDetailResponse(
    @SerializedName("rewardsExpiring") val rewardExpiring: ApiRewardExpiring? = null,
    @SerializedName("upcomingBookingIds") val upcomingBookingIds: List<String>? = null
) {

    fun toLoyaltyDetail(): LoyaltyDetails? =
        try {
            LoyaltyDetails(rewardExpiring?.toModel(), upcomingBookingIds)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
