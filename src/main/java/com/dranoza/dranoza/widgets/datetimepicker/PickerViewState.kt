/*
 * An immutable snapshot of the mode and both times, where either time is null while unset.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import java.time.LocalDateTime

data class PickerViewState(
    val mode: PickerMode,
    val pickUp: LocalDateTime?,
    val dropOff: LocalDateTime?
)
