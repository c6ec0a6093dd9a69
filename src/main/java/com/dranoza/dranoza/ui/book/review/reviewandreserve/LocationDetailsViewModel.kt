/*
 * Holds the state of the location-details screen: initialize maps a TripLocation onto a
 * LocationDetailsViewState and publishes it through viewState. Until initialize runs, viewState
 * holds no value, so observers receive nothing; each later call replaces the whole state.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.TripLocation
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

class LocationDetailsViewModel @Inject constructor(
  tools: BaseViewModelTools
) : BaseViewModel(tools) {

  val viewState = MutableLiveData<LocationDetailsViewState>()

  /**
   * The address is shown only when streetAddress is non-null and non-blank.
   */
  fun initialize(tripLocation: TripLocation) {
    viewState.value = LocationDetailsViewState(
      isAddressVisible = tripLocation.streetAddress.isNotNullOrBlank(),
      streetAddress = tripLocation.streetAddress,
      description = tripLocation.description,
      directions = tripLocation.directions,
      thumbnailUrls = tripLocation.thumbnailUrls
    )
  }
}
