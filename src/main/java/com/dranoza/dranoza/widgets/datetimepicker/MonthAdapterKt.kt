/*
 * Gives the month wheel's row count as four times four, the same 16 that MonthAdapter passes to
 * PickerAdapter.
 */
@file:JvmName("MonthAdapterKt")

package com.dranoza.dranoza.widgets.datetimepicker

private const val MONTH_ROWS = 4 * 4
