/*
 * Callbacks from the picker: confirmation of both times, and a notice each time either time
 * changes.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import java.time.LocalDateTime

interface SearchTimesPickerListener {
    /**
     * The picker in this package calls this only after both times are set and pass the DST check.
     */
    fun timesConfirmed(pickUp: LocalDateTime?, dropOff: LocalDateTime?)
    fun pickUpChanged()
    fun dropOffChanged()
}
