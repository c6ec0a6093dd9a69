/*
 * A singleton that reads the current time and formats, compares and measures java.time values,
 * mostly for display. Most readings of "now" go through getCurrentLocalDateTime, which uses the
 * mutable zoneId (the system default until setZoneId is called), so today, tomorrow, past checks
 * and countdowns all follow that zone. A few methods read LocalDateTime.now() or UTC directly
 * instead. Each call asks timeHelperBridge whether to use a 12- or 24-hour pattern, localized
 * words come from timesStrings, and scheduleAt hands work to the thread pool from
 * schedulerFactory. Many formatted results pass through normaliseAmAndPm before they are returned.
 */
package com.dranoza.dranoza.helpers

import android.os.SystemClock
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import java.text.ParsePosition
import java.time.DateTimeException
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ceil
import kotlin.math.roundToInt

private const val ZERO_MINUTES = 0

private const val TWENTY_THREE_MINUTES = 23

private const val THIS_MILLENIUM = 2000

private const val SECONDS_PER_MINUTE = 60

private const val MINUTES_PER_HOUR = 60

private const val HOURS_PER_DAY = 24

private const val MINUTES_PER_DAY = MINUTES_PER_HOUR * HOURS_PER_DAY

private const val THIRTY_MINUTES = 30

private const val TIME_SPENT_10_SECONDS = 10

private const val HOUR_SPENT = "hr"
private const val MINUTES_SPENT = "minutes"
private const val DAY_SPENT = "day"
private const val HOURS_SPENT = "hrs"
private const val TIME_SPENT_MORE_THAN_10_SECONDS = "10+"
private const val FORMAT_HH_MM_SS = "%02d:%02d:%02d"

/**
 * The non-breaking space keeps the time and its am/pm marker from being split across lines.
 */
const val NBSP = "\u00A0"
const val HH_MM_SS = "%02d:%02d:%02d"
const val MM_SS = "%02d:%02d"
const val ROUND_TRIP_MINIMUM_DURATION_MINUTES = 60
val HOUR_FORMAT_12_HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("h${NBSP}a")
/**
 * The pattern letter k is the 1-24 clock hour and the minutes are a literal 00, so midnight prints
 * as 24:00.
 */
val HOUR_FORMAT_24_HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("kk:00")
val FRIENDLY_DAY_TIME_FORMAT_24_HOUR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, HH:mm")
val FRIENDLY_DAY_TIME_FORMAT_12_HOUR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, h:mm${NBSP}a")
val FRIENDLY_DAY_TIME_FORMAT_24_HOUR_WITH_YEAR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, yyyy HH:mm")
val FRIENDLY_DAY_TIME_FORMAT_12_HOUR_WITH_YEAR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, yyyy h:mm${NBSP}a")
val FRIENDLY_DAY_TIME_FORMAT_WITH_YEAR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, yyyy • HH:mm${NBSP}a")
val FRIENDLY_MONTH_DAY_FORMAT: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMMM d")
val LONG_FRIENDLY_DAY_TIME_FORMAT_24_HOUR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE, MMM d, HH:mm${NBSP}a")
val LONG_FRIENDLY_DAY_TIME_FORMAT_12_HOUR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE, MMM d, h:mm${NBSP}a")
val LONG_DAY_FORMAT_WITH_MONTH_24_HOUR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMMM d, HH:mm")
val LONG_DAY_FORMAT_WITH_MONTH_12_HOUR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMMM d, h:mm${NBSP}a")
val FRIENDLY_TIME_FORMAT_24_HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
val FRIENDLY_TIME_FORMAT_12_HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm${NBSP}a")
val FRIENDLY_TIME_FORMAT_24_HOUR_WITH_SECOND: DateTimeFormatter =
    DateTimeFormatter.ofPattern("HH:mm:ss")
val LONG_FRIENDLY_DAY_FORMAT_WITH_YEAR: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
val LONG_FRIENDLY_DAY_FORMAT: DateTimeFormatter =
    DateTimeFormatter.ofPattern("EEE, MMM d")
val SHORT_DAY_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d")
val SHORT_DAY_FORMAT_WITH_YEAR: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
/**
 * The day is padded to two digits and the month is not, so a day of 5 and a month of 3 print as
 * 05/3 followed by the year.
 */
val SHORT_DAY_MONTH_YEAR_UK_WITH_SLASH: DateTimeFormatter =
    DateTimeFormatter.ofPattern("dd/M/yy")
val SHORT_DAY_MONTH_YEAR_WITH_SLASH: DateTimeFormatter =
    DateTimeFormatter.ofPattern("M/dd/yy")
val DATE_WITHOUT_YEAR_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("E MMM d")
val LONG_MONTH: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM")
val DATE_WITHOUT_YEAR_WITH_DAY_COMMA_FORMAT: DateTimeFormatter =
    DateTimeFormatter.ofPattern("E, MMM d")
val DATE_WITHOUT_YEAR_WITH_FULL_MONTH_DAY_COMMA_FORMAT: DateTimeFormatter =
    DateTimeFormatter.ofPattern("E, MMMM d")
val FRIENDLY_TIME_FORMAT_12_HOUR_NO_DAY_PERIOD: DateTimeFormatter =
    DateTimeFormatter.ofPattern("h:mm")!!
val DEFAULT_DATE_FORMAT_WITH_YEAR_PATTERN: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, yyyy")
val DEFAULT_DATE_FORMAT_WITHOUT_YEAR_PATTERN: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d")

@Singleton
class TimeHelper @Inject constructor(
    private val timeHelperBridge: TimeHelperBridge,
    private val timesStrings: TimesStringsProvider,
    private val schedulerFactory: SchedulerFactory
) {
    // The system zone is captured when the instance is built. getCurrentLocalDateTime and
    // getCurrentDateTime read it, and setZoneId replaces it.
    private var zoneId: ZoneId = ZoneId.systemDefault()

    // Always the 24-hour HH:mm pattern, whatever the device setting.
    val friendlyTimeFormat24Hours = FRIENDLY_TIME_FORMAT_24_HOUR

    // Returns the name of the first bucket with minimum <= duration < maximum, or null if none
    // matches. A time 45 minutes away falls in a 30-60 minute bucket, not a 0-30 one. A past time
    // gives a negative duration.
    fun bucketTime(time: ZonedDateTime, vararg buckets: TimeBucket): String? {
        val duration = durationUntil(time)
        return buckets
            .firstOrNull {
                it.maximum.isLongerThan(duration) &&
                    duration.isLongerThanOrEqualTo(it.minimum)
            }?.name
    }

    fun calculateDateWithCurrentTime(date: LocalDate, time: LocalTime): LocalDateTime {
        return date.atTime(time)
    }

    // Returns null once now is after time. Now is read twice, so the duration comes from the
    // second reading.
    fun calculateTimeFromNowToDate(time: LocalDateTime): Duration? {
        if (getCurrentLocalDateTime().isAfter(time)) {
            return null
        }
        return Duration.between(getCurrentLocalDateTime(), time)
    }

    // The text is English and built here, not taken from timesStrings. Examples: 45 gives "45
    // minutes", 90 gives "1.5 hrs", 100 gives "1.7 hrs" (1.667 at one decimal, using the default
    // locale's separator), and 1530 gives "1 day 2 hr".
    fun convertMinutesToHoursAndFormat(minutes: Int): String {
        val hours = minutes / 60
        val actualMinutes = minutes % 60
        return when {
            hours < 1 -> "$minutes minutes"
            hours < 10 -> {
                if (actualMinutes == 0) {
                    "$hours hr"
                } else if (actualMinutes == 30) {
                    "$hours.5 hrs"
                } else {
                    "%.1f hrs".format(hours + (actualMinutes / 60.0f))
                }
            }
            // Leftover minutes are dropped here, so 10h50m gives "10 hrs".
            hours < 24 -> "%.0f hrs".format(hours.toFloat())
            else -> {
                val numberOfDays = hours / 24
                val actualHours = hours % 24

                // Thirty or more leftover minutes round the hour up. With 1 day, 1 hour and 30
                // minutes, the second part becomes 2 hr.
                if (actualMinutes >= 30) {
                    if (actualHours == 23) "$numberOfDays day" else "$numberOfDays day ${(actualHours + 1)} hr"
                } else {
                    "$numberOfDays day ${if (actualHours == 0) "" else if (actualHours < 10) actualHours.toString() else actualHours.toString()} hr"
                }
            }
        }
    }

    // savedTime is in epoch milliseconds. Elapsed minutes are floored and must exceed
    // minuteDistance, so with a distance of 5, 5m59s gives false and 6m gives true.
    fun currentTimeHasReached(savedTime: Long, minuteDistance: Int): Boolean {
        val timeSinceFocus = getCurrentTimeMilliseconds() - savedTime
        val minutesSinceFocus = timeSinceFocus / 1000 / 60
        return minutesSinceFocus > minuteDistance
    }

    // Reads now with LocalDateTime.now() in the system default zone, not zoneId. The result is
    // negative for a past time.
    fun durationUntil(time: LocalDateTime): Duration {
        return Duration.between(LocalDateTime.now(), time)
    }

    // Compares instants, so the zone of time does not change the result.
    fun durationUntil(time: ZonedDateTime): Duration {
        return Duration.between(getCurrentInstant(), time)
    }

    fun formatDateForBrowseByDay(time: LocalDateTime): String {
        return time.format(FRIENDLY_MONTH_DAY_FORMAT)
    }

    fun formatDateWithoutYear(date: LocalDate): String {
        return date.format(DATE_WITHOUT_YEAR_FORMAT)
    }

    fun formatDateWithoutYearWithDayComma(date: LocalDate): String {
        return date.format(DATE_WITHOUT_YEAR_WITH_DAY_COMMA_FORMAT)
    }

    fun formatDateWithoutYearWithFullMonthDayComma(date: LocalDate): String {
        return date.format(DATE_WITHOUT_YEAR_WITH_FULL_MONTH_DAY_COMMA_FORMAT)
    }

    fun formatDayMonthYearLocalised(date: LocalDate): String {
        return date.format(SHORT_DAY_MONTH_YEAR_WITH_SLASH)
    }

    fun formatDayMonthYearUKLocalised(date: LocalDate): String {
        return date.format(SHORT_DAY_MONTH_YEAR_UK_WITH_SLASH)
    }

    // Whole minutes are taken first, so 90m30s gives "1.50".
    fun formatDurationInHours(time: LocalDateTime, time1: LocalDateTime): String {
        return "%.2f".format(getDurationInMinutes(time, time1) / 60.0f)
    }

    // Splits whole minutes into days, remaining hours and remaining minutes, dropping seconds.
    // 1500 minutes gives 1 day and 1 hour with no minutes part. Anything under one minute leaves
    // all three parts empty, so the result is an empty string.
    fun formatFriendlyDuration(duration: Duration): String {
        val minutes = duration.toMinutes()
        val days = minutes / 1440   // 60 * 24
        val hours = minutes / 60 % 24
        val minute = minutes % 60
        val daysStr = if (days != 0L) {
            val daysValue = if (days > 1) timesStrings.pluralDays() else timesStrings.singularDay()
            "$days $daysValue"
        } else {
            ""
        }
        val hoursStr = if (hours != 0L) {
            val hoursValue = if (hours > 1) timesStrings.pluralHours() else timesStrings.singularHour()
            "$hours $hoursValue"
        } else {
            ""
        }
        val minuteStr = if (minute != 0L) {
            val minuteValue = if (minute > 1) timesStrings.pluralMinutes() else timesStrings.singularMinute()
            "$minute $minuteValue"
        } else {
            ""
        }
        // Joins the non-empty parts in the order days, hours, minutes, with single spaces.
        return when {
            daysStr.isNotEmpty() && hoursStr.isNotEmpty() && minuteStr.isNotEmpty() -> {
                "$daysStr $hoursStr $minuteStr"
            }
            daysStr.isNotEmpty() && hoursStr.isNotEmpty() -> {
                "$daysStr $hoursStr"
            }
            daysStr.isNotEmpty() && minuteStr.isNotEmpty() -> {
                "$daysStr $minuteStr"
            }
            hoursStr.isNotEmpty() && minuteStr.isNotEmpty() -> {
                "$hoursStr $minuteStr"
            }
            daysStr.isNotEmpty() -> {
                daysStr
            }
            hoursStr.isNotEmpty() -> {
                hoursStr
            }
            else -> {
                minuteStr
            }
        }
    }

    // Counts from the zoneId "now" to time and formats as hh:mm:ss, so 3725 seconds gives
    // "01:02:05". Past times give negative fields.
    fun formatHoldExpirationDuration(time: LocalDateTime): String {
        val duration = Duration.between(getCurrentLocalDateTime(), time)
        val holdExpirationDuration = duration.seconds.toInt()

        return String.format(
            "%02d:%02d:%02d",
            holdExpirationDuration / 3600,
            holdExpirationDuration % 3600 / 60,
            holdExpirationDuration % 60
        )
    }

    fun formatLongFriendlyDate(date: LocalDate): String {
        return date.format(LONG_FRIENDLY_DAY_FORMAT)
    }

    fun formatLongFriendlyDateWithYear(date: LocalDate): String {
        return date.format(LONG_FRIENDLY_DAY_FORMAT_WITH_YEAR)
    }

    fun formatLongMonth(date: LocalDate): String {
        return date.format(LONG_MONTH)
    }

    fun formatShortDate(date: LocalDate): String {
        return date.format(SHORT_DAY_FORMAT)
    }

    fun formatShortDateISO(isoDate: String): String {
        // Reads the leading yyyy-MM-dd; a time after it (an ISO date-time) is ignored.
        return formatShortDate(LocalDate.from(DateTimeFormatter.ISO_LOCAL_DATE.parse(isoDate, ParsePosition(0))))
    }

    fun formatShortDateWithYear(date: LocalDate): String {
        return date.format(SHORT_DAY_FORMAT_WITH_YEAR)
    }

    fun formatShortTime(time: LocalDateTime): String {
        return normaliseAmAndPm(time.format(getHourFormatter()))
    }

    // The time is read as a UTC wall-clock time.
    fun formatTime(time: LocalTime): String {
        return formatTime(time, "UTC")
    }

    // The time fields are set on the date of safeDateStart (today in UTC by default), and that
    // instant is shown with the device format in timezoneId. Because the date decides which offset
    // applies, 14:00 UTC shows as 09:00 or 10:00 for America/New_York depending on daylight
    // saving. The format's time zone is set on the object returned by the bridge before it is
    // used.
    fun formatTime(time: LocalTime, timezoneId: String, safeDateStart: ZonedDateTime = ZonedDateTime.now(ZoneId.of("UTC"))): String {
        val zonedDateTime = safeDateStart.withHour(time.hour).withMinute(time.minute).withSecond(time.second).withNano(time.nano)
        val format = timeHelperBridge.getDeviceTimeFormat()

        format.timeZone = TimeZone.getTimeZone(timezoneId)

        return normaliseAmAndPm(format.format(Date(zonedDateTime.toInstant().toEpochMilli())))
    }

    // instant becomes a UTC wall-clock time and is compared directly with time. One minute is
    // added to the end so a partial minute rounds up: from 10:00:30 to 10:05 is 4m30s, which
    // becomes 5m30s and is shown as 5 minutes. At or after time, zeroTime is returned.
    fun formatTimeUntil(time: LocalDateTime, instant: Instant): String {
        val car = LocalDateTime.ofInstant(instant, ZoneId.of("UTC"))

        return if (car.isBefore(time)) {
            val addedMinutes = time.plusMinutes(1)
            formatFriendlyDuration(Duration.between(car, addedMinutes))
        } else
            timesStrings.zeroTime()
    }

    fun formatTimeWithLongMonth(time: LocalDateTime): String {
        return normaliseAmAndPm(time.format(getFormatTimeWithLongMonth()))
    }

    // Null gives an empty string. isDateVisible chooses between the pattern with the year and the
    // one without.
    fun friendlyDayFormat(time: LocalDateTime?, isDateVisible: Boolean = true): String =
        time?.format(if (isDateVisible) DEFAULT_DATE_FORMAT_WITH_YEAR_PATTERN else DEFAULT_DATE_FORMAT_WITHOUT_YEAR_PATTERN).orEmpty()

    fun friendlyDayTimeFormat(time: LocalDateTime): String {
        return normaliseAmAndPm(time.format(getFriendlyDayTimeFormat()))
    }

    fun friendlyDayTimeWithYear(time: LocalDateTime): String {
        return normaliseAmAndPm(time.format(FRIENDLY_DAY_TIME_FORMAT_WITH_YEAR))
    }

    fun friendlyDayWithYear(time: LocalDateTime): String {
        return normaliseAmAndPm(time.format(SHORT_DAY_FORMAT_WITH_YEAR))
    }

    // When the start is today, the end time always uses the 12-hour pattern, whatever the device
    // setting.
    fun friendlyFormatEndDateTime(startDate: LocalDateTime, endDate: LocalDateTime): String {
        return if (isToday(startDate)) {
            endDate.toLocalTime().format(FRIENDLY_TIME_FORMAT_12_HOUR).replace("am", "AM").replace("pm", "PM")
        } else {
            normaliseAmAndPm(friendlyFormatEndTime(startDate, endDate))
        }
    }

    // The same date prints only the time, and a different date adds month and day. Both follow the
    // device 12/24-hour setting.
    fun friendlyFormatEndTime(startDate: LocalDateTime, endDate: LocalDateTime): String {
        val format = if (startDate.toLocalDate() == endDate.toLocalDate()) {
            getFriendlyTimeFormat()
        } else {
            getFriendlyDayTimeFormat()
        }
        return normaliseAmAndPm(endDate.format(format))
    }

    // Without a time, startTime is used, or the default resource if startTime is null. The checks
    // run in order: today, tomorrow, then other years get the year shown.
    fun friendlyFormatPickerDate(
        time: LocalDateTime?,
        helper: ResourceHelper,
        startTime: String? = null
    ): String {
        return if (time == null) {
            startTime ?: helper.getString(R.string.default_search_start_date)
        } else {
            when {
                isToday(time) -> helper.getString(R.string.today)
                isTomorrow(time) -> helper.getString(R.string.tomorrow)
                !isThisYear(time) -> normaliseAmAndPm(formatLongFriendlyDateWithYear(time.toLocalDate()))
                else -> normaliseAmAndPm(formatLongFriendlyDate(time.toLocalDate()))
            }
        }
    }

    // Same date gives "date, start – end". A start today that ends on a later date uses the
    // today_time resource for the start. Anything else uses the day-and-time range.
    fun friendlyFormatStartEndDateTime(time: LocalDateTime, endTime: LocalDateTime, helper: ResourceHelper): String {
        return when {
            isSameDate(time, endTime) -> {
                val startDateString = friendlyFormatPickerDate(time, helper)
                // The LocalTime arguments select the private overload at the bottom, not the
                // public LocalDateTime one.
                val startTimeString = friendlyFormatStartEndTime(time.toLocalTime(), endTime.toLocalTime())
                "$startDateString, $startTimeString"
            }
            isToday(time) -> {
                val startDateString = helper.getString(R.string.today_time, time.toLocalTime().format(FRIENDLY_TIME_FORMAT_12_HOUR))
                val endDateString = friendlyFormatPickerDate(endTime, helper)
                val endTimeString = endTime.toLocalTime().format(FRIENDLY_TIME_FORMAT_12_HOUR)
                "$startDateString – $endDateString, $endTimeString".replace("am", "AM").replace("pm", "PM")
            }
            else -> {
                normaliseAmAndPm(friendlyFormatStartEndTime(time, endTime))
            }
        }
    }

    fun friendlyFormatStartEndTime(time: LocalDateTime, endTime: LocalDateTime): String {
        val endTimeString = friendlyFormatEndTime(time, endTime)
        // The year is added only when the start falls in an earlier year than now, so a start in a
        // later year prints without one.
        return if (time.year < getCurrentLocalDateTime().year) {
            normaliseAmAndPm("${time.format(getFriendlyDayTimeFormatWithYear())} – $endTimeString")
        } else {
            normaliseAmAndPm("${time.format(getFriendlyDayTimeFormat())} – $endTimeString")
        }
    }

    fun friendlyFormatStartTime(time: LocalDateTime): String =
        if (time.year < getCurrentLocalDateTime().year) {
            normaliseAmAndPm(time.format(getFriendlyDayTimeFormatWithYear()))
        } else {
            normaliseAmAndPm(time.format(getFriendlyDayTimeFormat()))
        }

    fun friendlyFormatTimeWith12HourFormat(time: LocalDateTime): String {
        return normaliseAmAndPm(time.toLocalTime().format(FRIENDLY_TIME_FORMAT_12_HOUR))
    }

    fun friendlyLongTimeFormatWithExtension(time: LocalDateTime): String {
        return normaliseAmAndPm(time.format(FRIENDLY_DAY_TIME_FORMAT_12_HOUR))
    }

    fun friendlyStartEndTimeDateFormat(time: LocalDateTime): String {
        return if (isToday(time)) {
            normaliseAmAndPm(timesStrings.todayTime(time, getFriendlyTimeFormat()))
        } else if (isTomorrow(time)) {
            normaliseAmAndPm(timesStrings.tomorrowTime(time, getFriendlyTimeFormat()))
        } else {
            normaliseAmAndPm(time.format(getFriendlyDayTimeFormat()))
        }
    }

    // Seconds are ignored here, so 00:00:30 still counts as midnight. These results are not passed
    // through normaliseAmAndPm.
    fun friendlyTimeFormat(time: LocalTime): String {
        return when {
            time.minute == 0 && time.hour == 0 -> timesStrings.midnight()
            time.minute == 0 && time.hour == 12 -> timesStrings.noon()
            else -> time.format(getFriendlyTimeFormat())
        }
    }

    fun friendlyTimeFormatWithExtension(time: LocalDateTime): String {
        return normaliseAmAndPm(time.format(FRIENDLY_TIME_FORMAT_12_HOUR))
    }

    fun friendlyTimeFormatWithNormalise(time: LocalDateTime?): String {
        return time?.let {
            normaliseAmAndPm(time.format(FRIENDLY_TIME_FORMAT_12_HOUR))
        } ?: return ""
    }

    fun friendlyTimeFormat(time: LocalDateTime): String {
        return normaliseAmAndPm(time.format(getFriendlyTimeFormat()))
    }

    // The Date's instant is read as a UTC wall-clock time.
    fun fromDate(date: Date): LocalDateTime {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.of("UTC"))
    }

    fun getCurrentDateTimeInZone(zoneId: ZoneId): LocalDateTime {
        return LocalDateTime.now(zoneId)
    }

    // The DayOfWeek enum name, in upper case such as MONDAY.
    fun getCurrentDay() =
        getCurrentLocalDateTime().dayOfWeek.toString()

    fun getCurrentInstant(): Instant {
        return Instant.now()
    }

    fun getCurrentLocalDate(): LocalDate {
        return getCurrentLocalDateTime().toLocalDate()
    }

    fun getCurrentLocalDateTime(): LocalDateTime {
        return getCurrentDateTimeInZone(zoneId)
    }

    fun getCurrentLocalTime(): LocalTime {
        return getCurrentLocalDateTime().toLocalTime()
    }

    // Uses the system default zone, not zoneId, and a 24-hour pattern with seconds.
    fun getCurrentTime(): String {
        val now = LocalDateTime.now()
        return now.format(FRIENDLY_TIME_FORMAT_24_HOUR_WITH_SECOND)
    }

    fun getCurrentTimeMilliseconds(): Long {
        return getCurrentInstant().toEpochMilli()
    }

    private fun normaliseAmAndPm(time: String): String = time.normaliseAmAndPm()

    fun getCurrentUTCDateTime(): ZonedDateTime {
        return ZonedDateTime.now(ZoneId.of("UTC"))
    }

    /**
     * Now as a Joda DateTime in zoneId, for the callers that still work with Joda times.
     */
    fun getCurrentDateTime(): org.joda.time.DateTime =
        org.joda.time.DateTime(
            getCurrentTimeMilliseconds(),
            org.joda.time.DateTimeZone.forTimeZone(TimeZone.getTimeZone(zoneId))
        )

    // Property forms of the getters above, for callers that read "now" as a property.
    val currentInstant: Instant
        // The property's getter would get the same JVM name as the getCurrentInstant function, so
        // @JvmName renames it. The same applies to each property below.
        @JvmName("currentInstantValue") get() = getCurrentInstant()
    val currentLocalDate: LocalDate
        @JvmName("currentLocalDateValue") get() = getCurrentLocalDate()
    val currentLocalDateTime: LocalDateTime
        @JvmName("currentLocalDateTimeValue") get() = getCurrentLocalDateTime()
    val currentLocalTime: LocalTime
        @JvmName("currentLocalTimeValue") get() = getCurrentLocalTime()
    val currentDay: String
        @JvmName("currentDayValue") get() = getCurrentDay()
    val currentTime: String
        @JvmName("currentTimeValue") get() = getCurrentTime()
    val currentDateTime: org.joda.time.DateTime
        @JvmName("currentDateTimeValue") get() = getCurrentDateTime()

    // Both ends are set to the start of their day, so the time of day is ignored. Tomorrow at
    // 23:00 gives 1, and past dates give negative values.
    fun getDaysInAdvance(ldt: LocalDateTime): Int {
        val now = getCurrentLocalDateTime().toLocalDate().atStartOfDay()
        val bookingBegins = ldt.toLocalDate().atStartOfDay()
        return Duration.between(now, bookingBegins).toDays().toInt()
    }

    fun getDurationInHours(firstDate: LocalDateTime, secondDate: LocalDateTime): Int {
        val duration = Duration.between(firstDate, secondDate)
        return duration.toHours().toInt()
    }

    // Partial minutes are truncated toward zero, as partial hours are in getDurationInHours.
    fun getDurationInMinutes(firstDate: LocalDateTime, secondDate: LocalDateTime): Int {
        val duration = Duration.between(firstDate, secondDate)
        return duration.toMinutes().toInt()
    }

    // Milliseconds since boot, including deep sleep, and unaffected by changes to the wall clock.
    fun getElapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun getFormatTimeWithLongMonth(): DateTimeFormatter {
        return if (timeHelperBridge.isDevice24HourFormat()) {
            LONG_DAY_FORMAT_WITH_MONTH_24_HOUR
        } else {
            LONG_DAY_FORMAT_WITH_MONTH_12_HOUR
        }
    }

    fun getFriendlyDayTimeFormat(): DateTimeFormatter =
        if (timeHelperBridge.isDevice24HourFormat()) {
            FRIENDLY_DAY_TIME_FORMAT_24_HOUR
        } else {
            FRIENDLY_DAY_TIME_FORMAT_12_HOUR
        }

    fun getFriendlyDayTimeFormatWithYear(): DateTimeFormatter {
        return if (timeHelperBridge.isDevice24HourFormat()) {
            FRIENDLY_DAY_TIME_FORMAT_24_HOUR_WITH_YEAR
        } else {
            FRIENDLY_DAY_TIME_FORMAT_12_HOUR_WITH_YEAR
        }
    }

    // The device setting is read on every call, so a change takes effect at the next format.
    fun getFriendlyTimeFormat(): DateTimeFormatter {
        return if (timeHelperBridge.isDevice24HourFormat()) {
            FRIENDLY_TIME_FORMAT_24_HOUR
        } else {
            FRIENDLY_TIME_FORMAT_12_HOUR
        }
    }

    // One minute is added and the result is floored: 0-59 seconds gives 1 min, 3540 seconds gives
    // 60 minutes, shown as 1 hour alone, and 3600 gives 1 hour 1 minute.
    fun getFriendlyWalkingTime(seconds: Int): String {
        // Walking times are rounded up by adding a minute
        val walkingTime = Duration.ofSeconds(seconds.toLong())
            .plus(Duration.ofMinutes(1L))
            .toMinutes()
        val hours = walkingTime / 60
        val minutes = walkingTime % 60
        return when {
            hours > 0 && minutes > 0 -> "$hours ${timesStrings.shortHours()} $minutes ${timesStrings.shortMinutes()}"
            hours > 0 -> "$hours ${timesStrings.shortHours()}"
            else -> "$minutes ${timesStrings.shortMinutes()}"
        }
    }

    // Shows the hour only, such as "3 PM" or "15:00".
    fun getHourFormatter(): DateTimeFormatter =
        if (timeHelperBridge.isDevice24HourFormat()) {
            HOUR_FORMAT_24_HOUR
        } else {
            HOUR_FORMAT_12_HOUR
        }

    fun getLocalDateYesterday(): LocalDate {
        return getCurrentLocalDateTime().toLocalDate().minusDays(1)
    }

    fun getLongFriendlyDayTimeFormat(): DateTimeFormatter =
        if (timeHelperBridge.isDevice24HourFormat()) {
            LONG_FRIENDLY_DAY_TIME_FORMAT_24_HOUR
        } else {
            LONG_FRIENDLY_DAY_TIME_FORMAT_12_HOUR
        }

    // Turns the fractional part of an hour into whole minutes, truncated: 1.5 gives 30 and 1.75
    // gives 45.
    fun getMinutes(time: Float): Int {
        return ((time - time.toInt()) * 60.0f).toInt()
    }

    fun getMostRecentLocalHalfHour(): LocalDateTime {
        val now = getCurrentLocalDateTime()
        return truncateToHalfHour(now)
    }

    fun getSecondsSinceEpoch(): Long {
        val epoch = Instant.EPOCH
        return secondsSince(epoch)
    }

    // The range is 1 to 60, and at second 0 the result is a full 60.
    fun getSecondsUntilNextMinute(): Int {
        return 60 - getCurrentLocalDateTime().second
    }

    // 3725 gives "01:02:05" and 125 gives "02:05"; the hours field appears only when it is
    // non-zero.
    fun getSimpleHoursMinuteSecondFormat(initial: Long): String {
        val hours = initial / 3600
        val minutes = initial / 60 % 60
        val seconds = initial % 60
        return when (hours) {
            0L -> String.format("%02d:%02d", minutes, seconds)
            else -> String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    // Minutes are not split into hours, so 3725 gives "62:05".
    fun getSimpleMinuteSecondFormat(secondsLeft: Int): String {
        val minutes = secondsLeft / 60
        val seconds = secondsLeft % 60

        return String.format("%02d:%02d", minutes, seconds)
    }

    // The elapsed time is rounded to half seconds, so 2300 ms gives "2.5" and 3000 ms gives "3.0".
    // Ten seconds or more gives "10+".
    fun getTimeSinceInSeconds(instant: Instant): String {
        val elapsedTime = getTimeElapsed(instant).toString()
        return if (getTimeElapsed(instant) >= 10.0) {
            "10+"
        } else {
            elapsedTime
        }
    }

    fun getTimeSinceScreenViewedInMinutes(instant: Instant): String {
        // Rounds up, so 61 seconds counts as 2 minutes and 0 ms as 0.
        val minutesSinceViewed = ceil(millisSince(instant) / 60000.0).toInt()
        val screenViewTime = minutesSinceViewed.toString()
        return if (minutesSinceViewed >= 10) {
            "10+"
        } else {
            screenViewTime
        }
    }

    // Only DateTimeException is wrapped. A null id makes ZoneId.of throw NullPointerException,
    // which passes through.
    @Throws(InvalidInstantiationException::class)
    fun getTimeZoneForId(timezoneId: String?): ZoneId {
        return try {
            ZoneId.of(timezoneId)
        } catch (e: DateTimeException) {
            throw InvalidInstantiationException(e)
        }
    }

    // TimeZone.getTimeZone falls back to GMT for an id it does not know, so an unknown id gives
    // the GMT name.
    fun getTimezoneNameKey(timezoneId: String?): String {
        val timezoneNameKey = TimeZone.getTimeZone(timezoneId).getDisplayName(true, TimeZone.SHORT)

        // The short daylight name for London is reported as an offset rather than "BST"
        return if (timezoneId.equals("Europe/London", ignoreCase = false) &&
            timezoneNameKey.equals("GMT+01:00", ignoreCase = false)
        ) {
            "BST"
        } else {
            timezoneNameKey
        }
    }

    fun hasChanged(date: LocalDateTime?, newValue: LocalDateTime?): Boolean {
        return (date != newValue)
    }

    fun haveSameDate(
        date1: LocalDateTime,
        date2: LocalDateTime
    ): Boolean {
        return date1.toLocalDate() == date2.toLocalDate()
    }

    // A null date gives false. The span from now to the start of the date is truncated to whole
    // days: with days = 1 at 10:00, a date two days ahead is 1 day 14 hours, counted as 1, so the
    // result is true. Past dates are negative and always pass.
    fun inRangeOfDays(time: LocalDate?, days: Int): Boolean {
        return time?.let {
            Duration.between(getCurrentLocalDateTime(), time.atStartOfDay()).toDays() <= days
        } ?: false
    }

    // An end before the start gives a negative duration, so the result is false.
    fun isDurationLessThanOrEqualTo(startTime: LocalDateTime, endTime: LocalDateTime, durationInMinutes: Long): Boolean {
        val duration = Duration.between(startTime, endTime).toMinutes()
        return 0 <= duration && duration <= durationInMinutes
    }

    fun isEqualOrAfter(startTime: LocalDateTime, endTime: LocalDateTime): Boolean {
        return startTime == endTime || startTime.isAfter(endTime)
    }

    fun isPastDateTime(time: LocalDateTime): Boolean =
        getCurrentLocalDateTime().isAfter(time)

    // Compares the short English display names of the two zones, not their rules, so two zones
    // with the same short name count as the same. An id that is not valid makes ZoneId.of throw.
    fun isSearchInDifferentTimezone(searchTimeZone: String): Boolean {
        if (searchTimeZone.isNotNullOrBlank()) {
            val zone = ZoneId.of(searchTimeZone)
            if (zone.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) != ZoneId.systemDefault()
                    .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            ) {
                return true
            }
        }
        return false
    }

    fun isThisYear(startTime: LocalDateTime): Boolean {
        return startTime.year == getCurrentLocalDateTime().year
    }

    // ZonedDateTime.of moves a time inside a gap forward, so the hour changes: 02:30 becomes 03:30
    // and the result is false. A null time gives false. The zoneId parameter here hides the field.
    fun isTimeDstValid(localDateTime: LocalDateTime?, zoneId: ZoneId?): Boolean {
        return localDateTime?.let {
            val zoneDateTime = ZonedDateTime.of(localDateTime, zoneId).toLocalDateTime()
            localDateTime.hour == zoneDateTime.hour
        } ?: false
    }

    fun isToday(date: LocalDateTime): Boolean {
        return haveSameDate(date, getCurrentLocalDateTime())
    }

    fun isTomorrow(date: LocalDateTime): Boolean {
        return haveSameDate(date, getCurrentLocalDateTime().plusDays(1))
    }

    // A trip with no start time gives false.
    fun isTripPastStartTime(trip: Trip): Boolean {
        return if (trip.startTime != null) {
            getCurrentLocalDateTime().isAfter(trip.startTime)
        } else {
            false
        }
    }

    // Within each half hour, minutes 0-14 round down and 15-29 round up: 10:14 gives 10:00, 10:15
    // gives 10:30 and 10:45 gives 11:00.
    fun jumpToNearestHalfHour(time: LocalDateTime): LocalDateTime {
        val minutes = time.minute % 30
        return if (minutes >= 15) {
            jumpToNextHalfHour(time)
        } else {
            truncateToHalfHour(time)
        }
    }

    // Always moves forward, even from a boundary: 10:00 gives 10:30 and 10:30 gives 11:00.
    fun jumpToNextHalfHour(time: LocalDateTime): LocalDateTime {
        val jumpToTheNextHalfHour = time.minute < 30
        return time.plusHours(if (jumpToTheNextHalfHour) 0 else 1)
            .withMinute(if (!jumpToTheNextHalfHour) 0 else 30)
            .withSecond(0).withNano(0)
    }

    fun longFriendlyDayTimeFormat(time: LocalDateTime?) =
        time?.format(getLongFriendlyDayTimeFormat()) ?: ""

    // A null end gives an empty string. A null start never matches the end's date, so the long
    // day-and-time pattern is used.
    fun longFriendlyFormatEndTime(startDate: LocalDateTime?, endDate: LocalDateTime?): String {
        return endDate?.let {
            val age = if (endDate.toLocalDate() == startDate?.toLocalDate()) {
                normaliseAmAndPm(endDate.format(getFriendlyTimeFormat()))
            } else {
                normaliseAmAndPm(endDate.format(getLongFriendlyDayTimeFormat()))
            }
            age
        } ?: ""
    }

    fun millisSince(instant: Instant) =
        Duration.between(instant, getCurrentInstant()).toMillis()

    fun minutesSince(time: LocalDateTime): Long =
        Duration.between(time, getCurrentLocalDateTime()).toMinutes()

    fun minutesSince(instant: Instant): Long =
        Duration.between(instant, getCurrentInstant()).toMinutes()

    // year is taken as 2000 plus the two digits. The result is true only when that year and month
    // are strictly before the current month, so the current month itself gives false.
    fun nowIsAfterWithTwoDigitYear(year: Int, month: Int): Boolean {
        val fourDigitYear = year + 2000

        return fourDigitYear < getCurrentLocalDate().year ||
            (fourDigitYear == getCurrentLocalDate().year && month < getCurrentLocalDate().monthValue)
    }

    // A null time gives true. Whole hours since time are truncated, so a future time is negative
    // and gives false.
    fun outOfRangeInHours(time: LocalDateTime?, hoursLimit: Int): Boolean {
        return time?.let {
            val hours = Duration.between(time, getCurrentLocalDateTime()).toHours()
            hours >= hoursLimit
        } ?: true
    }

    // A past time gives a negative delay, which the scheduled executor treats as zero, so the
    // runnable runs at once. Partial seconds are dropped.
    fun scheduleAt(time: LocalDateTime, runnable: Runnable): ScheduledFuture<*> {
        return schedulerFactory.scheduledThreadPool.schedule(
            runnable,
            secondsUntil(time),
            TimeUnit.SECONDS
        )
    }

    // A null time gives 0.
    fun secondsSince(time: ZonedDateTime?): Long {
        return time?.let { Duration.between(it, getCurrentUTCDateTime()).seconds } ?: 0
    }

    fun secondsSince(instant: Instant): Long {
        return Duration.between(instant, getCurrentInstant()).seconds
    }

    fun secondsUntil(time: LocalDateTime): Long {
        return Duration.between(getCurrentLocalDateTime(), time).seconds
    }

    // Changes what every later "now" reading in zoneId returns.
    fun setZoneId(zoneId: ZoneId) {
        this.zoneId = zoneId
    }

    // The pattern comes from resources on each call, so it must be a valid DateTimeFormatter
    // pattern.
    fun slashFormatDate(date: LocalDate): String =
        date.format(DateTimeFormatter.ofPattern(timesStrings.slashedDateFormatFullYear()))

    fun timeStamp(): String {
        // Drops sub-second precision and labels the local time as UTC
        val formatter = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss")
        val ldt = LocalDateTime.parse(getCurrentLocalDateTime().format(formatter), formatter)
        return ldt.atZone(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    // 10:29:59 gives 10:00 and 10:30 gives 10:30.
    fun truncateToHalfHour(time: LocalDateTime): LocalDateTime {
        return time.withMinute(
            if (time.minute
                < 30
            ) 0 else 30
        ).withSecond(0).withNano(0)
    }

    fun until(instant: Instant): Duration =
        Duration.between(getCurrentInstant(), instant)

    // Seconds elapsed, rounded to the nearest half second
    private fun getTimeElapsed(instant: Instant): Double {
        // 1260 ms gives 2.52 half-seconds, which rounds to 3 and gives 1.5 seconds.
        val timeValue = millisSince(instant).toDouble() / 500
        val roundedTimeValue = timeValue.roundToInt() / 2.0
        return roundedTimeValue
    }

    // The start drops its am/pm marker only when both times lie strictly on the same side of 12:
    // 09:00-11:00 prints "9:00 – 11:00" with a single marker. Any 12:xx hour fails both checks, so
    // the start keeps its marker.
    private fun friendlyFormatStartEndTime(startTime: LocalTime, endTime: LocalTime): String {
        val startTimeString = when {
            startTime.hour < 12 && endTime.hour < 12 -> startTime.format(FRIENDLY_TIME_FORMAT_12_HOUR_NO_DAY_PERIOD)
            startTime.hour > 12 && endTime.hour > 12 -> startTime.format(FRIENDLY_TIME_FORMAT_12_HOUR_NO_DAY_PERIOD)
            else -> startTime.format(FRIENDLY_TIME_FORMAT_12_HOUR)
        }
        return normaliseAmAndPm("$startTimeString – ${endTime.format(FRIENDLY_TIME_FORMAT_12_HOUR)}")
    }
}
