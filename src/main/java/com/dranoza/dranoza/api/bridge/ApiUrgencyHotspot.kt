/*
 * Copies a hotspot id and its summed view count from JSON straight into UrgencyHotspot, with no
 * checks.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.UrgencyHotspot

class ApiUrgencyHotspot(
    @SerializedName("hotspot") val hotspotId: String,
    @SerializedName("sum") val sumOfTimesAllVehiclesViewed: Int
) {
    fun toModel() = UrgencyHotspot(hotspotId, sumOfTimesAllVehiclesViewed)
}
