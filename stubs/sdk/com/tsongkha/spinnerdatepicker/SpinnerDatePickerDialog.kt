// Stand-in for com.tsongkha:spinnerdatepicker's date dialog (not served): an AlertDialog holding a
// SpinnerDatePicker, reporting the date to its OnSpinnerDateSetListener on OK and a cancel on
// Cancel. BirthDatePickerDialog (local copy of the library's caller side) extends it.
package com.tsongkha.spinnerdatepicker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import java.text.DateFormat
import java.util.Calendar

open class SpinnerDatePickerDialog(
    context: Context?,
    theme: Int,
    @Suppress("UNUSED_PARAMETER") spinnerTheme: Int,
    private val callBack: OnSpinnerDateSetListener,
    defaultDate: Calendar,
    minDate: Calendar,
    maxDate: Calendar,
    isDayShown: Boolean,
    private val isTitleShown: Boolean
) : AlertDialog(requireNotNull(context), theme), DialogInterface.OnClickListener, OnSpinnerDateChangedListener {

    /**
     * This is built on the dialog's own context. The spinnerTheme argument is ignored in this
     * stub, whereas the library uses it to style the spinners.
     */
    protected val datePicker: SpinnerDatePicker = SpinnerDatePicker(getContext())
    private val titleFormat: DateFormat = DateFormat.getDateInstance(DateFormat.LONG)

    init {
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), this)
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), this)
        setView(datePicker)
        datePicker.setMinDate(minDate.timeInMillis)
        datePicker.setMaxDate(maxDate.timeInMillis)
        datePicker.init(
            defaultDate.get(Calendar.YEAR),
            defaultDate.get(Calendar.MONTH),
            defaultDate.get(Calendar.DAY_OF_MONTH),
            isDayShown,
            this
        )
        updateTitle(datePicker.year, datePicker.month, datePicker.dayOfMonth)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            BUTTON_POSITIVE -> {
                datePicker.clearFocus()
                callBack.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }
            BUTTON_NEGATIVE -> callBack.onDateCancelled()
        }
    }

    override fun onDateChanged(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        updateTitle(year, monthOfYear, dayOfMonth)
    }

    fun updateDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        datePicker.updateDate(year, monthOfYear, dayOfMonth)
    }

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt(YEAR, datePicker.year)
        state.putInt(MONTH, datePicker.month)
        state.putInt(DAY, datePicker.dayOfMonth)
        return state
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        datePicker.updateDate(
            savedInstanceState.getInt(YEAR, datePicker.year),
            savedInstanceState.getInt(MONTH, datePicker.month),
            savedInstanceState.getInt(DAY, datePicker.dayOfMonth)
        )
    }

    private fun updateTitle(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (isTitleShown) {
            val c = Calendar.getInstance().apply { set(year, monthOfYear, dayOfMonth) }
            setTitle(titleFormat.format(c.time))
        } else {
            setTitle(" ")
        }
    }

    private companion object {
        const val YEAR = "year"
        const val MONTH = "month"
        const val DAY = "day"
    }
}
