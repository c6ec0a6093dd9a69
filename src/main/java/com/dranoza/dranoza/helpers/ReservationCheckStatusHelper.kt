/*
 * Decides whether a requested reservation start time can still be booked. Both the start time and
 * TimeHelper's current time go through the same jumpToNearestHalfHour call before they are
 * compared.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.helpers.ReservationStartTimeStatus.RESERVATION_ALLOWED
import com.dranoza.dranoza.helpers.ReservationStartTimeStatus.START_TIME_IN_PAST_ERROR

import java.time.LocalDateTime

import javax.inject.Inject

class ReservationCheckStatusHelper @Inject constructor(private val timeHelper: TimeHelper) {
    fun checkStartTime(startTime: LocalDateTime): ReservationStartTimeStatus {
        val startQuarterTime = timeHelper.jumpToNearestHalfHour(startTime)
        // The current time comes from the injected TimeHelper, so the check follows whatever clock
        // it supplies.
        val nowQuarterTime = timeHelper.jumpToNearestHalfHour(timeHelper.getCurrentLocalDateTime())
        return if (startQuarterTime.isAfterOrEqualTo(nowQuarterTime)) {
            RESERVATION_ALLOWED
        } else {
            START_TIME_IN_PAST_ERROR
        }
    }
}
