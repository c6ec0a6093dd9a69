package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper

/**
 * Years offered: this year and the next. Two blank rows above and below, as on every wheel.
 */
private const val YEARS_SHOWN = 2
private const val YEAR_ROWS = YEARS_SHOWN + 2 * DAY_PICKER_CENTRAL_ROW_INDEX

/**
 * The year wheel of [DayPicker]: the current year at row [DAY_PICKER_CENTRAL_ROW_INDEX], later
 * years below it.
 */
class YearAdapter(
    context: Context,
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper,
) : PickerAdapter(context, timeHelper, resourceHelper, YEAR_ROWS, R.layout.browse_by_day_year) {

    override fun itemText(position: Int): CharSequence =
        (timeHelper.getCurrentLocalDate().year + position - DAY_PICKER_CENTRAL_ROW_INDEX).toString()

    /**
     * Selects the row of [year] (the nearest offered year when it is out of range).
     */
    fun setYear(year: Int) {
        val offset = (year - timeHelper.getCurrentLocalDate().year).coerceIn(0, YEARS_SHOWN - 1)
        selectionPosition = DAY_PICKER_CENTRAL_ROW_INDEX + offset
    }
}
