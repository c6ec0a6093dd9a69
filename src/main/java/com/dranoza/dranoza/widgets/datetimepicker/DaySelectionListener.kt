/*
 * Callback that DayPicker invokes with the rebuilt date each time a wheel settles.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import java.time.LocalDate

interface DaySelectionListener {

    fun onSelection(date: LocalDate)
}
