/*
 * Display data for one option row; extension minutes and credit default to zero and empty text.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

data class WaitForCarOptionsItemViewState(
    val title: String,
    val description: String,
    val isSelected: Boolean,
    val extensionMinute: Long = 0,
    val credit: CharSequence = "",
    val optionType: WaitForCarOptionType
)
