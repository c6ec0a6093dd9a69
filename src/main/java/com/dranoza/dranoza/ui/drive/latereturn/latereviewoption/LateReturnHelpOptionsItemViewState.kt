/*
 * Holds one option row's display text, its selection flag, and the extension minutes or formatted
 * credit behind it.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

data class LateReturnHelpOptionsItemViewState(
    val title: String,
    val description: String,
    val isSelected: Boolean,
    val extensionMinute: Int = 0,
    val credit: CharSequence = "",
    val optionType: LateReturnHelpOptionType,
)
