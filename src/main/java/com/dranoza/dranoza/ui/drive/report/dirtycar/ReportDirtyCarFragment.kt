/*
 * Drives the dirty car report screen: a two-page flipper switched by switchScreen, a rating list
 * shown through RatingAdapter, category checkboxes, a comment box and a row of photo thumbnails.
 * User input goes straight to ReportDirtyCarViewModel. The fragment redraws itself from the
 * viewState LiveData and from the one-shot actions wired up in observeLiveData. It reaches the
 * take-photos and clean car hub screens through ReportDirtyCarFragmentDirections, and
 * setFragmentResultListeners hands their answers back to the view model. When the report is done,
 * an empty result is set on parentFragmentManager under the RESULT_OK_DIRTY_CAR_REPORT key before
 * navigating up.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentReportDirtyCarBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.checkin.RatingAdapter
import com.dranoza.dranoza.ui.drive.report.CategoriesView
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Result key for parentFragmentManager. handleCheckInFinishResult and reportSaved pass the same
 * text as a literal, so the two must stay identical.
 */
const val RESULT_OK_DIRTY_CAR_REPORT: String = "RESULT_OK_DIRTY_CAR_REPORT"

/**
 * Flipper child whose toolbar title is IS_THE_CAR_CLEAN_VIEW_TOOLBAR_TITLE_RES;
 * showIsCarCleanSheet switches to this index.
 */
private const val IS_THE_CAR_CLEAN_VIEW_ORDINAL = 1

/**
 * Flipper child shown by default and after a back press from child 1.
 */
private const val CHECK_IN_VIEW_ORDINAL = 0

private const val VIEW_FLIPPER_STATE_KEY = "VIEW_FLIPPER_STATE_KEY"

private const val DEFAULT_THUMBNAIL_SIZE = 96

/**
 * switchScreen uses this title when flipper child 1 is shown.
 */
internal val IS_THE_CAR_CLEAN_VIEW_TOOLBAR_TITLE_RES = com.dranoza.dranoza.R.string.dirty_car_actionbar_title

/**
 * switchScreen uses this title for child 0 and for any unexpected index.
 */
internal val CHECK_IN_VIEW_TOOLBAR_TITLE_RES = com.dranoza.dranoza.R.string.empty_string

@AndroidEntryPoint
class ReportDirtyCarFragment : Hilt_ReportDirtyCarFragment<ReportDirtyCarViewModel>() {

    /**
     * Scoped to this fragment, so the view model outlives view recreation; its initialize guard
     * prevents a second setup.
     */
    override val viewModel: ReportDirtyCarViewModel by viewModels()
    override val binding by viewBinding(FragmentReportDirtyCarBinding::inflate)

    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    internal lateinit var imageHelper: ImageHelper

    @Inject
    internal lateinit var resourceHelper: ResourceHelper

    @Inject
    internal lateinit var intentHelper: IntentHelper

    private val args by navArgs<ReportDirtyCarFragmentArgs>()

    /**
     * Mirrors the flipper page. It survives in the fragment instance while the view is destroyed
     * and is also written to the saved state, so restoreState can show the same page again.
     */
    private var displayedChild = 0
    /**
     * Copied from the latest viewState.enableDiscardDialog. It is true once any category is
     * ticked, the comment is not blank or a photo is attached.
     */
    private var canShowDiscardDialog = false
    /**
     * Pixel size for thumbnail loading; onViewCreated replaces this start value with the
     * thumbnail_photo_size dimension.
     */
    private var thumbnailSize = 96
    /**
     * Built in onViewCreated before setupListeners attaches it to carCleanList; updateView pushes
     * new rating lists into it.
     */
    private var ratingAdapter: RatingAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Listeners are registered on every view creation so that results from the photo and hub
        // screens reach the view model after returning from them.
        setFragmentResultListeners()
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            flipBackOrFinish()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setFragmentResultListeners() {
        // getInt yields 0 when the key is absent, and handleNavigationResult acts only on
        // Activity.RESULT_OK (-1), so a missing code changes nothing.
        setFragmentResultListener("CLEAN_CAR_HUB_REQUEST_KEY") { _, bundle ->
            viewModel.handleNavigationResult(bundle.getInt("CLEAN_CAR_HUB_RESULT_KEY"))
        }

        // From API 33 the typed overload is used, and below it the deprecated untyped one. A null
        // list becomes empty, which handlePhotos treats as removing every attached photo.
        setFragmentResultListener("TAKE_PHOTOS_KEY") { _, bundle ->
            val photos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList("TAKE_PHOTOS_RESULT_KEY", PhotoData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList<PhotoData>("TAKE_PHOTOS_RESULT_KEY")
            }
            val photosList = photos?.toList().orEmpty()
            viewModel.handlePhotos(photosList)
        }
    }

    override fun onPause() {
        // Any bottom sheet still open, such as the discard prompt, is closed before the fragment
        // pauses.
        bottomSheetDialog?.dismiss()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The field is saved, not the flipper's own state; restoreState reads it back.
        outState.putInt("VIEW_FLIPPER_STATE_KEY", displayedChild)
    }

    override fun onStart() {
        super.onStart()
        // The view model resets its submitted flag and chosen rating for this visible session.
        viewModel.activityStarted()
    }

    override fun onStop() {
        super.onStop()
        // The view model logs the exit event with whether a rating was submitted.
        viewModel.activityStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            setNavigationOnClickListener { flipBackOrFinish() }
        }

        // Safe to repeat on view recreation: the view model ignores every call after the first.
        viewModel.initialize(args.request)

        // Runs on every view creation. It rebuilds the local rating fallback and starts a new
        // remote ratings fetch.
        setCarIsCleanRating()

        thumbnailSize = resourceHelper.getPixelDimension(R.dimen.thumbnail_photo_size)

        observeLiveData()

        // Each keystroke updates the comments, which also recomputes submit state and hides any
        // comment warning.
        binding.reportDirtyCarComments.afterTextChanged {
            viewModel.setComments(it.toString())
        }

        // Must exist before setupListeners, which assigns it as carCleanList's adapter; reversing
        // the order would leave the list without an adapter.
        ratingAdapter = RatingAdapter(
            requireContext(),
            viewModel::onIsCarCleanOptionSelected,
            viewModel::ratingTapped
        )

        setupListeners()

        // Runs last so that the restored page and its toolbar title win over anything set earlier.
        restoreState(savedInstanceState)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Without a saved bundle the current field is kept: 0 on first creation, or the page the
        // view showed before it was destroyed.
        savedInstanceState?.let { bundle ->
            displayedChild = bundle.getInt("VIEW_FLIPPER_STATE_KEY")
        }

        switchScreen(displayedChild)
    }

    private fun setCarIsCleanRating() {
        val optionsList = resources.getStringArray(R.array.isCarCleanRatingArray)
        val optionsDescriptions = resources.getStringArray(R.array.isCarCleanRatingDescriptionArray)
        val optionsIds = resources.getStringArray(R.array.isCarCleanRatingIdArray)
        viewModel.setCarIsCleanRating(optionsList, optionsDescriptions, optionsIds)
    }

    private fun setupListeners() {
        // The view model does not check the photo rule in onSubmit; the button's enabled state
        // from isSubmitAllowed guards it.
        binding.submitButton.setSingleOnClickListener { viewModel.onSubmit() }

        binding.addPhotosButton.setSingleOnClickListener { viewModel.onAddPhotosClicked() }

        binding.categoriesListView.setCheckboxListener(object : CategoriesView.CheckBoxChangedListener {
            override fun onCheckboxChanged(field: String, isChecked: Boolean) {
                viewModel.categorySelectionChanged(field, isChecked)
            }
        })

        // Losing focus hides the keyboard. Gaining focus scrolls until the box's bottom edge is in
        // view.
        binding.reportDirtyCarComments.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                softKeyboardHelper.hideKeyboard(binding.reportDirtyCarComments)
            } else {
                // Scroll the focused comments box into view
                with(binding) { scroller.smoothScrollTo(0, view.bottom) }
            }
        }

        binding.contactSupportButton.setSingleOnClickListener {
            viewModel.contactSupportButtonClicked()
        }

        // The confirm button sends the chosen rating onward; the view model does nothing if no
        // option has been picked.
        with(binding.carCleanView) {
            carCleanList.adapter = ratingAdapter
            carCleanList.layoutManager = LinearLayoutManager(requireContext())

            confirmButtonLayout.confirmButton.setOnClickListener {
                viewModel.onSubmitRatingClicked()
            }
        }
    }

    private fun observeLiveData() {
        with(viewModel) {
            // Wires the view model's shared actions, then each LiveData below to its handler.
            observeViewModelActions(this@ReportDirtyCarFragment, this)
            observe(viewState, ::updateView)
            observe(confirmReportSavedAction) { reportSaved() }
            observe(categoriesData, ::updateCategories)
            observe(showSoftKeyboardAction) { showKeyboardWhenOthersSelected() }
            observe(scrollScreenToTop) { binding.scroller.smoothScrollTo(0, 0) }

            observe(showIsCarCleanSheet) { showIsCarCleanSheet() }
            observe(takePhotosNavigationEvent, ::navigateToCameraScreen)
            observe(cleanCarHubNavigationEvent, ::navigateToCleanCarHubScreen)
            observe(finishWithCheckInAction) { handleCheckInFinishResult() }
        }
    }

    /**
     * Used when the report was not opened from the help section. Unlike reportSaved, it leaves the
     * keyboard as it is.
     */
    private fun handleCheckInFinishResult() {
        val bundle = bundleOf()
        parentFragmentManager.setFragmentResult("RESULT_OK_DIRTY_CAR_REPORT", bundle)
        findNavController().navigateUp()
    }

    private fun flipBackOrFinish() {
        // Reads the flipper itself rather than the displayedChild field, so the check follows what
        // is actually on screen.
        if (binding.dirtyCarFlipperView.displayedChild == 1) {
            switchScreen(0)
        } else {
            onExitRequest()
        }
    }

    private fun onExitRequest() {
        // Asks before throwing away entered data; with nothing entered it leaves at once.
        if (canShowDiscardDialog) {
            val discardDialogData = BottomSheetData(
                titleText = getString(R.string.discard_report_dialog_title),
                promptText = getString(R.string.discard_report_dialog_message),
                buttonLabel = getString(R.string.confirm_discard),
                confirmAction = ::onDiscardButtonClicked,
                cancelButtonLabel = getString(R.string.cancel_discard),
                cancelableFlag = true,
                showCancelView = false
            )
            showBottomSheet(discardDialogData, childFragmentManager)
        } else discardReport()
    }

    private fun onDiscardButtonClicked() {
        discardReport()
    }

    private fun discardReport() {
        findNavController().navigateUp()
    }

    private fun showIsCarCleanSheet() {
        switchScreen(1)
    }

    private fun showKeyboardWhenOthersSelected() {
        binding.reportDirtyCarComments.requestFocus()
        softKeyboardHelper.showKeyboardAfterDelay(binding.reportDirtyCarComments)
    }

    /**
     * Hides the keyboard first so it is not left open over the previous screen, then reports
     * completion and navigates up.
     */
    private fun reportSaved() {
        softKeyboardHelper.hideKeyboard(binding.reportDirtyCarComments)
        val bundle = bundleOf()
        parentFragmentManager.setFragmentResult("RESULT_OK_DIRTY_CAR_REPORT", bundle)
        findNavController().navigateUp()
    }

    private fun switchScreen(displayChild: Int) {
        // The field is set before the flipper so that onSaveInstanceState always stores the page
        // being shown.
        displayedChild = displayChild
        val titleResId = when(displayedChild) {
            0 -> CHECK_IN_VIEW_TOOLBAR_TITLE_RES
            1 -> IS_THE_CAR_CLEAN_VIEW_TOOLBAR_TITLE_RES
            else -> CHECK_IN_VIEW_TOOLBAR_TITLE_RES
        }
        binding.toolbar.setTitle(getString(titleResId))
        binding.dirtyCarFlipperView.displayedChild = displayedChild
    }

    private fun updateCategories(categories: List<CategoryViewState>) {
        binding.categoriesListView.updateView(categories)
        // The whole category section is hidden when the list is empty.
        binding.categoriesGroup.isVisible = categories.isNotEmpty()
    }

    /**
     * Diffs existing thumbnails against the new files by the File stored in each view's tag. Only
     * changed views are removed or added, so thumbnails that stay are not reloaded.
     */
    private fun updateThumbnails(imagesViewState: DirtyCarImagesViewState?) {
        imagesViewState?.let { viewState ->
            val newFiles = viewState.images
            var newItems = newFiles.toMutableList()
            val outdatedIndices = mutableListOf<View>()
            
            // Walk to update the check-in dirty car selection box
            val filesSet: MutableSet<File> = linkedSetOf()
            filesSet.addAll(newItems)
            // The range 2..childCount visits children 1 to childCount-1, so child 0 is never
            // examined or removed. With 0 or 1 children the range is empty. Example: children
            // [first, A, B] and new files [B, C]: A goes to the removal list, B drops out of
            // filesSet, and C is appended, giving [first, B, C].
            for (selectionBoxIndex in 2..binding.reportDirtyCarSelectionBox.childCount) {
                val child = binding.reportDirtyCarSelectionBox.getChildAt(selectionBoxIndex - 1)
                val childTag = child.tag

                when {
                    // this is a type file and it is already present in the newItems list, remove it
                    newItems.contains(childTag) -> {
                        filesSet.remove(childTag)
                    }
                    // it is not present in the newItems list, add it to the list for removal
                    else -> outdatedIndices.add(child)
                }
            }

            // remove outdated items from the view
            outdatedIndices.forEach {
                binding.reportDirtyCarSelectionBox.removeView(it)
            }

            // all the current items that needs to get displayed
            newItems = filesSet.toMutableList()

            // For every thumbnail to add, add a new thumbnail, then update the add photos button state
            for (thumbnailFile in newItems) {
                binding.reportDirtyCarSelectionBox.addView(createThumbnail(thumbnailFile))
            }
            binding.addPhotosButton.isEnabled = viewState.addPhotosEnabled
        }
    }

    private fun createThumbnail(imageFile: File): View {
        val selectedImageBindingBinding = SelectedImageBinding.inflate(LayoutInflater.from(requireContext()))
        // The binding is inflated without a parent, so rootView is the top of this freshly
        // inflated layout.
        val thumbnailView = selectedImageBindingBinding.thumbnail.rootView
        imageHelper.loadImageFromFile(
            selectedImageBindingBinding.thumbnail,
            imageFile,
            Size(thumbnailSize, thumbnailSize),
            R.drawable.image_placeholder_gray
        )
        selectedImageBindingBinding.removeButton.setOnClickListener {
            // Removal goes through the view model; the next viewState makes updateThumbnails drop
            // this view.
            viewModel.removeSelection(imageFile)
        }
        selectedImageBindingBinding.thumbnail.clipToOutline = true
        // The tag is the key that updateThumbnails uses to match this view to its file.
        thumbnailView.tag = imageFile
        return thumbnailView
    }

    private fun updateView(viewState: ReportDirtyCarViewState) {
        binding.contactSupportButton.isVisible = viewState.hasContactSupportOption
        binding.loadingIndicatorView.loadingIndicator.isVisible = viewState.showLoading
        binding.categoriesListView.isVisible = viewState.showCategoriesList
        binding.carCleanView.carCleanList.isVisible = viewState.showRatingsList
        updateThumbnails(viewState.imagesViewState)
        binding.submitButton.isEnabled = viewState.enableSubmit
        // Cached here because the back handlers run outside any viewState delivery.
        canShowDiscardDialog = viewState.enableDiscardDialog

        binding.warningCommentBox.isVisible = viewState.isWarningTextVisible

        binding.reportDirtyCarComments.setBackgroundResource(viewState.commentBackgroundResourceId)
        
        binding.addPhotosLabel.text = viewState.addPhotosText

        // Every state update replaces the adapter's list.
        ratingAdapter?.ratingList = viewState.carIsCleanRatingList
        with(binding.carCleanView) {
            confirmButtonLayout.confirmButton.run {
                text = viewState.ratingButtonText
                isEnabled = viewState.ratingButtonEnabled
            }
            title.text = viewState.ratingTitleText
            titleNoteText.isVisible = viewState.shouldShowRatingNoteText
        }
    }
    
    private fun navigateToCameraScreen(request: TakePhotosNavigationRequest) {
        navigate(ReportDirtyCarFragmentDirections.reportDirtyCarToTakePhotos(request))
    }

    private fun navigateToCleanCarHubScreen(trip: Trip) {
        navigate(ReportDirtyCarFragmentDirections.actionReportDirtyCarToCleanCarHub(trip))
    }
}
