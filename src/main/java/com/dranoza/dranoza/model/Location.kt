/*
 * A serializable place on the map with its vehicles, photos, walking time and time zone, shown
 * through the Mappable and FavouriteMappable views.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.ZoneId

data class Location(
    val id: String,
    override val position: GeoPosition,
    val distanceInMeters: Float,
    val description: String,
    val streetAddress: String?,
    val isInCommunications: Boolean,
    val vehicles: List<Vehicle>,
    val zoneId: ZoneId,
    val directions: String?,
    val fullPhotoUrls: List<String>,
    val thumbnailUrls: List<String>,
    val walkingTimeInSeconds: Int?,
    val walkingTimeText: String,
    var isFavouriteHotspot: Boolean = false
) : Serializable, Mappable, FavouriteMappable {
    /**
     * The map key is the location id.
     */
    override val key: String
        get() = id

    /**
     * One entry per vehicle, so repeated service types stay and no vehicles gives an empty list.
     */
    override val serviceTypes: List<ServiceType>
        get() = vehicles.map { it.serviceType }

    /**
     * Reads the mutable flag, so the answer follows any later change to isFavouriteHotspot.
     */
    override fun isFavourite(): Boolean = isFavouriteHotspot
}
