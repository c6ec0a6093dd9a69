/*
 * Describes one selectable help option row and the option kind it represents.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

data class HelpOptionsItemViewState(
    val title: String,
    val description: String,
    val isSelected: Boolean,
    val optionType: HelpOptionType
)
