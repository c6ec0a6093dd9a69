/*
 * Passed to PickerAdapter, though DayAdapter reports its own count of daysInMonth + 4.
 */
package com.dranoza.dranoza.widgets.datetimepicker

internal const val DAY_ROWS = 35
