/*
 * Runs the screen for editing an existing reservation. It takes the trip from the navigation
 * arguments, works out the vehicle's time zone, and hands both to UpdateReservationViewModel;
 * after that the fragment only draws state and passes user input on. Each ReservationViewState
 * goes through updateView, which redraws every section in a fixed order. One-shot view model
 * events open screens, bottom sheets and fragment results. Results from other screens, and the
 * Axle redirect on the shared HomeViewModel, go back into the view model. The picker and date-time
 * helper are set up in onViewCreated before the observers, because the first state render writes
 * into them.
 */
package com.dranoza.dranoza.ui.book.review.update

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.transition.TransitionInflater
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.android.uicomponents.BannersCarouselView
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.databinding.FragmentUpdateReservationBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.animateEntrance
import com.dranoza.dranoza.helpers.animateInUp
import com.dranoza.dranoza.helpers.animateInvisible
import com.dranoza.dranoza.helpers.animateOutDown
import com.dranoza.dranoza.helpers.animateVisible
import com.dranoza.dranoza.helpers.asFriendlyTime
import com.dranoza.dranoza.helpers.asShortDateWithYear
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.hideComposeBottomSheet
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.axle.AxleConnectedNavigationRequest
import com.dranoza.dranoza.ui.book.DateTimePickerHelper
import com.dranoza.dranoza.ui.book.EstimateDetailView
import com.dranoza.dranoza.ui.book.RewardsHowItWorkBottomSheetContent
import com.dranoza.dranoza.ui.book.availability.AvailabilityGridScrollTracker
import com.dranoza.dranoza.ui.book.availability.HorizontalLayoutManager
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityAdapter
import com.dranoza.dranoza.ui.book.review.MemoViewState
import com.dranoza.dranoza.ui.book.review.ReservationViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.createAndShowComposePromotionBottomSheet
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.home.HomeViewModel
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorksViewState
import com.dranoza.dranoza.ui.search.SearchCriteria
import com.dranoza.dranoza.ui.shared.PromotionDiscountBannerStack
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheet
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.widgets.InsuranceOptionViewState
import com.dranoza.dranoza.widgets.InsuranceOptionsView
import com.dranoza.dranoza.widgets.InsuranceView
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import com.dranoza.dranoza.widgets.datetimepicker.SearchTimesPickerListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

/**
 * Hosts the Adyen payment-method dialog callbacks. Those callbacks only forward to the view model,
 * which then reloads account details or shows the card-declined dialog.
 */
@AndroidEntryPoint
class UpdateReservationFragment : Hilt_UpdateReservationFragment<UpdateReservationViewModel>(),
    AdyenPaymentMethodDialogHost {

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    /**
     * Scoped to this fragment, so it holds the reservation being edited. The trip itself comes
     * from args and is passed in through initialize in onViewCreated.
     */
    override val viewModel: UpdateReservationViewModel by viewModels()

    /**
     * Scoped to the activity, so Axle redirect events raised elsewhere in the app reach this
     * screen through observeLiveData.
     */
    private val sharedViewModel: HomeViewModel by activityViewModels()

    val args: UpdateReservationFragmentArgs by navArgs()

    override val binding: FragmentUpdateReservationBinding by viewBinding(
        FragmentUpdateReservationBinding::inflate
    )

    /**
     * Created in onViewCreated before observeLiveData runs. setDateTimeFields calls it on every
     * state render, and it would throw if the first emission arrived before assignment.
     */
    lateinit var dateTimePickerHelper: DateTimePickerHelper

    /**
     * Caches the text colors accountName had before any change. updatePaymentDetails can then put
     * back the normal colors after a state that painted the text with the disabled color.
     */
    private var accountNameNormalColors: ColorStateList? = null

    /**
     * Set once the Axle-banner scroll has happened, so later state emissions don't scroll the page
     * again while the user reads it.
     */
    private var scrolledToInsuranceOptions = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Tied to the view lifecycle, so the callback goes away with the view. A back press first
        // closes an open times picker and only asks the view model to exit when no picker is
        // showing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            cancelUpdateTrip()
        }

        // Pairs with the shared-element transition from search results, so the vehicle image
        // animates into this screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.search_results_vehicle_shared_element)
        // Registered on each view creation. A listener registered again under the same key
        // replaces the earlier one rather than adding a second.
        setFragmentResultListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        toolbar.setTitle(R.string.edit_reservation_title)
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        toolbar.setNavigationOnClickListener { cancelUpdateTrip() }
        // Falls back to the device zone when the vehicle's zone id can't be resolved. Only
        // InvalidInstantiationException is logged; any other failure falls back silently.
        val timeZone: ZoneId = try {
            timeHelper.getTimeZoneForId(args.trip.vehicle.timeZoneId)
        } catch (exception: InvalidInstantiationException) {
            loggingHelper.logException(exception)
            ZoneId.systemDefault()
        } catch (exception: Exception) {
            ZoneId.systemDefault()
        }
        // Must run before the observers are attached at the end of this method, so the view model
        // already holds the trip and zone when the first state is rendered.
        viewModel.initialize(args.trip, timeZone, args.trackingSource)
        // The mask covers the page while the times picker is open, so tapping anywhere outside the
        // sheet dismisses it without applying times.
        binding.clickInterceptorMask.setOnClickListener { dismissTimesPicker() }
        setUpDateAndTimePicker(timeZone)
        // Times confirmed through this helper go straight to viewModel.updateTimes. The
        // PickerListener path does the same, but also closes the inline picker sheet.
        dateTimePickerHelper = DateTimePickerHelper(requireContext(), childFragmentManager, { pickUp, dropOff -> viewModel.updateTimes(pickUp, dropOff) }, timeZone)
        // The grid is set up on every view creation, including when the fragment is restored from
        // saved state.
        addAvailabilityGrid()
        addInputListeners()
        setClickListeners()
        observeLiveData()
        // Scroll events on the grid are reported to the view model. This is presumably what sets
        // isGridScrolled, which updateAvailabilityGrid uses to keep the current adapter.
        binding.availabilityLayout.availabilityView.addOnScrollListener(AvailabilityGridScrollTracker(viewModel))
        // The empty-memo resource text is treated as no memo, so it is never copied into the entry
        // field.
        if (args.trip.memo != getString(R.string.empty_memo)) {
            binding.memoTextEntry.setText(args.trip.memo)
        }
        // Added after the memo text is filled in, so filling it in from the trip does not fire
        // onTextChanged and send an update to the view model.
        addMemoTextEditListeners()
        setCustomStyles()
    }

    private fun setClickListeners() {
        binding.confirmTripButton.setSingleOnClickListener { viewModel.confirm() }
        binding.editTripPayment.setSingleOnClickListener { viewModel.onPaymentClicked() }
        binding.changeCarButton.setSingleOnClickListener { viewModel.changeCar() }
        binding.insuranceOptions.setCheckboxListener(object : InsuranceOptionsView.ClickListeners {
            override fun damageProtectionOptionClicked(isSelected: Boolean) {
                viewModel.damageProtectionOptionClicked(isSelected)
            }

            override fun aliProtectionOptionClicked(isSelected: Boolean) {
                viewModel.aliProtectionOptionClicked(isSelected)
            }
        })
    }

    private fun setCustomStyles() {
        binding.insuranceOptions.setStyle(com.zc.android.R.style.Heading_4, com.zc.android.R.style.Body_2)
    }

    private fun observeLiveData() {
        // The three fragment-result listeners below route child-screen results back into the view
        // model: a purchased insurance bundle, a successful account update (reload account
        // details), and a refresh after Axle is connected.
        observeViewModelActions(this, viewModel)
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.editCompleted, ::updateCompleted)
        observe(viewModel.showPicker, ::showPicker)
        observe(viewModel.actionFinish) { findNavController().navigateUp() }
        // Resolves to the showInsuranceOptions overload that takes an
        // InsuranceOptionsNavigationRequest, so this event opens the insurance options screen
        // instead of redrawing the inline section.
        observe(viewModel.showInsuranceOptionsAction, ::showInsuranceOptions)
        observe(viewModel.updateLicenseAction) { navigate(UpdateReservationFragmentDirections.actionUpdateReservationToUpdateLicense()) }
        observe(viewModel.doSearchAction, ::doSearch)
        observe(viewModel.redirectToWebAccountPageAction) { redirectToWebAccountPage() }
        observe(viewModel.showTotalPriceModifierBottomSheetEvent, ::showTotalPriceModifierBottomSheet)
        observe(viewModel.showBannersEvent, ::showBanners)
        observe(viewModel.navigateToOverdueBalanceEvent, ::navigateToOverdueBalance)
        observe(viewModel.navigateToAxleInsuranceConnectedEvent, ::navigateToAxleInsuranceConnected)
        observe(viewModel.actionToAxleErrorEventNavigation) { navigateToAxleError() }
        observe(viewModel.navigateBackWithResultAction) { navigateBackWithResult() }
        observe(viewModel.showPromoBottomSheetEvent, ::showComposePromotionBottomSheet)
        observe(viewModel.hidePromoBottomSheetAction) { hideComposeBottomSheet() }
        observe(viewModel.navigateBackAction) { navigateBack() }
        observe(viewModel.showRewardsWelcomeEvent, ::showRewardsWelcomeBottomSheet)
        // The deep link caught by the activity-level view model is handed on unchanged for this
        // reservation's view model to process.
        observe(sharedViewModel.axleRedirectEvent) { axelDeepLink ->
            viewModel.handleAxleRedirectResponse(axelDeepLink)
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateBackWithResult() {
        // Tells the parent fragment manager's listener to clear its cache. Closing the screen is
        // left to viewModel.finish rather than done here.
        parentFragmentManager.setFragmentResult(
            "CLEAR_CACHE_KEY",
            bundleOf(
                "CLEAR_CACHE_EXTRA" to true
            )
        )
        viewModel.finish()
    }

    private fun navigateToAxleError() {
        navigate(UpdateReservationFragmentDirections.actionUpdateReservationToAxleError())
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener("RESULT_INSURANCE_OPTIONS_PURCHASED") { _, bundle ->
            viewModel.insuranceOptionsResult(bundle)
        }
        setFragmentResultListener("UPDATE_SUCCESS_KEY") { _, _ ->
            viewModel.setAccountDetails()
        }
        setFragmentResultListener("UPDATE_TRIP_DETAIL_KEY") { _, _ ->
            viewModel.refreshAfterAxelConnected()
        }
    }

    private fun addAvailabilityGrid() {
        with(binding.availabilityLayout) {
            root.isVisible = true
            // Builds an empty grid adapter up front so the list has a layout manager and adapter
            // before any availability arrives. updateAvailabilityGrid replaces the adapter once
            // data is present.
            availabilityView.layoutManager =
                HorizontalLayoutManager(requireNotNull(requireContext()), true)
            availabilityView.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.HORIZONTAL
                )
            )
            availabilityView.adapter = VehicleAvailabilityAdapter(requireNotNull(requireContext()))
        }
    }

    private fun addInputListeners() {
        binding.dropoff.setOnDateOrTimeClickListener {
            viewModel.showDropOffPicker()
        }
    }

    private fun cancelUpdateTrip() {
        // Back and the toolbar close button share this rule: an open picker is closed first, and
        // exit is only requested when nothing is open.
        if (binding.pickerBottomSheet.isVisible) {
            dismissTimesPicker()
        } else viewModel.requestExit()
    }

    private fun dismissTimesPicker() {
        hideMask()
        hidePickerBottomSheet()
    }

    private fun showMask() {
        binding.clickInterceptorMask.animateVisible()
    }

    private fun hideMask() {
        binding.clickInterceptorMask.animateInvisible()
    }

    private fun showPickerBottomSheet() {
        binding.pickerBottomSheet.animateInUp()
    }

    private fun hidePickerBottomSheet() {
        binding.pickerBottomSheet.animateOutDown()
    }

    private fun setUpDateAndTimePicker(timeZone: ZoneId) {
        val searchTimesPicker = binding.editTripTimesPicker
        // The PickerListener instance reports changes and the confirmed pick-up and drop-off pair
        // back to the view model. The time zone passed in is the one resolved in onViewCreated.
        searchTimesPicker.initialise(timeHelper, resourceHelper, PickerListener(), timeZone)
    }

    /**
     * Runs on every viewState emission and redraws every section each time. Each helper must
     * therefore set both visibility and content, or a value from an earlier state stays on screen.
     */
    private fun updateView(viewState: ReservationViewState) {
        updateVehicleDetails(viewState)
        updateTimesViews(viewState)
        updateTimes(viewState)
        updateAvailabilityGrid(viewState)
        showLoadingIndicator(viewState)
        setConfirmAllowed(viewState)
        updateEstimate(viewState)
        updatePaymentDetails(viewState)
        updateMemo(viewState.memoState)
        updateInsuranceOptions(viewState)
        setDisclaimer(viewState)
        setRefundablePolicyTextView(viewState)
    }

    private fun updateVehicleDetails(viewState: ReservationViewState) {
        // With no vehicle in the state, the make, name and image keep whatever they showed before.
        viewState.reservationDetailsState.vehicle?.let { vehicle ->
            binding.vehicleMakeModel.text = formatHelper.formatVehicleMakeModel(vehicle)
            binding.vehicleName.text = vehicle.name
            imageHelper.loadImage(binding.vehicleImage, vehicle.imageUrl, R.drawable.vehicle_placeholder)
        }
    }

    private fun setConfirmAllowed(viewState: ReservationViewState) {
        binding.confirmTripButton.isEnabled = viewState.reservationProcessState.isConfirmAllowed
        binding.confirmTripButton.text = viewState.reservationProcessState.confirmTripButtonText
    }

    private fun updateEstimate(viewState: ReservationViewState) {
        updateEstimate(viewState.estimateViewState)
        // Promotion clicks go to the view model. Discount clicks open the price-modifier sheet
        // right here, using the clicked modifier and status plus this state's disclaimer text.
        binding.promotionDiscountBanner.apply {
            setContent {
                PromotionDiscountBannerStack(
                    promotionDiscountBannerList = viewState.promotionDiscountBanners,
                    onPromotionClick = { viewModel.showPromoBottomSheet() },
                    onDiscountClick = { modifier, status ->
                        showTotalPriceModifierBottomSheet(
                            TotalPriceModifierBottomSheetData(
                                sourceScreen = this.getLocalyticsTrackingName(),
                                type = status,
                                totalPriceModifier = modifier,
                                disclaimerMessage = viewState.promoBottomSheetDisclaimerText
                            )
                        )
                    }
                )
            }
            // Set after setContent, so the banner contents are always current even while hidden.
            isVisible = viewState.promotionDiscountBannerVisibility
        }
    }

    internal fun updatePaymentDetails(viewState: ReservationViewState) {
        with(binding) {

            changeCarButton.isVisible = viewState.reservationProcessState.showChangeCarButton

            val paymentViewState = viewState.paymentViewState

            accountName.text = paymentViewState.cardNumberText
            accountName.isVisible = paymentViewState.cardNumberTextIsVisible
            detailView.text = paymentViewState.paymentErrorText
            detailView.setTextColor(requireContext().getColor(paymentViewState.paymentErrorTestColor))
            // Reads accountName's colors only on the first call and keeps them in
            // accountNameNormalColors. Example: a state with paymentOptionIsDisabled true paints
            // the text disabled, and the next state with it false resets the text to the cached
            // colors here. The reset has to come before the disabled override below.
            val normalAccountColors = accountNameNormalColors ?: accountName.textColors.also { accountNameNormalColors = it }
            accountName.setTextColor(normalAccountColors)
            paymentCardDrawable.setImageResource(paymentViewState.cardImageRes)
            detailView.isVisible = paymentViewState.paymentErrorTextIsVisible
            editTripPayment.isVisible = paymentViewState.paymentOptionIsVisible
            binding.paymentSpacer.isVisible = paymentViewState.paymentOptionIsVisible
            topCost.isVisible = paymentViewState.topCostValue.isNotBlank()
            topCost.text = paymentViewState.topCostValue

            updatePaymentMethod(paymentViewState.paymentUpdateAvailable)

            // Runs after the normal colors are applied, so the disabled color wins over both the
            // error color and the account-name color.
            if(paymentViewState.paymentOptionIsDisabled) {
                setDisabledPaymentOption()
            }
        }
    }

    private fun setDisabledPaymentOption() {
        val disableTextColor = requireContext().getColor(com.zc.android.R.color.color_text_disabled)
        binding.detailView.setTextColor(disableTextColor)
        binding.accountName.setTextColor(disableTextColor)
    }

    private fun setDisclaimer(viewState: ReservationViewState) {
        with(binding) {
            // The plain and combined disclaimers are each shown only when their text is non-empty.
            // The legal text, discount disclaimer and daily-rate notice follow their own
            // visibility flags.
            disclaimerText.isVisible = viewState.reservationProcessState.disclaimerText.isNotEmpty()
            disclaimerText.text = viewState.reservationProcessState.disclaimerText
            disclaimerCombinedText.clickableText = viewState.disclaimerCombinedText
            disclaimerCombinedText.isVisible = viewState.disclaimerCombinedText.fullText.isNotEmpty()
            aliPdtpLegalText.isVisible = viewState.reservationProcessState.protectionOptionLegalTextIsVisible
            aliPdtpLegalText.text = viewState.reservationProcessState.protectionOptionLegalText
            discountDisclaimerLayout.discountLayout.isVisible = viewState.disclaimerDiscountIsVisible
            discountDisclaimerLayout.discountDisclaimerText.text = viewState.disclaimerDiscountText
            dailyRateDisclaimer.updateState(viewState.reservationProcessState.dailyRateViewState)
            dailyRateDisclaimer.isVisible = viewState.reservationProcessState.dailyRateViewState.isShown
        }
    }

    private fun setRefundablePolicyTextView(viewState: ReservationViewState) {
        with(viewState.reservationProcessState) {
            // When showRefundPolicy is false, nothing is touched here, so the dividers and policy
            // block keep the visibility they had from an earlier state.
            if (showRefundPolicy) {

                // The clickable text is set even when it is empty. Its dividers and container are
                // shown only when fullText has content.
                val containsLink = refundPolicyText.fullText.isNotEmpty()
                binding.refundPolicyDivider.isVisible = containsLink
                binding.disclaimerDivider.isVisible = containsLink
                binding.refundPolicy.root.isVisible = containsLink

                binding.refundPolicy.cancellationPolicyText.clickableText = refundPolicyText
            }
        }
    }

    private fun updateMemo(memoState: MemoViewState) {
        with(memoState) {
            binding.also {
                // A hidden memo returns early, so the enabled, error, title and hint values below
                // are not updated until the memo becomes visible again.
                if (!isMemoVisible) {
                    it.memoTitle.gone()
                    it.memoTextEntry.gone()
                    return
                }
                it.memoTextEntry.isEnabled = isMemoEditable
                it.memoTextEntry.inError = memoInError
                it.memoTitle.text = memoState.memoTitle
                // An empty description leaves the hint that was already there.
                if (memoDescription.isNotEmpty()) {
                    it.memoTextEntry.setHint(memoDescription)
                }
            }
        }
    }

    private fun addMemoTextEditListeners() {
        with(binding.memoTextEntry) {
            // The keyboard closes both when the field loses focus and when the Go action is
            // pressed. Returning true for Go consumes the action; any other action falls through
            // to the default handling.
            onFocusChangeListener = View.OnFocusChangeListener {_, hasFocus ->
                if(!hasFocus) {
                    softKeyboardHelper.hideKeyboard(this)
                }
            }

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    softKeyboardHelper.hideKeyboard(this)
                    true
                } else {
                    false
                }
            }

            setHorizontallyScrolling(false)
            // Turning off horizontal scrolling lets the text wrap, and the field grows to at most
            // three lines.
            maxLines = 3

            onTextChanged {
                viewModel.updateMemo(it.toString())
            }
        }
    }

    internal fun handleViewPolicy(url: String) {
        viewModel.showViewPolicy(url)
    }

    private fun updateInsuranceOptions(viewState: ReservationViewState) {
        // When Axle is available, the Compose insurance view is used and the classic checkbox view
        // is not updated.
        if (viewState.insuranceOptionViewState.isAxleAvailable) {
            showAxelInsuranceOptions(viewState.insuranceOptionViewState)
            // Coming from the Axle banner, scroll down to the insurance options
            if (args.fromAxleBanner && !scrolledToInsuranceOptions) {
                scrolledToInsuranceOptions = true
                // Scrolls by the distance between the current position and the spacer's bottom, so
                // the page ends with x at zero and the spacer's bottom at the top. Example:
                // scrollX 0, scrollY 200 and spacer bottom 900 give a scroll of (0, 700).
                binding.editTripScrollView.smoothScrollBy(
                    0 - binding.editTripScrollView.scrollX,
                    binding.availabilitySpacer.bottom - binding.editTripScrollView.scrollY
                )
            }
        } else {
            showInsuranceOptions(viewState)
        }
    }

    /**
     * The container, checkbox view and spacer all follow insurancePurchaseFlowIsVisible. The
     * option view is updated even when hidden.
     */
    private fun showInsuranceOptions(viewState: ReservationViewState) {
        with(viewState.insuranceOptionViewState) {
            binding.insuranceOptionsContainer.isVisible = insurancePurchaseFlowIsVisible
            binding.insuranceOptions.isVisible = insurancePurchaseFlowIsVisible
            binding.insuranceOptions.updateView(this)
            binding.insuranceOptionsSpacer.isVisible = insurancePurchaseFlowIsVisible
        }
    }

    /**
     * Shows the Axle view, container and spacer without checking any flag. Checkbox changes and
     * the connect-insurance action go straight to view model methods.
     */
    private fun showAxelInsuranceOptions(viewState: InsuranceOptionViewState) {
        binding.insuranceOptionsAxle.show()
        binding.insuranceOptionsContainer.show()
        binding.insuranceOptionsSpacer.show()
        binding.insuranceOptionsAxle.setContent {
            InsuranceView(
                insuranceOptionViewState = viewState,
                onAliCheckedChange = viewModel::aliProtectionOptionClicked,
                onPtdpCheckedChange = viewModel::damageProtectionOptionClicked,
                onConnectMyInsuranceClicked = viewModel::connectMyInsuranceOptionClicked

            )
        }
    }

    /**
     * Handles the one-shot navigation event. It shares its name with the view-state overload above
     * and is told apart from it only by parameter type.
     */
    private fun showInsuranceOptions(navigationRequest: InsuranceOptionsNavigationRequest) {
        navigate(
            UpdateReservationFragmentDirections.actionUpdateReservationToInsuranceOptions(
                navigationRequest
            )
        )
    }

    override fun refreshPageOnPaymentMethodUpdate() {
        viewModel.setAccountDetails()
    }

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }

    override fun showErrorOnUpdate(type: WalletActionType) {
        super.showErrorOnUpdate(type)
    }

    private fun showRewardsWelcomeBottomSheet(viewState: RewardsHowItWorksViewState) {
        binding.bottomSheetContainer.visibility = View.VISIBLE
        // createComposeBottomSheet comes from the base class. The continue and learn-more handlers
        // are reference objects built from this fragment.
        val composeBottomSheet = this.createComposeBottomSheet {
            RewardsHowItWorkBottomSheetContent(
                state = viewState,
                onClickContinue = DismissBottomSheetReference(this),
                onClickLearnMore = ViewPolicyReference(this)
            )
        }
        // The sheet is added to the shared bottomSheetContainer, which the promotion sheet also
        // uses. hideComposeBottomSheet clears that container with removeAllViews.
        binding.bottomSheetContainer.addView(composeBottomSheet)
        composeBottomSheet.animateEntrance()
    }

    private fun setConflictText(isVisible: Boolean) {
        // The conflict label is rebuilt as the conflict symbol and the conflict text joined by a
        // space, whether or not it will be visible.
        binding.availabilityLayout.conflictText.text =
            String.format(
                "%s %s",
                getString(R.string.conflict_symbol),
                getString(R.string.conflict)
            )
        binding.availabilityLayout.conflictText.isVisible = isVisible
    }

    private fun updateTimes(viewState: ReservationViewState) {
        setDateTimeFields(viewState.reservationDetailsState.start, viewState.reservationDetailsState.end)
    }

    private fun updateTimesViews(viewState: ReservationViewState) {
        setDateTimeFields(viewState.reservationDetailsState.start, viewState.reservationDetailsState.end)
        // When the start can't be edited, tapping pick-up shows a message instead of opening the
        // picker, and the picker's pick-up side is disabled as well.
        if (viewState.vehicleAvailabilityState.isStartEditable) {
            binding.editTripTimesPicker.setPickUpEnabled(true)
            binding.pickup.setOnDateOrTimeClickListener {
                viewModel.showPickUpPicker()
            }
            binding.pickup.showEnabled()
        } else {
            binding.pickup.setOnClickListener {
                showCannotChangeStart()
            }
            binding.editTripTimesPicker.setPickUpEnabled(false)
            binding.pickup.showDisabled()
        }
    }

    /**
     * Null times show an empty date and a --:-- time, and the same values are pushed into
     * dateTimePickerHelper so the helper matches what is on screen.
     */
    private fun setDateTimeFields(pickup: LocalDateTime?, dropoff: LocalDateTime?) {
        binding.pickup.setDateText(
            pickup?.asShortDateWithYear(timeHelper) ?: ""
        )
        binding.pickup.setTimeText(
            pickup?.asFriendlyTime(timeHelper) ?: "--:--"
        )
        binding.dropoff.setDateText(
            dropoff?.asShortDateWithYear(timeHelper) ?: ""
        )
        binding.dropoff.setTimeText(
            dropoff?.asFriendlyTime(timeHelper) ?: "--:--"
        )
        dateTimePickerHelper.setTimes(pickup, dropoff, false)
    }

    private fun updateAvailabilityGrid(viewState: ReservationViewState) {
        // Without availability data, the method returns before hiding the progress bar, so the
        // spinner stays. Once data exists, the bar is hidden even if start or end is still
        // missing.
        val availability = viewState.vehicleAvailabilityState.availability ?: return

        binding.availabilityLayout.availabilityProgressBar.isVisible = false
        val start = viewState.reservationDetailsState.start
        val end = viewState.reservationDetailsState.end ?: return

        start ?: return
        val timeRange = Range(start, end)

        // An unscrolled grid gets a new adapter built around the current trip range. A grid the
        // user has already scrolled keeps its adapter so their position is not lost. That branch
        // casts the adapter, which works because addAvailabilityGrid always installs a
        // VehicleAvailabilityAdapter.
        val availabilityAdapter =
            if (!viewState.vehicleAvailabilityState.isGridScrolled) {
                VehicleAvailabilityAdapter(
                    requireNotNull(requireContext()),
                    availability,
                    timeRange,
                    timeHelper,
                    formatHelper,
                    false,
                    viewState.vehicleAvailabilityState.tripLocalTimes
                ).also {
                    binding.availabilityLayout.availabilityView.adapter = it
                }
            } else {
                binding.availabilityLayout.availabilityView.adapter as VehicleAvailabilityAdapter
            }
        // The header names the date of the item at the grid's center. An empty grid clears the
        // header and hides the conflict label whatever hasConflicts says.
        if (availabilityAdapter.itemCount > 0) {
            binding.availabilityLayout.availabilityText.text = getString(
                R.string.availability_for,
                timeHelper.formatShortDate(availabilityAdapter.centerItem.gridItemStartTime.toLocalDate())
            )
            setConflictText(viewState.vehicleAvailabilityState.hasConflicts)
        } else {
            binding.availabilityLayout.availabilityText.text = ""
            setConflictText(false)
        }
    }

    private fun showLoadingIndicator(viewState: ReservationViewState) {
        binding.loadingIndicatorView.root.isVisible = viewState.reservationProcessState.isLoading
    }

    private fun doSearch(searchCriteria: SearchCriteria) {
        navigate(UpdateReservationFragmentDirections.actionUpdateReservationToSearchResults(searchCriteria))
    }

    private fun redirectToWebAccountPage() {
        // webRedirectHelper and openUrl come from the base class; the membership page opens in a
        // browser.
        openUrl(webRedirectHelper.manageMembershipUrl)
    }

    private fun showTotalPriceModifierBottomSheet(tpmValue: TotalPriceModifierBottomSheetData) {
        // Shown in the child fragment manager, so the sheet is tied to this fragment's lifecycle.
        TotalPriceModifierBottomSheet
            .newInstance(tpmValue)
            .show(childFragmentManager, "")
    }

    private fun showBanners(viewStatesList: List<BannerCardViewState>) {
        // An empty list changes nothing, so a carousel shown by an earlier event stays visible.
        if (viewStatesList.isNotEmpty()) {
            with(binding) {
                bannersCarousel.show()
                bannersCarousel.setContent {
                    BannersCarouselView(
                        bannerViewStates = viewStatesList,
                        onBannerClick = BannerSelectedReference(viewModel)
                    )
                }
            }
        }
    }

    private fun navigateToOverdueBalance(overdueBalanceNavigationRequest: OverdueBalanceNavigationRequest) {
        navigate(
            UpdateReservationFragmentDirections.actionUpdateReservationToOverdueBalance(
                overdueBalanceNavigationRequest
            )
        )
    }

    private fun navigateToAxleInsuranceConnected(request: AxleConnectedNavigationRequest) {
        navigate(
            UpdateReservationFragmentDirections.actionUpdateReservationToAxleConnected(
                request
            )
        )
    }

    private fun showComposePromotionBottomSheet(promotionBottomSheetViewState: PromotionBottomSheetViewState) {
        // The learn-more and close actions go to the view model's promotionBottomSheetUseCase, not
        // to this fragment. Closing is reported back through hidePromoBottomSheetAction, which
        // clears the container.
        val bottomSheet = createAndShowComposePromotionBottomSheet(
            context = requireContext(),
            viewState = promotionBottomSheetViewState,
            onLearnMore = OpenLinkReference(viewModel.promotionBottomSheetUseCase),
            onClose = ClosePromoBottomSheetReference(viewModel.promotionBottomSheetUseCase)
        )
        binding.bottomSheetContainer.invalidate()
        binding.bottomSheetContainer.addView(bottomSheet)
        binding.bottomSheetContainer.show()
    }

    internal fun dismissBottomSheet() {
        // Calls the imported container extension of the same name, not the private method below,
        // because it is invoked with the container as receiver.
        binding.bottomSheetContainer.hideComposeBottomSheet()
    }

    private fun hideComposeBottomSheet() {
        // Removes every child view, so any rewards sheet in the shared container is removed along
        // with the promotion sheet.
        with(binding.bottomSheetContainer) {
            removeAllViews()
            hide()
        }
    }

    private fun updateCompleted(updateSuccess: TripUpdateResult.Success) {
        // The updated trip is posted to the parent fragment manager before navigating up, so the
        // previous screen gets it when it resumes. NO_INTERNET_EXTRA is false because this path
        // only runs after a successful update.
        parentFragmentManager.setFragmentResult(
            "UPDATE_TRIP_KEY",
            bundleOf(
                "NO_INTERNET_EXTRA" to false,
                "UPDATE_TRIP_EXTRA" to updateSuccess.trip
            )
        )
        findNavController().navigateUp()
    }

    private fun showPicker(pickerViewState: PickerViewState?) {
        // A null picker state is ignored. Otherwise the times and mode are loaded before the mask
        // and sheet animate in, so the sheet never appears with stale values.
        pickerViewState?.let {
            with(binding) {
                editTripTimesPicker.setTimes(it.pickUp, it.dropOff)
                editTripTimesPicker.switchMode(it.mode)
            }
            showMask()
            showPickerBottomSheet()
        }
    }

    private fun showCannotChangeStart() {
        showMessage(resourceHelper.getString(R.string.invalid_selection_res_in_progress))
    }

    private fun updateEstimate(estimateState: EstimateViewState) {
        // Recomposed with the new estimate on every render. Line-item and reward clicks are
        // wrapped in reference objects bound to the view model.
        with(binding.estimateView) {
            show()
            setContent {
                EstimateDetailView(
                    state = estimateState,
                    onLineItemClick = CostLineItemInfoReference(viewModel),
                    onRewardClick = RewardsHowItWorkReference(viewModel)
                )

            }
        }
    }

    /**
     * An inner class so it can reach this fragment's viewModel. Pick-up and drop-off changes are
     * only tracked; the times are applied only on confirmation.
     */
    inner class PickerListener : SearchTimesPickerListener {
        override fun pickUpChanged() {
            viewModel.trackPickUpChanged()
        }

        override fun dropOffChanged() {
            viewModel.trackDropOffChanged()
        }

        override fun timesConfirmed(pickUp: LocalDateTime?, dropOff: LocalDateTime?) {
            // The sheet and mask are closed before the view model gets the new times, so the
            // redraw from updateTimes happens with the picker already closing.
            dismissTimesPicker()
            viewModel.updateTimes(pickUp, dropOff)
        }
    }

    private fun updatePaymentMethod(isPaymentUpdateAvailable: Boolean) {
        // When no payment update is available, the arrow is hidden and the payment row stops
        // reacting to taps even if it is still visible.
        binding.disclosureArrow.isVisible = isPaymentUpdateAvailable
        binding.editTripPayment.isClickable = isPaymentUpdateAvailable
    }
}

private const val BLANK_TIME = "--:--"
