package com.dranoza.dranoza.events.locationphotos

/**
 * Get the photos of a location; answered with [LocationPhotosAvailable] or [LocationPhotosFailure].
 */
data class LocationPhotosRequest(val locationId: String)
