/*
 * Row counts and the central row index shared by the picker adapters.
 */
package com.dranoza.dranoza.widgets.datetimepicker

internal const val TIME_PICKER_ROWS = 52
internal const val DATE_PICKER_ROWS = 370
internal const val TIME_PICKER_CENTRAL_ROW_INDEX = 2
