/*
 * Shows a swipeable, full-screen gallery of zoomable images. getStartingIntent packs a start index
 * and a URL list into the intent. The presenter turns them into a view state. When that state is
 * observed, the activity inflates one PhotoView per URL, hands the views to a pager, jumps to the
 * start page and links the tab indicator to the pager.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayout
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.widgets.SimpleImagePager
import kotlinx.android.synthetic.main.activity_location_gallery.*
import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationGalleryActivity : Hilt_LocationGalleryActivity<LocationGalleryPresenter>() {

    @Inject
    override lateinit var viewModelProvider: Provider<LocationGalleryPresenter>
    @Inject
    lateinit var imageHelper: ImageHelper
    /**
     * Holds the pager's pages, one per URL in state order, and also acts as the flag that the
     * pages are already built.
     */
    private val imageViews = mutableListOf<ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_gallery)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        addPresenterObservers()
    }

    private fun addPresenterObservers() {
        viewModel.viewState.observe(this, Observer { updateView(it) })
        observeViewModelActions(this, viewModel)
    }

    private fun updateView(state: LocationGalleryViewState) {
        // Builds pages only while none exist, so later emissions of the state add no duplicate
        // pages; an empty URL list leaves this empty, so the next state builds again.
        if (imageViews.isEmpty()) {
            state.imageUrls.forEach { loadImage(it) }
            view_pager.adapter = SimpleImagePager(imageViews)
            // Set after the adapter so the index points at an existing page; for example, index 2
            // with three URLs opens the third image.
            view_pager.currentItem = state.imageIndex
            findViewById<TabLayout>(R.id.indicator).setupWithViewPager(view_pager)
        }
    }

    private fun loadImage(url: String) {
        // Inflated without a parent because the pager attaches it later; the layout's root must be
        // a PhotoView for this cast to succeed.
        val imageView = layoutInflater.inflate(R.layout.location_gallery_photo, null) as PhotoView
        imageView.transitionName = getString(R.string.vehicle_location_image_name)
        imageHelper.loadImage(imageView, url)
        imageViews.add(imageView)
    }

    companion object {
        /**
         * The list goes in as a String array under the shared keys, and the presenter reads it
         * back and converts it to a list.
         */
        fun getStartingIntent(context: Context, imageIndex: Int, imageUrls: List<String>): Intent =
                Intent(context, LocationGalleryActivity::class.java).apply {
                    putExtra(IMAGE_INDEX_EXTRA, imageIndex)
                    putExtra(IMAGE_URLS_EXTRA, imageUrls.toTypedArray())
                }
    }
}
