/*
 * Holds a booking's delay-status fields as Gson reads them. Every field is nullable with a null
 * default, so absent keys stay null, and nothing is converted or validated here.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class ApiDelayStatusBooking(
    @SerializedName("delayStatus") val delayStatus: String? = null,
    @SerializedName("upcomingBookingId") val upcomingBookingId: String? = null,
    @SerializedName("gpsEta") val gpsEta: ZonedDateTime? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("creationDate") val creationDate: ZonedDateTime? = null,
    @SerializedName("bookingId") val bookingId: String? = null,
)
