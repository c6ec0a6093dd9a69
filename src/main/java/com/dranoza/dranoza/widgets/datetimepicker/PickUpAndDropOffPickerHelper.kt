/*
 * Normalises optional pick-up and drop-off times against the current time in zoneId, which each
 * getter reads fresh from TimeHelper. A pick-up is settled first and the drop-off is then held
 * between one hour and 14 days after it.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.isOnOrAfter
import com.dranoza.dranoza.helpers.nextHalfHour
import com.dranoza.dranoza.helpers.previousHalfHour
import java.time.LocalDateTime
import java.time.ZoneId

class PickUpAndDropOffPickerHelper(
    val timeHelper: TimeHelper,
    val zoneId: ZoneId
) {
    /**
     * Unlike correctPickUpTime, a non-null time is returned as given, even if it is in the past.
     */
    fun cleanPickUp(time: LocalDateTime?): LocalDateTime =
        if (time == null) getPreviousHalfHour() else time

    /**
     * Example with a 10:00 pick-up: null or 10:30 becomes 11:00, a time 20 days later becomes
     * exactly 14 days after pick-up, and exactly +1 hour or +14 days is kept.
     */
    fun correctDropOff(time: LocalDateTime?, pickUpTime: LocalDateTime): LocalDateTime =
        if (time == null || time.isBefore(pickUpTime.plusHours(1))) {
            pickUpTime.plusHours(1)
        } else {
            if (time.isAfter(pickUpTime.plusDays(14))) {
                pickUpTime.plusDays(14)
            } else {
                time
            }
        }

    fun correctPickUpTime(time: LocalDateTime?): LocalDateTime =
        if (time == null || time.isBefore(getCurrentLocalDateTime())) {
            val now = getCurrentLocalDateTime()
            val previous = getPreviousHalfHour()
            val previousPlus15Mins = previous.plusMinutes(15)

            if (now.isOnOrAfter(previousPlus15Mins)) {
                getNextHalfHour()
            } else {
                getPreviousHalfHour()
            }
        } else {
            time
        }

    fun getCurrentLocalDateTime() = timeHelper.getCurrentDateTimeInZone(zoneId)
    fun getNextHalfHour() = getCurrentLocalDateTime().nextHalfHour()
    fun getPreviousHalfHour() = getCurrentLocalDateTime().previousHalfHour()
}
