/*
 * Wraps one availability window received as JSON and turns it into the model's
 * AvailabilitySegment.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AvailabilitySegment
import java.time.LocalDateTime

data class ApiAvailabilitySegment(
        @SerializedName("fromDate") val fromDate: LocalDateTime,
        @SerializedName("toDate") val toDate: LocalDateTime,
        @SerializedName("available") val available: Boolean = false
) {
    @Throws(IllegalArgumentException::class)
    fun createAvailabilitySegment(): AvailabilitySegment {
        return AvailabilitySegment(fromDate, toDate, available)
    }
}
