/*
 * Backs the vehicle features screen. initialize publishes the feature list through viewState and
 * records a screen-view event, and learn-more clicks go to openCustomTabsUrl in the base class.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures

import androidx.lifecycle.MutableLiveData

import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

import javax.inject.Inject

class VehicleFeaturesViewModel @Inject constructor(
    tools: BaseViewModelTools
) : BaseViewModel(tools) {
    val viewState = MutableLiveData<VehicleFeaturesViewState>()

    /**
     * Each call sets a new state and logs another view event.
     */
    fun initialize(vehicleFeatures: VehicleFeatures, trackingSource: EventAttribute) {
        viewState.value = VehicleFeaturesViewState(vehicleFeatures.list)

        track(Tracker.TrackableAction.CAR_FEATURES_SCREEN_VIEWED, trackingSource)
    }

    fun onLearnMoreClicked(url: String) {
        openCustomTabsUrl(url)
    }
}
