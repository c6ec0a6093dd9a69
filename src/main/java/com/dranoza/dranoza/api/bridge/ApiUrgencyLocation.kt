/*
 * Builds an UrgencyLocation by converting each hotspot entry in order.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.UrgencyHotspot
import com.dranoza.dranoza.model.UrgencyLocation

class ApiUrgencyLocation(
    @SerializedName("hotspots") val hotspots: List<ApiUrgencyHotspot>?
) {
    fun toModel(): UrgencyLocation {
        val urgencyLocations = mutableListOf<UrgencyHotspot>()

        // A missing hotspots array gives an empty list rather than null. Three entries give three
        // UrgencyHotspot items in the same order.
        hotspots?.let { hotspots ->
            for (hotspot in hotspots) {
                urgencyLocations.add(hotspot.toModel())
            }
        }

        return UrgencyLocation(urgencyLocations)
    }
}
