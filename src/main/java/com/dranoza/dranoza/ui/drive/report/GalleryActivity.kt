/*
 * Shows a three-column grid of gallery images for picking pictures, with the selection limit,
 * first-image flag and any preselected items read from the launching intent and passed to
 * GalleryPresenter.onNewView. The presenter pushes GalleryViewState through live data, which
 * updateView applies to GalleryAdapter and the loading indicator, while a separate action
 * refreshes whether the camera button is enabled. The save menu item and returns from the settings
 * screen are forwarded to the presenter. The adapter must exist before initialisePresenter
 * subscribes, because state updates write to it.
 */
package com.dranoza.dranoza.ui.drive.report

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.REQUEST_SETTINGS
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.activity_gallery.*
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity<GalleryPresenter>() {

    @Inject
    override lateinit var viewModelProvider: Provider<GalleryPresenter>

    @Inject
    lateinit var imageHelper: ImageHelper

    private lateinit var galleryAdapter: GalleryAdapter

    /**
     * Screen width minus the row padding, split evenly across the row and floored: at 1080 px wide
     * and density 2.0, (1080 - 40) / 3 = 346.67, giving 346 px.
     */
    private val imageWidth: Int by lazy {
        val displayMetrics = resources.displayMetrics
        val paddingPx = (PER_ROW_TOTAL_PADDING_DP * displayMetrics.density)
        val rowWidthPx = displayMetrics.widthPixels - paddingPx

        Math.floor((rowWidthPx / ITEMS_PER_ROW).toDouble()).toInt()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Coming back from settings reloads the view with the intent's limit and first-image flag.
        if (requestCode == REQUEST_SETTINGS) {
            viewModel.onNewView(selectionLimitFromIntent, selectFirstImageFromIntent)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        title = getString(R.string.gallery_title)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        galleryAdapter = GalleryAdapter(this, imageHelper, imageWidth, viewModel)
        gallery.adapter = galleryAdapter
        gallery.layoutManager = GridLayoutManager(this, 3)
        initialisePresenter()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Save is handed to the presenter and consumed; other items, such as home, go to the
            // default handling.
            item.itemId == R.id.save_item -> {
                viewModel.saveMenuSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initialisePresenter() {
        viewModel.liveViewState.observe(this, Observer { state ->
            updateView(state)
        })

        viewModel.updateCameraButtonAction.observe(this) {
            updateCameraButton()
        }

        viewModel.onNewView(selectionLimitFromIntent, selectFirstImageFromIntent, preselectedImagesFromIntent)
    }

    private val selectionLimitFromIntent: Int
        get() = intent.getIntExtra("MAX_GALLERY_SELECTION_EXTRA", DEFAULT_SELECTION_LIMIT)

    private val selectFirstImageFromIntent: Boolean
        get() = intent.getBooleanExtra("SELECT_FIRST_IMAGE_EXTRA", false)

    private val preselectedImagesFromIntent: Array<GalleryItem>?
        get() = intent.getSerializableExtra("PRESELECTED_IMAGES_EXTRA") as Array<GalleryItem>?

    private fun updateView(state: GalleryViewState) {
        galleryAdapter.isImageViewType = state.isImageViewType

        // Items are replaced only when the image count differs, so a state with the same count
        // leaves the adapter's items as they are.
        if (galleryAdapter.itemCount != state.images.size) {
            galleryAdapter.updateItems(state.images, state.selectedItems, state.selectFirstImage)
        }

        loading_indicator.visibility = if (state.showLoading) View.VISIBLE else View.GONE
    }

    private fun updateCameraButton() {
        // The button is looked up on each refresh and skipped if the layout has none; it is
        // enabled only while the presenter allows more selections.
        findViewById<ImageView>(R.id.galleryCameraButton)?.let { it.isEnabled = viewModel.getMoreCanBeSelected() }
    }
}
