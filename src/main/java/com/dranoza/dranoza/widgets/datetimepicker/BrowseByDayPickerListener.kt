/*
 * Callbacks for a changed day and for confirmation with the chosen day or null.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import java.time.LocalDate

interface BrowseByDayPickerListener {
    fun dayChanged()
    fun dayConfirmed(selectedDay: LocalDate?)
}
