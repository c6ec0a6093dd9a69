/*
 * Runs the dirty-car report screen: category checkboxes, a comment field and photo thumbnails each
 * forward user input to DirtyCarHubViewModel, and the fragment renders the state and one-off
 * actions it publishes back. onViewCreated registers the photo result listener, wires the views,
 * subscribes to the view model and only then calls initialize with the navigation request. Photos
 * return from the take-photos screen under "TAKE_PHOTOS_KEY", and the image state that follows is
 * diffed against the existing thumbnail views. The caller gets "DIRTY_CAR_KEY" with RESULT_OK
 * after a save or RESULT_CANCELED after a discard, each followed by navigateUp.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentDirtyCarHubBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.report.CategoriesView
import com.dranoza.dranoza.ui.drive.report.dirtycar.CategoryViewState
import com.dranoza.dranoza.ui.drive.report.dirtycar.DirtyCarImagesViewState
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * The thumbnail loop begins at this 1-based position, so the child at index 0 of the selection box
 * is never matched or removed as a thumbnail.
 */
private const val IMAGES_CHILDREN_OFFSET = 2

@AndroidEntryPoint
class DirtyCarHubFragment : Hilt_DirtyCarHubFragment<DirtyCarHubViewModel>() {

    override val viewModel: DirtyCarHubViewModel by viewModels()
    override val binding by viewBinding(FragmentDirtyCarHubBinding::inflate)

    @Inject internal lateinit var resourceHelper: ResourceHelper
    @Inject internal lateinit var imageHelper: ImageHelper
    @Inject internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    val args: DirtyCarHubFragmentArgs by navArgs()
    /**
     * The default applies only until setupView replaces it with the pixel size of
     * R.dimen.thumbnail_photo_size, which happens before any observer can build a thumbnail.
     */
    private var thumbnailSize: Int = 96
    /**
     * Copied from enableDiscardDialog on every view state, so back navigation always uses the most
     * recently rendered value.
     */
    private var canShowDiscardDialog: Boolean = false

    /**
     * The root view is tagged with its File so updateThumbnails can match children to the image
     * list by File equality. The remove button only asks the view model to drop the file; the view
     * itself disappears when the next image state no longer lists it.
     */
    private fun createThumbnail(imageFile: File): View {
        return SelectedImageBinding.inflate(LayoutInflater.from(requireContext())).run {
            // The binding is inflated without a parent, so the thumbnail's rootView is the top of
            // this inflated layout, which is what gets tagged and returned.
            val rootView = this.thumbnail.rootView
            imageHelper.loadImageFromFile(this.thumbnail, imageFile, Size(thumbnailSize, thumbnailSize), R.drawable.image_placeholder_gray)
            removeButton.setOnClickListener {
                viewModel.removeSelection(imageFile)
            }
            thumbnail.clipToOutline = true
            rootView.tag = imageFile
            rootView
        }
    }

    private fun discardReport() {
        // Clears the cleanliness images in the view model before the cancel result is sent and the
        // screen is left.
        viewModel.clearCheckInDataCleanlinessImages()
        setFragmentResult("DIRTY_CAR_KEY", bundleOf("DIRTY_CAR_RESULT_CODE_KEY" to Activity.RESULT_CANCELED))
        findNavController().navigateUp()
    }

    private fun flipBackOrFinish() {
        // Never navigates by itself; it passes the latest discard-dialog flag so the view model
        // can decide what to emit.
        viewModel.showDiscardDialog(canShowDiscardDialog)
    }

    private fun navigateToCameraScreen(request: TakePhotosNavigationRequest) {
        navigate(DirtyCarHubFragmentDirections.dirtyCarHubToTakePhotos(request))
    }

    private fun observeLiveData() {
        observeViewModelActions(this, viewModel)
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.confirmReportSavedAction) { reportSaved() }
        observe(viewModel.categoriesData, ::updateCategories)
        observe(viewModel.showSoftKeyboardAction) { showKeyboardWhenOthersSelected() }
        observe(viewModel.scrollScreenToTop) { binding.scroller.smoothScrollTo(0, 0) }
        observe(viewModel.actionShowConfirmDialog) { showConfirmDialog() }
        observe(viewModel.actionDiscardDialog) { discardReport() }
        observe(viewModel.takePhotosNavigationEvent, ::navigateToCameraScreen)
    }

    /**
     * Hides the keyboard attached to the comment field before leaving, then reports success to the
     * caller.
     */
    private fun reportSaved() {
        softKeyboardHelper.hideKeyboard(binding.dirtyCarHubComments)
        setFragmentResult("DIRTY_CAR_KEY", bundleOf("DIRTY_CAR_RESULT_CODE_KEY" to Activity.RESULT_OK))
        findNavController().navigateUp()
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener("TAKE_PHOTOS_KEY") { _, bundle ->
            val photos = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getter is used, and older versions fall back to the
                // untyped one. Either way a missing list becomes an empty list, so handlePhotos
                // never receives null.
                bundle.getParcelableArrayList("TAKE_PHOTOS_RESULT_KEY", PhotoData::class.java)
            } else {
                bundle.getParcelableArrayList<PhotoData>("TAKE_PHOTOS_RESULT_KEY")
            }?.toList() ?: emptyList()

            viewModel.handlePhotos(photos)
        }
    }

    private fun setupView() {
        thumbnailSize = resourceHelper.getPixelDimension(R.dimen.thumbnail_photo_size)
        binding.dirtyCarHubComments.afterTextChanged {
            // Every edit is forwarded as a full string, so the view model always holds the current
            // comment text.
            viewModel.setComments(it.toString())
        }
        binding.submitButton.setSingleOnClickListener {
            viewModel.onSubmit()
        }
        binding.addPhotosButton.setSingleOnClickListener {
            viewModel.onAddPhotosClicked()
        }
        binding.categoriesListView.setCheckboxListener(object : CategoriesView.CheckBoxChangedListener {
            override fun onCheckboxChanged(categoryId: String, isSelected: Boolean) {
                viewModel.categorySelectionChanged(categoryId, isSelected)
            }
        })

        // Losing focus closes the keyboard, so it does not stay open once the user moves on to
        // other controls.
        binding.dirtyCarHubComments.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                softKeyboardHelper.hideKeyboard(binding.dirtyCarHubComments)
            }
        }
    }

    private fun showConfirmDialog() {
        val title = getString(R.string.discard_report_dialog_title)
        val description = getString(R.string.discard_report_dialog_message)
        val discardButtonText = getString(R.string.cancel_discard)
        val okButtonText = getString(R.string.confirm_discard)

        // The cancel label is the cancel_discard string and the main button is confirm_discard;
        // only the main button runs discardReport.
        val data = BottomSheetData(
            titleText = title,
            promptText = description,
            buttonLabel = okButtonText,
            confirmAction = { discardReport() },
            cancelButtonLabel = discardButtonText
        )

        showBottomSheet(data, childFragmentManager)
    }

    private fun showKeyboardWhenOthersSelected() {
        // Focus is requested first so the delayed keyboard opens on the comment field.
        binding.dirtyCarHubComments.requestFocus()
        softKeyboardHelper.showKeyboardAfterDelay(binding.dirtyCarHubComments)
    }

    private fun updateCategories(categoriesViewStates: List<CategoryViewState>) {
        binding.categoriesListView.updateView(categoriesViewStates)
        // The whole categories group is hidden when the list is empty.
        binding.categoriesGroup.isVisible = categoriesViewStates.isNotEmpty()
    }

    /**
     * A null state changes nothing, including the add-photos button. Example: children [header, A,
     * B] with images [B, C]: A is removed, B is kept, and only C gets a new thumbnail.
     */
    private fun updateThumbnails(imagesState: DirtyCarImagesViewState?) {
        imagesState?.let {
            val unhandledImages = it.images.toMutableList()
            val imagesToRemove = mutableListOf<View>()

            // As a set, each file is added at most once, even if it appears twice in the list.
            val imagesNotDisplayed = mutableSetOf<File>().apply {
                addAll(unhandledImages)
            }
            // The range 2..childCount reads indices 1..childCount-1; with only one child it is
            // empty. Views are collected first and removed after the loop, so the child indices do
            // not shift while it runs.
            for (i in IMAGES_CHILDREN_OFFSET .. binding.dirtyCarHubSelectionBox.childCount) {
                val image = binding.dirtyCarHubSelectionBox.getChildAt(i - 1)
                val imageFile = image.tag
                if (unhandledImages.contains(image.tag)) {
                    imagesNotDisplayed.remove(imageFile)
                } else {
                    imagesToRemove.add(image)
                }
            }

            imagesToRemove.forEach { binding.dirtyCarHubSelectionBox.removeView(it) }
            imagesNotDisplayed.forEach { binding.dirtyCarHubSelectionBox.addView(createThumbnail(it)) }
            binding.addPhotosButton.isEnabled = it.addPhotosEnabled
        }
    }

    private fun updateView(viewState: DirtyCarHubViewState) {
        // Both the overlay root and the indicator inside it follow showLoading.
        binding.loadingIndicatorView.root.isVisible = viewState.showLoading
        binding.loadingIndicatorView.loadingIndicator.isVisible = viewState.showLoading

        updateThumbnails(viewState.imagesViewState)
        binding.submitButton.isEnabled = viewState.enableSubmit
        canShowDiscardDialog = viewState.enableDiscardDialog
        binding.addPhotosLabel.text = viewState.addPhotosText
        binding.warningCommentBox.isVisible = viewState.isWarningTextVisible
        binding.dirtyCarHubComments.setBackgroundResource(viewState.commentBackgroundResourceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // System back goes through the same discard check as the toolbar arrow, and the callback
        // is scoped to the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            flipBackOrFinish()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Forwarded on every start, including returns from the camera screen.
        viewModel.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        binding.toolbar.setNavigationOnClickListener {
            flipBackOrFinish()
        }
        setFragmentResultListener()
        setupView()
        observeLiveData()
        // Called last, so the result listener and all observers are already registered when
        // initialization publishes state.
        viewModel.initialize(args.request)
    }
}
