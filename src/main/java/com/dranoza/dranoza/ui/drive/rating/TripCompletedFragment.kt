/*
 * Shows the trip-completed rating screen by forwarding user input to TripCompletedViewModel and
 * rendering what it emits. Back presses, toolbar cancel, submit, slider moves, tag clicks and
 * bottom-sheet text all go to the view model. The screen is redrawn from viewState through
 * updateView. Separate one-shot events open or close the feedback sheet, flip the "other" tag in
 * the adapter, set the slider, show a snackbar or finish the screen. onViewCreated calls
 * viewModel.initialize last, after the toolbar, observers, listeners and adapter are in place.
 * Finishing posts a fragment result to the parent fragment manager and then navigates up.
 */
package com.dranoza.dranoza.ui.drive.rating

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dranoza.dranoza.helpers.REQUEST_TRIP_COMPLETED
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentTripCompletedBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.shared.FeedbackBottomSheetData
import com.dranoza.dranoza.ui.shared.FeedbackBottomSheetDialog
import com.dranoza.dranoza.ui.shared.FeedbackBottomSheetDialogHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * As FeedbackBottomSheetDialogHost it receives the sheet's entered text through onDone.
 */
@AndroidEntryPoint
class TripCompletedFragment : Hilt_TripCompletedFragment<TripCompletedViewModel>(),
        FeedbackBottomSheetDialogHost {

    @Inject
    lateinit var imageHelper: ImageHelper

    override val binding by viewBinding(FragmentTripCompletedBinding::inflate)

    val args: TripCompletedFragmentArgs by navArgs()
    /**
     * Kept so a later event can dismiss the open sheet; it is null whenever no sheet is tracked.
     */
    private var feedbackBottomSheetDialog: FeedbackBottomSheetDialog? = null
    /**
     * Stays null until initNPSRatingFlexBoxAdapter runs, and the safe calls below skip tag updates
     * until then.
     */
    private var npsRatingAdapter: NPSRatingAdapter? = null

    override val viewModel: TripCompletedViewModel by viewModels<TripCompletedViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It consumes
        // the back press and leaves the outcome to the view model instead of popping the back
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressedCalled()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        observeLiveData()
        setListeners()
        initNPSRatingFlexBoxAdapter()
        viewModel.initialize(args.request)
    }

    /**
     * Scrolls first so the updated tag area stays in view, then hands the message and list
     * position to the view model so it can mark the matching option.
     */
    override fun onDone(data: FeedbackBottomSheetData) {
        scrollToBottom()
        viewModel.updateOtherOptionFeedback(message = data.message, position = data.position)
    }

    private fun setToolbar() {
        binding.rateYourTripToolbar.apply {
            setNavigationIcon(R.drawable.ic_cancel_24dp_black)
            setNavigationOnClickListener {
                viewModel.onCancelClicked()
            }
        }
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        viewModel.let {
            observe(it.viewState, ::updateView)
            observe(it.otherBottomSheetEvent, ::showOtherBottomSheet)
            observe(it.deSelectedOtherOptionEvent, ::revertSelectedOption)
            observe(it.otherTagFeedbackEvent, ::updateOtherOption)
            observe(it.npsSliderRatingValueEvent, ::updateNpsSliderRating)
            observe(it.photosSubmittedSnackBarAction) {
                binding.root.showZipSnackBar(
                    getString(R.string.photos_submitted_message),
                    drawableId = R.drawable.icon_snackbar_done,
                    showIcon = true,
                )
            }
            observe(it.finishWithResultEvent, ::finishWithResult)
        }
    }

    /**
     * The receiver must match these literal keys. The result code is always RESULT_OK here, while
     * the reservation id and completion flag come from the view model's result.
     */
    private fun finishWithResult(result: TripCompletedResult) {
        parentFragmentManager.setFragmentResult(
            "TRIP_COMPLETED_KEY",
            bundleOf(
                "TRIP_COMPLETED_REQUEST_KEY" to REQUEST_TRIP_COMPLETED,
                "TRIP_COMPLETED_RESULT_KEY" to Activity.RESULT_OK,
                "KEY_TRIP_COMPLETED_RESERVATION_ID" to result.reservationId,
                "KEY_TRIP_COMPLETED" to result.isCompleted,
            ),
        )
        findNavController().navigateUp()
    }

    private fun updateView(viewState: RatingViewState) = with(binding) {
        if (viewState.showToolbarTitle) {
            rateYourTripToolbar.title = getString(R.string.trip_completed_toolbar_title)
        }
        // An empty tag list leaves the chips and adapter as they were. Otherwise the chips end up
        // visible only when showChips is true.
        if (viewState.tagViewState.isNotEmpty()) {
            npsChips.isVisible = true
            npsRatingAdapter?.ratingTagList = viewState.tagViewState
            npsChips.isVisible = viewState.showChips
            npsRatingAdapter?.ratingTagList = viewState.tagViewState
            scrollToBottom()
        }
        endTimeLabel.text = viewState.endTimeLabel
        endTimeText.text = viewState.endTimeText
        // The lateness banner is only ever made visible here, so a later state with a null value
        // does not hide one already shown.
        viewState.latenessMessagingViewState?.let {
            latenessMessagingInfo.setBackgroundResource(it.backgroundResourceId)
            latenessMessagingClock.setImageResource(it.clockResourceId)
            latenessMessagingText.text = it.latenessMessagingText
            latenessMessagingInfo.isVisible = true
        }
        imageHelper.loadImage(vehicleImage, viewState.imageUrl, R.drawable.vehicle_placeholder)
        submitButton.isEnabled = viewState.submitButtonIsEnabled
        descriptionSubText.setText(viewState.descriptionTitle)
    }

    private fun setListeners() {
        binding.submitButton.setOnClickListener {
            viewModel.onSubmitButtonClicked()
        }
        viewModel.let {
            // The view model reads slider changes straight from the view rather than through a
            // listener set here.
            it.npsRatingChangedCollection(binding.npsSlider)
        }
    }

    private fun updateNpsSliderRating(rating: Int) {
        binding.npsSlider.setSelectedValue(rating)
    }

    private fun showOtherBottomSheet(data: FeedbackBottomSheetData) {
        // Any earlier dialog is dismissed and a new one is built, so each event's data is shown.
        hideBottomSheetDialog()
        feedbackBottomSheetDialog = FeedbackBottomSheetDialog.newInstance(data)
        feedbackBottomSheetDialog?.show(childFragmentManager, "")
    }

    private fun initNPSRatingFlexBoxAdapter() {
        binding.npsRatingFlexBoxRecyclerView.apply {
            val layoutManager =
                    FlexboxLayoutManager(requireContext()).apply {
                        // Items flow in a column and are centred along it.
                        setFlexDirection(FlexDirection.COLUMN)
                        justifyContent = JustifyContent.CENTER
                    }
            setLayoutManager(layoutManager)
            npsRatingAdapter = NPSRatingAdapter(viewModel::onNPSRatingOptionClicked)
            adapter = npsRatingAdapter
        }
    }

    private fun updateOtherOption(state: RatingOtherState) {
        hideBottomSheetDialog()
        // Passing true marks the option at this position as selected and shows the given label.
        npsRatingAdapter?.updateOtherRatingOption(state.label, state.position, true)
    }

    private fun revertSelectedOption(state: RatingOtherState) {
        hideBottomSheetDialog()
        // Passing false reverts the option at this position, for example when the sheet is closed
        // without text.
        npsRatingAdapter?.updateOtherRatingOption(state.label, state.position, false)
    }

    private fun hideBottomSheetDialog() {
        // dismissAllowingStateLoss avoids an exception if the event arrives after the fragment's
        // state has been saved.
        feedbackBottomSheetDialog?.dismissAllowingStateLoss()
        feedbackBottomSheetDialog = null
    }

    private fun scrollToBottom() {
        // The 200 ms delay lets chip and layout changes settle before scrolling, so
        // fullScroll(FOCUS_DOWN) reaches the real bottom.
        binding.tripCompletedScrollView.postDelayed({
            binding.tripCompletedScrollView.fullScroll(View.FOCUS_DOWN)
        }, 200)
    }
}
