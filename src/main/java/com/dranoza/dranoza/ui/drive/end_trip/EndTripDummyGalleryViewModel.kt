/*
 * Shows two non-cancelable bottom sheets at the end of a trip, each built from string resources
 * through the inherited resourceHelper and showBottomSheet. Choosing the sheet's secondary button
 * posts the caller's request on tripCompletedNavigationEvent for an observer to act on. The
 * primary button's action is empty, so choosing it emits nothing.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

class EndTripDummyGalleryViewModel @Inject constructor(
    val tools: BaseViewModelTools,
) : BaseViewModel(tools) {

    /**
     * This receives the same request object that was passed to whichever sheet's secondary button
     * was chosen. postValue lets it be emitted from any thread.
     */
    val tripCompletedNavigationEvent = SingleLiveEvent<TripCompletedNavigationRequest>()

    /**
     * The secondary button carries the skip label, and only that button forwards the request. The
     * keep-going button runs an empty action.
     */
    fun showSkipInspectionDialog(request: TripCompletedNavigationRequest) {
        val dialogTitle = resourceHelper.getString(R.string.skip_inspection_dialog_title)
        val dialogMessage = resourceHelper.getString(R.string.skip_inspection_dialog_message)
        val keepGoingText = resourceHelper.getString(R.string.skip_inspection_dialog_keep_going_button)
        val skipText = resourceHelper.getString(R.string.skip_inspection_dialog_skip_button)
        // This uses the same flags as showNoPhotosBottomSheet. The two sheets differ only in their
        // strings.
        showBottomSheet(
            BottomSheetData(
                titleText = dialogTitle,
                promptText = dialogMessage,
                buttonLabel = keepGoingText,
                confirmAction = {},
                cancelButtonLabel = skipText,
                cancelAction = {
                    tripCompletedNavigationEvent.postValue(request)
                },
                cancelableFlag = false,
                showStackSecondaryButton = true,
            )
        )
    }

    fun showNoPhotosBottomSheet(request: TripCompletedNavigationRequest) {
        val dialogTitle = resourceHelper.getString(R.string.no_photos_title)
        val dialogMessage = resourceHelper.getString(R.string.no_photos_description)
        val primaryButtonLabel = resourceHelper.getString(R.string.missing_photos_button_text)
        val secondaryButtonLabel = resourceHelper.getString(R.string.skip_button_label)
        // As in showSkipInspectionDialog, only the secondary button posts the request.
        showBottomSheet(
            BottomSheetData(
                titleText = dialogTitle,
                promptText = dialogMessage,
                buttonLabel = primaryButtonLabel,
                confirmAction = {},
                cancelButtonLabel = secondaryButtonLabel,
                cancelAction = {
                    tripCompletedNavigationEvent.postValue(request)
                },
                cancelableFlag = false,
                showStackSecondaryButton = true,
            )
        )
    }

}
