/*
 * Builds two bottom sheets, one for skipping the inspection and one for when no photos were taken,
 * from string resources and hands each to the injected display function. Each sheet's confirm,
 * cancel and close callbacks go through handler methods that first log a tracker event whose
 * "Action" attribute names the choice. Only the skip handlers then run the caller's callback,
 * while the confirm and close handlers only record the event.
 */
package com.dranoza.dranoza.ui.drive.reporting

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.shared.BottomSheetData

class EndReportingBottomSheetHelper(private val resourceHelper: ResourceHelper,
                                    private val tracker: Tracker,
                                    private val displayFunc: (BottomSheetData) -> Unit
) {

    /**
     * Records that the no-photos sheet was left, with howClosed as the "Action" value, for example
     * "Skip".
     */
    fun trackNoPhotosDialog(howClosed: String) {
        tracker.track(
            action = Tracker.TrackableAction.NO_PHOTOS_TAKEN_SHEET_VIEWED,
            EventAttribute("Action", howClosed)
        )
    }

    fun trackSkipDialog(howClosed: String) {
        tracker.track(
            action = Tracker.TrackableAction.SKIP_END_INSPECTION_SHEET_VIEWED,
            EventAttribute("Action", howClosed)
        )
    }

    fun takePhotosFromNoPhotos() {
        trackNoPhotosDialog("Take Photos")
    }

    fun closeFromNoPhotos() {
        trackNoPhotosDialog("Closed")
    }

    /**
     * The event is tracked before navigationFunc runs, so it is recorded even if the callback
     * leaves the screen.
     */
    fun skipFromNoPhotos(navigationFunc: () -> Unit) {
        trackNoPhotosDialog("Skip")
        navigationFunc.invoke()
    }

    fun keepGoingFromSkip() {
        trackSkipDialog("Keep Going")
    }

    fun closeFromSkip() {
        trackSkipDialog("Closed")
    }

    fun skipFromSkip(cancelFunc: () -> Unit) {
        trackSkipDialog("Skip")
        cancelFunc.invoke()
    }

    /**
     * The keep going button is the confirm action and skip is the cancel action, so cancelFunc
     * runs only after the skip choice has been tracked.
     */
    fun showSkipInspectionSheet(cancelFunc: () -> Unit) {
        val data = BottomSheetData(
            titleText = resourceHelper.getString(R.string.skip_inspection_dialog_title),
            promptText = resourceHelper.getString(R.string.skip_inspection_dialog_message),
            buttonLabel = resourceHelper.getString(R.string.skip_inspection_dialog_keep_going_button),
            cancelButtonLabel = resourceHelper.getString(R.string.skip_inspection_dialog_skip_button),

            confirmAction = ::keepGoingFromSkip,
            cancelAction = {
                skipFromSkip(cancelFunc)
            },
            closeAction = ::closeFromSkip,
            cancelableFlag = true
        )

        displayFunc.invoke(data)
    }

    /**
     * This mirrors the skip sheet, with take photos as confirm and skip as cancel, which routes to
     * cancelFun.
     */
    fun showNoPhotosBottomSheet(cancelFun: () -> Unit) {
        val data = BottomSheetData(
            titleText = resourceHelper.getString(R.string.no_photos_title),
            promptText = resourceHelper.getString(R.string.no_photos_description),
            buttonLabel = resourceHelper.getString(R.string.missing_photos_button_text),
            cancelButtonLabel = resourceHelper.getString(R.string.skip_button_label),

            confirmAction = ::takePhotosFromNoPhotos,
            cancelAction = {
                skipFromNoPhotos(cancelFun)
            },
            closeAction = ::closeFromNoPhotos,
            cancelableFlag = true
        )

        displayFunc.invoke(data)
    }
}
