package com.dranoza.dranoza.helpers

import java.time.format.DateTimeFormatter

private const val ZERO_MINUTES = 0

private const val TWENTY_THREE_MINUTES = 23

private const val THIS_MILLENIUM = 2000

/**
 * MINUTES_PER_DAY below is 60 * 24 = 1440.
 */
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
 * A non-breaking space keeps the time and its am/pm marker on one line.
 */
const val NBSP = "\u00A0"
const val HH_MM_SS = "%02d:%02d:%02d"
const val MM_SS = "%02d:%02d"
const val ROUND_TRIP_MINIMUM_DURATION_MINUTES = 60
/**
 * Each ofPattern formatter takes the default locale once, when this file is initialised. Month
 * names and am/pm follow that locale, and a later locale change is not picked up.
 */
val HOUR_FORMAT_12_HOUR: DateTimeFormatter = DateTimeFormatter.ofPattern("h${NBSP}a")
/**
 * "kk" is the 1-24 clock hour, so midnight prints as "24:00". The minutes are always a literal
 * "00".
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
 * The day is padded to two digits but the month is not, and the year is two digits.
 */
val SHORT_DAY_MONTH_YEAR_UK_WITH_SLASH: DateTimeFormatter =
    DateTimeFormatter.ofPattern("dd/M/yy")
/**
 * Same fields as the UK pattern with month first: the month is unpadded, the day is padded, and
 * the year has two digits.
 */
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
