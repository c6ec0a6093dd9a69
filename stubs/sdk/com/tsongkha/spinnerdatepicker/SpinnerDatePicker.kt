// Stand-in for com.tsongkha:spinnerdatepicker's SpinnerDatePicker (not served): a date picker made
// of day, month and year NumberPicker spinners kept within a minimum and maximum date.
package com.tsongkha.spinnerdatepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar

class SpinnerDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val daySpinner = NumberPicker(context)
    private val monthSpinner = NumberPicker(context)
    private val yearSpinner = NumberPicker(context)
    private val current: Calendar = Calendar.getInstance()
    private val minDate: Calendar = Calendar.getInstance().apply { set(1900, Calendar.JANUARY, 1) }
    private val maxDate: Calendar = Calendar.getInstance().apply { set(2100, Calendar.DECEMBER, 31) }
    private var onDateChangedListener: OnSpinnerDateChangedListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        monthSpinner.displayedValues = null
        // The spinners are always added in day, month, year order here, while the library orders
        // them by the locale's date format.
        listOf(daySpinner, monthSpinner, yearSpinner).forEach { spinner ->
            spinner.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            spinner.setOnValueChangedListener { _, _, _ -> onSpinnerChanged() }
            addView(spinner, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        updateSpinners()
    }

    val year: Int get() = current.get(Calendar.YEAR)

    /** Zero-based, as in [Calendar.MONTH]. */
    val month: Int get() = current.get(Calendar.MONTH)

    val dayOfMonth: Int get() = current.get(Calendar.DAY_OF_MONTH)

    /** Sets the shown date (month zero-based) and whether the day spinner is shown. */
    fun init(year: Int, monthOfYear: Int, dayOfMonth: Int, isDayShown: Boolean, listener: OnSpinnerDateChangedListener?) {
        onDateChangedListener = listener
        daySpinner.visibility = if (isDayShown) VISIBLE else GONE
        setDate(year, monthOfYear, dayOfMonth)
    }

    fun updateDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        setDate(year, monthOfYear, dayOfMonth)
        notifyDateChanged()
    }

    fun setMinDate(minDate: Long) {
        this.minDate.timeInMillis = minDate
        setDate(year, month, dayOfMonth)
    }

    fun setMaxDate(maxDate: Long) {
        this.maxDate.timeInMillis = maxDate
        setDate(year, month, dayOfMonth)
    }

    private fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        current.set(Calendar.DAY_OF_MONTH, 1)
        current.set(Calendar.YEAR, year)
        current.set(Calendar.MONTH, monthOfYear)
        current.set(Calendar.DAY_OF_MONTH, dayOfMonth.coerceAtMost(current.getActualMaximum(Calendar.DAY_OF_MONTH)))
        if (current.before(minDate)) current.timeInMillis = minDate.timeInMillis
        if (current.after(maxDate)) current.timeInMillis = maxDate.timeInMillis
        updateSpinners()
    }

    private fun onSpinnerChanged() {
        val y = yearSpinner.value
        val m = monthSpinner.value
        current.set(Calendar.DAY_OF_MONTH, 1)
        current.set(Calendar.YEAR, y)
        current.set(Calendar.MONTH, m)
        setDate(y, m, daySpinner.value)
        notifyDateChanged()
    }

    private fun notifyDateChanged() {
        onDateChangedListener?.onDateChanged(year, month, dayOfMonth)
    }

    private fun updateSpinners() {
        yearSpinner.minValue = minDate.get(Calendar.YEAR)
        yearSpinner.maxValue = maxDate.get(Calendar.YEAR)
        yearSpinner.value = year
        yearSpinner.wrapSelectorWheel = false

        val firstMonth = if (year == minDate.get(Calendar.YEAR)) minDate.get(Calendar.MONTH) else 0
        val lastMonth = if (year == maxDate.get(Calendar.YEAR)) maxDate.get(Calendar.MONTH) else 11
        val names = DateFormatSymbols.getInstance().shortMonths
        monthSpinner.displayedValues = null
        monthSpinner.minValue = firstMonth
        monthSpinner.maxValue = lastMonth
        monthSpinner.displayedValues = names.copyOfRange(firstMonth, lastMonth + 1)
        monthSpinner.value = month
        monthSpinner.wrapSelectorWheel = false

        val sameMinMonth = year == minDate.get(Calendar.YEAR) && month == minDate.get(Calendar.MONTH)
        val sameMaxMonth = year == maxDate.get(Calendar.YEAR) && month == maxDate.get(Calendar.MONTH)
        daySpinner.minValue = if (sameMinMonth) minDate.get(Calendar.DAY_OF_MONTH) else 1
        daySpinner.maxValue = if (sameMaxMonth) maxDate.get(Calendar.DAY_OF_MONTH) else current.getActualMaximum(Calendar.DAY_OF_MONTH)
        daySpinner.value = dayOfMonth
        daySpinner.wrapSelectorWheel = false
    }
}
