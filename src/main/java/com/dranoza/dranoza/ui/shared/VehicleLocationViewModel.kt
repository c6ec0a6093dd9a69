/*
 * Prepares what a vehicle location screen shows: directions text, photo thumbnails and an overlay
 * counting the photos beyond the thumbnail limit. initialize reads directions, two URL lists and a
 * tracking attribute from a Bundle, rewrites the URLs to https, and builds a fresh
 * VehicleLocationViewState. Directions that are too long start collapsed, and the expand button
 * then switches between collapsed and expanded copies of that state. A thumbnail tap logs a
 * tracking event and posts the tapped index with the full photo list as a navigation event.
 * initialize must run with arguments first, since the public updateThumbnailOverlay throws while
 * viewState is empty.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryData
import javax.inject.Inject

class VehicleLocationViewModel @Inject constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {

    val navigateToLocationGalleryAction = SingleLiveEvent<LocationGalleryData>()

    val viewState = MutableLiveData<VehicleLocationViewState>()

    var locationDirectionsExpanded = false
    var thumbnailUrls = listOf<String>()
    private var fullPhotoUrls = listOf<String>()
    /**
     * Placeholder until initialize replaces it; sent with the photo tap tracking event.
     */
    private var trackingSource = EventAttribute("", "")

    private fun collapseLocationDirections() {
        // When viewState has no value, the safe call leaves it empty.
        viewState.value = viewState.value?.copy(
            locationDirectionsMaxLines = LOCATION_DIRECTIONS_MAX_LINES,
            locationDirectionsEllipsize = TextUtils.TruncateAt.END,
            showExpandTextButton = true,
            expandTextButtonText = resourceHelper.getString(R.string.show_more_button_text)
        )
    }

    private fun expandLocationDirections() {
        viewState.value = viewState.value?.copy(
            locationDirectionsMaxLines = Int.MAX_VALUE,
            locationDirectionsEllipsize = null,
            showExpandTextButton = true,
            expandTextButtonText = resourceHelper.getString(R.string.show_less_button_text)
        )
    }

    private fun String.secureUrlMapFunction() = replace("http:", "https:")

    fun initialize(arguments: Bundle?) {
        arguments?.let { args ->
            val locationDirections = args.getString(BUNDLE_LOCATION_DIRECTIONS) ?: ""
            thumbnailUrls = (args.getStringArrayList(BUNDLE_THUMBNAIL_URLS)
                ?: listOf()).map { it.secureUrlMapFunction() }
            fullPhotoUrls = (args.getStringArrayList(BUNDLE_FULL_PHOTO_URLS)
                ?: listOf()).map { it.secureUrlMapFunction() }

            // Throws IllegalArgumentException when the Bundle has no tracking source or, on older
            // APIs, when the stored value is not an EventAttribute.
            trackingSource = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(
                        BUNDLE_TRACKING_SOURCE,
                        EventAttribute::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(BUNDLE_TRACKING_SOURCE) as? EventAttribute
                }
            )
            // A null Bundle skips all of this and leaves viewState empty.
            updateThumbnailOverlay(locationDirections)
        }
    }

    fun onExpandTextButtonClicked() {
        if (locationDirectionsExpanded) {
            collapseLocationDirections()
        } else {
            expandLocationDirections()
        }
        // Flipped after the state change, so the flag always names the state just applied.
        locationDirectionsExpanded = !locationDirectionsExpanded
    }

    fun onLocationThumbnailClicked(imageIndex: Int) {
        track(Tracker.TrackableAction.TAPPED_PHOTO, trackingSource)
        navigateToLocationGalleryAction.postValue(
            LocationGalleryData(imageIndex, fullPhotoUrls)
        )
    }

    fun updateThumbnailOverlay() {
        // With 5 thumbnails the overflow is 2 and the overlay text is formatted with "2"; with 3
        // or fewer the overlay keeps its default hidden state.
        if (thumbnailUrls.size > MAX_IMAGE_THUMBNAILS) {
            val overflow = thumbnailUrls.size - MAX_IMAGE_THUMBNAILS
            viewState.value = viewState.value!!.copy(
                showThumbnailOverlay = true,
                remainingImagesText = resourceHelper.getString(R.string.thumbnail_overflow, overflow.toString()))
        }
    }

    private fun updateThumbnailOverlay(locationDirections: String) {
        // The new state drops any earlier collapse or overlay settings, so both are worked out
        // again below.
        viewState.value = VehicleLocationViewState(
            locationDirections = locationDirections,
            thumbnailUrls = thumbnailUrls,
            fullPhotoUrls = fullPhotoUrls
        )
        locationDirectionsExpanded = false
        // Elvis binds tighter than ">", so this is (length ?: 0) > 120: 121 characters collapse to
        // 3 ellipsized lines, while 120 or fewer stay fully shown with the expand button hidden.
        if (viewState.value?.locationDirections?.length ?: 0 > DIRECTIONS_CHARACTER_LIMIT) {
            collapseLocationDirections()
        }
        updateThumbnailOverlay()
    }
}
