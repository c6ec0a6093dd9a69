/*
 * Turns a Gson-read address payload into the UserAddress model. toModel collects the non-null
 * street, place and municipality fields into an ordered list of lines. It then passes the
 * coordinates through Validator range checks and builds the model with a GeoPosition and the
 * caller's preferred flag.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.UserAddress
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

/*
  POJO representing an API response for a user address
 */
data class ApiUserAddress(
    @SerializedName("name") private val name: String? = null,
    @SerializedName("streetAddress") private val streetAddress: String? = null,
    @SerializedName("streetAddress2") private val streetAddress2: String? = null,
    @SerializedName("streetAddress3") private val streetAddress3: String? = null,
    @SerializedName("streetAddress4") private val streetAddress4: String? = null,
    @SerializedName("addressPlace") private val addressPlace: String? = null,
    @SerializedName("municipalityName") private val municipality: String? = null,
    @SerializedName("latitude") private val lat: Double = 0.0,
    @SerializedName("longitude") private val lng: Double = 0.0
) {

    /**
     * Convert to [{@link UserAddress} model
     */
    @Throws(InvalidInstantiationException::class)
    fun toModel(preferred: Boolean): UserAddress {
        // Lines keep field order: street lines one to four, then place, then municipality. Null
        // fields are skipped, so a payload with only a municipality gives a one-item list.
        val lines = mutableListOf<String>()
        if (streetAddress != null) {
            lines.add(streetAddress)
        }
        if (streetAddress2 != null) {
            lines.add(streetAddress2)
        }
        if (streetAddress3 != null) {
            lines.add(streetAddress3)
        }
        if (streetAddress4 != null) {
            lines.add(streetAddress4)
        }
        if (addressPlace != null) {
            lines.add(addressPlace)
        }
        if (municipality != null) {
            lines.add(municipality)
        }
        // Latitude is checked against -90..90 and longitude against -180..180, and 0.0, the
        // constructor default, lies inside both ranges.
        Validator(this)
            .checkForAllowedRange(lat, -90.0, 90.0, "lat")
            .checkForAllowedRange(lng, -180.0, 180.0, "lng")
        // municipality goes to the model on its own and, when present, also as the last entry of
        // lines.
        return UserAddress(
            GeoPosition(lat, lng),
            name,
            municipality,
            lines,
            preferred
        )
    }
}
