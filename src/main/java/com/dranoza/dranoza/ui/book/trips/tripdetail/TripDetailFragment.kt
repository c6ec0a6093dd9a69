/*
 * Shows the details of one booked trip: the vehicle, pick-up and drop-off times and places, cost
 * breakdown, payment, features, banners and the actions to edit or cancel. The trip arrives in the
 * navigation arguments and is handed to TripDetailViewModel, which publishes a view state and
 * one-off actions. The fragment observes these and either renders the state or navigates, opens
 * sheets, tooltips and dialogs. User input goes the other way: clicks, menu items, back presses
 * and results from child screens are forwarded to the view model. Child map fragments are added
 * only for some kinds of trip, and an app rating prompt is posted with a delay and withdrawn on
 * pause.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionInflater
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannersCarouselView
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentTripDetailBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripDetailPaymentItem
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.EstimateDetailView
import com.dranoza.dranoza.ui.book.VehicleFeaturesView
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.createAndShowComposePromotionBottomSheet
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.feedback.AppRatingPromptDialogFragment
import com.dranoza.dranoza.ui.feedback.FeedbackHelper
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheet
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.ui.shared.VehicleLocationFragment
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen for a single trip; it also receives choices from the modify-trip sheet and answers from
 * the app rating prompt, and passes both on to the view model.
 */
@AndroidEntryPoint
class TripDetailFragment :
    Hilt_TripDetailFragment<TripDetailViewModel>(),
    ModifyTripChoiceListener, AppRatingPromptDialogFragment.AppRatingPromptListener {

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var parkingRulesHelper: ParkingRulesHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var feedbackHelper: FeedbackHelper

    /**
     * Holds the screen state and decides every navigation and dialog; the fragment only reacts to
     * what it emits.
     */
    override val viewModel: TripDetailViewModel by viewModels()

    /**
     * Navigation arguments: the trip plus the newFutureBooking, tripCompleted and
     * isFromRewardDetails flags, all passed to the view model in onViewCreated.
     */
    val args: TripDetailFragmentArgs by navArgs()
    override val binding: FragmentTripDetailBinding by viewBinding(FragmentTripDetailBinding::inflate)
    /**
     * Bound to the main looper, so the delayed rating prompt always runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created in onViewCreated; until then, the null-safe calls that use it do nothing.
     */
    private var tooltipHelper: TooltipHelper? = null

    /**
     * Shows the rating dialog under APP_RATING_DIALOG_TAG, which is the tag cancelRatingPrompt
     * uses to find and dismiss it.
     */
    private val appRatingPromptRunnable: Runnable = Runnable {
        AppRatingPromptDialogFragment.newInstance()
            .show(childFragmentManager, APP_RATING_DIALOG_TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the view exists, so a result delivered when returning from the edit or
        // cancel screens reaches this fragment.
        setFragmentResultListeners()
        // Tied to the view lifecycle, so the callback is removed with the view. It always consumes
        // the back press and navigates up only when the view model returns true, so the view model
        // can keep the user on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.handleBack()) {
                findNavController().navigateUp()
            }
        }
        // The move transition animates the vehicle image shared with the previous screen.
        sharedElementEnterTransition = TransitionInflater
            .from(requireContext())
            .inflateTransition(android.R.transition.move)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Anything that could pop up over a paused screen is dismissed here: the tooltip, the
        // rating dialog and its pending delayed post.
        tooltipHelper?.dismissTooltip()
        cancelRatingPrompt()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tripDetailToolbar.apply {
            setupWithNavController(findNavController())
            inflateMenu(R.menu.help_menu)
            // Returns true for every item, so all menu clicks are consumed; only the help item
            // does anything.
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.help_menu_item) {
                    viewModel.onHelpClicked()
                }
                true
            }
        }

        // The map child fragments depend on the trip type and are set up from the navigation
        // arguments, not from later view model state.
        setUpVehicleLocationFragment(trip = args.trip)
        setUpLocationMapFragment(trip = args.trip)
        tooltipHelper = TooltipHelper(requireActivity())
        val vehicleImageURL = args.trip.vehicle.imageUrl
        // Shared-element transitions match views by transition name, so the image URL serves as
        // the key linking this image to the one on the previous screen.
        binding.vehicleImage.transitionName = vehicleImageURL
        imageHelper.loadImage(
            binding.vehicleImage,
            vehicleImageURL,
            R.drawable.vehicle_placeholder
        )
        // Observers and listeners are attached before the view model is set up, so the state and
        // actions produced by setup are already observed.
        observeLiveData()
        setupListeners()
        viewModel.setUpWithArgs(args.trip, args.newFutureBooking, args.tripCompleted, args.isFromRewardDetails)
    }

    private fun setFragmentResultListeners() {
        // The key and extra match UPDATE_TRIP_KEY and UPDATE_TRIP_EXTRA below. The returned trip
        // replaces the shown one through viewModel.initialize.
        setFragmentResultListener("UPDATE_TRIP_KEY") { _, bundle ->
            val trip = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed getSerializable overload exists only from API 33; older versions use
                // the deprecated cast form.
                bundle.getSerializable("UPDATE_TRIP_EXTRA", Trip::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable("UPDATE_TRIP_EXTRA") as? Trip
            }
            // Throws IllegalArgumentException if the bundle lacks the extra or it is not a Trip.
            viewModel.initialize(requireNotNull(trip))
        }

        setFragmentResultListener("CANCEL_TRIP_NO_NETWORK") { _, _ ->
            viewModel.showNoHandsetConnectionAlert()
        }
    }

    private fun setUpVehicleLocationFragment(trip: Trip) {
        // The vehicle location panel is only added for round trips; otherwise its container stays
        // empty.
        if (trip.isRoundTrip) {
            val constructVehicleLocationFragment = VehicleLocationFragment.newInstance(
                trip = trip,
                trackingSource = EventAttribute.Attribute.TRIP_DETAIL_SOURCE
            )
            // replace rather than add, so setting up the view again does not stack a second child
            // in the container.
            childFragmentManager.beginTransaction()
                .replace(R.id.vehicle_location_fragment, constructVehicleLocationFragment)
                .commit()
        }
    }

    private fun setUpLocationMapFragment(trip: Trip) {
        // The start-location map is shown for round trips and for upcoming or ongoing trips. The
        // user's own location is hidden once the trip is completed or missed.
        if (trip.isRoundTrip || trip.isUpcomingOrOngoing) {
            val constructLocationMapAfterCut = LocationMapFragment()
            constructLocationMapAfterCut.arguments = LocationMapFragment.getStartingBundle(
                vehiclePosition = trip.startLocation().position,
                serviceType = trip.vehicle().serviceType,
                streetAddress = trip.startLocation().streetAddress,
                trackingSource = EventAttribute.Attribute.TRIP_DETAIL_SOURCE,
                showUserLocation = !trip.isCompletedOrMissed()
            )
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.location_map_fragment,
                    constructLocationMapAfterCut
                )
                .commit()
        }
    }

    private fun observeLiveData() {
        // Besides the generic view model actions, each observer below maps one view model event to
        // a single fragment call.
        observeViewModelActions(this, viewModel)

        viewModel.run {

            // Every new view state re-renders the whole screen through updateView.
            observe(this@TripDetailFragment, viewState) {
                updateView(it)
            }

            observe(this@TripDetailFragment, actionGoToDrive) {
                goToDriveScreen()
            }

            observe(this@TripDetailFragment, actionGoToParkingRules) {
                showParkingRules()
            }

            observe(this@TripDetailFragment, actionShowModifyOptions) {
                showModificationSheet()
            }

            observe(this@TripDetailFragment, actionShowAirportInstructions) {
                showAirportInstructions()
            }

            observe(this@TripDetailFragment, actionShowAppRatingDialog) {
                showAppRatingDialog()
            }

            observe(this@TripDetailFragment, actionOpenGooglePlay) {
                openGooglePlay()
            }

            observe(this@TripDetailFragment, actionGoToMyTripsAction) {
                restartHomeWithMyTrips()
            }

            observe(this@TripDetailFragment, actionMoveBackToPreviousScreen) {
                findNavController().navigateUp()
            }

            // The observed trip is the one the view model chose, so the edit screen gets the
            // current trip instead of the argument.
            observe(this@TripDetailFragment, actionGoToUpdateReservation) { trip ->
                navigateToUpdateReservation(trip)
            }

            // Clearing the cache means reporting CLEAR_CACHE_KEY to the parent and leaving,
            // through actionExitFragment.
            observe(this@TripDetailFragment, actionClearCache) {
                actionExitFragment()
            }

            observe(this@TripDetailFragment, actionGoToCancelTrip) {
                navigateToCancelTrip()
            }

            observe(this@TripDetailFragment, actionGotoVehicleFeatures) { vehicleFeature ->
                navigateToVehicleFeatures(vehicleFeature)
            }

            observe(this@TripDetailFragment, actionShowEditTooltip) {
                showTooltip()
            }

            observe(this@TripDetailFragment, actionShowCancelTripTooltip) {
                showCancelTripNotAllowedTooltip()
            }

            observe(this@TripDetailFragment, navigateToHelpAction) {
                navigateToHelp(it)
            }

            observe(this@TripDetailFragment, actionToElectricVehicleCenter) {
                navigateToElectricHelpCenter(it)
            }

            observe(this@TripDetailFragment, showTotalPriceModifierBottomSheetEvent) { tpmInfo ->
                showTotalPriceModifierBottomSheet(tpmInfo)
            }

            observe(this@TripDetailFragment, showPromoBottomSheetEvent) { viewState ->
                showComposePromotionBottomSheet(viewState)
            }

            observe(this@TripDetailFragment, hidePromoBottomSheetAction) {
                hideComposeBottomSheet()
            }

            observe(this@TripDetailFragment, showBannersEvent) { viewStatesList ->
                showBanners(viewStatesList)
            }

            observe(this@TripDetailFragment, actionShowTripDetailPaymentView) { tripDetailPaymentItem ->
                showPaymentView(tripDetailPaymentItem)
            }

            observe(this@TripDetailFragment, actionShowPaymentAccountName) { paymentAccountName ->
                showPaymentChargedAccountName(paymentAccountName)
            }
        }
    }

    private fun setupListeners() {
        // Edit and cancel use the single-click listener to stop double taps, and they go through
        // the same view model calls as the modify-trip sheet.
        binding.modifyTrip.editTripButton.setSingleOnClickListener {
            viewModel.onClickEdit()
        }
        binding.modifyTrip.cancelTripButton.setSingleOnClickListener {
            viewModel.onClickCancel()
        }
        // Uses a plain click listener, so repeated taps all reach the view model.
        binding.cancelHold.cancelHoldButton.setOnClickListener {
            viewModel.cancelHoldClicked()
        }

        binding.locationInfoLayout.flexLocationLayout.zipzoneParkingRules.setOnClickListener {
            viewModel.onZipzoneParkingRulesClicked()
        }

        binding.locationInfoLayout.flexLocationLayout.airportInstructions.setOnClickListener {
            viewModel.onAirportInstructionsClicked()
        }
        binding.vehicleFeaturesView.setButtonClickedListener(object :
            VehicleFeaturesView.ViewAllButtonClickedListener {
            override fun onViewAllButtonClicked() {
                viewModel.onViewAllFeaturesClicked()
            }
        })

        binding.evHelpCenterBanner.root.setSingleOnClickListener {
            viewModel.onClickEVHelpCenter()
        }
    }

    private fun goToDriveScreen() {
        appNavigationHelper.goToDriveScreen(requireContext())
    }

    private fun navigateToUpdateReservation(trip: Trip, fromAxelBanner: Boolean = false) {
        // The "My Trips" label and fromAxelBanner flag go to the edit screen; only the axle banner
        // passes true.
        navigate(TripDetailFragmentDirections.actionDetailToEditTrip("My Trips", trip, fromAxelBanner))
    }

    private fun navigateToCancelTrip() {
        // Always passes the trip from the navigation arguments, not one later received through
        // UPDATE_TRIP_KEY.
        navigate(TripDetailFragmentDirections.actionDetailToCancelTrip(args.trip))
    }

    private fun showParkingRules() {
        // The helper reports progress through these callbacks: a spinner while loading, a generic
        // error on failure, and the loaded URL opened in a custom tab.
        parkingRulesHelper.displayParkingRules(
            showLoading = {
                showLoading()
            },
            hideLoading = {
                hideLoading()
            },
            showError = {
                showGenericError()
            },
            loaded = { url ->
                openCustomTabsUrl(url)
            }
        )
        // Tracked right after the helper is called, whatever the outcome of loading the rules.
        tracker.track(
            Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION, EventAttribute.Attribute.MY_TRIP_DETAILS_SOURCE
        )
    }

    private fun showAirportInstructions() {
        openCustomTabsUrl("https://support.example/hc/en-gb/articles/360000969748")
    }

    private fun showModificationSheet() {
        // No tag is given, so nothing here looks the sheet up again; its choices return through
        // cancelTrip and editTrip.
        ModifyTripChoiceDialogFragment().show(childFragmentManager, null)
    }

    private fun showGenericError() {
        showErrorMessage(resourceHelper.getString(R.string.generic_failure_message))
    }

    private fun showLoading() {
        binding.loadingIndicator.root.show()
    }

    private fun hideLoading() {
        binding.loadingIndicator.root.gone()
    }

    private fun showAppRatingDialog() {
        // Removing the pending runnable first means repeated requests keep only one post, and the
        // dialog shows APP_RATING_PROMPT_DELAY_MILLIS after the last request.
        handler.removeCallbacks(appRatingPromptRunnable)
        handler.postDelayed(appRatingPromptRunnable, APP_RATING_PROMPT_DELAY_MILLIS)
    }

    private fun cancelRatingPrompt() {
        // The dialog may already be showing or still pending, so both cases are undone: dismiss
        // the shown dialog, then drop the queued runnable.
        val appRatingPrompt = childFragmentManager
            .findFragmentByTag(APP_RATING_DIALOG_TAG) as DialogFragment?
        appRatingPrompt?.dismiss()

        handler.removeCallbacks(appRatingPromptRunnable)
    }

    override fun appRatingPromptAction(answer: AppRatingPromptDialogFragment.AppRatingAnswer) {
        viewModel.onAppRatingPromptAction(answer)
    }

    /**
     * Called by the modify-trip sheet; the result is the same as tapping the cancel button.
     */
    override fun cancelTrip() {
        viewModel.onClickCancel()
    }

    /**
     * Called by the modify-trip sheet; the result is the same as tapping the edit button.
     */
    override fun editTrip() {
        viewModel.onClickEdit()
    }

    private fun openGooglePlay() {
        feedbackHelper.openGooglePlayForRating(requireActivity())
    }

    private fun restartHomeWithMyTrips() {
        appNavigationHelper.goToMyTripsScreen(requireContext())
    }

    /**
     * Update the view of this fragment/screen based on the supplied viewstate object.
     * @param state The viewstate object.
     */
    private fun updateView(state: TripDetailViewState) {
        binding.tripDetailToolbar.title = state.toolbarTitle
        binding.tripVehicleDescription.text = state.vehicleMakeAndModel
        binding.tripVehicleNameAndPlate.text = state.vehicleNicknameAndPlate
        // Each flag maps to VISIBLE or GONE, so a hidden section takes no layout space.
        binding.evHelpCenterBanner.root.setVisibility(if (state.showEVHelpBanner) View.VISIBLE else View.GONE)
        populatePickUpAndDropOff(state)
        binding.memoGroup.visibility = if (state.showMemo) View.VISIBLE else View.GONE
        binding.memoContent.text = state.memoText
        updateCostBreakdown(state)
        binding.modifyTrip.root.setVisibility(if (state.showModifyTrip) View.VISIBLE else View.GONE)
        binding.cancelHold.root.setVisibility(if (state.showCancelHold) View.VISIBLE else View.GONE)
        showLoading(state.showLoading)
        binding.helpText.text = state.helpText

        // The policy text is only set when the policy is shown. When hidden, the previous text
        // stays but the container is GONE.
        if (state.showCancellationPolicy) {
            setCancellationPolicyTextView(state.cancellationPolicyText)
        }
        binding.refundPolicy.root.visibility = if (state.showCancellationPolicy) View.VISIBLE else View.GONE
        binding.locationInfoLayout.locationAddress.text = state.vehicleAddress
        binding.locationInfoLayout.locationAddress.visibility =
            if (state.showPickUpAddress) View.VISIBLE else View.GONE
        binding.locationInfoLayout.flexLocationLayout.root.visibility =
            if (state.showFlexLocationDetails) View.VISIBLE else View.GONE
        // Round-trip location details show for every trip that is not flex, independently of the
        // flex layout flag above.
        binding.locationInfoLayout.roundTripLocationLayout.visibility =
            if (!state.isFlex) View.VISIBLE else View.GONE
        updateVehicleFeatures(state.features)
        binding.tripTypeLabel.setText(state.tripType)

        setCancelButtonStyle(state.isCancelTripAllowed)
        // Visibility follows the flag, but content is only set when banner data is present.
        binding.axleBannerView.isVisible = state.showAxleBanner
        setAxleBanner(state.axleBannerData)
    }

    private fun showTotalPriceModifierBottomSheet(tpmValue: TotalPriceModifierBottomSheetData) {
        // The data is passed through newInstance, and the sheet is shown on the child fragment
        // manager so it is tied to this screen.
        TotalPriceModifierBottomSheet.newInstance(tpmValue).show(childFragmentManager, "")
    }

    private fun showTooltip() {
        // Launched in the lifecycle scope so it is cancelled with the fragment. Any open tooltip
        // is dismissed first, so at most one is shown.
        lifecycleScope.launch {
            tooltipHelper?.dismissTooltip()
            tooltipHelper?.showTooltipAbove(
                getString(R.string.edit_trip_tooltip),
                binding.modifyTrip.editTripButton
            )
        }
    }

    private fun populatePickUpAndDropOff(details: TripDetailViewState) {
        // The view state supplies drawable resource IDs for the two pins, and they are resolved
        // against the current context.
        binding.timesContainer.pickUpPin.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                details.pickUpPin
            )
        )
        binding.timesContainer.dropOffPin.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                details.dropOffPin
            )
        )

        binding.timesContainer.run {
            // The actual times appear only when the flags allow; their text is set either way.
            pickUpTimeActual.isVisible = details.showActualPickUp
            dropOffTimeActual.isVisible = details.showActualDropOff

            pickUpTime.text = details.pickUpTime
            pickUpTimeActual.text = details.actuallyPickedUpAt

            dropOffTime.text = details.dropOffTime
            dropOffTimeActual.text = details.actuallyDroppedOffAt

            // The negative colour is applied only when the drop-off was late; no other colour is
            // set here.
            if (details.indicateLateDropOff) {
                dropOffTimeActual.setTextColor(
                    requireContext().getColor(
                        com.zc.android.R.color.color_text_negative
                    )
                )
            }

            pickUpLocation.text = details.pickupLocation
            dropOffLocation.text = details.dropOffLocation
        }
    }

    private fun updateCostBreakdown(state: TripDetailViewState) {
        // With no estimate in the state, nothing here changes the cost view.
        state.estimateViewState?.let { estimateViewState ->
            binding.estimateView.show()
            binding.estimateView.setContent {
                EstimateDetailView(
                    state = estimateViewState,
                    onLineItemClick = remember(viewModel) {
                        InfoClickedFunction(viewModel)
                    },
                    onRewardClick = remember {
                        { /*No-Op*/ }
                    }
                )
            }
        }
    }

    private fun updateVehicleFeatures(features: List<VehicleFeature>) {
        binding.vehicleFeaturesView.apply {
            // An empty list hides the features view, but the list is still passed on to it.
            isVisible = features.isNotEmpty()
        }
        binding.vehicleFeaturesView.updateView(features)
    }

    private fun setCancelButtonStyle(cancelTripAllowed: Boolean) {
        // Only the text styling changes; the button stays clickable, and clicks still go to
        // viewModel.onClickCancel.
        binding.modifyTrip.cancelTripButton.setTextAppearance(
            if (cancelTripAllowed) R.style.SecondaryButton
            else R.style.SecondaryDisabledButton
        )
    }

    private fun showCancelTripNotAllowedTooltip() {
        // Same pattern as showTooltip, anchored to the cancel button instead of the edit button.
        lifecycleScope.launch {
            tooltipHelper?.dismissTooltip()
            tooltipHelper?.showTooltipAbove(
                getString(R.string.cancel_trip_not_allowed_tooltip),
                binding.modifyTrip.cancelTripButton
            )
        }
    }

    private fun setCancellationPolicyTextView(cancellationPolicyText: ClickableTextContent) {
        binding.refundPolicy.cancellationPolicyText
            .clickableText = cancellationPolicyText
    }

    /**
     * Maps the state flag to the two loading helpers above.
     */
    private fun showLoading(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }

    /**
     * Tells the parent screen to clear its cache and exits this screen.
     */
    private fun actionExitFragment() {
        // The result is set before leaving, so it is waiting for the previous screen's listener
        // when that screen resumes.
        setFragmentResult(
            requestKey = "CLEAR_CACHE_KEY",
            result = bundleOf("CLEAR_CACHE_EXTRA" to true)
        )
        findNavController().navigateUp()
    }

    internal fun showPaymentView(tripDetailPaymentItem: TripDetailPaymentItem) {
        // With no payment items, the whole payment group is GONE, including its account name and
        // admin view.
        if (tripDetailPaymentItem.paymentItems.isNotEmpty()) {
            binding.paymentGroup.show()
            binding.paymentItemsDetail.updateView(
                isOwnerOrAdmin = tripDetailPaymentItem.isOwnerOrAdmin,
                features = tripDetailPaymentItem.paymentItems,
                accountName = tripDetailPaymentItem.accountName
            )
        } else {
            binding.paymentGroup.gone()
        }
    }

    internal fun showPaymentChargedAccountName(accountName: String) {
        binding.paymentAccountName.show()
        // The account name is formatted into the "charged to" label resource.
        binding.paymentAccountName.labelText =
            resourceHelper.getString(R.string.label_account_charged_to, accountName)
    }

    internal fun showComposePromotionBottomSheet(
        promotionBottomSheetViewState: PromotionBottomSheetViewState
    ) {
        // The sheet's learn-more and close actions call straight into the view model's promotion
        // use case; closing then leads to hidePromoBottomSheetAction.
        val composableView = requireContext().run {
            createAndShowComposePromotionBottomSheet(
                context = this,
                viewState = promotionBottomSheetViewState,
                onLearnMore = viewModel.promotionBottomSheetUseCase::openLink,
                onClose = viewModel.promotionBottomSheetUseCase::closePromoBottomSheet
            )
        }
        // The tooltip is dismissed so it does not float above the sheet.
        tooltipHelper?.dismissTooltip()
        binding.bottomSheetContainer.apply {
            invalidate()
            // The sheet is added to the container's existing children; hideComposeBottomSheet
            // removes them all.
            addView(composableView)
            show()
        }
    }

    private fun hideComposeBottomSheet() {
        // Removing all views and then hiding undoes showComposePromotionBottomSheet.
        binding.bottomSheetContainer.run {
            removeAllViews()
            hide()
        }
    }

    private fun showBanners(viewStatesList: List<BannerCardViewState>) {
        // An empty list leaves the carousel as it was; it is never hidden here.
        if (viewStatesList.isNotEmpty()) {
            binding.bannersCarousel.run {
                show()
                setContent {
                    BannersCarouselView(
                        bannerViewStates = viewStatesList,
                        onBannerClick = remember(viewModel) {
                            { bannerPrompt ->
                                viewModel.onBannerSelected(bannerPrompt)
                            }
                        }
                    )
                }
            }
        }
    }

    internal fun navigateToHelp(request: HelpNavigationRequest) {
        // The request chosen by the view model is passed unchanged to the help screen.
        navigate(TripDetailFragmentDirections.actionTripDetailToHelp(request))
    }

    internal fun navigateToElectricHelpCenter(navigationRequest: ElectricVehicleHelpNavigationRequest) {
        navigate(TripDetailFragmentDirections.actionTripDetailToEvHelp(navigationRequest))
    }

    internal fun navigateToVehicleFeatures(vehicleFeatures: VehicleFeatures) {
        // The tracking source tells the features screen that it was opened from trip details.
        navigate(
            TripDetailFragmentDirections.actionTripDetailsToVehicleFeatures(
                trackingSource = EventAttribute.Attribute.TRIP_DETAIL_SOURCE,
                vehicleFeatures = vehicleFeatures
            )
        )
    }

    private fun setAxleBanner(axleBannerData: BannerData?) {
        // Null data leaves the banner content unchanged.
        axleBannerData?.let { bannerData ->
            binding.axleBannerView.setContent {
                Banner(
                    modifier = Modifier,
                    data = bannerData.copy(
                        onActionClick = remember(this@TripDetailFragment) {
                            { navigateToUpdateReservation(args.trip, true) }
                        },
                        onRightIconClick = remember(this@TripDetailFragment) {
                            { navigateToUpdateReservation(args.trip, true) }
                        }
                    )
                )
            }
        }
    }

    companion object {
        /**
         * A delay of 1500 ms between a rating request and the dialog, which cancelRatingPrompt can
         * withdraw in that time.
         */
        private const val APP_RATING_PROMPT_DELAY_MILLIS = 1500L
        /**
         * Used both to show and to find the rating dialog in the child fragment manager.
         */
        private const val APP_RATING_DIALOG_TAG = "APP_RATING_DIALOG"
    }
}

private const val APP_RATING_DIALOG = "APP_RATING_DIALOG"

private const val RATING_PROMPT_DELAY: Long = 1500

const val NO_INTERNET_EXTRA = "NO_INTERNET_EXTRA"

/**
 * Same strings that setFragmentResultListeners uses for the updated-trip result and its Trip
 * extra.
 */
const val UPDATE_TRIP_KEY = "UPDATE_TRIP_KEY"
const val UPDATE_TRIP_EXTRA = "UPDATE_TRIP_EXTRA"
