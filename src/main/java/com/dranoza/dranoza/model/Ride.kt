/*
 * Describes a ride by an optional start and end position and time. noRide is an instance with
 * every field null. hasTimes is true only when both times are set.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDateTime

data class Ride(val startLocation: GeoPosition?, val endLocation: GeoPosition?, val startTime: LocalDateTime?, val endTime: LocalDateTime?) : Serializable {

    fun hasTimes() = startTime != null && endTime != null

    companion object {
        val noRide = Ride(null, null, null, null)
    }
}
