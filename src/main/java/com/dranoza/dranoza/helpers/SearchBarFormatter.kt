/*
 * Builds the one-line search bar summary: the location text, a bullet, then either a "current
 * time" string or a start–end date and time range. getFormattedSearchBarText picks the location
 * text and the branch, bundles its inputs into Data, and passes one StringBuilder first to
 * appendStartDateTime and then to appendEndDateTime, which append in place. The start time keeps
 * am/pm only when showAmPmForStartTime decides it can't be read from the end. The end time always
 * keeps it, and a year appears only outside the current year.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.time.LocalDate
import java.time.LocalDateTime

private const val EMPTY_DELIMITER = ""
private const val SPACE_DELIMITER = "\n"

fun getFormattedSearchBarText(
    searchCriteria: SearchCriteria,
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper,
    isWalkEnabled: Boolean = false
): String {

    val start = searchCriteria.startTime
    val end = searchCriteria.endTime

    // Return the text AFTER the "\n" for Walk locations
    // If we get a "\n" and nothing is after that, just use the full string
    var originalSearchLocation = searchCriteria.searchLocation.displayText
    if (isWalkEnabled) {
        // With EMPTY_DELIMITER as the fallback, text without a "\n" gives an empty result and the
        // full text is kept; "A\nB" becomes "B", while "A\n" stays as it is.
        val originalSearchLocationString = originalSearchLocation.substringAfter(SPACE_DELIMITER, EMPTY_DELIMITER).trim()
        if (!originalSearchLocationString.isEmpty()) {
            originalSearchLocation = originalSearchLocationString
        }
    }

    val builder = StringBuilder()
    // Case if user searches current time
    if (hasNoDates(start, end)) {
        builder.append(resourceHelper.getString(R.string.current_time))
    } else {
        val data = Data(
            start!!,
            end!!,
            searchCriteria,
            timeHelper,
            resourceHelper
        )

        appendStartDateTime(builder, data)

        // Unavailable Cars bypass the rest of this logic for the end time
        if (!searchCriteria.showUnavailableCars) {
            builder.append(" - ")
            appendEndDateTime(builder, data)
        }
    }

    // The result reads "<location> • <start> - <end>", or "<location> • <start>" when
    // showUnavailableCars is set.
    return originalSearchLocation + " \u2022 " + builder.toString()
}

private fun appendStartDateTime(builder: StringBuilder, data: Data) {
    val start = data.start
    val timeHelper = data.timeHelper
    val resourceHelper = data.resourceHelper
    val searchCriteria = data.searchCriteria

    builder.append(start.getFriendlyShortDate(timeHelper, resourceHelper))

    val year = getYear(start, timeHelper)
    if (year.isNotEmpty()) {
        builder.append(", ")
        builder.append(year)
    }

    // With showUnavailableCars set, the start shows date and year only, and no end follows it.
    if (!searchCriteria.showUnavailableCars) {
        builder.append(", ")
        // Shows the noon text at midday, the short format on a whole hour, and the full format
        // otherwise. The search's own time zone is passed only for a change-car search in a
        // different zone.
        if (start.isMidday()) {
            appendNoon(builder, data.resourceHelper)
        } else if (start.isOnAnHour()) {
            val timeString = timeHelper.formatShortTime(start)
            builder.append(data.showAmPmForStartTime(timeString))
        } else {
            if (timeHelper.isSearchInDifferentTimezone(searchCriteria.timeZoneId) && searchCriteria.fromChangeCar) {
                val startTime = timeHelper.formatTime(start.toLocalTime(), searchCriteria.timeZoneId)
                builder.append(data.showAmPmForStartTime(startTime))
            } else {
                val startTime = timeHelper.formatTime(start.toLocalTime())
                builder.append(data.showAmPmForStartTime(startTime))
            }
        }
    }
}

private fun appendEndDateTime(builder: StringBuilder, data: Data) {
    val start = data.start
    val end = data.end
    val timeHelper = data.timeHelper

    // The end's date and year are added only when it falls on a different day from the start, so a
    // same-day range reads "<date>, <start time> - <end time>".
    if (datesAreNotTheSame(start, end)) {
        val date: LocalDate = end.toLocalDate()
        builder.append(timeHelper.formatShortDate(date))
        builder.append(", ")
    }

    if (datesAreNotTheSame(start, end)) {
        val year = getYear(end, timeHelper)
        if (year.isNotEmpty()) {
            builder.append(year)
            builder.append(", ")
        }
    }

    if (end.isMidday()) {
        appendNoon(builder, data.resourceHelper)
    } else if (end.isOnAnHour()) {
        val endTime = timeHelper.formatShortTime(end)
        builder.append(endTime.normaliseAmAndPm())
    } else if (timeHelper.isSearchInDifferentTimezone(data.searchCriteria.timeZoneId) && data.searchCriteria.fromChangeCar) {
        val endTime = timeHelper.formatTime(end.toLocalTime(), data.searchCriteria.timeZoneId)
        builder.append(endTime.normaliseAmAndPm())
    } else {
        val endTime = timeHelper.formatTime(end.toLocalTime())
        builder.append(endTime.normaliseAmAndPm())
    }
}

private fun datesAreNotTheSame(start: LocalDateTime, end: LocalDateTime): Boolean {
    return start.isNotTheSameDateAs(end)
}

private fun getYear(time: LocalDateTime, helper: TimeHelper): String {
    // Empty for the current year, so callers skip both the year and its separator.
    return if (helper.isThisYear(time)) "" else time.year.toString()
}

private fun hasNoDates(start: LocalDateTime?, end: LocalDateTime?): Boolean {
    return start == null && end == null
}

private fun timesAreOnOppositeSideOfMidday(data: Data): Boolean {
    return areNotBothTimesAfterMidday(data) && areNotBothTimesBeforeMidday(data)
}

private fun areNotBothTimesAfterMidday(data: Data): Boolean {
    return data.start.isAfterMidday() xor data.end.isAfterMidday()
}

private fun areNotBothTimesBeforeMidday(data: Data): Boolean {
    return data.start.isBeforeMidday() xor data.end.isBeforeMidday()
}

/**
 * Resolves, through an anonymous object's enclosing class, the name of the file-level class that
 * holds these functions.
 */
val searchBarFormatterClassName: String
    get() = object {}.javaClass.enclosingClass.name

/**
 * Keeps am/pm on the start time when the dates differ, the end is at noon, the range crosses
 * midday, or showUnavailableCars is set. Start 10:00 and end 14:00 count as crossing, because
 * exactly one is after midday and exactly one is before. Otherwise the start's marker is removed
 * and only the end carries it.
 */
private fun Data.showAmPmForStartTime(timeString: String): String {
    return if (datesAreNotTheSame(start, end) ||
        end.isMidday() ||
        timesAreOnOppositeSideOfMidday(this) ||
        this.searchCriteria.showUnavailableCars
    ) {
        timeString.normaliseAmAndPm()
    } else {
        timeString.removeAmAndPm()
    }
}

private fun appendNoon(builder: StringBuilder, resourceHelper: ResourceHelper): StringBuilder {
    return builder.append(resourceHelper.getString(R.string.noon))
}
