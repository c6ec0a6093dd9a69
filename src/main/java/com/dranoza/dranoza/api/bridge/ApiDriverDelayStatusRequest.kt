/*
 * Serializes a booking id and a delay status value, either of which may be null.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiDriverDelayStatusRequest(
    @SerializedName("bookingId")
    val bookingId: String?,
    @SerializedName("delayStatusCurrentBooking")
    val delayStatusCurrentBooking: String?
)
