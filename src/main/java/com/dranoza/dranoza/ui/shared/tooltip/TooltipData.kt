/*
 * Plain value holder pairing a tooltip's title with its message text.
 */
package com.dranoza.dranoza.ui.shared.tooltip

data class TooltipData(
    val title: String,
    val message: String,
)
