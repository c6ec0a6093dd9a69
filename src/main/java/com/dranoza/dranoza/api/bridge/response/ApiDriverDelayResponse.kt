/*
 * Maps the delay statuses of a driver's previous and current bookings from the JSON reply into a
 * DriverDelayResponse, or null when conversion fails.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.DelayStatusAction
import com.dranoza.dranoza.model.DriverDelayResponse

data class ApiDriverDelayResponse(
    @SerializedName(value = "delayStatusPreviousBooking")
    val delayStatusPreviousBooking: ApiDelayStatusBooking? = null,
    @SerializedName(value = "delayStatusCurrentBooking")
    val delayStatusCurrentBooking: ApiDelayStatusBooking? = null
) {
    /**
     * Any Throwable from either fromString call makes the whole result null, so callers never get
     * one status without the other.
     */
    fun toModel(): DriverDelayResponse? = try {
        DriverDelayResponse(
            previousDelayStatus = DelayStatusAction.fromString(
                delayStatusPreviousBooking?.delayStatus
            ),
            currentDelayStatus = DelayStatusAction.fromString(delayStatusCurrentBooking?.delayStatus)
        )
    } catch (e: Throwable) {
        null
    }
}
