/*
 * Gson model of a reverse geocoding reply; firstStreetAddress returns null unless status equals
 * STATUS_OK, prefers a result tagged street_address, and otherwise falls back to the first result.
 */
package com.dranoza.dranoza.api.googleapi

import com.google.gson.annotations.SerializedName

data class ReverseGeocodeResponse(
    @SerializedName("results")
    val results: List<ReverseGeocodingResult>?,
    @SerializedName("status")
    val status: String,
    @SerializedName("types")
    val types: List<String>
) {
    fun firstStreetAddress(): String? = if (status == STATUS_OK)
            (results?.find { "street_address" in it.types } ?: results?.firstOrNull())?.streetAddress()
        else
            null
}
