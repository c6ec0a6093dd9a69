/*
 * Supplies TimeHelper's localized words and date pattern by reading string resources through
 * resourceHelper. Each call looks up its resource again and keeps nothing cached. todayTime and
 * tomorrowTime first format the time with the caller's formatter, then pass the text as the
 * resource's format argument.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class TimesStrings @Inject constructor(
    private val resourceHelper: ResourceHelper
) : TimesStringsProvider {
    override fun midnight(): String {
        return resourceHelper.getString(R.string.midnight)
    }

    override fun noon(): String {
        // Backed by the midday resource.
        return resourceHelper.getString(R.string.midday)
    }

    override fun pluralDays(): String {
        return resourceHelper.getString(R.string.plural_days)
    }

    override fun pluralHours(): String {
        return resourceHelper.getString(R.string.plural_hours)
    }

    override fun pluralMinutes(): String {
        return resourceHelper.getString(R.string.plural_minutes)
    }

    override fun shortHours(): String {
        return resourceHelper.getString(R.string.hours_short)
    }

    override fun shortMinutes(): String {
        return resourceHelper.getString(R.string.minutes_short)
    }

    override fun singularDay(): String {
        return resourceHelper.getString(R.string.singular_day)
    }

    override fun singularHour(): String {
        return resourceHelper.getString(R.string.singular_hour)
    }

    override fun singularMinute(): String {
        return resourceHelper.getString(R.string.singular_minute)
    }

    override fun slashedDateFormatFullYear(): String {
        // TimeHelper.slashFormatDate uses this text as a DateTimeFormatter pattern.
        return resourceHelper.getString(R.string.slashed_date_full_year)
    }

    override fun todayTime(
        time: LocalDateTime,
        dateTimeFormatter: DateTimeFormatter
    ): String {
        return resourceHelper.getString(R.string.today_time, time.format(dateTimeFormatter))
    }

    override fun tomorrowTime(
        time: LocalDateTime,
        dateTimeFormatter: DateTimeFormatter
    ): String {
        return resourceHelper.getString(R.string.tomorrow_time, time.format(dateTimeFormatter))
    }

    override fun zeroTime(): String {
        return resourceHelper.getString(R.string.zero_time)
    }
}
