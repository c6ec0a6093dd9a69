/*
 * Shows the review-and-pay screen for a chosen flex vehicle and turns the user's input into calls
 * on FlexReviewAndPayViewModel. In onViewCreated, the SearchSelectionDetails from the navigation
 * arguments seeds the view model. After that, the view model pushes one view state, which
 * updateView renders in full, plus one-off actions that open dialogs or navigate elsewhere. Taps,
 * memo edits and dialog callbacks go back to the view model as method calls. Fragment results from
 * the cost-estimate, license-update and wallet screens also update it. The memo text lives here,
 * survives recreation through the saved state, and is passed into every createReservation call.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionInflater

import com.dranoza.libui.viewBinding
import com.dranoza.sharedui.components.PaymentDetailsViewState
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentFlexReviewAndPayBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.shared.ApiServerAuthority
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.VehicleFeaturesView
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostEstimateResult
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.book.review.vehicledetails.VehicleDetailsAppBarListener
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.book.trips.tripdetail.LocationMapFragment
import com.dranoza.dranoza.ui.drive.dialogs.FlexDamageProtectionDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.FlexDamageProtectionListener
import com.dranoza.dranoza.ui.drive.dialogs.LowChargeDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.PaidHoldRequiredDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.PaidHoldRequiredListener
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDateTime
import java.util.Objects

import javax.inject.Inject

/**
 * Implements the callback interfaces of the low-charge, paid-hold and damage-protection dialogs
 * and the payment-method dialog host; each override below forwards to the view model, and some of
 * them also update the damage-protection checkbox or show the loading indicator first.
 */
@AndroidEntryPoint
class FlexReviewAndPayFragment : Hilt_FlexReviewAndPayFragment<FlexReviewAndPayViewModel>(),
    LowChargeDialogFragment.LowChargeDialogFragmentListener, PaidHoldRequiredListener, FlexDamageProtectionListener, AdyenPaymentMethodDialogHost {

    override val binding: FragmentFlexReviewAndPayBinding by viewBinding(FragmentFlexReviewAndPayBinding::inflate)
    override val viewModel: FlexReviewAndPayViewModel by viewModels()
    val args: FlexReviewAndPayFragmentArgs by navArgs()
    /**
     * Assigned from the navigation arguments in onViewCreated and later changed in place when a
     * cost-estimate result sets its destinationLocation; it is lateinit, so any read before
     * onViewCreated throws.
     */
    private lateinit var selectionDetails: SearchSelectionDetails

    @Inject
    lateinit var apiServerAuthority: ApiServerAuthority

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    /**
     * Dismissed, when non-null, from onDestroyView.
     */
    var birthdatePicker: Dialog? = null
    lateinit var birthdate: LocalDateTime
    /**
     * Holds the latest memo text, refreshed on every edit; createReservation reads it, and
     * onSaveInstanceState stores it under EXTRA_MEMO so onViewCreated can restore it.
     */
    private var memoText = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fragment result listeners deliver only once this fragment is started, which is after
        // onViewCreated has assigned selectionDetails; the cost-estimate handler depends on that.
        setFragmentResultListener()
        // The callback is bound to the view lifecycle, so it is removed together with the view; it
        // replaces the default back handling by tracking the press and then navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            trackBackOrUpPressed()
            findNavController().navigateUp()
        }
        // The move transition animates shared elements whose transition names match; the vehicle
        // image gets its transition name, the image URL, in initializeToolbar.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first, because initializeToolbar and setUpLocationMapFragment both read
        // selectionDetails.
        selectionDetails = args.selectionDetails
        initializeToolbar()
        setUpLocationMapFragment(selectionDetails)

        // The memo is restored before setListeners attaches afterTextChanged, so this setText does
        // not call memoTextUpdated.
        if (savedInstanceState != null) {
            memoText = savedInstanceState.getString(EXTRA_MEMO) ?: ""
            binding.memoTextEntry.setText(memoText)
        }

        // Runs each time the view is created, including when the user returns from a screen opened
        // from here, so initialisation and the reviewed-vehicle tracking event both repeat.
        viewModel.initialise(selectionDetails)
        viewModel.trackVehicleDetailsReviewed(selectionDetails, args.trackingSource)
        observeLiveData()
        setListeners()
        configureConfirmButton()
        addAllFeaturesListener()
        setUpDamageProtectionInfoText()
    }

    private fun initializeToolbar() {
        val appBar = binding.flexCollapsingToolbar.vehicleDetailsToolbar
        appBar.setupWithNavController(findNavController())
        appBar.setNavigationIcon(R.drawable.ic_icon_system_arrow_back)
        binding.flexCollapsingToolbar.vehicleMakeAndModel.text = formatHelper.formatVehicleMakeModel(selectionDetails.vehicle)
        // The listener receives the make-and-model text set on the line above, as a value rather
        // than a live link to the view, so later text set by setupHeader does not reach it;
        // requireNonNull throws if either value is null.
        binding.flexCollapsingToolbar.vehicleDetailsAppBarLayout.addOnOffsetChangedListener(
            VehicleDetailsAppBarListener(
                Objects.requireNonNull(binding.flexCollapsingToolbar.vehicleDetailsToolbar),
                Objects.requireNonNull(binding.flexCollapsingToolbar.vehicleMakeAndModel.text)
            )
        )
        val image = binding.flexCollapsingToolbar.vehicleImage
        image.transitionName = selectionDetails.vehicle.imageUrl
        imageHelper.loadImage(image, selectionDetails.vehicle.imageUrl, R.drawable.vehicle_placeholder)
    }

    /**
     * viewStateLiveData drives a full re-render; every other observed stream is a one-shot action
     * that opens a dialog, navigates, restarts home or moves focus.
     */
    private fun observeLiveData() {
        observeViewModelActions(viewModel)

        with(viewModel) {
            observe(viewStateLiveData) {
                updateView(it)
            }
            observe(recreateHomeActivityAction) {
                recreateHomeActivityOnReservationSuccess(it)
            }
            observe(keepHoldPriceEvent) {
                showPaidHoldRequiredDialog(it)
            }
            observe(showFlexDamageProtectionDialogAction) {
                showFlexDamageProtection(it)
            }
            observe(showLowChargeWarning) {
                showLowChargeWarning()
            }
            observe(updateLicenseAction) {
                navigate(FlexReviewAndPayFragmentDirections.actionFlexToUpdateLicense())
            }
            observe(actionGotoVehicleFeatures) {
                navigateToVehicleFeatures(it)
            }
            observe(actionGotoTripCostEstimate) {
                navigateToTripCostEstimate(it)
            }
            observe(navigateToOverdueBalanceEvent) {
                navigateToOverdueBalance(it)
            }
            observe(navigateToFirstDriveEducationEvent) {
                navigateToFirstDriveEducation(it)
            }
            observe(navigateToWalletAction) {
                navigateToWallet()
            }
            observe(memoFocusAction) {
                moveFocusToMemo()
            }
        }
    }

    private fun setFragmentResultListener() {
        // The result arrives as a Serializable; API 33 and above use the typed getter, while older
        // versions use the deprecated untyped getter with a safe cast, so a missing or wrongly
        // typed value yields null.
        setFragmentResultListener(UPDATE_TRIP_COST_ESTIMATE_REQUEST_KEY) { _, bundle ->
            val costEstimate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(SELECTED_COST_ESTIMATE_RESULT_EXTRA, CostEstimateResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(SELECTED_COST_ESTIMATE_RESULT_EXTRA) as? CostEstimateResult
            }
            // On a valid result, the drop-off becomes the destination of selectionDetails, marked
            // as a user address, and the view model gets the estimate, distance, position and
            // name; a null result throws IllegalStateException.
            costEstimate?.let {
                selectionDetails.destinationLocation = NamedLocation(
                    position = it.dropOffPosition,
                    name = it.dropOffLocationName,
                    locationSearchType = LocationSearchType.USER_ADDRESS
                )
                viewModel.setCostEstimate(it.costEstimate)
                viewModel.setDistanceKm(it.distanceKm)
                viewModel.setDropOffPosition(it.dropOffPosition)
                viewModel.setDropOffLocationName(it.dropOffLocationName)
            } ?: error("Required value was null.")
        }
        // A successful license update, a wallet result and refreshPageOnPaymentMethodUpdate all
        // reload account details with the cache cleared.
        setFragmentResultListener(UPDATE_SUCCESS_KEY) { _, _ ->
            viewModel.setAccountDetails(clearCache = true)
        }
        setFragmentResultListener(WALLET_RESULT_KEY) { _, _ ->
            viewModel.setAccountDetails(clearCache = true)
        }
    }

    private fun addAllFeaturesListener() {
        binding.vehicleFeaturesView.setButtonClickedListener(object : VehicleFeaturesView.ViewAllButtonClickedListener {
            override fun onViewAllButtonClicked() {
                viewModel.onViewAllFeaturesClicked()
            }
        })
    }

    private fun configureConfirmButton() {
        // Only when the server authority asks for a production warning does the confirm button get
        // a different label and a neutral background; otherwise it keeps the layout's defaults.
        if (apiServerAuthority.needsProductionWarning()) {
            with(binding.confirmReservationButton) {
                setText(R.string.confirm_reservation_production)
                setBackgroundColor(requireContext().getColor(com.zc.android.R.color.color_text_neutral_medium))
            }
        }
    }

    private fun setListeners() {
        // Both the drop-off location and the rate row lead to onEstimateClicked.
        binding.dropOffLocation.setOnClickListener { onEstimateClicked() }

        binding.zipzoneParkingRules.setSingleOnClickListener { viewModel.zipzoneParkingRulesSelected() }
        binding.airportInstructions.setSingleOnClickListener { viewModel.airportInstructionsSelected() }
        binding.minuteRateAndEstimate.setOnClickListener { onEstimateClicked() }

        binding.confirmReservationButton.setOnClickListener {
            createReservation()
        }

        // Tapping the whole option row flips the checkbox; the checkbox's change listener then
        // reports the new value, so row taps and checkbox taps take the same path to the view
        // model.
        binding.damageProtectionOption.setSingleOnClickListener {
            binding.damageProtectionCheckbox.isChecked = !binding.damageProtectionCheckbox.isChecked
        }
        binding.damageProtectionCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            damageProtectionCheckedChanged(buttonView, isChecked)
        }
        setMemoListeners()
    }

    private fun onEstimateClicked() {
        viewModel.onEstimateClicked(selectionDetails)
    }

    /**
     * The one-argument call uses the view model's default for the second parameter; the low-charge
     * continue path and declineDamageProtection pass false explicitly.
     */
    fun createReservation() {
        viewModel.createReservation(memoText)
        viewModel.trackConfirmBookButtonClicked()
    }

    /**
     * Only isChecked is forwarded; the button parameter is ignored.
     */
    private fun damageProtectionCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        viewModel.damageProtectionOptionClicked(isChecked)
    }

    private fun setMemoHint(memoDescription: String) {
        binding.memoTextEntry.hint = memoDescription
    }

    /**
     * Horizontal scrolling is turned off and maxLines is 3, so the memo wraps onto up to three
     * lines; memoText is updated before memoTextUpdated is called, and that call passes no text.
     */
    private fun setMemoListeners() {
        binding.memoTextEntry.apply {
            setOnFocusChangeListener { v, hasFocus -> memoFocusChanged(v, hasFocus) }
            setHorizontallyScrolling(false)
            maxLines = 3
            afterTextChanged {
                memoText = it.toString()
                viewModel.memoTextUpdated()
            }
        }
    }

    private fun memoFocusChanged(view: View, hasFocus: Boolean) {
        // Hide the keyboard when the user leaves focus from the field.
        if (!hasFocus) softKeyboardHelper.hideKeyboard(binding.memoTextEntry)
    }

    /**
     * The learn-more phrase is substituted into the info string as its format argument, and the
     * same phrase is then passed as the clickable part, so the link covers that phrase inside the
     * full text.
     */
    private fun setUpDamageProtectionInfoText() {
        resourceHelper.getString(
            R.string.flex_damage_protection_info,
            resourceHelper.getString(R.string.flex_damage_protection_learn_more))
            .let { text ->
                resourceHelper.getString((R.string.flex_damage_protection_learn_more))
                    .let { linkText ->
                        formatHelper.makeClickableText(
                            fullText = text,
                            clickableText = linkText,
                            action = ::onDamageProtectionLearnMoreClicked)
                            .also { clickableText ->
                                binding.damageProtectionFlexInfo.setText(clickableText)
                            }
                    }
            }
    }

    private fun onDamageProtectionLearnMoreClicked() {
        viewModel.damageProtectionLeanMoreClicked()
    }

    /**
     * Each time the view is created, the map child fragment in flex_location_map is replaced with
     * a new one, which gets the pickup position, service type, location name and the review source
     * tag as arguments.
     */
    private fun setUpLocationMapFragment(selectionDetails: SearchSelectionDetails) {
        val mapFragment = LocationMapFragment()
        mapFragment.arguments = LocationMapFragment.getStartingBundle(
            selectionDetails.location.position,
            selectionDetails.vehicle.serviceType,
            selectionDetails.locationName,
            EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE,
            false,
            0.0f)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.flex_location_map, mapFragment, null)
            .commit()
    }

    /**
     * Renders the whole screen from a single state object, so every emission overwrites each view
     * it touches.
     */
    private fun updateView(viewState: FloatingReviewAndReserveViewState) {
        with(binding) {
            loadingIndicator.isVisible = viewState.showLoadingState
            setupHeader(viewState.header)
            updateRatesText(viewState.rates)
            updateFooterText(viewState.footerRates)
            showPaymentMethod(viewState.paymentDetailsViewState)
            pickUpLocation.text = viewState.pickupLocation
            // The drop-off text changes only when the state holds a value; on null, the text
            // already shown stays.
            viewState.dropOffLocation?.let { binding.dropOffLocation.text = it }
            zipzoneParkingRules.text = viewState.parkingRulesText
            airportRuleGroup.isVisible = viewState.showAirportRules
            viewState.estimateLinkString.also {
                viewTripEstimateLink.setText(it)
            }
            updateVehicleFeatures(viewState.features)
            updateMemo(viewState.memo)
            damageProtectionGroup.isVisible = viewState.showPerTripDamageProtection
            damageProtectionGroup.isClickable = viewState.showPerTripDamageProtection
            damageProtectionRate.text = viewState.perTripDamageProtectionRate
            damageProtectionCheckbox.isSelected = viewState.damageProtectionSelected
            // The change listener is detached while the state sets isChecked and is reattached
            // afterwards, so a state-driven update is not reported back to
            // damageProtectionOptionClicked as if the user had tapped it.
            damageProtectionCheckbox.setOnCheckedChangeListener(null)
            damageProtectionCheckbox.isChecked = viewState.damageProtectionSelected
            damageProtectionCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
                damageProtectionCheckedChanged(buttonView, isChecked)
            }
            confirmReservationButton.isEnabled = viewState.enableConfirmButton
            flexPaymentItem.isVisible = viewState.paymentOptionIsVisible
            paymentSeparator.isVisible = viewState.paymentOptionIsVisible
            disclaimerFooter.disclaimer.setText(viewState.disclaimerCombinedText)
        }
    }

    private fun setupHeader(state: FloatingReviewHeaderViewState) {
        binding.flexCollapsingToolbar.vehicleMakeAndModel.text = state.vehicleMakeModelText
        binding.flexCollapsingToolbar.vehicleNameAndPlate.text = state.vehicleNameAndPlateText
    }

    /**
     * For example, with discountedText "A", showDiscount true and strikeThroughText "B", the
     * detail reads "A" in Body_3 style, then a newline, then "B"; with discountedText empty, there
     * is no newline and only originalText or "B" appears; the row is hidden when originalText is
     * empty.
     */
    fun updateRatesText(state: FloatingRatesViewState) {
        val rateText = SpannableStringBuilder()
            .append(formatHelper.styleText(state.discountedText, com.zc.android.R.style.Body_3))
            .append(if (state.discountedText.isNotEmpty()) "\n" else "")
            .append(if (state.showDiscount) state.strikeThroughText else state.originalText)
        with (binding.cost) {
            isVisible = state.originalText.isNotEmpty()
            labelText = resourceHelper.getString(R.string.trip_rates)
            detailText = rateText
        }
    }

    /**
     * For example, with hasEstimate true and showDiscount false, the footer is the estimate prefix
     * followed by originalText; with showDiscount true, it is the prefix, discountedText, a space
     * and strikeThroughText on one line, and the discount icon is shown.
     */
    private fun updateFooterText(state: FloatingRatesViewState) {
        binding.discountIcon.isVisible = state.showDiscount
        val footerText = SpannableStringBuilder()
            .append((if (state.hasEstimate) resourceHelper.getString(R.string.cost_estimate_prefix) else ""))
            .append((if (state.showDiscount) state.discountedText else ""))
            .append((if (state.showDiscount) " " else ""))
            .append((if (state.showDiscount) state.strikeThroughText else state.originalText))
        binding.perMinuteRate.text = footerText
    }

    /**
     * The required case takes priority over labels; it asks the view model for an alert instead of
     * setting the hint, and it does so on every state in which the flag is set, while the error
     * highlight is applied on every state.
     */
    private fun updateMemo(memo: MemoViewState) {
        when {
            memo.showMemoIsRequired -> showMemoIsRequired(memo.memoDescription)
            memo.showMemoLabels -> showMemoLabels(memo.memoDescription)
        }

        highlightMemoError(memo.highlightMemoError)
    }

    private fun showMemoLabels(memoDescription: String) {
        setMemoHint(memoDescription)
    }

    private fun showMemoIsRequired(memoDescription: String) {
        viewModel.showMemoIsRequiredAlert(memoDescription)
    }

    private fun highlightMemoError(isInError: Boolean) {
        binding.memoTextEntry.inError = isInError
    }

    private fun updateVehicleFeatures(features: List<VehicleFeature>) {
        // With an empty list, the whole features group is hidden, but the features view is still
        // given the list.
        binding.featuresGroup.isGone = features.isEmpty()
        binding.vehicleFeaturesView.updateView(features)
    }

    private fun showPaymentMethod(state: PaymentDetailsViewState) {
        binding.flexPaymentItem.updateView(state)
    }

    override fun goToSearchButtonClicked() {
        findNavController().navigateUp()
    }

    private fun trackBackOrUpPressed() {
        // The tracking event carries the navigation's tracking source under the key "Selected
        // Results View".
        val properties = hashMapOf(SELECTED_RESULTS_VIEW to args.trackingSource)
        tracker.track(Tracker.TrackableAction.TAPPED_BACK_FROM_REVIEW_AND_RESERVE, properties)
    }

    override fun onResume() {
        super.onResume()

        // Data is refreshed on every resume, and the bottom bar is shown again.
        viewModel.refreshData()
        binding.flexReviewAndReserveBottomBar.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString(EXTRA_MEMO, memoText)
    }

    override fun onDestroyView() {
        // The view model is torn down before the superclass destroys the view, and any birthdate
        // picker is dismissed with it.
        viewModel.destroy()
        dismissBirthdatePicker()
        super.onDestroyView()
    }

    private fun dismissBirthdatePicker() = birthdatePicker?.dismiss()

    private fun navigateToVehicleFeatures(vehicleFeatures: VehicleFeatures) {
        navigate(FlexReviewAndPayFragmentDirections.actionFlexToVehicleFeatures(EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE, vehicleFeatures))
    }

    internal fun showFlexDamageProtection(perTripPricing: String) {
        // The dialog goes into the child fragment manager under the DAMAGE_PROTECTION_DIALOG tag;
        // its outcomes come back through quickAddDamageProtection and declineDamageProtection.
        FlexDamageProtectionDialogFragment.newInstance(perTripPricing).show(childFragmentManager, DAMAGE_PROTECTION_DIALOG)
    }

    private fun showPaidHoldRequiredDialog(costString: String) {
        // The listener is set before show, so the dialog's reserve action reaches
        // createPaidHoldReservation on this fragment.
        PaidHoldRequiredDialogFragment.newInstance(costString, selectionDetails.vehicle.id).apply {
            listener = this@FlexReviewAndPayFragment
            if (!isVisible) show(this@FlexReviewAndPayFragment.childFragmentManager, null)
        }
    }

    private fun showLoadingState() {
        binding.loadingIndicator.show()
    }

    override fun createPaidHoldReservation() {
        // The loading indicator appears at once, before any view state arrives, while the
        // extended-hold reservation is requested.
        showLoadingState()
        viewModel.createExtendedHoldReservation()
    }

    override fun quickAddDamageProtection() {
        // Sets the checkbox, then calls the view model directly with isFromBottomSheet = true,
        // then reserves with the default second argument. declineDamageProtection and
        // onLowChargeContinueClicked pass false instead.
        binding.damageProtectionCheckbox.isChecked = true
        // Setting the checkbox above fires its change listener when the value actually changes, so
        // damageProtectionOptionClicked can run once from the listener and once here with the
        // bottom-sheet flag.
        viewModel.damageProtectionOptionClicked(
            isSelected = true,
            isFromBottomSheet = true)
        viewModel.createReservation(memoText)
    }

    override fun declineDamageProtection() {
        // As in quickAddDamageProtection, unchecking can also trigger the change listener before
        // this direct call; the reservation then goes ahead with false as its second argument.
        binding.damageProtectionCheckbox.isChecked = false
        viewModel.damageProtectionOptionClicked(
            isSelected = false)
        viewModel.createReservation(memoText, false)
    }

    private fun recreateHomeActivityOnReservationSuccess(reservation: ReservationNew) {
        // On a successful reservation, the home activity is restarted with the new trip rather
        // than navigating back through this screen.
        HomeActivity.restartHomeWithNewTrip(requireContext(), reservation)
    }

    private fun navigateToFirstDriveEducation(data: FirstDriveNavigationData) {
        navigate(FlexReviewAndPayFragmentDirections.actionFlexToFirstDrive(data))
    }

    private fun navigateToTripCostEstimate(searchSelectionDetails: SearchSelectionDetails) {
        navigate(FlexReviewAndPayFragmentDirections.actionDetailToCostEstimate(searchSelectionDetails))
    }

    private fun showLowChargeWarning() {
        LowChargeDialogFragment.LowChargeDialogCreator
            .newInstance()
            .show(childFragmentManager, null)
        // The warning is marked as seen as soon as the dialog is shown, before the user picks
        // continue or dismiss.
        viewModel.setHasSeenLowChargeWarning(true)
    }

    override fun onLowChargeDismissClicked() {
        // Dismissing the low-charge warning creates no reservation and only records that none was
        // made.
        viewModel.trackNoReservationCreated()
    }

    override fun onLowChargeContinueClicked() {
        viewModel.createReservation(memoText, false)
    }

    private fun navigateToOverdueBalance(overdueBalanceNavigationRequest: OverdueBalanceNavigationRequest) {
        navigate(
            FlexReviewAndPayFragmentDirections.actionFlexToOverdueBalance(
                overdueBalanceRequest = overdueBalanceNavigationRequest,
            )
        )
    }

    private fun navigateToWallet() {
        val direction = FlexReviewAndPayFragmentDirections.actionFlexReviewAndPayToWallet()
        navigate(direction)
    }

    private fun moveFocusToMemo() {
        // Focus moves to the memo field first, and the keyboard is shown only after a delay.
        binding.memoTextEntry.requestFocus()
        softKeyboardHelper.showKeyboardAfterDelay(binding.memoTextEntry)
    }

    override fun refreshPageOnPaymentMethodUpdate() {
        viewModel.setAccountDetails(clearCache = true)
    }

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }

    /**
     * The result keys are matched by string equality with the results set by other screens, and
     * EXTRA_MEMO is the saved-state key for the memo text.
     */
    private companion object {
        const val EXTRA_MEMO = "EXTRA_MEMO"
        const val UPDATE_TRIP_COST_ESTIMATE_REQUEST_KEY = "UPDATE_TRIP_COST_ESTIMATE"
        const val SELECTED_COST_ESTIMATE_RESULT_EXTRA = "SELECTED_COST_ESTIMATE_RESULT_EXTRA"
        const val UPDATE_SUCCESS_KEY = "UPDATE_SUCCESS_KEY"
        const val WALLET_RESULT_KEY = "WALLET_RESULT_KEY"
        const val DAMAGE_PROTECTION_DIALOG = "flex_damage_protection"
        const val SELECTED_RESULTS_VIEW = "Selected Results View"
    }
}
