package com.dranoza.dranoza.api.repositories.reservation

import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import java.time.Duration

const val UNDEFINED_STATUS = 0
const val UNKNOWN_CODE = "UNDEFINED"
private const val GRACE_PERIOD_MIN: Int = 60
private val TRIP_CACHE_TIME_TO_LIVE = Duration.ofSeconds(3)
private val ALL_TRIPS_CACHE_TIME_TO_LIVE = Duration.ofHours(3)
private const val BAD_NETWORK_STATUS: Int = 502
private const val BAD_NETWORK_CODE: String = "Network error"
private const val TAG = "ReservationRepository"

/**
 * Only a floating trip with no start time can be in hold; a missing hold expiration counts as not
 * held.
 */
private fun Trip.inFloatingHoldTime(timeHelper: TimeHelper): Boolean {
    if (isFloating && startTime == null) {
        return holdExpirationTime?.isAfter(timeHelper.currentLocalDateTime) ?: false
    }
    return false
}

// A trip counts as started from 15 minutes before its start time.
private fun Trip.isPastStartTime(timeHelper: TimeHelper): Boolean {
    // A null start time means not started.
    return startTime?.minusMinutes(15)
        ?.isBefore(timeHelper.currentLocalDateTime) ?: false
}

private fun Trip.timesIndicateCurrent(timeHelper: TimeHelper): Boolean {
    return isUpcoming && (inFloatingHoldTime(timeHelper) || isPastStartTime(
        timeHelper
    ))
}

/**
 * Ongoing trips are current regardless of times; upcoming ones only while held or past start.
 */
fun Trip.appearsToBeCurrent(timeHelper: TimeHelper): Boolean {
    return isOngoing || timesIndicateCurrent(timeHelper)
}
