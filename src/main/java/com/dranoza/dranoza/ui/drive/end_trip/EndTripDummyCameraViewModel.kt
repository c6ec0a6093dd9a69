/*
 * Shows a bottom sheet built from the no-photos strings. Only when the user confirms does it emit
 * the given trip request on tripCompletedNavigationEvent for an observer to act on. Cancelling
 * does nothing.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject

class EndTripDummyCameraViewModel @Inject constructor(
  val tools: BaseViewModelTools
) : BaseViewModel(tools) {
  val tripCompletedNavigationEvent: SingleLiveEvent<TripCompletedNavigationRequest> = SingleLiveEvent()

  fun showNoPhotosBottomSheet(request: TripCompletedNavigationRequest) {
    showBottomSheet(
        BottomSheetData(
            titleText = resourceHelper.getString(R.string.no_photos_title),
            promptText = resourceHelper.getString(R.string.no_photos_description),
            buttonLabel = resourceHelper.getString(R.string.missing_photos_button_text),
            cancelAction = {},
            confirmAction = {
              tripCompletedNavigationEvent.postValue(request)
            },
            cancelButtonLabel = resourceHelper.getString(R.string.skip_button_label)
        )
    )
  }
}
