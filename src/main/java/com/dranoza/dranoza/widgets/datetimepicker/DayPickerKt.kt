/*
 * Constants and the row-to-value conversion shared by DayPicker.
 */
@file:JvmName("DayPickerKt")

package com.dranoza.dranoza.widgets.datetimepicker

private const val PICKER_UI_THREAD_DELAY = 200L

const val DAY_PICKER_CENTRAL_ROW_INDEX = 2

/**
 * Converts a wheel row to its value, e.g. row 3 becomes 2.
 */
internal fun Int.toSelection(): Int = this - 1
