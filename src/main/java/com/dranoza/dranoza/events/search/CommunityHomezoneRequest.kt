package com.dranoza.dranoza.events.search

import com.dranoza.dranoza.model.GeoPosition

/**
 * Get the community home zone around a position.
 */
data class CommunityHomezoneRequest(val position: GeoPosition) {
    val lat: Float get() = position.latitude
    val lng: Float get() = position.longitude
}
