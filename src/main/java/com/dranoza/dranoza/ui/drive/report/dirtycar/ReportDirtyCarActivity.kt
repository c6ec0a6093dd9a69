/*
 * Hosts the dirty-car report screen, a view flipper whose child 0 is the check-in form and child 1
 * is the is-the-car-clean rating list. User input (comments, categories, photos, ratings, buttons)
 * is passed straight to ReportDirtyCarViewModel. The activity redraws itself only from that view
 * model's LiveData: a full view state in updateView plus one-off events such as saved, show
 * keyboard, scroll to top, show rating sheet and take photos. Exiting ends with RESULT_OK after a
 * save, or RESULT_CANCELED after a discard. The discard can first need confirmation in a bottom
 * sheet, depending on the latest view state.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.libui.afterTextChanged
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityReportDirtyCarBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.checkin.RatingAdapter
import com.dranoza.dranoza.ui.drive.report.CategoriesView
import com.dranoza.dranoza.ui.drive.report.dialogs.ConfirmCallDialogHost
import com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosActivity
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

private const val DEFAULT_THUMBNAIL_SIZE = 96
private const val VIEW_FLIPPER_STATE_KEY = "VIEW_FLIPPER_STATE_KEY"

private val CHECK_IN_VIEW_ORDINAL = 0
private val IS_THE_CAR_CLEAN_VIEW_ORDINAL = 1

@AndroidEntryPoint
class ReportDirtyCarActivity : Hilt_ReportDirtyCarActivity<ReportDirtyCarViewModel>(), ConfirmCallDialogHost {

    @Inject
    internal lateinit var imageHelper: ImageHelper

    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    internal lateinit var intentHelper: IntentHelper

    @Inject
    internal lateinit var resourceHelper: ResourceHelper

    override val viewModel: ReportDirtyCarViewModel by viewModels()
    /**
     * The binding is inflated on first access, which is setContentView in onCreate. It has no
     * locking, so it must only be touched from the main thread.
     */
    private val binding: ActivityReportDirtyCarBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReportDirtyCarBinding.inflate(layoutInflater)
    }
    /**
     * This is copied from the latest view state's enableDiscardDialog. When it is false, leaving
     * the form finishes at once without asking.
     */
    private var canShowDiscardDialog: Boolean = false

    /**
     * onCreate replaces this with the thumbnail_photo_size dimension in pixels. It is used as both
     * the width and height when loading each thumbnail.
     */
    private var thumbnailSize: Int = 96

    /**
     * This is assigned in onCreate before onStart. LiveData only starts delivering to updateView,
     * which writes ratingList, once the activity is started.
     */
    private lateinit var ratingAdapter: RatingAdapter

    /**
     * The sheet is kept so that onPause can dismiss it.
     */
    private var confirmDiscardDialog: BottomSheetDialog? = null

    val viewBinding: ActivityReportDirtyCarBinding
        get() = binding

    /**
     * The rating arrays reach the view model and the observers are registered before initialize
     * runs. restoreState runs last, so a restored flipper child and its toolbar title override the
     * default title set above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            it.title = getString(CHECK_IN_VIEW_TOOLBAR_TITLE_RES)
        }
        setCarIsCleanRating()
        thumbnailSize = resourceHelper.getPixelDimension(R.dimen.thumbnail_photo_size)
        addViewModelObservers()

        viewBinding.reportDirtyCarComments.afterTextChanged {
            viewModel.setComments(it.toString())
        }

        ratingAdapter = RatingAdapter(applicationContext, viewModel::onIsCarCleanOptionSelected, viewModel::ratingTapped)

        setupListeners()
        // The extra under "request" is cast to ReportDirtyCarNavigationData. If it is missing or
        // of another type, the cast throws and the activity fails to start.
        viewModel.initialize(intent.getSerializableExtra("request") as ReportDirtyCarNavigationData)
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the flipper's current child index is saved. restoreState reapplies it together with
        // the matching toolbar title.
        outState.putInt(VIEW_FLIPPER_STATE_KEY, viewBinding.dirtyCarFlipperView.displayedChild)
    }

    /**
     * The up arrow and the back button both take the same path: from the rating screen they go
     * back to the form, and from the form they start the exit flow.
     */
    override fun onUpPressed() {
        flipBackOrFinish()
    }

    override fun onBackPressed() {
        flipBackOrFinish()
    }

    /**
     * This is called by ConfirmCallDialog when this activity is its host.
     */
    override fun onCallButtonClicked() {
        viewModel.onCallDranoza()
    }

    override fun onStart() {
        super.onStart()
        viewModel.activityStarted()
    }

    override fun onStop() {
        super.onStop()
        viewModel.activityStopped()
    }

    /**
     * Only the take-photos request is handled. When getPhotos yields null, for example when no
     * data comes back, the current photos are left alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TakePhotosActivity.TAKE_PHOTOS_REQUEST_CODE) {
            TakePhotosActivity.getPhotos(data)?.let(viewModel::handlePhotos)
        }
    }

    /**
     * Closing the discard sheet on every pause means it never outlives the screen. The user has to
     * trigger the exit again after coming back.
     */
    override fun onPause() {
        confirmDiscardDialog?.dismiss()
        super.onPause()
    }

    /**
     * The three string arrays are passed in this order: labels, descriptions and ids. The view
     * model receives them as parallel lists.
     */
    private fun setCarIsCleanRating() {
        viewModel.setCarIsCleanRating(
            resources.getStringArray(R.array.isCarCleanRatingArray),
            resources.getStringArray(R.array.isCarCleanRatingDescriptionArray),
            resources.getStringArray(R.array.isCarCleanRatingIdArray)
        )
    }

    private fun setupListeners() {
        viewBinding.submitButton.setSingleOnClickListener {
            viewModel.onSubmit()
        }
        viewBinding.addPhotosButton.setSingleOnClickListener {
            viewModel.onAddPhotosClicked()
        }
        viewBinding.categoriesListView.setCheckboxListener(object : CategoriesView.CheckBoxChangedListener {
            override fun onCheckboxChanged(categoryId: String, isChecked: Boolean) {
                viewModel.categorySelectionChanged(categoryId, isChecked)
            }
        })

        // The soft keyboard is hidden as soon as the comment box loses focus.
        viewBinding.reportDirtyCarComments.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) softKeyboardHelper.hideKeyboard(viewBinding.reportDirtyCarComments)
        }

        viewBinding.contactSupportButton.setSingleOnClickListener {
            viewModel.contactSupportButtonClicked()
        }

        viewBinding.carCleanView.carCleanList.apply {
            adapter = ratingAdapter
            layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        }

        viewBinding.carCleanView.confirmButtonLayout.confirmButton.setOnClickListener {
            viewModel.onSubmitRatingClicked()
        }
    }

    /**
     * On a fresh launch the bundle is null and the flipper keeps its default child.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            switchScreen(it.getInt(VIEW_FLIPPER_STATE_KEY))
        }
    }

    /**
     * Only index 1 gets the rating title, and every other index gets the check-in title. For
     * example, 0 shows the check-in title and child 0.
     */
    private fun switchScreen(screen: Int) {
        val toolBarTitle = if (screen == DIRTY_CAR_IS_THE_CAR_CLEAN_VIEW_CHILD_INDEX) {
            IS_THE_CAR_CLEAN_VIEW_TOOLBAR_TITLE_RES
        } else {
            CHECK_IN_VIEW_TOOLBAR_TITLE_RES
        }
        supportActionBar?.title = getString(toolBarTitle)
        viewBinding.dirtyCarFlipperView.displayedChild = screen
    }

    private fun showKeyboardWhenOthersSelected() {
        viewBinding.reportDirtyCarComments.requestFocus()
        softKeyboardHelper.showKeyboardAfterDelay(viewBinding.reportDirtyCarComments)
    }

    /**
     * When showing child 1, this flips back to child 0 and does not exit. When already on child 0,
     * it runs onExitRequest.
     */
    private fun flipBackOrFinish() {
        if (viewBinding.dirtyCarFlipperView.displayedChild == DIRTY_CAR_IS_THE_CAR_CLEAN_VIEW_CHILD_INDEX) {
            switchScreen(DIRTY_CAR_CHECK_IN_VIEW_CHILD_INDEX)
        } else {
            onExitRequest()
        }
    }

    /**
     * The sheet cannot be dismissed by tapping outside it, and it shows a cancel button. Its
     * confirm button calls onDiscardButtonClicked, which finishes with RESULT_CANCELED.
     */
    private fun onExitRequest() {
        if (canShowDiscardDialog) {
            val title = getString(R.string.discard_report_dialog_title)
            val message = getString(R.string.discard_report_dialog_message)
            val cancel = getString(R.string.cancel_discard)
            val confirm = getString(R.string.confirm_discard)
            val confirmButtonData = BottomSheetData(
                title,
                message,
                confirm,
                this::onDiscardButtonClicked,
                cancelButtonLabel = cancel,
                cancelableFlag = false,
                showCancelView = true
            )
            confirmDiscardDialog = BottomSheetDialog.newInstance(confirmButtonData)
            confirmDiscardDialog?.show(supportFragmentManager, "")
        } else {
            discardReport()
        }
    }

    private fun onDiscardButtonClicked() {
        discardReport()
    }

    /**
     * Each view state is applied in full, so every visibility, enabled flag and text is reset from
     * the state on every emission.
     */
    private fun updateView(viewState: ReportDirtyCarViewState) {
        viewBinding.contactSupportButton.isVisible = viewState.hasContactSupportOption
        viewBinding.loadingIndicatorView.loadingIndicator.isVisible = viewState.showLoading
        viewBinding.categoriesListView.isVisible = viewState.showCategoriesList
        viewBinding.carCleanView.carCleanList.isVisible = viewState.showRatingsList
        updateThumbnails(viewState.imagesViewState)
        viewBinding.submitButton.isEnabled = viewState.enableSubmit
        canShowDiscardDialog = viewState.enableDiscardDialog
        viewBinding.warningCommentBox.isVisible = viewState.isWarningTextVisible
        viewBinding.reportDirtyCarComments.setBackgroundResource(
            viewState.commentBackgroundResourceId
        )
        viewBinding.addPhotosLabel.setText(viewState.addPhotosText)
        // The adapter's whole rating list is replaced with the one in the state.
        ratingAdapter.ratingList = viewState.carIsCleanRatingList
        viewBinding.carCleanView.confirmButtonLayout.confirmButton.text = viewState.ratingButtonText
        viewBinding.carCleanView.confirmButtonLayout.confirmButton.isEnabled = viewState.ratingButtonEnabled
        viewBinding.carCleanView.title.text = viewState.ratingTitleText
        viewBinding.carCleanView.titleNoteText.isVisible = viewState.shouldShowRatingNoteText
    }

    /**
     * Every observer uses this activity as its lifecycle owner, so none of them fires before
     * onStart or after onStop. Apart from takePhotosNavigationEvent, the event observers ignore
     * their payload.
     */
    private fun addViewModelObservers() {
        viewModel.viewState.observe(this, ::updateView)
        viewModel.confirmReportSavedAction.observe(this) {
            reportSaved()
        }
        viewModel.categoriesData.observe(this, ::updateCategories)
        viewModel.showSoftKeyboardAction.observe(this) {
            showKeyboardWhenOthersSelected()
        }
        viewModel.scrollScreenToTop.observe(this) {
            viewBinding.scroller.smoothScrollTo(0, 0)
        }

        viewModel.showIsCarCleanSheet.observe(this) {
            showIsCarCleanSheet()
        }

        viewModel.takePhotosNavigationEvent.observe(this) {
            // The result of the photo screen comes back through onActivityResult with
            // TAKE_PHOTOS_REQUEST_CODE.
            startActivityForResult(TakePhotosActivity.getIntent(this, it), TakePhotosActivity.TAKE_PHOTOS_REQUEST_CODE)
        }

        observeViewModelActions(this, viewModel)
    }

    private fun showIsCarCleanSheet() {
        switchScreen(DIRTY_CAR_IS_THE_CAR_CLEAN_VIEW_CHILD_INDEX)
    }

    private fun updateCategories(newCategories: List<CategoryViewState>) {
        viewBinding.categoriesListView.updateView(newCategories)
        // An empty category list hides the whole categories group, not just the list view.
        viewBinding.categoriesGroup.visibility = if (newCategories.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A null images state leaves both the thumbnails and the add-photos button as they are.
     */
    private fun updateThumbnails(imagesViewState: DirtyCarImagesViewState?) {
        imagesViewState?.let {
            val newThumbnails = imagesViewState.images.toMutableList()
            val toRemove: ArrayList<View> = ArrayList()
            val toAdd: MutableSet<File> = mutableSetOf()
            toAdd.addAll(newThumbnails)
            // The first child of the selection box is not a thumbnail
            for (i in 2..viewBinding.reportDirtyCarSelectionBox.childCount) {
                // Here i - 1 walks the child indices 1 through childCount - 1. With 4 children, i
                // = 2, 3, 4 reads children 1, 2 and 3. Each thumbnail's tag is the File set in
                // createThumbnail. A file still in the state is kept and crossed off toAdd, and
                // any other thumbnail is queued for removal.
                val child = viewBinding.reportDirtyCarSelectionBox.getChildAt(i - 1)
                val childFile = child.tag
                if (newThumbnails.contains(child.tag)) {
                    toAdd.remove(childFile)
                } else {
                    toRemove.add(child)
                }
            }
            // Views are removed only after the scan, so the indices used above do not shift while
            // the loop is still reading them.
            toRemove.forEach {
                binding.reportDirtyCarSelectionBox.removeView(it)
            }
            // toAdd is a set, so a file listed twice in the state gets only one new thumbnail. New
            // thumbnails are appended after the ones that were kept.
            toAdd.forEach {
                val newImage: View = createThumbnail(it)
                binding.reportDirtyCarSelectionBox.addView(newImage)
            }
            viewBinding.addPhotosButton.isEnabled = imagesViewState.addPhotosEnabled
        }
    }

    /**
     * The returned view is the inflated root, tagged with its file so that updateThumbnails can
     * match it later. The remove button only tells the view model. The view itself disappears when
     * the next view state no longer lists the file.
     */
    private fun createThumbnail(file: File): View {
        val binding = SelectedImageBinding.inflate(LayoutInflater.from(this))

        val root = binding.thumbnail.rootView

        imageHelper.loadImageFromFile(
            binding.thumbnail,
            file,
            Size(thumbnailSize, thumbnailSize),
            R.drawable.image_placeholder_gray
        )

        binding.removeButton.setOnClickListener {
            viewModel.removeSelection(file)
        }

        // The image is clipped to its outline, so it follows the shape of the view's background.
        binding.thumbnail.clipToOutline = true
        root.tag = file

        return root
    }

    /**
     * The keyboard is hidden before the activity finishes with RESULT_OK.
     */
    private fun reportSaved() {
        softKeyboardHelper.hideKeyboard(viewBinding.reportDirtyCarComments)
        setResult(RESULT_OK)
        finish()
    }

    private fun discardReport() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * These constants are the flipper child indices: 0 is the check-in form and 1 is the car-clean
     * rating list.
     */
    companion object {
        private const val VIEW_FLIPPER_STATE_KEY = "VIEW_FLIPPER_STATE_KEY"
        private const val DIRTY_CAR_CHECK_IN_VIEW_CHILD_INDEX: Int = 0
        private const val DIRTY_CAR_IS_THE_CAR_CLEAN_VIEW_CHILD_INDEX: Int = 1
    }
}
