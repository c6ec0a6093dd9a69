/*
 * Declares the localized time words, labelled time formats and date pattern that TimeHelper
 * requests; TimesStrings implements it from string resources.
 */
package com.dranoza.dranoza.helpers

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

interface TimesStringsProvider {
    fun noon(): String
    fun midnight(): String
    fun todayTime(
        time: LocalDateTime,
        dateTimeFormatter: DateTimeFormatter
    ): String
    fun tomorrowTime(
        time: LocalDateTime,
        dateTimeFormatter: DateTimeFormatter
    ): String
    /**
     * The result is handed to DateTimeFormatter.ofPattern, so it must be a valid pattern.
     */
    fun slashedDateFormatFullYear(): String
    fun zeroTime(): String
    fun pluralHours(): String
    fun pluralDays(): String
    fun pluralMinutes(): String
    fun shortHours(): String
    fun shortMinutes(): String
    fun singularHour(): String
    fun singularDay(): String
    fun singularMinute(): String
}
