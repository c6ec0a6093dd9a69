/*
 * Supplies the month wheel's rows, labelling each with a month name formatted by TimeHelper, and
 * passes 16 rows to PickerAdapter. Row numbers sit one above month numbers, so row 2 is January.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper

class MonthAdapter(
    context: Context,
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper,
) : PickerAdapter(context, timeHelper, resourceHelper, 16, R.layout.browse_by_day_month) {

    override fun itemText(position: Int): CharSequence =
        timeHelper.formatLongMonth(
            timeHelper.getCurrentLocalDate().withMonth(position - 1)
        )

    /**
     * Example: setMonth(3) selects row 4, which DayPicker's setMonth maps back to 3 through
     * toSelection.
     */
    fun setMonth(monthOfYear: Int) {
        selectionPosition = monthOfYear + 1
    }
}
