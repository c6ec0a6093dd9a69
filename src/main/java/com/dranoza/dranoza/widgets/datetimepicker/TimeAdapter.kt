package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import java.time.LocalTime

private const val MINUTES_PER_ROW = 30L

/**
 * The time wheel: one row per half hour of the day, 00:00 at [TIME_PICKER_CENTRAL_ROW_INDEX].
 */
internal class TimeAdapter(
    context: Context,
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper
) : PickerAdapter(context, timeHelper, resourceHelper, TIME_PICKER_ROWS) {

    private fun timeAt(position: Int): LocalTime =
        LocalTime.MIDNIGHT.plusMinutes((position - TIME_PICKER_CENTRAL_ROW_INDEX) * MINUTES_PER_ROW)

    override fun itemText(position: Int): CharSequence = timeHelper.formatTime(timeAt(position))

    fun currentSelectedTime(): LocalTime = timeAt(selectionPosition)

    /**
     * Selects the half-hour row the time falls in, e.g. 14:45 selects the 14:30 row.
     */
    fun setTime(time: LocalTime) {
        val halfHours = 2 * time.hour + if (time.minute >= MINUTES_PER_ROW) 1 else 0
        selectionPosition = TIME_PICKER_CENTRAL_ROW_INDEX + halfHours
    }
}
