package com.dranoza.dranoza.events.locationphotos

/**
 * The answer to a [LocationPhotosRequest], naming the location it is for.
 */
sealed interface LocationPhotosEvent {
    val locationId: String
}

data class LocationPhotosAvailable(
    override val locationId: String,
    val urls: List<String>
) : LocationPhotosEvent

data class LocationPhotosFailure(
    override val locationId: String,
    val message: String
) : LocationPhotosEvent
