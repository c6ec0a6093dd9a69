/*
 * Pairs a hotspot id with a mutable view count summed across vehicles.
 */
package com.dranoza.dranoza.model

data class UrgencyHotspot(
    var hotspotId: String,
    var sumOfTimesAllVehiclesViewed: Int
)
