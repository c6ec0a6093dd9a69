/*
 * Lets the user report car damage with comments and photos, then submit. The fragment passes input
 * such as text changes, clicks, back presses and returned photos to ReportDamagedCarViewModel, and
 * draws the view state it publishes, adding or removing thumbnail views as the image list changes.
 * Photos come back as a fragment result under "TAKE_PHOTOS_KEY". A confirmed save posts
 * RESULT_OK_DAMAGE_CAR_REPORT to the parent fragment manager and navigates up. onViewCreated sets
 * the thumbnail size, observers and listeners before calling viewModel.initialize with the trip
 * from the nav args.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentReportDamageCarBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * reportSaved sends the result under a string literal with this same value, so both must stay
 * equal for listeners to receive it.
 */
const val RESULT_OK_DAMAGE_CAR_REPORT = "RESULT_OK_DAMAGE_CAR_REPORT"
private const val DEFAULT_THUMBNAIL_SIZE = 96

@AndroidEntryPoint
class ReportDamagedCarFragment : Hilt_ReportDamagedCarFragment<ReportDamagedCarViewModel>() {

    override val binding by viewBinding(FragmentReportDamageCarBinding::inflate)
    override val viewModel: ReportDamagedCarViewModel by viewModels()
    val args: ReportDamagedCarFragmentArgs by navArgs()

    @Inject
    internal lateinit var imageHelper: ImageHelper
    @Inject
    internal lateinit var intentHelper: IntentHelper
    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    internal lateinit var resourceHelper: ResourceHelper

    /**
     * Pixel edge used when loading thumbnails; onViewCreated replaces it from the dimension
     * resource.
     */
    private var thumbnailSize = 96

    @SuppressLint("InflateParams")
    private fun createThumbnail(imageFile: File): View {
        // Inflated with no parent, hence the lint suppression; the view returned is the
        // hierarchy's root found through the thumbnail.
        val imageView = SelectedImageBinding.inflate(LayoutInflater.from(requireContext()))
        val view = imageView.thumbnail.rootView

        imageHelper.loadImageFromFile(
            imageView.thumbnail, imageFile,
            Size(thumbnailSize, thumbnailSize), R.drawable.image_placeholder_gray
        )

        imageView.removeButton.setOnClickListener {
            // The thumbnail is not removed here; it disappears once the next view state no longer
            // lists the file.
            viewModel.onRemoveClicked(imageFile)
        }

        imageView.thumbnail.clipToOutline = true

        // The tag holds the file so updateThumbnails can match existing views against the next
        // image list.
        view.tag = imageFile

        return view
    }

    private fun onExitRequest() {
        viewModel.onExitRequest()
    }

    private fun addViewModelObservers() {
        observe(viewModel.viewState) { updateView(it) }
        observe(viewModel.confirmReportSavedAction) { reportSaved() }
        observe(viewModel.showDiscardDialog) { showDiscardDialog() }
        observe(viewModel.takePhotosNavigationEvent, ::navigateToCameraScreen)
        observe(viewModel.actionGoBack) { findNavController().navigateUp() }
    }

    private fun reportSaved() {
        softKeyboardHelper.hideKeyboard(binding.reportDamageComments)
        parentFragmentManager.setFragmentResult("RESULT_OK_DAMAGE_CAR_REPORT", bundleOf())
        findNavController().navigateUp()
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener("TAKE_PHOTOS_KEY") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(
                    "TAKE_PHOTOS_RESULT_KEY", PhotoData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<PhotoData>(
                    "TAKE_PHOTOS_RESULT_KEY"
                )
            }

            viewModel.handlePhotos(result?.toList() ?: emptyList())
        }
    }

    private fun setupListeners() {
        with(binding) {
            reportDamageSubmitButton.setOnClickListener { viewModel.onSubmit() }
            reportDamageAddPhotosButton.setOnClickListener { viewModel.onAddPhotosClicked() }

            reportDamageComments.setOnFocusChangeListener { _, focussed ->
                if (!focussed) {
                    softKeyboardHelper.hideKeyboard(reportDamageComments)
                }
            }
        }
    }

    private fun showDiscardDialog() {
        // Confirming discards by navigating up with no result, so the parent never sees
        // RESULT_OK_DAMAGE_CAR_REPORT.
        showBottomSheet(
            BottomSheetData(
                titleText = getString(R.string.discard_report_dialog_title),
                promptText = getString(R.string.discard_report_dialog_message),
                buttonLabel = getString(R.string.confirm_discard),
                confirmAction = { discardReport() },
                cancelButtonLabel = getString(R.string.cancel_discard),
                showCancelView = true,
            ), childFragmentManager
        )
    }

    private fun navigateToCameraScreen(request: TakePhotosNavigationRequest) {
        navigate(ReportDamagedCarFragmentDirections.reportDamagedCarToTakePhotos(request))
    }

    private fun discardReport() {
        findNavController().navigateUp()
    }

    private fun updateThumbnails(imagesState: DamageCarImagesViewState) {
        // update the images
        val files = imagesState.images.toMutableList()
        val orphanViews = mutableListOf<View>()
        val filesSet = mutableSetOf<File>()
        filesSet.addAll(files)

        // remove any unused views
        for (index in 2..binding.reportDamageCarSelectionBox.childCount) {
            val child = binding.reportDamageCarSelectionBox.getChildAt(index - 1)
            val tag = child.tag
            // Kept views drop their file from filesSet so only new files get a view. Example:
            // views for A and B with state [B, C] remove A, keep B and append C.
            if (files.contains(child.tag)) {
                filesSet.remove(tag)
            } else {
                orphanViews.add(child)
            }
        }
        // Removal waits until after the scan so child positions do not shift while the loop is
        // still indexing them.
        for (view in orphanViews) {
            binding.reportDamageCarSelectionBox.removeView(view)
        }

        for (file in filesSet) {
            binding.reportDamageCarSelectionBox.addView(createThumbnail(file))
        }

        binding.reportDamageAddPhotosButton.isEnabled = imagesState.addPhotosEnabled
    }

    private fun updateView(viewState: ReportDamagedCarViewState) {
        binding.loadingIndicatorView.loadingIndicator.visibility =
            if (viewState.showLoading) View.VISIBLE else View.GONE

        updateThumbnails(viewState.imagesViewState)
        binding.reportDamageSubmitButton.isEnabled = viewState.enableSubmit
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses go through the view model, and the callback is bound to the view lifecycle
        // so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onExitRequest() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        bottomSheetDialog?.dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            setNavigationOnClickListener { onExitRequest() }
            title = getString(R.string.activity_damage_car_title)
        }

        // Set before the observers are added, so the first view state already loads thumbnails at
        // the resource size.
        thumbnailSize = resourceHelper.getPixelDimension(R.dimen.thumbnail_photo_size)

        addViewModelObservers()

        binding.reportDamageComments.afterTextChanged { viewModel.onCommentsChanged(it.toString()) }

        setFragmentResultListener()

        setupListeners()

        // Called last, after observers and listeners exist, so no state or event from
        // initialization arrives before they are ready.
        viewModel.initialize(args.trip)
    }
}
