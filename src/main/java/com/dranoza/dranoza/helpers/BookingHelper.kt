/*
 * Validates and repairs round trip start and end times, and picks the start for a browse-by-day
 * search. A start is valid when it passes TimeHelper.isTimeDstValid for the zone and is not before
 * the current time rounded by jumpToNearestHalfHour. An end is valid when it passes the same check
 * and is at least 60 minutes after the start. Each clean method returns the given time when it is
 * valid, and otherwise a replacement from the rounded time or from start plus 60 minutes.
 */
package com.dranoza.dranoza.helpers

import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Minimum length of a round trip booking.
 */
private const val MINIMUM_ROUND_TRIP_DURATION_MINUTES = 60L

@Singleton
class BookingHelper @Inject constructor(
    val timeHelper: TimeHelper,
) {
    fun areTimesValid(startTime: LocalDateTime?, endTime: LocalDateTime?, zoneId: ZoneId): Boolean {
        return startTime != null &&
            endTime != null &&
            isStartValid(startTime, zoneId) &&
            isEndValid(startTime, endTime, zoneId)
    }

    fun cleanRoundTripStart(
        startTime: LocalDateTime?,
        zoneId: ZoneId = ZoneId.systemDefault(),
        defaultStartTime: LocalDateTime? = null
    ): LocalDateTime {
        // isStartValid is false for null, so the assertion only runs on a real time. Otherwise
        // defaultStartTime, or now when it is null, is rounded.
        return if (isStartValid(startTime, zoneId)) startTime!! else nearestHalfHour(defaultStartTime)
    }

    fun cleanRoundTripEnd(
        startTime: LocalDateTime,
        endTime: LocalDateTime?,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): LocalDateTime {
        // For example, start 10:00 and end 10:30 is invalid because the earliest end is 11:00, so
        // 11:00 is returned.
        return if (isEndValid(startTime, endTime, zoneId)) endTime!! else earliestRoundTripEnd(startTime)
    }

    fun cleanBrowseByDayStart(date: LocalDateTime?): LocalDateTime {
        // A later date keeps the rounded current time of day but takes that date's year, month and
        // day. For example, now rounded to 14:30 and a date three days ahead gives that day at
        // 14:30.
        return when {
            date == null -> {
                nearestHalfHour()
            }
            nearestHalfHour().isAfter(date) -> {
                nearestHalfHour()
            }
            else ->
                nearestHalfHour()
                    .withYear(date.year)
                    .withMonth(date.monthValue)
                    .withDayOfMonth(date.dayOfMonth)
        }
    }

    fun isStartValid(startTime: LocalDateTime?, zoneId: ZoneId): Boolean {
        return startTime?.let {
            when {
                isInvalidForDaylightSavingsTime(it, zoneId) -> false
                startTimeIsBeforeNearestHalfHour(it) -> false
                else -> true
            }
        } ?: false
    }

    /**
     * End must be valid for daylight savings time and not earlier than the minimum round trip end.
     */
    fun isEndValid(startTime: LocalDateTime, endTime: LocalDateTime?, zoneId: ZoneId): Boolean {
        return endTime?.let {
            when {
                isInvalidForDaylightSavingsTime(it, zoneId) -> false
                // isAfter is strict, so an end exactly 60 minutes after the start is accepted.
                earliestEndIsAfterEndTime(startTime, it) -> false
                else -> true
            }
        } ?: false
    }

    private fun isInvalidForDaylightSavingsTime(time: LocalDateTime, zoneId: ZoneId) =
        !timeHelper.isTimeDstValid(time, zoneId)

    private fun startTimeIsBeforeNearestHalfHour(time: LocalDateTime) =
        nearestHalfHour().isAfter(time)

    private fun nearestHalfHour(initialTime: LocalDateTime? = null): LocalDateTime {
        // A null initialTime makes the current local time the value that gets rounded.
        return timeHelper.jumpToNearestHalfHour(initialTime ?: timeHelper.currentLocalDateTime)
    }

    private fun earliestEndIsAfterEndTime(startTime: LocalDateTime, endTime: LocalDateTime) =
        earliestRoundTripEnd(startTime).isAfter(endTime)

    private fun earliestRoundTripEnd(startTime: LocalDateTime) =
        startTime.plusMinutes(MINIMUM_ROUND_TRIP_DURATION_MINUTES)
}
