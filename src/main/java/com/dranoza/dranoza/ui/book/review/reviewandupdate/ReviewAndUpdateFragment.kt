/*
 * Shows a reservation change for review and lets the user confirm it: vehicle and times, price
 * estimate, payment card, memo, protection options, disclaimers and refund policy. Data flows one
 * way. The fragment passes its navigation arguments to the view model once the view exists,
 * forwards clicks, memo text and fragment results to it, and redraws every section from each
 * emitted ReservationViewState in updateView. Separate one-off view model events trigger
 * navigation, bottom sheets, or a restart of the home screen once the edit completes. The saved
 * payment text colours are the only view state this fragment keeps itself, and they must be
 * captured before any state is drawn.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionInflater
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.databinding.FragmentReviewAndUpdateBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.animateEntrance
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.hideComposeBottomSheet
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.EstimateDetailView
import com.dranoza.dranoza.ui.book.RewardsHowItWorkBottomSheetContent
import com.dranoza.dranoza.ui.book.review.ReservationDetailsState
import com.dranoza.dranoza.ui.book.review.ReservationViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.createAndShowComposePromotionBottomSheet
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorksViewState
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheet
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.widgets.InsuranceOptionsView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt-injected screen whose view model is scoped to this fragment; as an
 * AdyenPaymentMethodDialogHost, its two host callbacks only forward to the view model, which
 * decides what to reload or show.
 */
@AndroidEntryPoint
class ReviewAndUpdateFragment : Hilt_ReviewAndUpdateFragment<ReviewAndUpdateViewModel>(),
    AdyenPaymentMethodDialogHost {

    /**
     * Loads the vehicle photo in updateVehicleDetails, with a placeholder drawable.
     */
    @Inject
    lateinit var imageHelper: ImageHelper

    /**
     * Used only to hide the keyboard when the memo field loses focus.
     */
    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var formatHelper: FormatHelper

    override val viewModel: ReviewAndUpdateViewModel by viewModels()

    override val binding by viewBinding(FragmentReviewAndUpdateBinding::inflate)

    /**
     * Supplies the trip and reviewAndPayDetails handed to viewModel.initialize.
     */
    val args: ReviewAndUpdateFragmentArgs by navArgs()

    /**
     * Original colours of the payment text, captured in onViewCreated before observers are
     * registered. updatePaymentDetails restores them on every state, because
     * setDisabledPaymentOption may have greyed the text out earlier. Reading this before
     * onViewCreated would throw, since it is lateinit.
     */
    private lateinit var paymentDataTextColors: ColorStateList

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Tied to viewLifecycleOwner, so the callback goes away with the view. Because it is
        // always enabled, the system's default back handling never runs while this view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The view model decides: true pops this screen; false consumes the press with
                    // no navigation.
                    if (viewModel.handleBack()) {
                        findNavController().navigateUp()
                    }
                }
            }
        )

        // Set before the view is created so the vehicle can animate in from the previous screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.search_results_vehicle_shared_element)

        // Registered here so that a result delivered when returning from the insurance options
        // screen finds a listener.
        setFragmentResultListener()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the toolbar's up button follow the navigation graph.
        binding.toolbar.setupWithNavController(findNavController())
        paymentDataTextColors = binding.paymentData.textColors

        // Runs on every view creation, including a return from the back stack, always with the
        // same navigation arguments.
        viewModel.initialize(args.trip, args.reviewAndPayDetails)

        setClickListeners()

        observeLiveData()

        addMemoTextEditListeners()

        setCustomStyles()
    }

    private fun setClickListeners() {
        with(binding) {
            confirmTripButton.setSingleOnClickListener {
                viewModel.confirm()
            }
            editTripPayment.setSingleOnClickListener {
                viewModel.onPaymentClicked()
            }

            // Each checkbox forwards only its new checked state; the view model then emits the
            // updated state.
            insuranceOptions.setCheckboxListener(object : InsuranceOptionsView.ClickListeners {
                override fun damageProtectionOptionClicked(isChecked: Boolean) {
                    viewModel.damageProtectionOptionClicked(isChecked)
                }

                override fun aliProtectionOptionClicked(isChecked: Boolean) {
                    viewModel.aliProtectionOptionClicked(isChecked)
                }
            })
        }
    }

    private fun addMemoTextEditListeners() {
        with(binding.memoTextEntry) {
            // Hides the keyboard only when focus leaves the field, not when it arrives.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    softKeyboardHelper.hideKeyboard(this)
                }
            }
            // Every keystroke sends the whole text. The view model then echoes it back through
            // viewState, which is why updateMemoText compares before writing.
            onTextChanged { memo ->
                viewModel.updateMemo(memo.toString())
            }
        }
    }

    private fun observeLiveData() {
        // Each observe call binds one view model stream to one handler. viewState redraws the
        // screen; the rest are single actions.
        observeViewModelActions(viewModel)
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.editCompleted, ::updateCompleted)
        observe(viewModel.showInsuranceOptionsAction, ::showInsuranceOptions)
        with(viewModel) {
            observe(updateLicenseAction) { navigate(ReviewAndUpdateFragmentDirections.actionReviewAndUpdateToUpdateLicense()) }
            observe(navigateBackAction) { navigateBack() }
            observe(actionShowTotalPriceModifierBottomSheet) { showTotalPriceModifierBottomSheet(it) }
            observe(navigateToOverdueBalanceEvent, ::navigateToOverdueBalance)
            observe(showPromoBottomSheetEvent, ::showComposePromotionBottomSheet)
            // Calls this fragment's own hideComposeBottomSheet member, not the imported container
            // extension used by dismissBottomSheet.
            observe(hidePromoBottomSheetAction) { hideComposeBottomSheet() }
            observe(showRewardsWelcomeEvent, ::showRewardsWelcomeBottomSheet)
        }
    }

    private fun setFragmentResultListener() {
        // The key must match the one the insurance options screen sets. The result Bundle is
        // handed over unread.
        setFragmentResultListener("RESULT_INSURANCE_OPTIONS_PURCHASED") { _, result ->
            viewModel.insuranceOptionsResult(result)
        }
    }

    private fun navigateToOverdueBalance(overdueBalanceNavigationRequest: OverdueBalanceNavigationRequest) {
        navigate(
            ReviewAndUpdateFragmentDirections.actionReviewAndUpdateToOverdueBalance(
                overdueBalanceNavigationRequest
            )
        )
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Called by the payment method dialog after a card change, so the account details and payment
     * section are reloaded.
     */
    override fun refreshPageOnPaymentMethodUpdate() {
        viewModel.setAccountDetails()
    }

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }

    /**
     * Leaves this flow by restarting the home screen with the updated reservation.
     */
    private fun updateCompleted(reservation: ReservationNew) {
        HomeActivity.restartHomeWithNewTrip(requireContext(), reservation)
    }

    /**
     * Redraws all sections from one state. Order matters for topCost: updateVehicleDetails sets it
     * from currentPrice, then updatePaymentDetails overwrites it with topCostValue, so the payment
     * value is what shows.
     */
    private fun updateView(viewState: ReservationViewState) {
        updateVehicleDetails(viewState.reservationDetailsState)
        updateMemoText(viewState.memoState.memo)
        showLoadingIndicator(viewState)
        setConfirmAllowed(viewState)
        updateEstimate(viewState.estimateViewState)
        updatePaymentDetails(viewState)
        updateMemoTitle(viewState)
        updateMemoErrorState(viewState)
        updateMemoDescription(viewState)
        updateInsuranceOptions(viewState)
        setDisclaimer(viewState)
        setRefundablePolicyTextView(viewState)
    }

    private fun setRefundablePolicyTextView(viewState: ReservationViewState) {
        val reservationProcessState = viewState.reservationProcessState

        // When showRefundPolicy is false, nothing here changes, so the views keep whatever
        // visibility they had before. When it is true and fullText is empty, both dividers and the
        // policy section are hidden together.
        if (reservationProcessState.showRefundPolicy) {
            val isRefundPolicyVisible =
                reservationProcessState.refundPolicyText.fullText.isNotEmpty()

            binding.refundPolicyDivider.isVisible = isRefundPolicyVisible
            binding.disclaimerDivider.isVisible = isRefundPolicyVisible
            binding.refundPolicy.root.isVisible = isRefundPolicyVisible
            binding.refundPolicy.cancellationPolicyText.clickableText = reservationProcessState.refundPolicyText
        }
    }

    private fun updateMemoTitle(viewState: ReservationViewState) {
        binding.memoTitle.setText(viewState.memoState.memoTitle)
    }

    private fun updateMemoErrorState(viewState: ReservationViewState) {
        binding.memoTextEntry.inError = viewState.memoState.memoInError
    }

    private fun updateMemoDescription(viewState: ReservationViewState) {
        // An empty description leaves the previous hint in place rather than clearing it.
        if (viewState.memoState.memoDescription.isNotEmpty()) {
            binding.memoTextEntry.hint = viewState.memoState.memoDescription
        }
    }

    private fun showComposePromotionBottomSheet(promotionBottomSheetViewState: PromotionBottomSheetViewState) {
        // The sheet's learn-more and close callbacks go straight to the view model's promotion use
        // case; closing comes back through hidePromoBottomSheetAction.
        val composeView = createAndShowComposePromotionBottomSheet(
            requireContext(),
            promotionBottomSheetViewState,
            onLearnMore = viewModel.promotionBottomSheetUseCase::openLink,
            onClose = viewModel.promotionBottomSheetUseCase::closePromoBottomSheet
        )

        // The compose view is added to the shared container, which is then made visible.
        binding.bottomSheetContainer.apply {
            invalidate()
            addView(composeView)
            show()
        }
    }

    private fun hideComposeBottomSheet() {
        binding.bottomSheetContainer.apply {
            // Removing all views also drops any rewards sheet sharing this container.
            removeAllViews()
            hide()
        }
    }

    private fun showRewardsWelcomeBottomSheet(viewState: RewardsHowItWorksViewState) {
        // Shares bottomSheetContainer with the promotion sheet. Continue dismisses it through the
        // container extension, and learn more passes the URL to the view model.
        binding.bottomSheetContainer.isVisible = true
        createComposeBottomSheet {
            RewardsHowItWorkBottomSheetContent(
                state = viewState,
                onClickContinue = ::dismissBottomSheet,
                onClickLearnMore = ::handleViewPolicy,
            )
        }.apply {
            binding.bottomSheetContainer.addView(this)
            animateEntrance()
        }
    }

    private fun dismissBottomSheet() {
        binding.bottomSheetContainer.hideComposeBottomSheet()
    }

    private fun handleViewPolicy(url: String) {
        viewModel.showViewPolicy(url)
    }

    private fun setDisclaimer(viewState: ReservationViewState) {
        with(binding) {
            // Each disclaimer view is shown only when its text is non-empty, and it gets its text
            // either way. The daily-rate view draws its own state.
            disclaimerText.isVisible = viewState.reservationProcessState.disclaimerText.isNotEmpty()
            disclaimerText.text = viewState.reservationProcessState.disclaimerText
            disclaimerCombinedText.isVisible = viewState.disclaimerCombinedText.fullText.isNotEmpty()
            disclaimerCombinedText.clickableText = viewState.disclaimerCombinedText
            aliPdtpLegalText.isVisible =
                viewState.reservationProcessState.protectionOptionLegalTextIsVisible
            aliPdtpLegalText.text = viewState.reservationProcessState.protectionOptionLegalText
            dailyRateDisclaimer.updateState(viewState.reservationProcessState.dailyRateViewState)
            discountDisclaimerLayout.apply {
                discountLayout.isVisible = viewState.disclaimerDiscountText.isNotEmpty()
                discountDisclaimerText.text = viewState.disclaimerDiscountText
            }
        }
    }

    private fun setConfirmAllowed(viewState: ReservationViewState) {
        // Both enabled state and label come from the view model, so the button can read
        // differently while confirming is blocked.
        binding.confirmTripButton.isEnabled =
            viewState.reservationProcessState.isConfirmAllowed
        binding.confirmTripButton.text =
            viewState.reservationProcessState.confirmTripButtonText
    }

    /**
     * Opens the insurance options screen; its choice comes back through
     * RESULT_INSURANCE_OPTIONS_PURCHASED.
     */
    private fun showInsuranceOptions(navigationRequest: InsuranceOptionsNavigationRequest) {
        navigate(
            ReviewAndUpdateFragmentDirections.actionReviewAndUpdateToInsuranceOptions(
                navigationRequest
            )
        )
    }

    private fun showLoadingIndicator(viewState: ReservationViewState) {
        // Loading overlay visibility follows isLoading on every state.
        binding.loadingIndicatorView.root.isVisible =
            viewState.reservationProcessState.isLoading
    }

    private fun setCustomStyles() {
        // Title and body text styles come from the external resource package com.zc.android.
        binding.insuranceOptions.setStyle(
            com.zc.android.R.style.Heading_4,
            com.zc.android.R.style.Body_2
        )
    }

    private fun updateEstimate(estimateState: EstimateViewState) {
        // setContent recomposes the estimate with the new state each time. Tapping a line item
        // goes to onInfoClicked; tapping the reward goes to the rewards how-it-works sheet.
        binding.estimateView.show()

        binding.estimateView.setContent {
            EstimateDetailView(
                estimateState,
                onLineItemClick = viewModel::onInfoClicked,
                onRewardClick = viewModel::showRewardsHowItWorkBottomSheet,
            )
        }
    }

    private fun updateInsuranceOptions(viewState: ReservationViewState) {
        with(viewState.insuranceOptionViewState) {
            // The options view and its spacer are shown or hidden together, while the content is
            // updated even when hidden.
            binding.insuranceOptions.isVisible = insurancePurchaseFlowIsVisible
            binding.insuranceOptions.updateView(viewState.insuranceOptionViewState)
            binding.insuranceOptionsSpacer.isVisible = insurancePurchaseFlowIsVisible
        }
    }

    private fun updateMemoText(memo: String) {
        // Writes only when the text really differs, so echoing the user's own keystrokes does not
        // reset the cursor. For example, if the user types "abc" and the state returns "abc",
        // nothing is written. A memo equal to the empty_memo string is never put into the field.
        if (memo != binding.memoTextEntry.text.toString() && memo != getString(R.string.empty_memo)) {
            binding.memoTextEntry.setText(memo)
        }
    }

    private fun updateVehicleDetails(viewState: ReservationDetailsState) {
        with(binding) {
            vehicleMakeModel.text = viewState.makeAndModel
            vehicleLocation.text = viewState.location
            imageHelper.loadImage(
                vehicleImage,
                viewState.imageUrl,
                R.drawable.vehicle_placeholder
            )
            startTime.text = viewState.startDateTime
            bookingTime.text = viewState.endDateTime
            topCost.text = viewState.currentPrice
            oldTopCost.isVisible = viewState.hasPriceDifference
            // OR keeps the existing paint flags and adds strike-through. The old price is visible
            // only when hasPriceDifference is true.
            oldTopCost.paintFlags =
                binding.oldTopCost.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            oldTopCost.text = viewState.oldPrice
        }
    }

    internal fun updatePaymentDetails(viewState: ReservationViewState) {
        with(viewState.paymentViewState) {
            binding.paymentData.apply {
                text = cardNumberText
                isVisible = cardNumberTextIsVisible
                // Restores the colours captured in onViewCreated before the disabled check below
                // can grey the text again.
                setTextColor(paymentDataTextColors)
            }
            binding.detailView.text = paymentErrorText
            // paymentErrorTestColor is a colour resource id, resolved through the context.
            binding.detailView.setTextColor(requireContext().getColor(paymentErrorTestColor))
            binding.paymentCardDrawable.setImageResource(cardImageRes)
            binding.detailView.isVisible = paymentErrorTextIsVisible
            binding.editTripPayment.isVisible = paymentOptionIsVisible
            binding.paymentSpacer.isVisible = paymentOptionIsVisible
            binding.topCost.text = topCostValue

            updatePaymentMethod(paymentUpdateAvailable)

            // Runs last, so the disabled grey overrides both text colours set above.
            if (paymentOptionIsDisabled) {
                setDisabledPaymentOption()
            }
        }
    }

    private fun updatePaymentMethod(isAvailable: Boolean) {
        with(binding) {
            // When unavailable, the arrow is hidden and the payment row stops responding to taps,
            // though its click listener stays attached.
            disclosureArrow.isVisible = isAvailable
            editTripPayment.isClickable = isAvailable
        }
    }

    private fun setDisabledPaymentOption() {
        val color = requireContext().getColor(com.zc.android.R.color.color_text_disabled)
        binding.detailView.setTextColor(color)
        binding.paymentData.setTextColor(color)
    }

    private fun showTotalPriceModifierBottomSheet(tpmValue: TotalPriceModifierBottomSheetData) {
        // Shown in the child fragment manager with an empty tag, so it is tied to this fragment's
        // lifecycle.
        TotalPriceModifierBottomSheet.newInstance(tpmValue)
            .apply {
                show(
                    this@ReviewAndUpdateFragment.childFragmentManager,
                    ""
                )
            }
    }
}

/**
 * Top-level screen name constant; it is not referenced within this file.
 */
const val REVIEW_AND_UPDATE_SCREEN = "Review and Update"
