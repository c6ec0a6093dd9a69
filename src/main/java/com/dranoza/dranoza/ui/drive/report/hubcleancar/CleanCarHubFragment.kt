/*
 * Shows the clean-car report step for a trip, with a comments field, a learn-more link, an
 * add-photos button and a row of photo thumbnails. The view model holds the state. The fragment
 * forwards text changes, clicks, back presses and thumbnail removals to it and renders the view
 * states and events it emits. Photos come back from the camera screen as a fragment result and go
 * to the view model, whose next view state decides which thumbnails exist. The step ends by
 * publishing an integer result to the parent fragment manager and navigating up.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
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
import com.dranoza.dranoza.databinding.FragmentReportCleanCarBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.ViewModelFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import javax.inject.Inject

@AndroidEntryPoint
class CleanCarHubFragment :
    Hilt_CleanCarHubFragment<CleanCarHubViewModel>() {

    val args: CleanCarHubFragmentArgs by navArgs()

    @Inject
    internal lateinit var imageHelper: ImageHelper

    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    override val binding: FragmentReportCleanCarBinding by viewBinding(FragmentReportCleanCarBinding::inflate)

    override val viewModel: CleanCarHubViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // System back and the toolbar arrow both end in onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            setNavigationOnClickListener { onBackPressed() }
        }

        setupViews()
        observeLiveData()
        setupListeners()
        setFragmentResultListener()

        // Runs on every view creation, so initialize is called again whenever the view is rebuilt,
        // after all observers and listeners are in place.
        viewModel.initialize(args.trip)
    }

    private fun createThumbnail(imageFile: File): View {
        val thumbnailBinding = SelectedImageBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        // The binding was inflated without a parent, so this is the top view of the inflated
        // layout. That view is what gets tagged and added to the selection box.
        val thumbnailView = thumbnailBinding.thumbnail.rootView
        imageHelper.loadImageFromFile(
            imageView = thumbnailBinding.thumbnail,
            imageFile = imageFile,
            size = Size(96, 96),
            defaultImage = R.drawable.image_placeholder_gray
        )
        // The click does not remove the view directly. The thumbnail goes away only when a later
        // view state no longer lists this file.
        thumbnailBinding.removeButton.setOnClickListener {
            viewModel.onRemoveClicked(imageFile)
        }
        thumbnailBinding.thumbnail.clipToOutline = true
        // The file tag lets updateThumbnails match existing views against the files in a new view
        // state.
        thumbnailView.tag = imageFile
        return thumbnailView
    }

    private fun finishWithReportResult(result: Int) {
        // The parent listens on this request key for the result. The result is set before
        // navigating up, so it is queued when this screen leaves.
        parentFragmentManager.setFragmentResult(
            "CLEAN_CAR_HUB_REQUEST_KEY",
            bundleOf("CLEAN_CAR_HUB_RESULT_KEY" to result)
        )
        findNavController().navigateUp()
    }

    private fun navigateToCameraScreen(request: TakePhotosNavigationRequest) {
        navigate(
            CleanCarHubFragmentDirections.cleanCarHubToTakePhotos(request)
        )
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.learnMoreSpanTextLiveData) { content ->
            binding.cleanCarLearnMore.setText(content)
        }
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.takePhotosNavigationEvent, ::navigateToCameraScreen)
        observe(viewModel.finishWithResultEvent, ::finishWithReportResult)
    }

    private fun onBackPressed() {
        softKeyboardHelper.hideKeyboard(binding.reportCleanCarComments)
        // The view model decides what back means, for example emitting a finish result.
        viewModel.onUpPressed()
    }

    private fun setFragmentResultListener() {
        // From API 33 the typed overload is used; older versions use the deprecated untyped call.
        // A missing list reaches the view model as an empty list.
        setFragmentResultListener("TAKE_PHOTOS_KEY") { _, bundle ->
            val photos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("TAKE_PHOTOS_RESULT_KEY", PhotoData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<PhotoData>("TAKE_PHOTOS_RESULT_KEY")
            }
            viewModel.handlePhotos(photos?.toList() ?: emptyList())
        }
    }

    private fun setupListeners() {
        binding.apply {
            reportCleanCarComments.afterTextChanged {
                viewModel.onCommentsChanged(it.toString())
            }
            reportCleanAddPhotosButton.setOnClickListener { viewModel.onAddPhotosClicked() }
            reportCleanNextButton.setOnClickListener {
                // The keyboard is hidden before the view model acts, so it does not stay open if
                // navigation follows.
                softKeyboardHelper.hideKeyboard(binding.reportCleanCarComments)
                viewModel.onNextButtonPressed()
            }
        }
    }

    private fun setupViews() {
        binding.cleanCarLearnMore.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateThumbnails(viewState: ReportCleanCarViewState) {
        // Reconciles views with the state instead of rebuilding them. For example, with images [a,
        // b] and children [header, a, c], c is removed, a is kept and a thumbnail for b is
        // appended. Duplicate files in the state collapse into one thumbnail through the set.
        val shownImages = viewState.images.toMutableList()

        val viewsToKill = mutableListOf<View>()
        val imagesToMaybeAdd = mutableSetOf<File>().apply { addAll(shownImages) }

        // The first child of the selection box is not a thumbnail
        for (i in 2..binding.reportCleanCarSelectionBox.childCount) {
            val child = binding.reportCleanCarSelectionBox.getChildAt(i - 1)
            val imageFile = child.tag
            if (shownImages.contains(child.tag)) {
                // Image exists and already has a thumbnail. Don't create a new thumbnail
                imagesToMaybeAdd.remove(imageFile)
            } else {
                // Image has been removed
                viewsToKill.add(child)
            }
        }

        // Views are collected first and removed afterwards, because removing a view inside the
        // loop would shift the child indices.
        viewsToKill.forEach { viewToKill ->
            binding.reportCleanCarSelectionBox.removeView(viewToKill)
        }

        imagesToMaybeAdd.forEach { image ->
            binding.reportCleanCarSelectionBox.addView(createThumbnail(image))
        }
    }

    private fun updateView(viewState: ReportCleanCarViewState) {
        updateThumbnails(viewState)
        // The button state comes from the view model, so this view does not decide itself when
        // photos can be added.
        binding.reportCleanAddPhotosButton.isEnabled = viewState.addPhotosEnabled
    }
}
