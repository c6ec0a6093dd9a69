package com.dranoza.dranoza.events

import com.dranoza.dranoza.model.GeoPosition

/**
 * Get a list of vehicle types for a user's location
 */
data class VehicleTypesRequest (var lat: Float?, var lng: Float?) {
    /**
     * A null position gives a request with both lat and lng null.
     */
    constructor(position: GeoPosition?) : this(position?.latitude, position?.longitude)
}
