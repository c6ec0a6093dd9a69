/*
 * Backs a day-of-month wheel. Its row count follows daysInMonth plus four, and changing
 * daysInMonth reloads every row.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper

internal class DayAdapter(context: Context, timeHelper: TimeHelper, resourceHelper: ResourceHelper) :
    PickerAdapter(context, timeHelper, resourceHelper, DAY_ROWS, R.layout.browse_by_day_day) {

    var daysInMonth = 31
        set(value) {
            field = value
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = daysInMonth + 4

    override fun itemText(position: Int) =
        position.toSelection().toString()

    fun setDay(dayOfMonth: Int) {
        // Day 1 maps to row 2, the central index; day 31 maps to row 32, out of 35 rows.
        selectionPosition = dayOfMonth + 1
    }
}
