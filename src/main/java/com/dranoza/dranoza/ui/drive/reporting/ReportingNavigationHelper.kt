/*
 * Builds the exit inspection bottom sheet and reports every way it closes to the tracker, tagged
 * with the chosen action. The sheet cannot be cancelled and shows a cross button. Only the
 * save-and-exit path calls back into the caller.
 */
package com.dranoza.dranoza.ui.drive.reporting

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

/**
 * Creates the exit inspection bottom sheet data and tracks which action the user chose.
 */

class ReportingNavigationHelper @Inject constructor(
    private val tracker: Tracker,
    private val bottomSheetHelper: BottomSheetHelper,
) {
    /**
     * Each choice is logged as the same dismissal event, and only the Action value tells Keep
     * Going, Save and Exit and Closed apart.
     */
    private fun trackExitInspectionAction(action: String) {
        tracker.track(
            Tracker.TrackableAction.EXIT_INSPECTION_SHEET_DISMISSED,
            mapOf("Action" to action)
        )
    }

    /**
     * Save and Exit is wired as the cancel button, and its tracking runs before
     * saveAndExitListener is invoked.
     */
    fun createExitInspectionBottomSheetData(
        saveAndExitListener: () -> Unit
    ): BottomSheetData = bottomSheetHelper.getBottomSheetData(
        titleTextId = R.string.exit_inspection_dialog_title,
        promptTextId = R.string.exit_inspection_dialog_message,
        buttonLabelId = R.string.skip_inspection_dialog_keep_going_button,
        cancelButtonLabelId = R.string.save_and_exit,
        buttonListener = { trackExitInspectionAction("Keep Going") },
        cancelButtonListener = {
            trackExitInspectionAction("Save and Exit")
            saveAndExitListener()
        },
        dismissListener = { trackExitInspectionAction("Closed") },
        isCancelable = false,
        showCrossButton = true
    )
}
