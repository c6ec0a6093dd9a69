package com.dranoza.dranoza.ui.shared

import android.os.Bundle
import android.text.TextUtils
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.book.reviewandreserve.LocationGalleryNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

const val BUNDLE_LOCATION_DIRECTIONS = "BUNDLE_LOCATION_DIRECTIONS"
const val BUNDLE_THUMBNAIL_URLS = "BUNDLE_THUMBNAIL_URLS"
const val BUNDLE_FULL_PHOTO_URLS = "BUNDLE_FULL_PHOTO_URLS"
const val BUNDLE_TRACKING_SOURCE = "BUNDLE_TRACKING_SOURCE"

class VehicleLocationPresenter @Inject constructor(val tools: BaseViewModelTools) :
        BaseViewModel(tools) {

    val viewState = MutableLiveData<VehicleLocationViewState>()

    private var fullPhotoUrls: List<String> = emptyList()
    var thumbnailUrls: List<String> = emptyList()

    var locationDirectionsExpanded = false
    private var trackingSource: EventAttribute = EventAttribute("", "")

    /**
     * A null bundle leaves the current state unchanged.
     */
    fun initialize(bundle: Bundle?) {
        bundle?.let {
            val directions = bundle.getString(BUNDLE_LOCATION_DIRECTIONS).orEmpty()
            // A missing list becomes empty. Every "http:" in a URL is rewritten, not only a
            // leading one.
            thumbnailUrls = bundle.getStringArrayList(BUNDLE_THUMBNAIL_URLS)?.map { it ->
                it.replace("http:", "https:")
            } ?: emptyList()
            fullPhotoUrls = bundle.getStringArrayList(BUNDLE_FULL_PHOTO_URLS)?.map { it ->
                it.replace("http:", "https:")
            } ?: emptyList()
            // The bundle must carry an EventAttribute under this key, or this cast throws.
            trackingSource = bundle.getSerializable(BUNDLE_TRACKING_SOURCE) as EventAttribute // safe to assume this is passed in
            updateThumbnailOverlay(directions)
        }
    }

    fun updateLocationData(trip: Trip) {
        thumbnailUrls = trip.startLocation.thumbnailUrls
        fullPhotoUrls = trip.startLocation.fullPhotoUrls
        updateThumbnailOverlay(trip.startLocation.directions)
    }

    fun onExpandTextButtonClicked() {
        if (locationDirectionsExpanded) {
            collapseLocationDirections()
        } else {
            expandLocationDirections()
        }
        // Flipped after the state change, so it records what is now shown.
        locationDirectionsExpanded = !locationDirectionsExpanded
    }

    fun onLocationThumbnailClicked(index: Int, view: CardView) {
        track(Tracker.TrackableAction.TAPPED_PHOTO, trackingSource)
        doNavigationRequest(LocationGalleryNavigationRequest(index, fullPhotoUrls, view))
    }

    /**
     * Requires viewState to be set already, or the !! throws. It only turns the overlay on; a
     * fresh state from the private overload starts it off. With 5 thumbnails and a limit of 3, the
     * text gets "2".
     */
    fun updateThumbnailOverlay() {
        val size = thumbnailUrls.size
        if (size > MAX_IMAGE_THUMBNAILS) {
            viewState.value = viewState.value!!.copy(
                    showThumbnailOverlay = true,
                    remainingImagesText = resourceHelper.getString(
                            R.string.thumbnail_overflow,
                            (size - MAX_IMAGE_THUMBNAILS).toString()
                    )
            )
        }
    }

    /**
     * Order matters: the state is rebuilt first, because the collapse step copies the current
     * state and does nothing while it is null.
     */
    private fun updateThumbnailOverlay(directions: String) {
        viewState.value = VehicleLocationViewState(directions, thumbnailUrls, fullPhotoUrls)
        locationDirectionsExpanded = false
        // Directions over 120 characters start collapsed to 3 lines with a "show more" button.
        if (directions.length > DIRECTIONS_CHARACTER_LIMIT) {
            collapseLocationDirections()
        }
        updateThumbnailOverlay()
    }

    private fun collapseLocationDirections() {
        viewState.value = viewState.value?.copy(
                locationDirectionsMaxLines = LOCATION_DIRECTIONS_MAX_LINES,
                locationDirectionsEllipsize = TextUtils.TruncateAt.END,
                showExpandTextButton = true,
                expandTextButtonText = resourceHelper.getString(R.string.show_more_button_text)
        )
    }

    private fun expandLocationDirections() {
        viewState.value = viewState.value?.copy(
                locationDirectionsMaxLines = Integer.MAX_VALUE,
                locationDirectionsEllipsize = null,
                showExpandTextButton = true,
                expandTextButtonText = resourceHelper.getString(R.string.show_less_button_text)
        )
    }

}

const val MAX_IMAGE_THUMBNAILS = 3
const val LOCATION_DIRECTIONS_MAX_LINES = 3
const val DIRECTIONS_CHARACTER_LIMIT = 120
