/*
 * Receives the combined date and time whenever the picker reports a selection.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import java.time.LocalDateTime

interface DateAndTimeSelectionListener {
    fun onSelection(time: LocalDateTime)
}
