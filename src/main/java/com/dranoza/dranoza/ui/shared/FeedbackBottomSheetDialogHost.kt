/*
 * Receives the feedback data when either bottom sheet button is pressed.
 */
package com.dranoza.dranoza.ui.shared

interface FeedbackBottomSheetDialogHost {
    fun onDone(feedbackBottomSheetData: FeedbackBottomSheetData)
}
