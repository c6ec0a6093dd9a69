/*
 * Shows a vehicle's location details: the directions text, up to three photo thumbnails, an
 * expand-text button and a thumbnail overlay. Arguments built by `newInstance` are handed to the
 * view model in `onViewCreated`. The fragment then observes its view state, which `updateView`
 * renders, and a gallery action that opens `LocationGalleryFragment` as a dialog. Clicks on
 * thumbnails and on the expand button only notify the view model, so every visible change comes
 * back through a new view state.
 */
package com.dranoza.dranoza.ui.shared

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels

import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentVehicleLocationBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryData
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryFragment

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Tag under which the gallery dialog is shown in `childFragmentManager`.
 */
const val LOCATION_GALLERY_TAG = "LOCATION_GALLERY_TAG"

@AndroidEntryPoint
class VehicleLocationFragment : Hilt_VehicleLocationFragment<VehicleLocationViewModel>() {

    @Inject
    lateinit var imageHelper: ImageHelper

    override val viewModel: VehicleLocationViewModel by viewModels()
    override val binding by viewBinding(FragmentVehicleLocationBinding::inflate)

    companion object {
        // Packs `LocationDetails` into the arguments bundle that `viewModel.initialize` later
        // receives. The URL lists are copied into `ArrayList` because `putStringArrayList` accepts
        // only that type.
        fun newInstance(locationDetails: LocationDetails) = VehicleLocationFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_LOCATION_DIRECTIONS, locationDetails.locationDirections)
                putStringArrayList(BUNDLE_THUMBNAIL_URLS, ArrayList(locationDetails.thumbnailUrls))
                putStringArrayList(BUNDLE_FULL_PHOTO_URLS, ArrayList(locationDetails.fullPhotoUrls))
                putSerializable(BUNDLE_TRACKING_SOURCE, locationDetails.trackingSource)
            }
        }

        // Builds `LocationDetails` from a trip and delegates to the bundle-building overload.
        fun newInstance(trip: Trip, trackingSource: EventAttribute) = newInstance(
            LocationDetails(trip, trackingSource)
        )
    }

    /**
     * Inflates with the thumbnails container as parent so layout params resolve, but with
     * attachToRoot false, then adds the view explicitly. The `imageIndex` is captured so the view
     * model knows which photo was tapped.
     */
    private fun loadImage(imageUrl: String, imageIndex: Int) {
        @SuppressLint("InflateParams")
        val thumbnailView = layoutInflater.inflate(
            R.layout.location_details_thumbnail,
            binding.thumbnails,
            false
        ) as CardView

        // Expect CardView > ImageView
        val imageView = (thumbnailView.getChildAt(0) as ImageView)

        imageHelper.loadImage(imageView, imageUrl)
        thumbnailView.setOnClickListener { viewModel.onLocationThumbnailClicked(imageIndex) }

        binding.thumbnails.addView(thumbnailView)
    }

    private fun loadThumbnails(viewState: VehicleLocationViewState) {
        with(binding.thumbnails) {
            // Thumbnails are added only while the container is empty, so repeated view-state
            // emissions do not append duplicates. For example, five URLs produce thumbnails 0, 1
            // and 2 on the first update, and later updates add nothing.
            if (childCount == 0) {
                val thumbnailCount = minOf(viewState.thumbnailUrls.size, 3)

                for (imageIndex in 0 until thumbnailCount) {
                    loadImage(viewState.thumbnailUrls[imageIndex], imageIndex)
                }
            }
        }
    }

    private fun navigateToLocationGallery(request: LocationGalleryData) {
        LocationGalleryFragment.newInstance(request)
            .show(childFragmentManager, LOCATION_GALLERY_TAG)
    }

    private fun observeLiveData() {
        with(viewModel) {
            observe(viewState, ::updateView)
            observe(navigateToLocationGalleryAction, ::navigateToLocationGallery)
            observeViewModelActions(viewModel)
        }
    }

    private fun setUpLocationDetailsView() {
        binding.expandTextButton.setOnClickListener { viewModel.onExpandTextButtonClicked() }
    }

    private fun updateView(viewState: VehicleLocationViewState) {
        loadThumbnails(viewState)

        // Visibility is decided on the rendered, trimmed text rather than the raw string, so
        // markup that contains only tags or whitespace, such as "<p> </p>", hides the view.
        binding.locationDirections.visibility = if (Html.fromHtml(viewState.locationDirections, Html.FROM_HTML_MODE_LEGACY).trim().isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The container's visibility follows `fullPhotoUrls`, not `thumbnailUrls`.
        binding.thumbnailContainer.visibility = if (viewState.fullPhotoUrls.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.locationDirections.text = Html.fromHtml(viewState.locationDirections, Html.FROM_HTML_MODE_LEGACY).trim()
        // Max lines and ellipsize come from the view state, so expanding or collapsing is driven
        // entirely by the view model after `onExpandTextButtonClicked`.
        binding.locationDirections.maxLines = viewState.locationDirectionsMaxLines
        binding.locationDirections.ellipsize = viewState.locationDirectionsEllipsize
        binding.expandTextButton.visibility = if (viewState.showExpandTextButton) View.VISIBLE else View.GONE
        binding.expandTextButton.text = viewState.expandTextButtonText
        binding.locationDetailsThumbnailOverlay.thumbnailOverlay.visibility =
            if (!viewState.showThumbnailOverlay) View.GONE else View.VISIBLE
        binding.locationDetailsThumbnailOverlay.remainingImages.text = viewState.remainingImagesText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments reach the view model before the observers are attached.
        viewModel.initialize(arguments)
        observeLiveData()
        setUpLocationDetailsView()
    }
}
