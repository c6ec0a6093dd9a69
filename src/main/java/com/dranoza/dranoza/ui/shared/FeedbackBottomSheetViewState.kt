/*
 * Holds the counter text for a feedback bottom sheet, empty by default.
 */
package com.dranoza.dranoza.ui.shared

data class FeedbackBottomSheetViewState(
    val counterValue: String = ""
)
