/*
 * Holds the gallery state for the fragment. initialize copies the start index and the URLs from
 * the request into a new LocationGalleryViewState, which replaces any earlier value.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

class LocationGalleryViewModel @Inject constructor(
    tools: BaseViewModelTools
) : BaseViewModel(tools) {

    val viewState = MutableLiveData<LocationGalleryViewState>()

    fun initialize(request: LocationGalleryData) {
        viewState.value =
            LocationGalleryViewState(
                request.imageIndex,
                request.imageUrls
            )
    }
}
