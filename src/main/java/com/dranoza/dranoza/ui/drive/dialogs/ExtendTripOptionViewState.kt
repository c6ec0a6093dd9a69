/*
 * One immutable extension row: display text, minutes, availability, checked flag and an optional
 * cost colour.
 */
package com.dranoza.dranoza.ui.drive.dialogs

data class ExtendTripOptionViewState(
        val formattedTime: String,
        val formattedCost: CharSequence,
        val extendedTime: Int,
        val isExtendAvailable: Boolean = false,
        val isChecked: Boolean = false,
        val formattedCostColor: Int? = null
)
