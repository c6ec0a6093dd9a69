/*
 * One reverse geocoding result; streetAddress joins the street_number and route short names with a
 * space, so "12" and "Main St" give "12 Main St", and returns null if either component is missing.
 */
package com.dranoza.dranoza.api.googleapi

import com.google.gson.annotations.SerializedName

data class ReverseGeocodingResult(
    @SerializedName("address_components")
    val addressComponents: List<AddressComponent>,
    @SerializedName("formatted_address")
    val formattedAddress: String,
    @SerializedName("types")
    val types: List<String>
) {
    fun streetAddress() = addressComponents.run {
        val streetNumber = firstElementOfType("street_number")
        val route = firstElementOfType("route")

        @Suppress("ComplexCondition")
        if (streetNumber != null && route != null)
            "$streetNumber $route"
        else
            null
    }
}
