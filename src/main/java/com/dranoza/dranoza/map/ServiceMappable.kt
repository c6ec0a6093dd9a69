/*
 * Wraps a map location as a marker for one service type. Its key is the service type name, a colon
 * and the location's own key. The companion functions reverse that key: a key with exactly one
 * colon yields the service type and the base location id, and any other key is treated as
 * unprefixed. Position comes from the wrapped location, while the discount and favourite flags are
 * fixed at construction.
 */
package com.dranoza.dranoza.map

import com.dranoza.dranoza.model.DiscountMappable
import com.dranoza.dranoza.model.FavouriteMappable
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Mappable
import com.dranoza.dranoza.model.ServiceType

class ServiceMappable(
    private val mappable: Mappable,
    private val serviceType: ServiceType,
    val coLocatedMappables: Set<Mappable>,
    private val hasDiscount: Boolean = false,
    private val isFavourite: Boolean = false
) : DiscountMappable, FavouriteMappable {

    override val key = synthesizeId(serviceType, mappable.key)

    companion object {
        private const val SERVICE_MAPPABLE_TOKEN_SEPARATOR = ":"

        @JvmStatic
        fun synthesizeId(serviceType: ServiceType, locationId: String): String {
            return "${serviceType.name}${SERVICE_MAPPABLE_TOKEN_SEPARATOR}$locationId"
        }

        // "UNSPECIFIED:42" splits into two tokens. valueOf throws if the first token names no
        // ServiceType. A base id that itself contains a colon gives three or more tokens and falls
        // back to UNSPECIFIED.
        fun getServiceType(locationId: String): ServiceType {
            val tokens = locationId.split(
                SERVICE_MAPPABLE_TOKEN_SEPARATOR
            )
            return if (tokens.size == 2) {
                return ServiceType.valueOf(tokens[0])
            } else ServiceType.UNSPECIFIED
        }

        // Example: "UNSPECIFIED:42" gives "42", while a key with no colon or several colons is
        // returned unchanged.
        fun getBaseLocationId(locationId: String): String {
            val tokens = locationId.split(
                SERVICE_MAPPABLE_TOKEN_SEPARATOR
            )
            return if (tokens.size == 2) {
                return tokens[1]
            } else locationId
        }
    }

    override val position: GeoPosition
        get() = mappable.position

    /**
     * Always a one-element list, because each instance stands for exactly one service type.
     */
    override val serviceTypes: List<ServiceType>
        get() = listOf(serviceType)

    override fun hasDiscount() = hasDiscount

    override fun isFavourite() = isFavourite
}
