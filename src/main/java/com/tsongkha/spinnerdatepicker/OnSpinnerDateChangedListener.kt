/*
 * Called on each spinner change; BirthDatePickerDialog stores monthOfYear directly as
 * Calendar.MONTH.
 */
package com.tsongkha.spinnerdatepicker

interface OnSpinnerDateChangedListener {
  fun onDateChanged(year: Int, monthOfYear: Int, dayOfMonth: Int)
}
