/*
 * Runs the trip-completed screen, which has an NPS slider, rating tag chips, the end time,
 * lateness info and a vehicle image. It forwards every user action to TripCompletedViewModel and
 * draws the view state and one-off events that the view model sends back. onCreate sets the
 * content view before wiring the toolbar, observers, listeners and adapter, because each of those
 * touches the binding. The "other" feedback bottom sheet is held in one field that is shared by
 * the show and hide paths. A finish event sets RESULT_OK with the reservation id and completed
 * flag, then asks the view model to finish.
 */
package com.dranoza.dranoza.ui.drive.rating

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dranoza.libui.toPx
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityTripCompletedBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.showZipSnackBarWithBottomMargin
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.shared.FeedbackBottomSheetData
import com.dranoza.dranoza.ui.shared.FeedbackBottomSheetDialog
import com.dranoza.dranoza.ui.shared.FeedbackBottomSheetDialogHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

const val EXTRA_TRIP_COMPLETED_DATA = "EXTRA_TRIP_COMPLETED_DATA"
const val BUNDLE_TRIP_COMPLETED_REQUEST = "BUNDLE_TRIP_COMPLETED_REQUEST"

/**
 * Passed through toPx as the snackbar's vertical offset when the photos-submitted message is
 * shown.
 */
private const val SNACKBAR_VERTICAL_OFFSET = 60

@AndroidEntryPoint
class TripCompletedActivity : Hilt_TripCompletedActivity<TripCompletedViewModel>(),
  FeedbackBottomSheetDialogHost {

  /**
   * Scoped to this activity, so the same view model instance survives configuration changes.
   */
  override val viewModel by viewModels<TripCompletedViewModel>()
  /**
   * Not synchronized because the binding is only touched from main-thread lifecycle and UI
   * callbacks.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityTripCompletedBinding.inflate(layoutInflater) }

  private var npsRatingAdapter: NPSRatingAdapter? = null

  @Inject
  lateinit var imageHelper: ImageHelper

  /**
   * Holds the "other" feedback sheet while one is open and is null otherwise, so at most one sheet
   * is shown at a time.
   */
  private var feedbackBottomSheetDialog: FeedbackBottomSheetDialog? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setToolbar()
    observeLiveData()
    setListeners()
    initNPSRatingFlexBoxAdapter()
  }

  /**
   * super is not called, so back never closes the screen directly and the view model decides what
   * happens.
   */
  override fun onBackPressed() {
    viewModel.onBackPressedCalled()
  }

  override fun onDone(feedbackBottomSheetData: FeedbackBottomSheetData) {
    viewModel.updateOtherOptionFeedback(message = feedbackBottomSheetData.message, position = feedbackBottomSheetData.position)
  }

  private fun setToolbar() {
    binding.rateYourTripToolbar.apply {
      setNavigationIcon(R.drawable.ic_cancel_24dp_black)
      setNavigationOnClickListener { viewModel.onCancelClicked() }
    }
  }

  private fun initNPSRatingFlexBoxAdapter() {
    binding.npsRatingFlexBoxRecyclerView.layoutManager = FlexboxLayoutManager(this).apply {
      flexDirection = FlexDirection.COLUMN
      justifyContent = JustifyContent.CENTER
    }
    npsRatingAdapter = NPSRatingAdapter(viewModel::onNPSRatingOptionClicked)
    binding.npsRatingFlexBoxRecyclerView.adapter = npsRatingAdapter
  }

  private fun showOtherBottomSheet(feedbackBottomSheetData: FeedbackBottomSheetData) {
    // If a sheet is already held, the elvis operator short-circuits and no second sheet is
    // created.
    feedbackBottomSheetDialog ?: FeedbackBottomSheetDialog.newInstance(
      feedbackBottomSheetData = feedbackBottomSheetData
    ).apply {
      show(supportFragmentManager, "")
      // The reference is kept so hideFeedbackBottomSheetDialog can dismiss this exact instance.
      feedbackBottomSheetDialog = this
      // The field is cleared only if it still points to this instance, so a destroyed old sheet
      // cannot null out a newer one.
      lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY && feedbackBottomSheetDialog === this) feedbackBottomSheetDialog = null
      })
    }
  }

  private fun hideFeedbackBottomSheetDialog() {
    // Allowing state loss avoids an IllegalStateException when an event arrives after the activity
    // state has been saved.
    feedbackBottomSheetDialog?.dismissAllowingStateLoss()
    feedbackBottomSheetDialog = null
  }

  private fun observeLiveData() {
    observeViewModelActions(viewModel)
    observe(viewModel.viewState, ::updateView)
    observe(viewModel.otherBottomSheetEvent, ::showOtherBottomSheet)
    observe(viewModel.deSelectedOtherOptionEvent, ::revertSelectedOption)
    observe(viewModel.otherTagFeedbackEvent, ::updateOtherOption)
    observe(viewModel.npsSliderRatingValueEvent, ::updateNpsSliderRating)
    // The caller (end-trip photos) reads the reservation id and the completed flag from the result.
    observe(viewModel.finishWithResultEvent) { result ->
      setResult(
        RESULT_OK,
        Intent()
          .putExtra("KEY_RATING_SUBMITTED_TRIP_RESERVATION_ID", result.reservationId)
          .putExtra(KEY_TRIP_COMPLETED, result.isCompleted)
      )
      viewModel.finish()
    }

    observe(viewModel.photosSubmittedSnackBarAction) {
      binding.root.showZipSnackBarWithBottomMargin(
        message = getString(R.string.photos_submitted_message),
        withBottomMargin = true,
        verticalOffset = SNACKBAR_VERTICAL_OFFSET.toPx
      )
    }
  }

  /**
   * Closes the sheet and marks the "other" tag at state.position as not selected.
   */
  private fun revertSelectedOption(state: RatingOtherState) {
    hideFeedbackBottomSheetDialog()
    npsRatingAdapter?.updateOtherRatingOption(state.label, state.position, false)
  }

  /**
   * Same as revertSelectedOption, but marks the tag as selected.
   */
  private fun updateOtherOption(state: RatingOtherState) {
    hideFeedbackBottomSheetDialog()
    npsRatingAdapter?.updateOtherRatingOption(state.label, state.position, true)
  }

  private fun updateNpsSliderRating(value: Int) {
    binding.npsSlider.setSelectedValue(value)
  }

  private fun updateView(viewState: RatingViewState) {
    if (viewState.showToolbarTitle) binding.rateYourTripToolbar.title = getString(R.string.trip_completed_toolbar_title)
    // The tag list and chip visibility change only for a non-empty tag list, so an empty state
    // leaves the chips as they were.
    if (!viewState.tagViewState.isEmpty()) {
      binding.npsChips.visibility = View.VISIBLE
      npsRatingAdapter?.ratingTagList = viewState.tagViewState
      binding.npsChips.visibility = if (viewState.showChips) View.VISIBLE else View.GONE
      npsRatingAdapter?.ratingTagList = viewState.tagViewState
      // Posted so the scroll runs after the new chips are laid out, which lets it reach the real
      // bottom.
      binding.tripCompletedScrollView.post {
        binding.tripCompletedScrollView.fullScroll(View.FOCUS_DOWN)
      }
    }

    binding.endTimeLabel.text = viewState.endTimeLabel
    binding.endTimeText.text = viewState.endTimeText

    // Lateness info is shown only when present, and nothing here hides it again for a later null
    // state.
    viewState.latenessMessagingViewState?.let { latenessMessagingViewState ->
      binding.latenessMessagingInfo.setBackgroundResource(latenessMessagingViewState.backgroundResourceId)
      binding.latenessMessagingClock.setImageResource(latenessMessagingViewState.clockResourceId)
      binding.latenessMessagingText.text = latenessMessagingViewState.latenessMessagingText
      binding.latenessMessagingInfo.visibility = View.VISIBLE
    }

    imageHelper.loadImage(binding.vehicleImage, viewState.imageUrl, R.drawable.vehicle_placeholder)

    binding.submitButton.isEnabled = viewState.submitButtonIsEnabled
    binding.descriptionSubText.text = viewState.descriptionTitle
  }

  private fun setListeners() {
    binding.submitButton.setOnClickListener { viewModel.onSubmitButtonClicked() }
    // The slider itself is handed to the view model, which collects its rating changes instead of
    // using a click listener here.
    viewModel.npsRatingChangedCollection(binding.npsSlider)
  }

}
