/*
 * Shows a screen for a low-fuel report on a Trip read from the launching intent, and renders a
 * LowFuelViewModel's state into its views. Taps on submit and add-photos go to the view model,
 * which answers through observed streams that redraw the view, open TakePhotosActivity, or finish
 * with RESULT_OK. Photos returned from that screen go back to the view model, whose next state
 * lists the files to show. Thumbnails are matched to that list by the File stored in each view's
 * tag, so only changed entries are inflated or removed.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import com.dranoza.dranoza.model.Trip
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityLowFuelReportBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.architecture.ScopedActivity
import com.dranoza.dranoza.ui.drive.report.dialogs.FailureDialogSpec
import com.dranoza.dranoza.ui.drive.report.dialogs.ReportFailedDialog
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Fallback thumbnail edge in pixels, replaced in onCreate before any thumbnail is built.
 */
private const val DEFAULT_THUMBNAIL_SIZE = 96

@AndroidEntryPoint
class LowFuelReportActivity : Hilt_LowFuelReportActivity<LowFuelViewModel>() {

    /**
     * Unsynchronized lazy, since the binding is touched only from main-thread callbacks; the first
     * access in onCreate inflates it.
     */
    private val binding: ActivityLowFuelReportBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLowFuelReportBinding.inflate(layoutInflater)
    }

    @Inject internal lateinit var intentHelper: IntentHelper
    @Inject internal lateinit var imageHelper: ImageHelper
    @Inject internal lateinit var resourceHelper: ResourceHelper

    override val viewModel: LowFuelViewModel by viewModels()

    private var reportFailedDialog: ReportFailedDialog? = null
    private var thumbnailSize = DEFAULT_THUMBNAIL_SIZE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            actionBar.title = getString(R.string.low_fuel_label)
        }

        // Read before the observers are attached, so every thumbnail is built with the resource
        // size rather than the fallback.
        thumbnailSize = resourceHelper.getPixelDimension(R.dimen.thumbnail_photo_size)
        addViewModelObservers()
        setupListeners()
        // The intent must carry a Trip under this key; a missing extra makes the cast to the
        // non-null Trip throw.
        viewModel.initialize(intent.getSerializableExtra("RESERVATION_TRIP_EXTRA") as Trip)
    }

    override fun onPause() {
        // Dismissed before super so a failure dialog does not stay attached while the activity is
        // paused.
        reportFailedDialog?.dismiss()
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the photo request are handled, and a null photo list from getPhotos is
        // ignored.
        if (requestCode == TakePhotosActivity.TAKE_PHOTOS_REQUEST_CODE) {
            TakePhotosActivity.getPhotos(data)?.let(viewModel::handlePhotos)
        }
    }

    private fun addViewModelObservers() {
        viewModel.viewState.observe(this) { updateView(it) }
        // The result is set before finish so the caller receives RESULT_OK.
        viewModel.navigateBackWithResultAction.observe(this) { setResult(RESULT_OK); finish() }
        viewModel.takePhotosNavigationEvent.observe(this) {
            startActivityForResult(TakePhotosActivity.getIntent(this, it), TakePhotosActivity.TAKE_PHOTOS_REQUEST_CODE)
        }
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener { viewModel.onSubmit() }
        binding.addPhotosButton.setOnClickListener { viewModel.onAddPhotosButtonPressed() }
    }

    private fun updateView(state: LowFuelViewState) {
        binding.loadingIndicatorView.loadingIndicator.visibility =
            if (state.showLoading) View.VISIBLE else View.GONE

        // Thumbnails are passed the full file list on every state emission; updateThumbnails works
        // out the difference itself.
        updateThumbnails(state.images, state.addPhotosEnabled)
        binding.submitButton.isEnabled = state.enableSubmit
        binding.lowFuelContent.setText(state.lowFuelBodyTextId)
    }

    private fun showFailureDialog(spec: FailureDialogSpec) {
        reportFailedDialog = ReportFailedDialog.newInstance(spec.title, spec.message)
        reportFailedDialog?.show(supportFragmentManager, "")
    }

    /**
     * Add or remove the correct thumbnails and update the state of the add photos button
     */
    private fun updateThumbnails(newList: List<File>, addPhotosEnabled: Boolean) {

        // Starts as every file to show; the set below drops duplicates and keeps list order.
        val oldList = newList.toMutableList()
        val viewsToDelete = arrayListOf<View>()
        // Use a LinkedHashSet because it's ordered
        val selected = LinkedHashSet<Any?>()
        selected.addAll(oldList)

        // Only refresh thumbnail views that are not already in the right selection box
        for (index in 2..binding.lowFuelReportSelectionBox.childCount) {
            val child = binding.lowFuelReportSelectionBox.getChildAt(index - 1)
            val tag = child.tag
            // Tags are compared with File equality, so a view stays when a file with the same path
            // is still listed.
            if (oldList.contains(child.tag)) {
                selected.remove(tag)
            } else {
                viewsToDelete += child
            }
        }
        // Removal happens after the loop so deleting views does not shift the indices still being
        // read.
        viewsToDelete.forEach {
            binding.lowFuelReportSelectionBox.removeView(it)
        }
        // Only files with no matching view are left; with views tagged a and b and a new list b,
        // c, a is removed and c is appended.
        selected.forEach {
            binding.lowFuelReportSelectionBox.addView(createThumbnail(it as File))
        }
        binding.addPhotosButton.isEnabled = addPhotosEnabled
    }

    private fun createThumbnail(file: File): View {

        val imageBinding = SelectedImageBinding.inflate(LayoutInflater.from(this))
        val container = imageBinding.thumbnail.rootView

        imageHelper.loadImageFromFile(
            imageBinding.thumbnail,
            file,
            Size(thumbnailSize, thumbnailSize),
            R.drawable.image_placeholder_gray
        )

        // Removing the view itself is left to the next updateThumbnails call, once the file is
        // gone from the list.
        imageBinding.removeButton.setOnClickListener {
            viewModel.removeSelection(file)
        }
        imageBinding.thumbnail.clipToOutline = true
        // The tag is what updateThumbnails matches against the file list.
        container.tag = file

        return container
    }
}
