/*
 * Shows a full-screen, swipeable gallery of location photos. getStartingIntent packs a start index
 * and a URL list into extras. The view model's view state supplies the URLs and the index.
 * updateView turns them, once only, into zoomable PhotoView pages, hands the pages to a
 * SimpleImagePager and links the pager to the page indicator.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import com.github.chrisbanes.photoview.PhotoView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityLocationGalleryBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.widgets.SimpleImagePager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * getStartingIntent writes the start index under this key, and the URL array uses the key below.
 */
const val IMAGE_INDEX_EXTRA = "IMAGE_INDEX_EXTRA"
const val IMAGE_URLS_EXTRA = "IMAGE_URLS_EXTRA"

@AndroidEntryPoint
class LocationGalleryActivity : Hilt_LocationGalleryActivity<LocationGalleryViewModel>() {

    @Inject
    lateinit var imageHelper: ImageHelper

    /**
     * The binding is only touched from onCreate and LiveData callbacks, which both run on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityLocationGalleryBinding.inflate(layoutInflater) }
    override val viewModel: LocationGalleryViewModel by viewModels()

    /**
     * A non-empty list means the pages are already built, so updateView uses it as its build-once
     * guard.
     */
    private val imageViews = mutableListOf<ImageView>()

    private fun addPresenterObservers() {
        viewModel.viewState.observe(this) { updateView(it) }
        observeViewModelActions(viewModel)
    }

    private fun loadImage(imageUrl: String) {
        val photoView =
            layoutInflater.inflate(R.layout.location_gallery_photo, null) as PhotoView
        // Every page gets the same transition name, whatever its position.
        photoView.transitionName =
            getString(R.string.vehicle_location_image_name)
        imageHelper.loadImage(photoView, imageUrl)
        imageViews.add(photoView)
    }

    private fun updateView(state: LocationGalleryViewState) {
        // Pages are only built once; later view state updates are ignored.
        if (imageViews.isEmpty()) {
            state.imageUrls.forEach { loadImage(it) }
            binding.viewPager.adapter = SimpleImagePager(imageViews)
            // This is set after the adapter, since the pager has no items to select before that.
            // For example, an index of 2 with three URLs opens on the third photo.
            binding.viewPager.currentItem = state.imageIndex
            // The indicator reads its page count from the pager, so it is linked only once the
            // adapter exists.
            binding.indicator.setupWithViewPager(binding.viewPager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // This runs after setContentView, so the binding is attached before the first state
        // reaches updateView.
        addPresenterObservers()
    }

    companion object {
        fun getStartingIntent(context: Context, imageIndex: Int, imageUrls: List<String>): Intent {
            val intent = Intent(context, LocationGalleryActivity::class.java)
            intent.putExtra(IMAGE_INDEX_EXTRA, imageIndex)
            // The list is converted to a String array so it can be stored as an Intent extra.
            intent.putExtra(IMAGE_URLS_EXTRA, imageUrls.toTypedArray())
            return intent
        }
    }
}
