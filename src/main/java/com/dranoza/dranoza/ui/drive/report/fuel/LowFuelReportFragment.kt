/*
 * Screen for reporting low fuel on a trip, showing attached photo thumbnails, a body text and a
 * submit button, all driven by LowFuelViewModel. State flows one way: the view model emits
 * LowFuelViewState, updateView applies it and reconciles the thumbnail row against its image list,
 * while clicks and returned photos go back as view-model calls. onViewCreated sets the thumbnail
 * size, registers the photo result listener, subscribes to the view model, wires clicks and only
 * then initializes the view model with the trip from the navigation args. When the view model
 * signals completion, the fragment posts an empty result under LOW_FUEL_RESULT_KEY and navigates
 * up.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController

import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentLowFuelReportBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.shared.AlertDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

/**
 * Result key for the finished report; finishAndNavigateBackWithResult passes the same string as a
 * literal.
 */
const val LOW_FUEL_RESULT_KEY: String = "LOW_FUEL_RESULT_KEY"

private const val DEFAULT_THUMBNAIL_SIZE = 96

@AndroidEntryPoint
class LowFuelReportFragment :
    Hilt_LowFuelReportFragment<LowFuelViewModel>() {
    override val binding: FragmentLowFuelReportBinding by viewBinding(
        FragmentLowFuelReportBinding::inflate
    )
    override val viewModel: LowFuelViewModel by viewModels()
    val args: LowFuelReportFragmentArgs by navArgs()

    @Inject
    internal lateinit var imageHelper: ImageHelper

    @Inject
    internal lateinit var resourceHelper: ResourceHelper

    @Inject
    internal lateinit var intentHelper: IntentHelper

    private var reportFailedDialog: AlertDialogFragment? = null

    /**
     * Thumbnail edge in pixels; 96 applies only until onViewCreated replaces it with the
     * thumbnail_photo_size dimension.
     */
    private var thumbnailSize: Int = 96

    @SuppressLint("InflateParams")
    private fun createThumbnail(imageFile: File): View {
        // Inflated without a parent, so the caller adds the returned root view to the selection
        // box.
        val selectedImageBinding = SelectedImageBinding.inflate(LayoutInflater.from(requireContext()))
        val view = selectedImageBinding.thumbnail.rootView

        // Loads the file scaled to a thumbnailSize square, with the gray placeholder drawable
        // passed to the helper.
        imageHelper.loadImageFromFile(
            selectedImageBinding.thumbnail,
            imageFile,
            Size(thumbnailSize, thumbnailSize),
            R.drawable.image_placeholder_gray
        )

        selectedImageBinding.removeButton.setOnClickListener {
            // The view model is told about the removal; the view itself is removed only when the
            // next state omits this file and updateThumbnails drops it.
            viewModel.removeSelection(imageFile)
        }

        selectedImageBinding.thumbnail.apply {
            // Clips the image to the view's outline.
            clipToOutline = true
        }

        // For easier access for removal.
        view.tag = imageFile

        return view
    }

    private fun finishAndNavigateBackWithResult() {
        // The bundle is empty, so the listener learns only that the report finished.
        setFragmentResult("LOW_FUEL_RESULT_KEY", bundleOf())
        findNavController().navigateUp()
    }

    private fun navigateToCameraScreen(take: TakePhotosNavigationRequest) {
        navigate(LowFuelReportFragmentDirections.lowFuelToTakePhotos(take))
    }

    private fun observeLiveData() {
        with(viewModel) {
            observe(viewState, ::updateView)
            observe(navigateBackWithResultAction) { finishAndNavigateBackWithResult() }
            observe(takePhotosNavigationEvent, ::navigateToCameraScreen)
        }
    }

    private fun setFragmentResultListener() {
        // Receives the PhotoData list the take-photos screen returns; API 33 and later use the
        // typed getParcelableArrayList, older versions the deprecated untyped overload.
        setFragmentResultListener("TAKE_PHOTOS_KEY") { _, result ->
            val takePhotosResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelableArrayList("TAKE_PHOTOS_RESULT_KEY", PhotoData::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelableArrayList<PhotoData>("TAKE_PHOTOS_RESULT_KEY")
            }
            // A missing list is forwarded as empty, so the view model always receives a list.
            viewModel.handlePhotos(takePhotosResult?.toList() ?: emptyList())
        }
    }

    private fun setupListeners() {
        binding.submitButton.setOnClickListener {
            viewModel.onSubmit()
        }

        binding.addPhotosButton.setOnClickListener {
            viewModel.onAddPhotosButtonPressed()
        }
    }

    private fun updateThumbnails(images: List<File>, addPhotosEnabled: Boolean) {
        val imageList = images.toMutableList()
        // Starts as every requested file; files already on screen are removed from it, leaving
        // only the ones to add, in list order because toMutableSet keeps insertion order.
        val existingImages = imageList.toMutableSet()
        val toRemove = mutableListOf<View>()

        // Skips the first child of the selection box.
        for (index in 2..binding.lowFuelReportSelectionBox.childCount) {
            // Index runs 2..childCount and reads index - 1, so with 4 children it visits children
            // 1, 2 and 3.
            val child = binding.lowFuelReportSelectionBox.getChildAt(index - 1)
            val imageFile = child.tag
            // Matching uses the tag set in createThumbnail, compared with File equality.
            if (imageList.contains(child.tag)) {
                // File already present.
                existingImages.remove(imageFile)
            } else {
                // Need to remove the image view.
                toRemove.add(child)
            }
        }

        // Views are collected first and removed after the loop, since removing inside it would
        // shift child indices.
        for (viewToRemove in toRemove) {
            binding.lowFuelReportSelectionBox.removeView(viewToRemove)
        }

        // Any remaining images need to be added.
        for (newImageFile in existingImages) {
            binding.lowFuelReportSelectionBox.addView(createThumbnail(newImageFile))
        }

        binding.addPhotosButton.isEnabled = addPhotosEnabled
    }

    private fun updateView(viewState: LowFuelViewState) {
        binding.loadingIndicatorView.loadingIndicator.visibility =
            if (viewState.showLoading) View.VISIBLE else View.GONE
        updateThumbnails(viewState.images, viewState.addPhotosEnabled)
        binding.submitButton.isEnabled = viewState.enableSubmit
        binding.lowFuelContent.setText(viewState.lowFuelBodyTextId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back press navigates up like the toolbar arrow; the callback is tied to the view
        // lifecycle and is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        reportFailedDialog?.dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
        // Runs before the observers are registered, so every thumbnail is created at the real
        // dimension rather than the 96 default.
        thumbnailSize = resourceHelper.getPixelDimension(R.dimen.thumbnail_photo_size)
        setFragmentResultListener()
        observeLiveData()
        setupListeners()
        // Called last, so the observers and result listener are already in place when the view
        // model emits for this trip.
        viewModel.initialize(args.trip)
    }
}
