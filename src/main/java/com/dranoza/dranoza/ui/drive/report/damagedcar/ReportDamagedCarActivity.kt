/*
 * Runs the damaged-car report screen. It forwards user input (comment text, submit, add photos,
 * thumbnail removal, back/up and the call button) to ReportDamagedCarViewModel and redraws from
 * what that view model emits. onCreate attaches observers and listeners, then initializes the view
 * model with the Trip from the intent. Photos from TakePhotosActivity come back through
 * onActivityResult, and each view state then syncs the thumbnail strip with the image list. The
 * screen finishes with RESULT_OK once the report is saved, or with RESULT_CANCELED after the user
 * confirms discarding it.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityReportDamageCarBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.unmask
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.report.dialogs.ConfirmCallDialogHost
import com.dranoza.dranoza.ui.drive.report.dialogs.ReportFailedDialog
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosActivity
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Fallback thumbnail edge in pixels, used until onCreate reads the dimension resource.
 */
private const val DEFAULT_THUMBNAIL_SIZE = 96

@AndroidEntryPoint
class ReportDamagedCarActivity : Hilt_ReportDamagedCarActivity<ReportDamagedCarViewModel>(), ConfirmCallDialogHost {

    /**
     * NONE skips synchronization; the binding is only touched from lifecycle and view callbacks on
     * the main thread.
     */
    private val binding: ActivityReportDamageCarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReportDamageCarBinding.inflate(layoutInflater)
    }

    @Inject internal lateinit var resourceHelper: ResourceHelper
    @Inject internal lateinit var imageHelper: ImageHelper
    @Inject internal lateinit var intentHelper: IntentHelper
    @Inject internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * Both dialog references are kept so onPause can dismiss whichever was shown.
     */
    private var confirmDiscardDialog: BottomSheetDialog? = null
    private var reportFailedDialog: ReportFailedDialog? = null

    /**
     * Used as both width and height of the size handed to loadImageFromFile.
     */
    private var thumbnailSize = DEFAULT_THUMBNAIL_SIZE

    override fun onCallButtonClicked() {
        viewModel.onCallDranoza()
    }

    override val viewModel: ReportDamagedCarViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            title = getString(R.string.activity_damage_car_title)
            binding.toolbar.unmask()
        }

        // Replaces the fallback with the pixel value of the dimension resource.
        thumbnailSize = resourceHelper.getPixelDimension(R.dimen.thumbnail_photo_size)

        addViewModelObservers()

        ViewHelper.afterTextChanged(binding.reportDamageComments) {
            viewModel.onCommentsChanged(it.toString())
        }

        setupListeners()
        // The cast throws if the extra is missing or is not a Trip.
        viewModel.initialize(intent.getSerializableExtra("RESERVATION_TRIP_EXTRA") as Trip)
    }

    override fun onPause() {
        confirmDiscardDialog?.dismiss()
        reportFailedDialog?.dismiss()

        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked; getPhotos decides from the data, and a null result
        // forwards nothing.
        if (requestCode == TakePhotosActivity.TAKE_PHOTOS_REQUEST_CODE) {
            TakePhotosActivity.getPhotos(data)?.let(viewModel::handlePhotos)
        }
    }

    private fun addViewModelObservers() {
        // LiveData delivers to these observers only while the activity is at least started.
        viewModel.viewState.observe(this) {
            updateView(it)
        }
        viewModel.confirmReportSavedAction.observe(this, {
            reportSaved()
        })
        viewModel.showDiscardDialog.observe(this, {
            showDiscardDialog()
        })
        viewModel.takePhotosNavigationEvent.observe(this) {
            // Each navigation event value is passed into the intent for the photo screen.
            startActivityForResult(TakePhotosActivity.getIntent(this, it), TakePhotosActivity.TAKE_PHOTOS_REQUEST_CODE)
        }
    }

    private fun updateView(viewState: ReportDamagedCarViewState) {
        binding.loadingIndicatorView.loadingIndicator.visibility = if (viewState.showLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        updateThumbnails(viewState.imagesViewState)

        binding.reportDamageSubmitButton.isEnabled = viewState.enableSubmit
    }

    private fun setupListeners() {
        binding.reportDamageSubmitButton.setOnClickListener {
            viewModel.onSubmit()
        }

        binding.reportDamageAddPhotosButton.setOnClickListener {
            viewModel.onAddPhotosClicked()
        }

        binding.reportDamageComments
            .setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    softKeyboardHelper.hideKeyboard(binding.reportDamageComments)
                }
            }
    }

    /**
     * Syncs the selection box with the state. For example, with thumbnails for a and b and state
     * images [b, c], a's view is removed, b's is kept and c is appended.
     */
    private fun updateThumbnails(state: DamageCarImagesViewState) {
        val imageList = state.images.toMutableList()
        val viewsToRemove = mutableListOf<View>()

        // A linked set keeps list order and drops duplicates, so a file listed twice gets one
        // thumbnail.
        val imagesToAdd = mutableSetOf<File>()
        imagesToAdd.addAll(imageList)

        // The first child is skipped; the following ones are thumbnails tagged with their file
        for (i in 2..binding.reportDamageCarSelectionBox.childCount) {
            // Indices run from 1 to childCount - 1, so child 0 is never touched; with one child or
            // none the range is empty.
            val child = binding.reportDamageCarSelectionBox.getChildAt(i - 1)
            val imageFile = child.tag
            // Tags are matched by File equality, i.e. by path.
            if (imageList.contains(child.tag)) {
                imagesToAdd.remove(imageFile)
            } else {
                viewsToRemove.add(child)
            }
        }

        // Views are removed after the scan so child indices do not shift during the loop.
        viewsToRemove.forEach {
            binding.reportDamageCarSelectionBox.removeView(it)
        }

        imagesToAdd.forEach { imageFile ->
            binding.reportDamageCarSelectionBox.addView(
                createThumbnail(
                    imageFile
                )
            )
        }

        binding.reportDamageAddPhotosButton.isEnabled = state.addPhotosEnabled
    }

    private fun reportSaved() {
        // The keyboard is hidden before finish so it does not stay over the previous screen.
        softKeyboardHelper.hideKeyboard(binding.reportDamageComments)
        setResult(Activity.RESULT_OK)
        finish()
    }

    @SuppressLint("InflateParams")
    private fun createThumbnail(imageFile: File): View {
        // Inflated without a parent, hence the lint suppression; the selection box supplies layout
        // params on addView.
        val thumbnailBinding = SelectedImageBinding.inflate(LayoutInflater.from(this@ReportDamagedCarActivity))

        // rootView of the unattached layout is its inflated root, which is what gets tagged and
        // added.
        val thumbnailView = thumbnailBinding.thumbnail.rootView

        imageHelper.loadImageFromFile(
            thumbnailBinding.thumbnail,
            imageFile,
            Size(
                thumbnailSize,
                thumbnailSize
            ),
            R.drawable.image_placeholder_gray
        )
        thumbnailBinding.removeButton.setOnClickListener {
            // The view is not removed here; it goes when the next view state no longer lists this
            // file.
            viewModel.onRemoveClicked(imageFile)
        }

        thumbnailBinding.thumbnail.clipToOutline = true

        // updateThumbnails relies on this tag to match views to files.
        thumbnailView.tag = imageFile

        return (thumbnailView)
    }

    override fun onUpPressed() {
        // Up and back both go through the view model instead of finishing directly; the activity
        // only finishes via reportSaved or discardReport.
        onExitRequest()
    }

    override fun onBackPressed() {
        onExitRequest()
    }

    private fun onExitRequest() {
        viewModel.onExitRequest()
    }

    private fun discardReport() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun showDiscardDialog() {
        val message = BottomSheetData(
            titleText = getString(R.string.discard_report_dialog_title),
            promptText = getString(R.string.discard_report_dialog_message),
            buttonLabel = getString(R.string.confirm_discard),
            confirmAction = { onDiscardButtonClicked() },
            cancelButtonLabel = getString(R.string.cancel_discard),
            cancelableFlag = true,
            showCancelView = false,
        )

        // A new dialog is created on every request, replacing the stored reference.
        confirmDiscardDialog = BottomSheetDialog.newInstance(message)
        confirmDiscardDialog?.show(supportFragmentManager, "")
    }

    private fun onDiscardButtonClicked() = discardReport()
}
