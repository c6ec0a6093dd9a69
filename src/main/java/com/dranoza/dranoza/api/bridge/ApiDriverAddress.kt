/*
 * Holds a driver address as Gson deserializes it from the API under the SerializedName keys, and
 * turns it into the app's UserAddress model through toModel, which validates the fields first and
 * then wraps lat and lng in a GeoPosition.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.UserAddress
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiDriverAddress(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("lines")
        val lines: List<String> = emptyList(),
        @SerializedName("municipality")
        val municipality: String? = null,
        @SerializedName("lat")
        private val lat: Double = 0.0,
        @SerializedName("lng")
        private val lng: Double = 0.0,
        @SerializedName("preferred")
        private val preferred: Boolean = false

) {

    @Throws(InvalidInstantiationException::class)
    fun toModel(): UserAddress {
        // Each check is given the field's name for reporting; the bounds are the latitude range
        // -90 to 90 and the longitude range -180 to 180, so a lat of 91.0 fails while 0.0 passes.
        Validator(this)
                .checkForNullOrEmptyCollection(lines, "lines")
                .checkForAllowedRange(lat, -90.0, 90.0, "lat")
                .checkForAllowedRange(lng, -180.0, 180.0, "lng")
        return UserAddress(
                GeoPosition(lat, lng),
                name,
                municipality,
                lines,
                preferred
        )
    }
}
