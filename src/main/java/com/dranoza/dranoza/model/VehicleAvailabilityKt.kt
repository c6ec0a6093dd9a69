/*
 * Helpers that answer availability questions about a VehicleAvailability that may be null. The two
 * comparison extensions serve its range checks, and the window functions turn those checks into a
 * VehicleAvailabilityState or a list of booleans. A null receiver gives UNKNOWN_AVAILABILITY or
 * false instead of calling isAvailable.
 */
@file:JvmName("VehicleAvailabilityKt")

package com.dranoza.dranoza.model

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

internal infix fun LocalDateTime.isOnOrAfter(localDateTime: LocalDateTime): Boolean {
    return this.isEqual(localDateTime) || this.isAfter(localDateTime)
}

/**
 * Half-open test where start <= this < end, so a time equal to end counts as outside.
 */
internal fun LocalDateTime.isBetween(start: LocalDateTime, end: LocalDateTime): Boolean =
    ((this isOnOrAfter start) and this.isBefore(end))

/**
 * This function will correct the issue with a date-time not being created in a DST gap.
 */
fun correctForDstGap(localDateTime: LocalDateTime): LocalDateTime {
    // ZonedDateTime.of moves a local time that falls in a DST gap forward by the gap's length, so
    // 02:30 in a one-hour gap comes back as 03:30; other times come back unchanged.
    val zone = ZoneId.systemDefault()
    return ZonedDateTime
        .of(localDateTime, zone)
        .toLocalDateTime()
}

fun VehicleAvailability?.areNext30MinutesAvailable(start: LocalDateTime): VehicleAvailabilityState {
    if (this == null) {
        return VehicleAvailabilityState.UNKNOWN_AVAILABILITY
    }
    val range = Range(start, start.plusMinutes(30))

    return if (isAvailable(range)) {
        VehicleAvailabilityState.IS_AVAILABLE
    } else {
        VehicleAvailabilityState.IS_NOT_AVAILABLE
    }
}

/**
 * Returns four flags, for windows of 30, 60, 90 and 120 minutes from start, in that order; each
 * flag is false when this is null.
 */
fun VehicleAvailability?.areNext2HoursAvailable(start: LocalDateTime): ArrayList<Boolean> {
    val isAvailable = ArrayList<Boolean>()

    val firstHalfHour = this?.let { Range(start, start.plusMinutes(30)).let { this.isAvailable(it) } }
        ?: false
    val secondHalfHour =
        this?.let { Range(start, start.plusMinutes(60)).let { this.isAvailable(it) } }
            ?: false
    val firstThreeHalfHours =
        this?.let { Range(start, start.plusMinutes(90)).let { this.isAvailable(it) } }
            ?: false
    val entireHour =
        this?.let { Range(start, start.plusMinutes(120)).let { this.isAvailable(it) } }
            ?: false
    isAvailable.add(firstHalfHour)
    isAvailable.add(secondHalfHour)
    isAvailable.add(firstThreeHalfHours)
    isAvailable.add(entireHour)

    return isAvailable
}

fun VehicleAvailability?.isVehicleAvailable15MinutesBefore(start: LocalDateTime?): VehicleAvailabilityState {
    if (this == null) {
        return VehicleAvailabilityState.UNKNOWN_AVAILABILITY
    }
    // The window ends exactly at start, so it covers the fifteen minutes just before it.
    val range = Range<LocalDateTime>(start?.minusMinutes(15), start)

    return if (isAvailable(range)) {
        VehicleAvailabilityState.IS_AVAILABLE
    } else {
        VehicleAvailabilityState.IS_NOT_AVAILABLE
    }
}
