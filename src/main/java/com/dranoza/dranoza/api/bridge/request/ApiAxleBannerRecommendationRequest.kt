/*
 * Gson request body sending a list of booking IDs under upcomingBookingIds.
 */
package com.dranoza.dranoza.api.bridge.request

import com.google.gson.annotations.SerializedName

data class ApiAxleBannerRecommendationRequest(
    @SerializedName("upcomingBookingIds") val upcomingBookingIds: ArrayList<Long>
)
