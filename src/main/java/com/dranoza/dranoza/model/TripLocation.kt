/*
 * Describes a trip location with its position, directions, address text and photo URLs, and
 * exposes it to map code through Mappable.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.helpers.isNotEmpty
import java.io.Serializable

data class TripLocation(
    val id: String,
    override val position: GeoPosition = NULL_GEO_POSITION,
    val description: String? = null,
    val directions: String,
    val streetAddress: String? = null,
    val thumbnailUrls: List<String> = emptyList(),
    val fullPhotoUrls: List<String> = emptyList(),
    val inCommunications: Boolean = false
) : Serializable, Mappable {

    /**
     * The key is the id, so two locations with the same id share a map key.
     */
    override val key: String
        get() = id

    /**
     * Always one entry, UNSPECIFIED, whatever the location.
     */
    override val serviceTypes: List<ServiceType>
        get() = listOf(ServiceType.UNSPECIFIED)

    // Trimmed street address if present, otherwise the trimmed description
    fun getStreetAddressOrDescription() = streetAddress.takeIf { it.isNotEmpty() }?.trim() ?: description?.trim() ?: ""
}
