/*
 * Runs the final review-and-pay step of a booking: it forwards user input and results from other
 * screens to ReviewAndPayViewModel, and draws whatever the view model emits. onViewCreated wires
 * the listeners, subscribes to the view model's LiveData and only then calls initWithData with the
 * navigation args. The view model replies with a ReservationViewState, and updateView spreads it
 * over the header, estimate, protection, payment, promo and addendum sections. Both the book
 * button and the Google Pay button go through attemptBooking with the current memo text. An
 * emitted Adyen configuration makes the fragment start Drop-in, and its result comes back through
 * onDropInResult to the view model.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInResult
import com.adyen.checkout.dropin.dropIn
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams
import com.google.android.gms.wallet.button.ButtonOptions
import com.dranoza.libui.viewBinding
import com.dranoza.sharedui.components.PaymentDetailsViewState
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper
import com.dranoza.dranoza.api.repositories.adyen.AdyenConfig
import com.dranoza.dranoza.api.rest.AdyenDropInService
import com.dranoza.dranoza.api.rest.AdyenNotifier
import com.dranoza.dranoza.databinding.FragmentReviewAndPayBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.animateEntrance
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.hideComposeBottomSheet
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.shared.ApiServerAuthority
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.EstimateDetailView
import com.dranoza.dranoza.ui.book.RewardsHowItWorkBottomSheetContent
import com.dranoza.dranoza.ui.book.review.ReservationViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionNavigationRequest
import com.dranoza.dranoza.ui.book.review.promotion_rewards.createAndShowComposePromotionBottomSheet
import com.dranoza.dranoza.ui.book.review.protectionoptions.ALIConfirmationDialog
import com.dranoza.dranoza.ui.book.review.protectionoptions.ALIConfirmationDialogHost
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorksViewState
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.ModalBottomSheetFragment
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheet
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.ui.shared.tooltip.TooltipData
import com.dranoza.dranoza.ui.shared.tooltip.TooltipHelper
import com.dranoza.dranoza.widgets.InsuranceOptionsView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * setBookingPreserveDetails writes these same strings as literals, so a change to either the
 * constants or the literals must be made in both places.
 */
const val BOOKING_PRESERVE_DETAILS_EXTRA = "BOOKING_PRESERVE_DETAILS_EXTRA"
const val BOOKING_PRESERVE_DETAILS_KEY = "BOOKING_PRESERVE_DETAILS_KEY"
private const val NEW_FEATURE_TOOLTIP_DURATION: Long = 10000

/**
 * Besides being the screen, this fragment is the host for the ALI confirmation dialog and the
 * Adyen payment-method dialog, and the Drop-in callback. Each of those callbacks only passes its
 * input on to the view model.
 */
@AndroidEntryPoint
class ReviewAndPayFragment : Hilt_ReviewAndPayFragment<ReviewAndPayViewModel>(),
    ALIConfirmationDialogHost,
    AdyenPaymentMethodDialogHost,
    DropInCallback {

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes but not removal of the fragment.
     */
    override val viewModel: ReviewAndPayViewModel by viewModels()

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var gPayHelper: GPayHelper

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * Read only by configureBookButton, to decide whether the book button gets the
     * production-warning label and colour.
     */
    @Inject
    lateinit var apiServerAuthority: ApiServerAuthority

    @Inject
    lateinit var adyenNotifier: AdyenNotifier

    override val binding: FragmentReviewAndPayBinding by viewBinding(
        FragmentReviewAndPayBinding::inflate
    )

    @Inject
    lateinit var imageHelper: ImageHelper

    /**
     * Nullable because it needs the activity and is built in onViewCreated. Every use goes through
     * ?., so a call made before then, or on a null helper, does nothing.
     */
    private var toolTipHelper: TooltipHelper? = null

    /**
     * Holds reviewAndPayDetails, which is passed once to initWithData when the view is created.
     */
    val args: ReviewAndPayFragmentArgs by navArgs()

    /**
     * The Activity Result API needs registration before the fragment is started, so this is done
     * in a property initializer. Drop-in delivers its result to onDropInResult through the
     * DropInCallback this class implements.
     */
    private val dropInLauncher: ActivityResultLauncher<DropInResultContractParams> =
        DropIn.registerForDropInResult(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. System back
        // does not pop the stack directly; the view model decides, and may emit
        // navigateBackAction, which this fragment observes.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.handleBack()
        }
        // Registered in onCreateView so the listeners already exist when this fragment returns to
        // the foreground after a screen it opened has posted a result.
        setFragmentResultListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupWithNavController installs its own navigation click listener. Setting ours
        // afterwards replaces it, so the up arrow also hands back preserved booking details
        // instead of only navigating up.
        binding.reviewAndPayToolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            setNavigationOnClickListener {
                setBookingPreserveDetails()
            }
        }
        // Created before observeLiveData, because tooltip and bottom-sheet handlers use it as soon
        // as their events arrive.
        toolTipHelper = TooltipHelper(requireActivity())
        setupListeners()
        observeLiveData()
        configureBookButton()
        // Called last, so the states and events it produces find the observers and click listeners
        // already in place.
        viewModel.initWithData(args.reviewAndPayDetails)
    }

    override fun onPause() {
        super.onPause()
        // Removes a timed tooltip when the screen loses the foreground, so it is not left showing
        // past its screen.
        toolTipHelper?.dismissTooltip()
    }

    private fun setupListeners() {
        setMemoListeners()
        // This detail row and the add-promo row below both lead to the same promotion request.
        // updatePromoView decides which of the two is visible.
        binding.promoItemDetail.setSingleOnClickListener {
            viewModel.navigateToPromotionFragment()
        }
        // The memo is read from the text field at the moment of the click, not from earlier view
        // model state.
        binding.bookNowButton.setSingleOnClickListener {
            attemptBooking()
        }
        // The checkbox callbacks keep no state here. The view model owns the protection selection,
        // and the result is redrawn through updateALIProtectionOptionsBanner.
        binding.headerReviewAndPayView.insuranceOptions.apply {
            setCheckboxListener(
                object : InsuranceOptionsView.ClickListeners {
                    override fun aliProtectionOptionClicked(isChecked: Boolean) {
                        viewModel.aliProtectionOptionClicked(isChecked)
                    }

                    override fun damageProtectionOptionClicked(isChecked: Boolean) {
                        viewModel.damageProtectionOptionClicked(isChecked)
                    }

                    override fun completeProtectionOptionClicked() {
                        viewModel.completeProtectionOptionClicked()
                    }

                    override fun declineProtectionOptionClicked() {
                        viewModel.declineProtectionOptionClicked()
                    }

                    override fun moreInfoIconClicked() {
                        viewModel.moreInfoIconClicked()
                    }
                }
            )
        }
        binding.headerReviewAndPayView.dailyRateVehicleView.dailyRateVehicle.setSingleOnClickListener {
            viewModel.showDailyRateVehicleBottomSheet()
        }
        binding.promoTextItem.setSingleOnClickListener {
            viewModel.navigateToPromotionFragment()
        }
        // Tapping the Google Pay row does not open a screen itself. The view model decides what
        // comes next.
        binding.googlePaymentItem.setSingleOnClickListener {
            viewModel.goToPaymentUpdateScreen()
        }
    }

    private fun observeLiveData() {
        // Actions shared by the base view model are wired first. The observers after it handle
        // events specific to this screen.
        observeViewModelActions(viewModel)
        observe(viewModel.adyenConfigAction, ::setCheckoutConfiguration)
        observe(viewModel.viewStateLiveData, ::updateView)
        observe(viewModel.finishActivityAction, ::finishWithSuccess)
        observe(viewModel.showSnackbar) { stringResource ->
            val activity = requireActivity() as HomeActivity
            activity.showNonPIISnackbar(binding.root, stringResource)
        }
        observe(viewModel.showALIConfirmationDialogAction, ::showALIProtectionConfirmationDialog)
        observe(viewModel.showStatusErrorMessageAction, ::showStatusErrorMessage)
        // The event's value is ignored. Any emission opens the licence update screen.
        observe(viewModel.updateLicenseAction) {
            navigate(ReviewAndPayFragmentDirections.actionReviewPayToUpdateLicense())
        }
        observe(viewModel.showInsuranceOptionsAction, ::showInsuranceOptions)
        observe(viewModel.actionShowTotalPriceModifierBottomSheet) { tpmBottomSheetData ->
            showTotalPriceModifierBottomSheet(tpmBottomSheetData)
        }
        observe(viewModel.navigateToOverdueBalanceEvent, ::navigateToOverdueBalance)

        observe(viewModel.navigateToPromotionEvent, ::navigateToPromotionFragment)

        observe(viewModel.showPromoBottomSheetEvent, ::showComposePromotionBottomSheet)
        observe(viewModel.hidePromoBottomSheetAction) { hideComposeBottomSheet() }

        observe(viewModel.navigateToFirstDriveEducationEvent, ::navigateToFirstDriveEducation)

        observe(viewModel.showPromoAndWalletTooltipEvent, ::showPromoAndWalletTooltip)

        observe(viewModel.updateMemoTextEvent, ::updateMemoText)

        observe(viewModel.navigateToPaymentSelectionAction) {
            navigateToPaymentSelection()
        }

        observe(viewModel.navigateToWalletAction) {
            navigateToWallet()
        }

        // Reuses the toolbar's up path, so system back and the up arrow both return preserved
        // booking details when the view model allows leaving.
        observe(viewModel.navigateBackAction) {
            setBookingPreserveDetails()
        }

        observe(viewModel.showErrorBottomSheetAction) {
            showComposeErrorBottomSheet()
        }

        observe(viewModel.showRewardsWelcomeEvent, ::showRewardsWelcomeBottomSheet)

        observe(viewModel.memoFocusAction) {
            moveFocusToMemo()
        }

        // The Google Pay button gets its options and click listener only when this event arrives.
        // Until then, tapping it does not start a booking.
        observe(viewModel.initializeGooglePayAction) {
            initializeGoogleButton()
        }
    }

    private fun configureBookButton() {
        // Only in the production-warning case are the label and background replaced. Otherwise the
        // layout's defaults stay.
        if (apiServerAuthority.needsProductionWarning()) {
            binding.bookNowButton.setText(R.string.book_now_button_text_production)
            binding.bookNowButton.setBackgroundColor(
                requireContext().getColor(
                    com.zc.android.R.color.color_text_neutral_medium
                )
            )
        }
    }

    private fun setFragmentResultListeners() {
        setFragmentResultListener(
            "RESULT_INSURANCE_OPTIONS_PURCHASED"
        ) { _, bundle ->
            viewModel.insuranceOptionsResult(bundle)
        }

        setFragmentResultListener(
            "RESULT_REMOVE_COMPLETE_PROTECTION"
        ) { _, _ ->
            viewModel.refreshBundleInsuranceOption()
        }

        // Three results, UPDATE_SUCCESS_KEY, WALLET_RESULT_KEY and PAYMENT_CONFIRMED, all end in
        // the same setAccountDetails(true) call. refreshPageOnPaymentMethodUpdate makes that call
        // too.
        setFragmentResultListener(
            "UPDATE_SUCCESS_KEY"
        ) { _, _ ->
            viewModel.setAccountDetails(true)
        }

        setFragmentResultListener(
            "UPDATE_TRIP_PROMO"
        ) { _, bundle ->
            val appliedCoupon: Coupon? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("APPLIED_COUPON", Coupon::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("APPLIED_COUPON") as? Coupon
                }
            viewModel.onPromoResult(appliedCoupon)
        }

        setFragmentResultListener(
            "SELECT_PAYMENT_OPTION_KEY"
        ) { _, bundle ->
            viewModel.paymentOptionResult(bundle.getString("SELECT_PAYMENT_OPTION_RESULT_KEY"))
        }
        setFragmentResultListener(
            "WALLET_RESULT_KEY"
        ) { _, _ ->
            viewModel.setAccountDetails(true)
        }

        setFragmentResultListener(
            "PAYMENT_CONFIRMED"
        ) { _, _ ->
            viewModel.setAccountDetails(true)
        }
    }

    internal fun showStatusErrorMessage(errorMessage: String) {
        showErrorMessage(errorMessage)
    }

    /**
     * The user's answer in this dialog comes back through onALIConfirmationButtonClicked, which
     * this class implements as ALIConfirmationDialogHost.
     */
    internal fun showALIProtectionConfirmationDialog(vehicleId: String) {
        ALIConfirmationDialog.newInstance(vehicleId)
            .show(childFragmentManager, "")
    }

    private fun showTotalPriceModifierBottomSheet(tpmValue: TotalPriceModifierBottomSheetData) {
        TotalPriceModifierBottomSheet.newInstance(tpmValue).show(
            childFragmentManager, ""
        )
    }

    internal fun navigateToFirstDriveEducation(data: FirstDriveNavigationData) {
        navigate(
            ReviewAndPayFragmentDirections.actionReviewAndPayToFirstDrive(data)
        )
    }

    internal fun showPromoAndWalletTooltip(data: TooltipData) {
        // Launched in lifecycleScope, so the tooltip work is cancelled if the fragment's lifecycle
        // ends first.
        lifecycleScope.launch {
            // Shown for 10000 ms, that is 10 seconds, anchored above
            // paymentText inside the scroll view.
            toolTipHelper?.showTooltipAboveWithTitleInScrollableView(
                data.title,
                data.message,
                binding.paymentText,
                binding.reviewAndPayScrollView,
                duration = 10000L,
            )
        }
    }

    private fun navigateToWallet() {
        navigate(ReviewAndPayFragmentDirections.actionReviewAndPayToWallet())
    }

    private fun navigateToPaymentSelection() {
        navigate(ReviewAndPayFragmentDirections.actionReviewAndPayToPaymentSelection())
    }

    // Hands the current booking details back to the previous screen before leaving
    private fun setBookingPreserveDetails() {
        // The result is set on parentFragmentManager before navigateUp, so it is already pending
        // when the previous destination's listener for BOOKING_PRESERVE_DETAILS_KEY becomes
        // active.
        val bookingDetailsPreserver = viewModel.preserveBookingDetails()
        val dataBundle = bundleOf(
            "BOOKING_PRESERVE_DETAILS_EXTRA" to bookingDetailsPreserver
        )
        parentFragmentManager.setFragmentResult(
            "BOOKING_PRESERVE_DETAILS_KEY",
            dataBundle
        )
        findNavController().navigateUp()
    }

    private fun moveFocusToMemo() {
        binding.headerReviewAndPayView.memoTextEntry.run {
            // Focus is requested first so the keyboard, shown after a delay, attaches to the memo
            // field.
            requestFocus()
            softKeyboardHelper.showKeyboardAfterDelay(this)
        }
    }

    private fun initializeGoogleButton() {
        // The allowed payment methods come from gPayHelper. A tap on the initialised button takes
        // the same attemptBooking path as bookNowButton.
        val baseAllowedMethods = gPayHelper.getBaseAllowedMethods()
        val buttonOptions = ButtonOptions.newBuilder()
            .setButtonType(8)
            .setAllowedPaymentMethods(baseAllowedMethods)
            .build()
        binding.googlePayButton.initialize(buttonOptions)

        binding.googlePayButton.setSingleOnClickListener {
            attemptBooking()
        }
    }

    private fun setMemoListeners() {
        val editText = binding.headerReviewAndPayView.memoTextEntry
        // Losing focus always hides the keyboard, so moving to another control does not leave it
        // open over the booking buttons.
        editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                softKeyboardHelper.hideKeyboard(binding.headerReviewAndPayView.memoTextEntry)
            }
        }
        // IME GO hides the keyboard and returns true to consume the action. Any other action
        // returns false, so the default editor handling still runs.
        editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    softKeyboardHelper.hideKeyboard(binding.headerReviewAndPayView.memoTextEntry)
                    true
                }
                else -> false
            }
        }
        // Turning off horizontal scrolling lets long memos wrap, up to the three-line cap set
        // next.
        editText.setHorizontallyScrolling(false)
        editText.maxLines = 3
        // Every edit pushes the full memo text to the view model. setText in updateMemoText also
        // fires this listener, so the view model receives back the text it just sent.
        editText.afterTextChanged {
            viewModel.memoTextUpdated(it.toString())
        }
    }

    internal fun handleViewPolicy(policyPath: String) {
        viewModel.showViewPolicy(policyPath)
    }

    /**
     * When visible is false the text is left unchanged. updateView hides the refund policy
     * container separately.
     */
    private fun setCancellationPolicyTextView(
        visible: Boolean,
        cancellationPolicyText: ClickableTextContent
    ) {
        if (visible) {
            binding.refundPolicy.cancellationPolicyText.setText(cancellationPolicyText)
        }
    }

    /**
     * Every visibility here comes from the view state on each update. No view keeps an earlier
     * visibility unless the state repeats it.
     */
    private fun updateALIProtectionOptionsBanner(viewState: ReservationViewState) {
        binding.headerReviewAndPayView.insuranceOptions.apply {
            isVisible = viewState.insuranceOptionViewState.insurancePurchaseFlowIsVisible
        }
        binding.headerReviewAndPayView.insuranceOptions.updateView(
            viewState.insuranceOptionViewState
        )
        // The legal text's visibility and its content come from separate fields, so hidden text
        // can still be updated.
        binding.aliPdtpLegalText.apply {
            isVisible =
                viewState.reservationProcessState.protectionOptionLegalTextIsVisible
        }
        binding.aliPdtpLegalText.text =
            viewState.reservationProcessState.protectionOptionLegalText

        binding.disclaimerText.apply {
            text = viewState.reservationProcessState.disclaimerText
            isVisible =
                viewState.reservationProcessState.disclaimerText.isNotEmpty()
        }

        binding.discountDisclaimerLayout.discountLayout.apply {
            isVisible =
                viewState.disclaimerDiscountText.isNotEmpty()
        }

        binding.discountDisclaimerLayout.discountDisclaimerText.apply {
            text = viewState.disclaimerDiscountText
        }

        // LinkMovementMethod is set so clickable spans in the combined disclaimer respond to taps.
        // Without it the links would draw but not react.
        binding.disclaimerCombinedText.apply {
            isVisible =
                viewState.disclaimerCombinedText.fullText.isNotEmpty()
        }
        binding.disclaimerCombinedText.setText(viewState.disclaimerCombinedText)
        binding.disclaimerCombinedText.movementMethod = LinkMovementMethod.getInstance()

        // Both spacers follow the same flag as the insurance options, so hiding the options leaves
        // no empty gap around them.
        binding.headerReviewAndPayView.insuranceOptionsSpacer.apply {
            isVisible =
                viewState.insuranceOptionViewState.insurancePurchaseFlowIsVisible
        }
        binding.headerReviewAndPayView.insuranceOptionsBottomSpacer.apply {
            isVisible =
                viewState.insuranceOptionViewState.insurancePurchaseFlowIsVisible
        }
    }

    private fun updatePromoView(promoViewState: PromoViewState) {
        // Visibility of the add row and the detail row comes from two separate flags in
        // promoViewState.
        binding.promoTextItem.apply {
            isVisible = promoViewState.showAddPromoItem
        }
        binding.promoItemDetail.apply {
            isVisible = promoViewState.showDetailsPromoItem
            // A null title or description is shown as empty text rather than leaving the previous
            // value in place.
            labelText = promoViewState.title.orEmpty()
            detailText = promoViewState.description.orEmpty()
            setDetailsTextColor(promoViewState.textColor)
        }
    }

    /**
     * There are two layouts. Example: isGooglePay true and isGooglePayButtonPresented false shows
     * the Google Pay row, hides paymentItemBook, hides googlePayButton and shows bookNowButton.
     * With isGooglePayButtonPresented true, the two buttons swap.
     */
    private fun updatePaymentView(paymentDetailsViewState: PaymentDetailsViewState) {
        with(paymentDetailsViewState) {
            if (isGooglePay) {
                binding.googlePaymentItem.apply { show() }

                binding.paymentItemBook.apply { gone() }
                binding.googlePayButton.apply {
                    isVisible = isGooglePayButtonPresented
                }
                binding.bookNowButton.apply { isVisible = !isGooglePayButtonPresented }
            } else {
                binding.googlePaymentItem.apply { gone() }

                // show() runs before updateView, but the next line sets the final visibility, so a
                // false paymentOptionIsVisible still hides the row.
                binding.paymentItemBook.apply { show() }
                binding.paymentItemBook.updateView(this)
                binding.paymentItemBook.isVisible = paymentOptionIsVisible

                binding.googlePayButton.apply { gone() }

                binding.bookNowButton.apply { show() }
            }
        }
    }

    private fun updateEstimateView(viewState: EstimateViewState) {
        // Each update replaces the Compose content with a fresh EstimateDetailView. The info and
        // rewards taps are bound straight to view model methods.
        binding.estimateView.apply {
            show()
            setContent {
                EstimateDetailView(
                    viewState,
                    viewModel::onInfoClicked,
                    viewModel::showRewardsHowItWorkBottomSheet
                )
            }
        }
    }

    private fun updateAddendum(viewState: ReservationViewState) {
        binding.apply {
            // The addendum body, label and divider share showAddendumNotice, so they appear and
            // disappear together.
            bookingAddendum.isVisible = viewState.showAddendumNotice
            bookingAddendumLabel.isVisible = viewState.showAddendumNotice
            bookingAddendumDivider.isVisible = viewState.showAddendumNotice
            bookingAddendumLabel.text = viewState.noticeTitle
            bookingAddendum.setData(viewState.notices)
        }
    }

    internal fun updateView(viewState: ReservationViewState) {
        // Inside this apply, imageUrl, location, startDateTime and endDateTime resolve to
        // reservationDetailsState's fields.
        viewState.reservationDetailsState.apply {
            binding.headerReviewAndPayView.vehicleMakeModel.text =
                viewState.reservationDetailsState.makeAndModel
            imageHelper.loadImage(
                binding.headerReviewAndPayView.vehicleImage,
                imageUrl,
                R.drawable.vehicle_placeholder
            )
            binding.headerReviewAndPayView.vehicleLocation.text = location
            binding.headerReviewAndPayView.startTime.text = startDateTime
            binding.headerReviewAndPayView.bookingTime.text = endDateTime
        }

        viewState.reservationProcessState.apply {
            // The skeleton loader and the scroll view are mutually exclusive through
            // isInitialLoading. The loading indicator is driven on its own by isLoading and can
            // show over the content.
            binding.loaderReviewAndPay.root.isVisible = isInitialLoading
            binding.reviewAndPayScrollView.isVisible = !isInitialLoading
            binding.loadingIndicator.root.isVisible = isLoading
        }

        updateEstimateView(viewState.estimateViewState)
        binding.headerReviewAndPayView.memoTextEntry.hint =
            viewState.memoState.memoDescription
        binding.headerReviewAndPayView.memoTextEntry.inError = viewState.memoState.memoInError
        viewState.reservationProcessState.apply {
            setCancellationPolicyTextView(showRefundPolicy, refundPolicyText)
            binding.refundPolicy.root.apply {
                isVisible = showRefundPolicy
            }
            binding.refundPolicyDivider.apply {
                isVisible = showRefundPolicy
            }
        }
        binding.dailyRateDisclaimer.updateState(viewState.reservationProcessState.dailyRateViewState)
        binding.headerReviewAndPayView.dailyRateVehicleView.dailyRateVehicle.isVisible =
            viewState.reservationProcessState.dailyRateViewState.isShown

        updateALIProtectionOptionsBanner(viewState)
        updatePaymentView(viewState.paymentDetailsForPayScreenViewState)
        updatePromoView(viewState.promoViewState)
        // Set after updatePromoView, so the add-promo label always comes from the estimate state,
        // not from the promo state.
        binding.promoTextItem.labelText = viewState.estimateViewState.addTitle
        updateAddendum(viewState)
    }

    private fun attemptBooking() {
        // The memo is taken from the text field at call time and passed as the booking note.
        viewModel.attemptBooking(
            binding.headerReviewAndPayView.memoTextEntry.text.toString()
        )
    }

    internal fun updateMemoText(memoText: String) {
        binding.headerReviewAndPayView.memoTextEntry.setText(memoText)
    }

    /**
     * Callback from the payment-method dialog host. It uses the same account refresh as the
     * payment and wallet result listeners.
     */
    override fun refreshPageOnPaymentMethodUpdate() {
        viewModel.setAccountDetails(true)
    }

    override fun showErrorOnUpdate(walletActionType: WalletActionType) {
        super.showErrorOnUpdate(walletActionType)
    }

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }

    internal fun setCheckoutConfiguration(adyenConfig: AdyenConfig) {
        // The amount is taken from the current estimate when the configuration event arrives, not
        // when Drop-in returns.
        val amount = viewModel.getEstimateAmount().asAdyenAmount
        val checkoutConfig = CheckoutConfiguration(
            environment = adyenConfig.environment,
            clientKey = adyenConfig.clientKey,
            shopperLocale = adyenConfig.cardConfiguration.shopperLocale,
            amount = amount
        ) {
            // Drop-in is set to show a preselected stored method and to skip the method list when
            // only one method is available.
            dropIn {
                setShowPreselectedStoredPaymentMethod(true)
                setSkipListWhenSinglePaymentMethod(true)
            }
            // The 3DS2 configuration is registered under its class name inside the builder. The
            // card configuration is then added under "scheme" on the built object.
            addConfiguration(
                Adyen3DS2Configuration::class.java.name,
                adyenConfig.adyen3DS2Configuration
            )
        }
        checkoutConfig.addConfiguration("scheme", adyenConfig.cardConfiguration)
        // The usage is set on the service before startPayment, so the Drop-in service sees it
        // during this payment.
        AdyenDropInService.setAdyenUsage(adyenConfig.adyenUsage)
        DropIn.startPayment(
            requireContext(),
            dropInLauncher,
            adyenConfig.paymentMethodsApiResponse,
            checkoutConfig
        )
    }

    override fun onDropInResult(dropInResult: DropInResult?) {
        // A null result is dropped. Only a non-null result reaches handleDropInResult.
        if (dropInResult == null) return
        viewModel.handleDropInResult(dropInResult)
    }

    override fun onALIConfirmationButtonClicked(isALIOptionPurchased: Boolean) {
        viewModel.onALIConfirmationButtonClicked(isALIOptionPurchased)
    }

    private fun showComposeErrorBottomSheet() {
        // The tooltip is dismissed first so it does not float above the sheet. The action bar
        // border is hidden while the sheet is up, and the sheet's button callback shows it again.
        toolTipHelper?.dismissTooltip()
        val bottomSheetData =
            BottomSheetData(getString(R.string.error_sheet_title),
            getString(R.string.error_sheet_description),
            getString(R.string.got_it),
            { binding.actionBarBoarder.show() }
        )
        ModalBottomSheetFragment.showBottomSheet(childFragmentManager, bottomSheetData)
        binding.actionBarBoarder.hide()
    }

    private fun hideComposeBottomSheet() {
        // Hides the Compose sheet container and restores the action bar border that was hidden
        // when a sheet opened.
        binding.bottomSheetContainer.hideComposeBottomSheet()
        binding.actionBarBoarder.show()
    }

    // Rewards
    internal fun showRewardsWelcomeBottomSheet(viewState: RewardsHowItWorksViewState) {
        // The container is made visible before the new sheet is added and animated in. The sheet's
        // own close and policy callbacks are dismissBottomSheet and handleViewPolicy.
        toolTipHelper?.dismissTooltip()
        binding.bottomSheetContainer.apply {
            visibility = View.VISIBLE
            binding.actionBarBoarder.hide()
            val bottomSheet = createComposeBottomSheet {
                RewardsHowItWorkBottomSheetContent(
                    viewState,
                    ::dismissBottomSheet,
                    ::handleViewPolicy
                )
            }
            addView(bottomSheet)
            bottomSheet.animateEntrance()
        }
    }

    // Promotion
    internal fun showComposePromotionBottomSheet(viewState: PromotionBottomSheetViewState) {
        toolTipHelper?.dismissTooltip()
        // The link and close actions go straight to the view model's promotionBottomSheetUseCase.
        // Closing is expected to come back as hidePromoBottomSheetAction.
        val composeView = createAndShowComposePromotionBottomSheet(
            requireContext(),
            viewState,
            viewModel.promotionBottomSheetUseCase::openLink,
            viewModel.promotionBottomSheetUseCase::closePromoBottomSheet
        )

        binding.apply {
            bottomSheetContainer.apply {
                // The container is invalidated before the new view is added, then shown, and the
                // action bar border is hidden while the sheet is up.
                invalidate()
                addView(composeView)
                show()
            }
            actionBarBoarder.hide()
        }
    }

    internal fun dismissBottomSheet() {
        // Same steps as hideComposeBottomSheet. It is passed as the close callback of the rewards
        // sheet.
        binding.bottomSheetContainer.hideComposeBottomSheet()
        binding.actionBarBoarder.show()
    }

    internal fun finishWithSuccess(savedReservation: ReservationNew) {
        // After a successful booking the home screen is restarted with the saved reservation,
        // rather than navigating back through this flow.
        HomeActivity.restartHomeWithNewTrip(requireContext(), savedReservation)
    }

    internal fun navigateToPromotionFragment(promoNavModel: PromotionNavigationRequest) {
        navigate(
            ReviewAndPayFragmentDirections.actionReviewAndPayToPromotion(promoNavModel)
        )
    }

    internal fun showInsuranceOptions(insuranceOptionsData: InsuranceOptionsNavigationRequest) {
        navigate(
            ReviewAndPayFragmentDirections.actionReviewAndPayToInsuranceOptions(
                insuranceOptionsData
            )
        )
    }

    internal fun navigateToOverdueBalance(navigationRequest: OverdueBalanceNavigationRequest) {
        navigate(
            ReviewAndPayFragmentDirections.actionReviewAndPayToOverdueBalance(
                navigationRequest
            )
        )
    }
}
