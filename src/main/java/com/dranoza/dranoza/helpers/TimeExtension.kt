/*
 * Formats nullable LocalDateTime values as date or time text, falling back to "Unknown", and
 * attaches a vehicle's time-zone id to produce a ZonedDateTime.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private const val UNKNOWN = "Unknown"

fun getDateString(time: LocalDateTime?): String {
    if (time == null) {
        return UNKNOWN
    }
    return time.format(DateTimeFormatter.ISO_LOCAL_DATE)
}

fun getTimeString(time: LocalDateTime?): String {
    if (time == null) {
        return UNKNOWN
    }
    // "HH:mm" is zero-padded 24-hour time, so 9:05 pm gives "21:05".
    return time.format(DateTimeFormatter.ofPattern("HH:mm"))
}

fun LocalDateTime.toZoned(trip: Trip): ZonedDateTime =
    toZoned(trip.vehicle.timeZoneId)

fun LocalDateTime.toZoned(vehicle: Vehicle): ZonedDateTime =
    toZoned(vehicle.timeZoneId)

/**
 * ZoneId.of throws for an unknown id. atZone moves a time that falls in a daylight-saving gap
 * forward, and picks the earlier offset in an overlap.
 */
fun LocalDateTime.toZoned(zoneId: String): ZonedDateTime =
    atZone(ZoneId.of(zoneId))

/**
 * ISO date ("2024-05-31") of this time, or "Unknown" for null.
 */
val LocalDateTime?.dateString: String
    @JvmName("dateStringOf") get() = getDateString(this)

/**
 * 24-hour time ("14:05") of this time, or "Unknown" for null.
 */
val LocalDateTime?.timeString: String
    @JvmName("timeStringOf") get() = getTimeString(this)
