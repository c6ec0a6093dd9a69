/*
 * Receives the date confirmed in a SpinnerDatePicker, or a cancellation.
 */
package com.tsongkha.spinnerdatepicker

interface OnSpinnerDateSetListener {
  fun onDateSet(spinnerDatePicker: SpinnerDatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int)
  fun onDateCancelled()
}
