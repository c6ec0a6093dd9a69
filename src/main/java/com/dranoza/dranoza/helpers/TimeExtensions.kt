/*
 * Extension functions over java.time values that round times to half hours, compare dates, measure
 * ranges and durations, and turn times into display text. The checks against "now" and most of the
 * formatting go through a TimeHelper passed in by the caller, so the clock and zone that
 * TimeHelper holds decide what counts as today, tomorrow or recent. Before a range is measured,
 * each end goes through the zone, so a wall-clock time inside a daylight-saving gap is moved
 * first. The two regexes find am/pm markers with or without dots.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Range
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.util.concurrent.ScheduledFuture

fun LocalDateTime.minutesSince(timeHelper: TimeHelper): Long = timeHelper.minutesSince(this)

/**
 * Only calendar dates are compared, so 23:59 and 00:01 on the next day count as different dates.
 */
fun LocalDateTime.isNotTheSameDateAs(other: LocalDateTime): Boolean = this.toLocalDate() != other.toLocalDate()

fun Instant.minutesSince(timeHelper: TimeHelper): Long = timeHelper.minutesSince(this)

/**
 * 10:10 gives 10:30, 10:31 gives 11:00, and a time already on minute 30 stays at minute 30 with
 * its seconds and nanos cleared.
 */
fun LocalDateTime.nextHalfHour(): LocalDateTime =
    (if (this.minute > 30) this.plusHours(1).withMinute(0) else this.withMinute(30))
        .withSecond(0)
        .withNano(0)

/**
 * 10:29 gives 10:00 and 10:45 gives 10:30.
 */
fun LocalDateTime.previousHalfHour(): LocalDateTime =
    (if (this.minute < 30) this.withMinute(0) else this.withMinute(30))
        .withSecond(0)
        .withNano(0)

private fun LocalDateTime.midday(): LocalDateTime = LocalDateTime.of(this.toLocalDate(), LocalTime.NOON)

fun LocalDateTime.isAfterMidday(): Boolean = this.isAfter(midday())

fun LocalDateTime.isMidday(): Boolean = this.isEqual(midday())

fun LocalDateTime.isBeforeMidday(): Boolean = this.isBefore(midday())

/**
 * ZonedDateTime.of moves a midnight that falls in a daylight-saving gap forward, so in that zone
 * the result can be 01:00 instead of 00:00.
 */
fun LocalDateTime.withTimeAtStartOfDay(zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime =
    ZonedDateTime.of(
        LocalDateTime.of(this.toLocalDate(), LocalTime.MIDNIGHT),
        zoneId
    ).toLocalDateTime()

fun LocalDate.isAfterOrEqualToDate(otherDate: LocalDate): Boolean = this.isAfter(otherDate) || this.isEqual(otherDate)

fun LocalDateTime.isAfterOrEqualTo(otherDate: LocalDateTime): Boolean = this.isAfter(otherDate) || this.isEqual(otherDate)

/**
 * A time inside a gap moves later by the length of the gap: in a zone that jumps from 02:00 to
 * 03:00, 02:30 becomes 03:30. Any other time comes back unchanged.
 */
fun LocalDateTime.correctForDstGap(zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime =
    ZonedDateTime.of(this, zoneId).toLocalDateTime()

fun LocalDateTime.withTime(localTime: LocalTime): LocalDateTime =
    LocalDateTime.of(this.toLocalDate(), localTime)

/**
 * Duration.between on LocalDateTime values measures the wall-clock difference and ignores offsets,
 * so only the gap correction on each end changes the result.
 */
fun Range<LocalDateTime>.duration(): Duration {
    val start = this.start.correctForDstGap()
    val end = this.end.correctForDstGap()
    return Duration.between(start, end)
}

/**
 * toHours truncates toward zero, so a range of 1h59m gives 1.
 */
fun Range<LocalDateTime>.hours(): Int = this.duration().toHours().toInt()

fun Duration.isLongerThan(otherDuration: Duration): Boolean = this > otherDuration

fun Duration.isLongerThanOrEqualTo(otherDuration: Duration): Boolean = this >= otherDuration

/**
 * Only the minute, second and nano fields are compared, not the dates, so 10:15 to 13:15 gives
 * true.
 */
fun Range<LocalDateTime>.isWholeNumberOfHours(): Boolean =
    this.start.minute == this.end.minute
            && this.start.second == this.end.second
            && this.start.nano == this.end.nano

fun LocalDateTime.isOnAnHour(): Boolean = this.isExactMinute(0)

fun LocalDateTime.isExactMinute(minute: Int): Boolean =
    minute == this.minute && this.second == 0 && this.nano == 0

/**
 * Matches pm, p.m., PM and P.M. as whole words, and AM_REGEX below matches the same forms of am.
 */
val PM_REGEX = Regex("\\bp\\.?m\\b\\.?|\\bP\\.?M\\b\\.?")

val AM_REGEX = Regex("\\ba\\.?m\\b\\.?|\\bA\\.?M\\b\\.?")

fun LocalDateTime.isOnOrAfter(someTimeInSamePeriod: LocalDateTime): Boolean =
    this.isEqual(someTimeInSamePeriod) || this.isAfter(someTimeInSamePeriod)

fun LocalTime.asFriendlyTime(timeHelper: TimeHelper): String {
    return timeHelper.friendlyTimeFormat(this)
}

fun LocalDateTime.isToday(timeHelper: TimeHelper): Boolean = timeHelper.isToday(this)

fun LocalDateTime.isTomorrow(timeHelper: TimeHelper): Boolean = timeHelper.isTomorrow(this)

// The Date String for Today is shown as 'Today'
// The Date String for Tomorrow is shown as 'Tomorrow'
// The Date String for any other day is shown as a short date
fun LocalDateTime.getFriendlyShortDate(
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper,
): String {
    // Today is checked first. The Today and Tomorrow labels are capitalized here, while
    // getFriendlyLongDate returns them as the resource gives them.
    return if (this.isToday(timeHelper)) {
        resourceHelper.getString(R.string.today).capitalize()
    } else if (this.isTomorrow(timeHelper)) {
        resourceHelper.getString(R.string.tomorrow).capitalize()
    } else {
        timeHelper.formatShortDate(this.toLocalDate())
    }
}

// The Date String for Today is shown as 'Today'
// The Date String for Tomorrow is shown as 'Tomorrow'
// The Date String for any other day is shown as a long friendly date
fun LocalDateTime.getFriendlyLongDate(
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper,
): String {
    return if (this.isToday(timeHelper)) {
        resourceHelper.getString(R.string.today)
    } else if (this.isTomorrow(timeHelper)) {
        resourceHelper.getString(R.string.tomorrow)
    } else {
        timeHelper.formatLongFriendlyDate(this.toLocalDate())
    }
}

fun LocalTime.formatTime(
    timeHelper: TimeHelper
): String {
    return timeHelper.formatTime(this)
}

/**
 * A null instant gives false. Otherwise the result stays true while now is strictly before instant
 * plus duration.
 */
fun Instant?.isRecentEnough(timeHelper: TimeHelper, duration: Duration): Boolean =
    this?.let {
        timeHelper.currentInstant.isBefore(it.plus(duration))
    } ?: false

/**
 * A null instant gives false. The result is true only once now is strictly after instant plus
 * duration.
 */
fun Instant?.isInThePastByMoreThan(timeHelper: TimeHelper, duration: Duration): Boolean =
    this?.let {
        timeHelper.currentInstant.isAfter(it.plus(duration))
    } ?: false

fun LocalDateTime.asFriendlyTime(timeHelper: TimeHelper): String {
    return timeHelper.friendlyTimeFormat(this)
}

fun LocalDateTime.asShortTime(timeHelper: TimeHelper): String {
    return timeHelper.formatShortTime(this)
}

fun LocalDateTime.asShortDate(timeHelper: TimeHelper): String {
    return timeHelper.formatShortDate(toLocalDate())
}

fun LocalDateTime.asShortDateWithYear(timeHelper: TimeHelper): String {
    return timeHelper.formatShortDateWithYear(this.toLocalDate())
}

/**
 * A null time schedules nothing and returns null.
 */
fun TimeHelper.at(time: LocalDateTime?, function: () -> Unit): ScheduledFuture<*>? =
    time?.let { scheduleAt(it) { function() } }

/**
 * A null date2 always gives false, because a LocalDate never equals null.
 */
fun isSameDate(date1: LocalDateTime, date2: LocalDateTime?): Boolean =
    date1.toLocalDate() == date2?.toLocalDate()

/**
 * A plain yyyy-MM-dd string parses on the first try. An ISO offset date-time keeps its own local
 * date with no zone conversion. Any other text throws DateTimeParseException from the second
 * parse.
 */
fun parseAsLocalDate(dateString: String): LocalDate =
    try {
        LocalDate.parse(dateString)
    } catch (e: DateTimeParseException) {
        // If this was a timestamp let's just get the local date out of it.
        OffsetDateTime.parse(dateString).toLocalDate()
    }
