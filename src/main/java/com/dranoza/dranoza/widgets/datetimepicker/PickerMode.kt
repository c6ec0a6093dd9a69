/*
 * The two times the picker edits; the mode selects which one a selection writes to.
 */
package com.dranoza.dranoza.widgets.datetimepicker

enum class PickerMode {
    PICK_UP,
    DROP_OFF
}
