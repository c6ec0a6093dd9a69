package com.dranoza.dranoza.ui.drive.dialogs

/**
 * A data class holding the data to be displayed for a hold time option
 */
data class AddHoldTimeViewState(val productKey: String, val timeToAdd: String, val cost: CharSequence, var isSelected: Boolean = false)
