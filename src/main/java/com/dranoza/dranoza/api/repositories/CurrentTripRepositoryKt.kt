/*
 * Sets the three-second lifetime of the current-trip cache and decides whether a trip still counts
 * as current. A trip counts if it is ongoing, or if it is upcoming and either holds an unexpired
 * floating hold without a start time or is within 15 minutes of its start time or past it.
 */
@file:JvmName("CurrentTripRepositoryKt")

package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import java.time.Duration

internal val CURRENT_TRIP_CACHE_VALUE_TIME_TO_LIVE = Duration.ofSeconds(3)

fun Trip.appearsToBeCurrent(timeHelper: TimeHelper) =
    isOngoing() || timesIndicateCurrent(this, timeHelper)

private fun inFloatingHoldTime(trip: Trip, helper: TimeHelper) = with(trip) {
    trip.isFloating() && trip.startTime == null &&
            holdExpirationTime?.isAfter(helper.currentLocalDateTime) == true
}

private fun isPastStartTime(trip: Trip, helper: TimeHelper): Boolean {
    // With a start time of 10:00, this holds from just after 9:45 onward.
    return trip.startTime?.minusMinutes(15)?.isBefore(helper.currentLocalDateTime) == true
}

private fun timesIndicateCurrent(trip: Trip, helper: TimeHelper): Boolean {
    return trip.isUpcoming() && (inFloatingHoldTime(trip, helper) || isPastStartTime(trip, helper))
}
