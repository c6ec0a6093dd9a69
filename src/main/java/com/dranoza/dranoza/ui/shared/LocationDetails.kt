/*
 * Holds a location's directions and photo URLs together with the tracking source for its events.
 */
package com.dranoza.dranoza.ui.shared

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute

data class LocationDetails(
    val locationDirections: String?,
    val thumbnailUrls: List<String>,
    val fullPhotoUrls: List<String>,
    val trackingSource: EventAttribute
) {
    /**
     * Copies these values from the trip's start location.
     */
    constructor(trip: Trip, trackingSource: EventAttribute) : this(
        trip.startLocation.directions,
        trip.startLocation.thumbnailUrls,
        trip.startLocation.fullPhotoUrls,
        trackingSource
    )
}
