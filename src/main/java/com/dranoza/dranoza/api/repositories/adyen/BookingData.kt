/*
 * Booking details read by Gson from JSON keys of the same names; every field is a nullable string
 * defaulting to null, so absent keys stay null and dates remain unparsed text.
 */
package com.dranoza.dranoza.api.repositories.adyen

import com.google.gson.annotations.SerializedName

data class BookingData(
    @SerializedName("bookingId") val bookingId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("locationId") val locationId: String? = null,
    @SerializedName("pickupDate") val pickupDate: String? = null,
    @SerializedName("returnDate") val returnDate: String? = null
)
