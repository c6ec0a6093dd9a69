/*
 * Shows the cost breakdown for cancelling a trip and lets the user confirm or back out, while
 * CancelTripViewModel holds the logic. Once the view is created, the toolbar and button listeners
 * are wired, the trip from the navigation arguments is passed to the view model, and then its
 * LiveData streams are observed. Each view state redraws the whole estimate panel. One-off events
 * pop the back stack, relaunch the home screen on the trips tab, report a lost network to the
 * parent through a fragment result, or add and remove a promotion bottom sheet.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionInflater
import com.dranoza.libui.viewBinding
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentCancelTripBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.createAndShowComposePromotionBottomSheet
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt supplies the four helpers through field injection; binding and viewModel override members
 * declared by the base class.
 */
@AndroidEntryPoint
class CancelTripFragment : Hilt_CancelTripFragment<CancelTripViewModel>() {
    @Inject
    internal lateinit var formatHelper: FormatHelper

    @Inject
    internal lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    override val binding by viewBinding(FragmentCancelTripBinding::inflate)
    override val viewModel: CancelTripViewModel by viewModels()
    /**
     * Kept so onPause can dismiss an open confirmation dialog; while a field is null, the ?. call
     * does nothing.
     */
    private var confirmCancelTripDialog: DialogFragment? = null
    private var confirmCancelTripWithoutCostsDialog: DialogFragment? = null

    /**
     * Read lazily from the fragment's arguments through CancelTripFragmentArgs, which throws if
     * the trip is missing.
     */
    private val args: CancelTripFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The callback is tied to the view lifecycle, so it is removed along with the view. The
        // press is always consumed, and the screen only pops when handleBack returns true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.handleBack()) {
                findNavController().popBackStack()
            }
        }

        // Set before the view is returned so that the vehicle image shared-element transition can
        // run on entry.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.load_vehicle_image)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Any confirmation dialog is closed whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        confirmCancelTripDialog?.dismiss()
        confirmCancelTripWithoutCostsDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelTripToolbar.run {
            // The NavController handles taps on the navigation icon; the title and the close icon
            // are then set explicitly.
            setupWithNavController(findNavController())
            setTitle(R.string.cancel_trip_title)
            setNavigationIcon(R.drawable.ic_close_white_24dp)
        }
        setClickListeners()
        // The trip reaches the view model before the observers are attached.
        viewModel.setTrip(args.trip)
        observeLiveData()
    }

    /**
     * Launches the home screen as a new task on MY_TRIPS instead of popping back to the previous
     * screen.
     */
    private fun exitFragmentWithClearCache() = HomeActivity.launchHomeAsNewTask(requireContext(), TargetScreen.MY_TRIPS, null, null)

    /**
     * Posts the flag to the parent fragment manager under the CANCEL_TRIP_NO_NETWORK request key
     * and then pops; the bundle is also the return value.
     */
    private fun exitFragmentWithNoInternet() = bundleOf("NO_NETWORK_EXTRA" to true).also { bundle ->
        parentFragmentManager.setFragmentResult("CANCEL_TRIP_NO_NETWORK", bundle)
        findNavController().popBackStack()
    }

    /**
     * Children are removed before the container is hidden, so a later promotion sheet is added to
     * an empty container.
     */
    private fun hideComposeBottomSheet() = binding.run {
        bottomSheetContainer.removeAllViews()
        bottomSheetContainer.hide()
    }

    private fun observeLiveData() = viewModel.run {
        // Each stream below maps to one UI reaction; viewState redraws the screen through
        // updateView.
        observeViewModelActions(this@CancelTripFragment, this)
        observe(viewState, ::updateView)
        observe(actionNavigateBack) { findNavController().popBackStack() }
        observe(actionNavigateBackWithClearCache) { exitFragmentWithClearCache() }
        observe(actionNavigateBackWithNoInternet) { exitFragmentWithNoInternet() }
        observe(showPromoBottomSheetEvent) { viewState -> showComposePromotionBottomSheet(viewState) }
        observe(hidePromoBottomSheetAction) { hideComposeBottomSheet() }
    }

    private fun setCancellationPolicyTextView(
        showCancellationPolicy: Boolean,
        cancellationPolicyText: ClickableTextContent,
    ) {
        // When the policy is hidden, the text view is hidden and keeps its last text.
        binding.estimateLayout.cancellationPolicyText.isVisible = showCancellationPolicy
        if (showCancellationPolicy) {
            binding.estimateLayout.cancellationPolicyText.clickableText = cancellationPolicyText
        }
    }

    /**
     * The buttons only forward taps; the view model decides what declining, cancelling and the
     * promotion info do.
     */
    private fun setClickListeners() = viewModel.run {
        binding.twoButtonBar.binding.negativeButton.setOnClickListener {
            neverMind()
        }
        binding.twoButtonBar.binding.positiveButton.setOnClickListener {
            requestCancelTrip()
        }
        binding.estimateLayout.promotionView.setOnClickListener {
            onInfoClicked()
        }
    }

    @Suppress("LongMethod")
    private fun updateView(viewState: CancelTripViewState?) {
        // A null state is ignored, so the previous values stay on screen.
        if (viewState != null) {
            binding.run {
                loadingIndicator.loadingIndicator.isVisible = viewState.isLoading
                // Confirm is enabled only when isConfirmAllowed is true, whatever the value of
                // isLoading.
                twoButtonBar.binding.positiveButton.isEnabled = viewState.isConfirmAllowed
                estimateLayout.originalCostView.setText(viewState.originalCost)
                estimateLayout.changeView.setText(viewState.change)
                estimateLayout.changeViewRefund.setText(viewState.changeToCard)
                estimateLayout.noChange.setText(viewState.change)
                estimateLayout.totalCost.setText(viewState.updatedCost)
                // The refund rows and the no-change row are exclusive. When isRefundAvailable is
                // true, changeView and changeViewRefund show; when it is false, only noChange
                // shows, carrying the same change text as changeView.
                estimateLayout.changeView.isVisible = viewState.isRefundAvailable
                estimateLayout.changeViewRefund.isVisible = viewState.isRefundAvailable
                estimateLayout.noChange.isVisible = viewState.isRefundAvailable.not()
                estimateLayout.promotionView.isVisible = viewState.showPromo
                // The promotion label and cost are written even when showPromo hides the view.
                estimateLayout.promotionView.setText(
                    resources.getString(R.string.cancel_trip_promotion),
                    viewState.promotionLineItemCost,
                )
                imageHelper.loadImage(
                    imageView = estimateLayout.vehicleDetailsHeader.vehicleImage,
                    imageUrl = viewState.vehicleImageUrl,
                    defaultImage = R.drawable.vehicle_placeholder,
                )
                estimateLayout.vehicleDetailsHeader.vehicleMakeModel.text = viewState.vehicleMakeModel
                estimateLayout.vehicleDetailsHeader.vehicleLocation.text = viewState.location
                estimateLayout.vehicleDetailsHeader.reservationTime.text = viewState.reservationTime
                setCancellationPolicyTextView(
                    showCancellationPolicy = viewState.isPolicyMessageVisible,
                    cancellationPolicyText = viewState.policyMessage,
                )
            }
        }
    }

    @Suppress("UnusedPrivateMember")
    private fun showComposePromotionBottomSheet(promotionBottomSheetViewState: PromotionBottomSheetViewState) =
        createAndShowComposePromotionBottomSheet(
            context = requireContext(),
            viewState = promotionBottomSheetViewState,
            onLearnMore = viewModel.promotionBottomSheetUseCase::openLink,
            onClose = viewModel.promotionBottomSheetUseCase::closePromoBottomSheet,
        ).also { composeView ->
            binding.bottomSheetContainer.run {
                // The container is not cleared here; hideComposeBottomSheet later removes every
                // added view.
                invalidate()
                addView(composeView)
                show()
            }
        }
}

/**
 * These hold the same strings as the literals in exitFragmentWithNoInternet, so a parent can
 * register for the result with these names.
 */
const val CANCEL_TRIP_NO_NETWORK = "CANCEL_TRIP_NO_NETWORK"
const val NO_NETWORK_EXTRA = "NO_NETWORK_EXTRA"
