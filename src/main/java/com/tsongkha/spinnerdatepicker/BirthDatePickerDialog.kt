/*
 * Adapts SpinnerDatePickerDialog to Joda LocalDate for birth-date entry. Each spinner change is
 * copied into a Calendar, and a button click turns it into a LocalDate for OnBirthdateSetListener.
 * Joda months are 1-based and Calendar months 0-based, so the dialog shifts them at each boundary.
 */
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.zc.android.R

import java.util.Calendar
import java.util.GregorianCalendar

import org.joda.time.LocalDate

class BirthDatePickerDialog(
  context: Context?,
  private val listener: OnBirthdateSetListener,
  defaultDate: LocalDate,
  minDate: LocalDate,
  maxDate: LocalDate
) : SpinnerDatePickerDialog(
    context,
    0,
    0,
    StubListener(),
    fromDate(defaultDate),
    fromDate(minDate),
    fromDate(maxDate),
  true,
  false
),
  OnSpinnerDateChangedListener {

  /**
   * Assigned in init before the first update; updateCalendar does nothing while it is null.
   */
  private var calendar: Calendar? = null

  init {
    calendar = Calendar.getInstance()
    // For a March date, monthOfYear 3 becomes Calendar month 2.
    updateCalendar(defaultDate.year, defaultDate.monthOfYear - 1, defaultDate.dayOfMonth)
    setTitle()
  }

  private fun getLocalDate(): LocalDate {
    // The +1 turns Calendar's 0-based month back into Joda's 1-based month.
    return LocalDate(
      calendar!!.get(Calendar.YEAR),
      calendar!!.get(Calendar.MONTH) + 1,
      calendar!!.get(Calendar.DAY_OF_MONTH)
    )
  }

  override fun onDateChanged(year: Int, month: Int, dayOfMonth: Int) {
    updateCalendar(year, month, dayOfMonth)
  }

  override fun onClick(dialog: DialogInterface, which: Int) {
    super.onClick(dialog, which)

    // Any button other than positive is reported as a cancel.
    if (which != DialogInterface.BUTTON_POSITIVE) {
      listener.onBirthdateCancel()
    } else {
      listener.onBirthdateSet(getLocalDate())
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)

    // Re-applies the title after the superclass restores its state.
    setTitle()
  }

  private fun setTitle() {
    val title = context.getString(R.string.enter_birthdate_to_verify_short)
    setTitle(title)
  }

  private fun updateCalendar(year: Int, month: Int, dayOfMonth: Int) {
    calendar?.apply {
      set(Calendar.YEAR, year)
      set(Calendar.MONTH, month)
      set(Calendar.DAY_OF_MONTH, dayOfMonth)
    }
  }

  /**
   * Given to the superclass so its own date callbacks do nothing; results reach the caller through
   * onClick instead.
   */
  private class StubListener : OnSpinnerDateSetListener {
    override fun onDateCancelled() {}

    override fun onDateSet(picker: SpinnerDatePicker?, year: Int, month: Int, dayOfMonth: Int) {}
  }

  companion object {
    /**
     * 2000-01-15 becomes GregorianCalendar(2000, 0, 15).
     */
    fun fromDate(localDate: LocalDate): Calendar {
      return GregorianCalendar(localDate.year, localDate.monthOfYear - 1, localDate.dayOfMonth)
    }
  }

}
