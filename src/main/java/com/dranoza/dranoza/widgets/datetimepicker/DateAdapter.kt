/*
 * Maps wheel rows to days counted from today. Row TIME_PICKER_CENTRAL_ROW_INDEX is today, and each
 * further row adds one day. That makes setDate and currentSelectedDate inverse conversions of one
 * offset.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.getFriendlyLongDate
import java.time.LocalDate
import java.time.temporal.ChronoUnit

internal class DateAdapter(
    context: Context,
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper
) : PickerAdapter(context, timeHelper, resourceHelper, DATE_PICKER_ROWS) {

    fun currentSelectedDate(): LocalDate {
        return timeHelper.getCurrentLocalDate().plusDays((selectionPosition - TIME_PICKER_CENTRAL_ROW_INDEX).toLong())
    }

    override fun itemText(position: Int): CharSequence {
        // Labels use the same row-to-day offset, applied to the current date-time before
        // formatting.
        val date = timeHelper.getCurrentLocalDateTime().plusDays((position - TIME_PICKER_CENTRAL_ROW_INDEX).toLong())
        return date.getFriendlyLongDate(timeHelper, resourceHelper)
    }

    fun setDate(date: LocalDate) {
        // With central index 2, a date three days ahead gives position 5, and currentSelectedDate
        // turns 5 back into today plus three. Past dates give positions below 2.
        selectionPosition = ChronoUnit.DAYS.between(timeHelper.getCurrentLocalDate(), date).toInt() + TIME_PICKER_CENTRAL_ROW_INDEX
    }
}
