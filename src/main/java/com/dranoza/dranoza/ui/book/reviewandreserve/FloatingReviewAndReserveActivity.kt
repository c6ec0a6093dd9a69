/*
 * Shows the review-and-reserve screen for one vehicle and forwards each driver action to
 * FloatingReviewAndReserveViewModel. onCreate reads the SearchSelectionDetails extra, builds the
 * toolbar and map, initialises the view model and then subscribes to its streams. The state stream
 * redraws the whole screen through updateView, and each other stream opens one dialog, navigates
 * or finishes with a result. The dialog fragments call back through the host and listener
 * interfaces the class implements, and those callbacks route into the view model again. onResume
 * asks the view model to refresh, and the memo text survives recreation through the saved-instance
 * bundle.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tsongkha.spinnerdatepicker.OnBirthdateSetListener
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BirthdayPickerHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.shared.ApiServerAuthority
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.book.VehicleFeaturesView
import com.dranoza.dranoza.ui.book.availability.ReservationActionFailedDialog
import com.dranoza.dranoza.ui.book.dialogs.AccountLockedDialogFragment
import com.dranoza.dranoza.ui.book.dialogs.AccountLockedDialogHost
import com.dranoza.dranoza.ui.book.dialogs.RegistrationMessageDialogFragment
import com.dranoza.dranoza.ui.book.dialogs.RetriesRemainingDialogFragment
import com.dranoza.dranoza.ui.book.dialogs.RetriesRemainingDialogHost
import com.dranoza.dranoza.ui.book.trips.tripdetail.LocationMapFragment
import com.dranoza.dranoza.ui.drive.dialogs.FlexDamageProtectionDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.FlexDamageProtectionListener
import com.dranoza.dranoza.ui.drive.dialogs.LowChargeDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.PaidHoldRequiredDialogFragment
import com.dranoza.dranoza.ui.drive.dialogs.PaidHoldRequiredListener
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.activity_review_and_reserve_flex.*
import org.joda.time.LocalDate

/**
 * Implements the dialog host and listener interfaces so the dialog fragments it shows can call
 * straight back into it; the callbacks below pass each choice on to the view model or reopen the
 * birthdate picker.
 */
class FloatingReviewAndReserveActivity :
    BaseMvpActivity<FloatingReviewAndReserveViewModel>(),
    OnBirthdateSetListener,
    OnMemoListener,
    ActivateZipcardDialogHost,
    AccountLockedDialogHost,
    RetriesRemainingDialogHost,
    LowChargeDialogFragment.LowChargeDialogFragmentListener,
    PaidHoldRequiredListener,
    FlexDamageProtectionListener {

    /**
     * Decides in configureConfirmButton whether the confirm button carries the production warning.
     */
    @Inject
    lateinit var apiServerAuthority: ApiServerAuthority

    /**
     * Opens the birthdate picker; verifyBirthdate keeps the dialog it returns in birthdatePicker.
     */
    @Inject
    lateinit var birthdayPickerDialogHelper: BirthdayPickerHelper

    @Inject
    override lateinit var viewModelProvider: Provider<FloatingReviewAndReserveViewModel>

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * Set from the INITIAL_DATA extra in onCreate; onActivityResult writes the chosen destination
     * into it and both estimate click handlers pass it on, so later estimate requests see the
     * latest drop-off.
     */
    private lateinit var selectionDetails: SearchSelectionDetails

    /**
     * Kept so verifyBirthdate can refuse to open a second picker while one is showing, and so
     * onDestroy can dismiss it.
     */
    @VisibleForTesting
    var birthdatePicker: Dialog? = null

    /**
     * Last date the driver picked; passed back to the picker as its start value when verification
     * is asked for again, for example after the retries-remaining dialog.
     */
    @VisibleForTesting
    @JvmField
    var birthdate: LocalDate? = null

    /**
     * selectionDetails must be read before initializeToolbar and the map setup, which both read
     * its vehicle and location. The saved memo is restored before setListeners attaches the memo
     * watchers, so restoring it does not reach memoTextUpdated through any watcher added there.
     * initialise runs before addObservers; the state it posts is held by viewStateLiveData and
     * reaches updateView once the observer is active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_and_reserve_flex)
        // The cast to a non-null type throws when the extra is missing, so the screen has to be
        // started with the intent from getStartingIntent.
        selectionDetails = intent.getSerializableExtra(INITIAL_DATA) as SearchSelectionDetails
        initializeToolbar()
        setUpLocationMapFragment(selectionDetails)
        savedInstanceState?.let {
            // Only a recreated activity restores the memo; a missing key gives an empty memo.
            setMemoText(it.getString(EXTRA_MEMO) ?: "")
        }
        viewModel.initialise(selectionDetails)
        viewModel.trackVehicleDetailsReviewed(selectionDetails, intent.getStringExtra(SOURCE_CONTEXT))
        addObservers()
        setListeners()
        configureConfirmButton()
        addAllFeaturesListener()
        setUpDamageProtectionInfoText()
    }

    /**
     * Applies every field of the state on each emission, so the screen mirrors the newest state. A
     * null dropOffLocation leaves the previous drop-off text in place instead of clearing it. The
     * damage-protection group's visibility and clickability follow the same flag.
     */
    private fun updateView(state: FloatingReviewAndReserveViewState) {
        loadingIndicator.isVisible = state.showLoadingState
        setupHeader(state.header)
        updateRatesText(state.rates)
        updateFooterText(state.footerRates)
        showPaymentMethod(state.paymentMethod)
        pick_up_location.text = state.pickupLocation
        state.dropOffLocation?.let { drop_off_location.text = it }
        zipzone_parking_rules.text = state.parkingRulesText
        airport_rule_group.isVisible = state.showAirportRules
        view_trip_estimate_link.text = state.estimateLinkString
        updateVehicleFeatures(state.features)
        updateMemo(state.memo)
        confirm_reservation_button.isEnabled = state.enableConfirmButton
        damage_protection_group.isVisible = state.showPerTripDamageProtection
        damage_protection_group.isClickable = state.showPerTripDamageProtection
        damage_protection_rate.text = state.perTripDamageProtectionRate
        damage_protection_checkbox.isSelected = state.damageProtectionSelected
        damage_footer.isVisible = state.showPerTripDamageProtectionFooter
    }

    /**
     * Builds the rates card text: the discounted line in Body2 style, a line break only when that
     * line is non-empty, then the struck-through original when a discount shows or the plain
     * original otherwise. With discountedText "A", originalText "B" and showDiscount true the text
     * is "A", a newline, then the struck-through text. The card stays hidden while originalText is
     * empty.
     */
    fun updateRatesText(state: FloatingRatesViewState) {
        val discountedText = formatHelper.styleText(state.discountedText, R.style.Body2)
        val costText = SpannableStringBuilder().append(discountedText)
            .append(if (isNotEmpty(state.discountedText)) "\n" else "")
            .append(if (state.showDiscount) state.strikeThroughText else state.originalText)
        cost.isVisible = isNotEmpty(state.originalText)
        cost.setLabelText(resourceHelper.getString(R.string.trip_rates))
        cost.setDetailText(costText)
    }

    /**
     * Refreshes driver, parking rules, footer and memo rules each time the screen returns, for
     * example from the estimate or billing screen. The bottom bar is shown again because memo
     * focus hides it.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshData()
        flex_review_and_reserve_bottom_bar.isVisible = true
    }

    /**
     * Clears the view model's memo and closes any open birthdate picker before the window goes
     * away.
     */
    override fun onDestroy() {
        viewModel.destroy()
        dismissBirthdatePicker()
        super.onDestroy()
    }

    /**
     * Keeps the date for a later retry and starts device registration; the outcome returns through
     * the view model's registration handlers.
     */
    override fun onBirthdateSet(birthdate: LocalDate) {
        this.birthdate = birthdate
        viewModel.registerDevice(birthdate)
    }

    /**
     * Does not call super: after tracking, leaving the screen is left to the view model's
     * navigateUp.
     */
    override fun onBackPressed() {
        trackBackOrUpPressed()
        viewModel.navigateUp()
    }

    override fun onActivateZipcardActivateButtonClicked() {
        viewModel.handleActivateZipcardDialogAffirmative()
    }

    override fun onActivateZipcardDismissButtonClicked() {
        viewModel.handleActivateZipcardDialogDismissive()
    }

    /**
     * Reopens the birthdate picker so the driver can try registration again.
     */
    override fun onRetriesRemainingOkClicked() {
        verifyBirthdate()
    }

    override fun onCallDranozaClicked() {
        viewModel.onCallDranoza()
    }

    /**
     * Closes the screen without a reservation.
     */
    override fun onNotNowClicked() {
        finish()
    }

    /**
     * Called through OnMemoListener; focuses the memo field and raises the keyboard after a delay
     * so the driver can type straight away.
     */
    override fun onDialogDismissed() {
        memo_text_entry.requestFocus()
        softKeyboardHelper.showKeyboardAfterDelay(memo_text_entry)
    }

    override fun onBirthdateCancel() {
        // No special action required
    }

    /**
     * Dismissing the low-charge warning only records that no reservation followed.
     */
    override fun onLowChargeDismissClicked() {
        viewModel.trackNoReservationCreated()
    }

    /**
     * showLowChargeWarning already marked the warning as seen, so this second pass goes past the
     * low-charge check.
     */
    override fun onLowChargeContinueClicked() {
        createReservation()
    }

    /**
     * Shows the spinner at once; the view model's reservation success or error handler hides it.
     */
    override fun createPaidHoldReservation() {
        showLoadingState()
        viewModel.createExtendedHoldReservation()
    }

    /**
     * Stores the memo under EXTRA_MEMO; onCreate puts it back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_MEMO, getMemoText())
    }

    override fun onUpPressed() {
        trackBackOrUpPressed()
        super.onUpPressed()
    }

    /**
     * Only a result carrying extras is read, and the cost estimate extra is read from it before
     * the codes are compared. For a chosen drop-off the destination is written into
     * selectionDetails, and only setDropOffLocationName pushes a new view state; estimate,
     * distance and position are stored and used by refreshData, which onResume runs after this
     * callback, so the footer and parking rules pick them up then.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && data.extras != null) {
            val estimate = data.extras?.getSerializable(SELECTED_COST_ESTIMATE_RESULT_EXTRA) as CostEstimateResult

            if (requestCode == REQUEST_CODE_DROP_OFF_LOCATION && resultCode == RESULT_CODE_DROP_OFF_LOCATION_SELECTED) {
                selectionDetails.destinationLocation = NamedLocation(estimate.dropOffPosition, estimate.dropOffLocationName, LocationSearchType.USER_ADDRESS)
                viewModel.setCostEstimate(estimate.costEstimate)
                viewModel.setDistanceKm(estimate.distanceKm)
                viewModel.setDropOffPosition(estimate.dropOffPosition)
                viewModel.setDropOffLocationName(estimate.dropOffLocationName)
            }
        }
    }

    /**
     * Fills the payment row; the error line is set separately and is empty when the account status
     * needs no message.
     */
    fun showPaymentMethod(state: FloatingPaymentDetailsViewState) {
        payment.setDetails(state.cardImageResource, state.cardNumber, state.accountName, state.hasMultipleAccounts)
        payment.setDetailTextForError(state.errorText)
    }

    /**
     * Marks the warning as seen right after showing it, so the next attempt from
     * onLowChargeContinueClicked is not stopped by it again.
     */
    private fun showLowChargeWarning() {
        LowChargeDialogFragment.LowChargeDialogCreator.newInstance().show(supportFragmentManager, null)
        viewModel.setHasSeenLowChargeWarning(true)
    }

    /**
     * Builds the one-line footer: the estimate prefix when an estimate exists, then with a
     * discount the discounted text, a space and the struck-through text, otherwise the original
     * alone. With hasEstimate false, showDiscount true and discountedText "A" it reads "A", a
     * space, then the struck-through original.
     */
    fun updateFooterText(state: FloatingRatesViewState) {
        discount_icon.isVisible = state.showDiscount
        val perMinuteRate = SpannableStringBuilder()
            .append(if (state.hasEstimate) resourceHelper.getString(R.string.cost_estimate_prefix) else "")
            .append(if (state.showDiscount) state.discountedText else "")
            .append(if (state.showDiscount) " " else "")
            .append(if (state.showDiscount) state.strikeThroughText else state.originalText)
        per_minute_rate.text = perMinuteRate
    }

    /**
     * Entry point for the confirm button and the low-charge continue; the view model may first
     * offer damage protection instead of booking.
     */
    fun createReservation() {
        viewModel.checkForDamageProtectionAndMakeReservation(getMemoText())
    }

    /**
     * Setting the checkbox also fires its change listener, which reports the choice to the view
     * model; the explicit call then records the choice made in the dialog. The reservation is
     * created directly, skipping the damage-protection check so the offer is not shown again.
     */
    override fun quickAddDamageProtection() {
        damage_protection_checkbox.isChecked = true
        viewModel.damageProtectionOptionClicked(selected = true, showingFlexDialog = true)
        viewModel.createReservation(getMemoText())
    }

    /**
     * Creates the reservation directly: going through checkForDamageProtectionAndMakeReservation
     * would, with protection declined and rates present, open the offer again.
     */
    override fun declineDamageProtection() {
        damage_protection_checkbox.isChecked = false
        viewModel.damageProtectionOptionClicked(false)
        viewModel.createReservation(getMemoText())
    }

    private fun showFlexDamageProtection(tripId: String) {
        FlexDamageProtectionDialogFragment
            .newInstance(tripId)
            .show(supportFragmentManager, TAG_FLEX_DIALOG)
    }

    private fun showLoadingState() {
        loadingIndicator.isVisible = true
    }

    /**
     * Guarded by tag because the view model asks for this dialog on each successful driver refresh
     * while the driver's status check reports it unconfirmed; executePendingTransactions adds the
     * fragment at once so an immediate second call finds it. Cancelling the dialog is tracked as a
     * dismiss.
     */
    fun showActivateZipcardDialog() {
        if (supportFragmentManager.findFragmentByTag(ACTIVATE_ZIPCARD_DIALOG_TAG) == null) {
            val dialogFragment = ActivateZipcardDialog.newInstance()
            dialogFragment.show(supportFragmentManager, ACTIVATE_ZIPCARD_DIALOG_TAG)
            dialogFragment.dialog?.setOnCancelListener {
                viewModel.trackActivateZipcardDialogOptionsClicked(
                    EventAttribute.Attribute.SELECTED_OPTION_DISMISS,
                )
            }
            supportFragmentManager.executePendingTransactions()
        }
    }

    private fun showRetriesRemainingDialog(maxRetries: String) {
        RetriesRemainingDialogFragment
            .newInstance(maxRetries)
            .show(supportFragmentManager, TAG_RETRIES_DIALOG)
    }

    private fun showAccountLockedDialog(username: String) {
        AccountLockedDialogFragment
            .newInstance(username)
            .show(supportFragmentManager, TAG_ACCOUNT_LOCKED_DIALOG)
    }

    private fun showRegistrationMessageDialog(message: String) {
        RegistrationMessageDialogFragment.newInstance(message)
            .show(supportFragmentManager, REGISTRATION_MESSAGE_DIALOG_TAG)
    }

    private fun createReservationFailure(action: ReservationFailureAction) {
        ReservationActionFailedDialog
            .newInstance(action.title, action.message)
            .show(supportFragmentManager, null)
    }

    private fun highlightMemoError(isError: Boolean) {
        memo_text_entry.setInError(isError)
    }

    private fun showMemoLabels(memoDescription: String) {
        setMemoHint(memoDescription)
    }

    /**
     * Makes only the learn-more phrase inside the info text clickable; LinkMovementMethod is
     * needed for taps on that span to reach the Runnable.
     */
    private fun setUpDamageProtectionInfoText() {
        damage_protection_flex_info.text = formatHelper.addClickableSpanAction(
            resourceHelper.getString(R.string.flex_damage_protection_info, resourceHelper.getString(R.string.flex_damage_protection_learn_more)),
            resourceHelper.getString(R.string.flex_damage_protection_learn_more),
            Runnable { viewModel.damageProtectionLeanMoreClicked() },
            underline = true,
        )
        damage_protection_flex_info.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The memo-required dialog takes precedence over the hint; the error highlight is applied in
     * every case, so a state with neither flag still sets or clears it.
     */
    private fun updateMemo(memo: MemoViewState) {
        if (memo.showMemoIsRequired) {
            showMemoIsRequired(memo.memoDescription)
        } else if (memo.showMemoLabels) {
            showMemoLabels(memo.memoDescription)
        }
        highlightMemoError(memo.highlightMemoError)
    }

    /**
     * Does nothing while a picker is showing, since both the view model and the retries dialog can
     * ask for one.
     */
    private fun verifyBirthdate() {
        if (birthdatePicker?.isShowing == true) {
            return
        }
        birthdatePicker = birthdayPickerDialogHelper.showBirthdayPicker(this, this, birthdate)
    }

    private fun showMemoIsRequired(memoDescription: String) {
        MemoRequiredDialog.Creator.newInstance(memoDescription).show(supportFragmentManager, "")
    }

    /**
     * The activity is the listener, so choosing the paid hold comes back through
     * createPaidHoldReservation.
     */
    private fun showPaidHoldRequiredDialog(price: String) {
        val dialog = PaidHoldRequiredDialogFragment.newInstance(price, selectionDetails.vehicle.id)
        dialog.setListener(this)
        if (!dialog.isVisible) {
            dialog.show(supportFragmentManager, null)
        }
    }

    private fun openActivateZipcardPage() {
        webRedirectHelper.openActivateZipcardPage(supportFragmentManager)
    }

    /**
     * Replaces the map container's content with a fresh map fragment for the pickup position,
     * service type and location name, tagged as coming from this screen.
     */
    private fun setUpLocationMapFragment(selectionDetails: SearchSelectionDetails) {
        val mapFragment = LocationMapFragment()
        mapFragment.arguments = LocationMapFragment.getStartingBundle(
            selectionDetails.location.position,
            selectionDetails.vehicle.serviceType,
            selectionDetails.locationName,
            EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE,
            isForAddressSearch = false,
            0.0f,
        )
        supportFragmentManager.beginTransaction().replace(R.id.flex_location_map, mapFragment).commit()
    }

    /**
     * Hands the view model's intent, with trip, pickup name and drop-off position, back to the
     * caller under the success result code.
     */
    private fun finishActivityOnReservationSuccess(reservationResult: Intent) {
        setResult(RESULT_CODE_RESERVE_SUCCEEDED, reservationResult)
        finish()
    }

    /**
     * Hides the whole features group when the list is empty.
     */
    private fun updateVehicleFeatures(features: List<VehicleFeature>) {
        features_group.visibility = if (features.isEmpty()) View.GONE else View.VISIBLE
        vehicle_features_view.updateView(features)
    }

    private fun addAllFeaturesListener() {
        vehicle_features_view.setButtonClickedListener(object : VehicleFeaturesView.ViewAllButtonClickedListener {
            override fun onViewAllButtonClicked() {
                viewModel.onViewAllFeaturesClicked()
            }
        })
    }

    /**
     * viewStateLiveData drives updateView; each other stream turns one view-model signal into a
     * dialog, a navigation or a finish. Observers follow the activity's lifecycle, so nothing is
     * delivered while it is stopped.
     */
    private fun addObservers() {
        observeViewModelActions(this, viewModel)
        viewModel.viewStateLiveData.observe(this) { updateView(it) }
        viewModel.finishActivityAction.observe(this) { finishActivityOnReservationSuccess(it) }
        viewModel.actionNavigate.observe(this) { navigate(it) }
        viewModel.keepHoldPriceEvent.observe(this) { showPaidHoldRequiredDialog(it) }
        viewModel.showActivateZipcardPage.observe(this) { openActivateZipcardPage() }
        viewModel.showReservationFailureAction.observe(this) { createReservationFailure(it) }
        viewModel.showActivateZipcardDialogAction.observe(this) { showActivateZipcardDialog() }
        viewModel.showFlexDamageProtectionDialogAction.observe(this) { showFlexDamageProtection(it) }
        viewModel.showRegistrationMessage.observe(this) { showRegistrationMessageDialog(it) }
        viewModel.showAccountLockedDialog.observe(this) { showAccountLockedDialog(it) }
        viewModel.showRetriesRemainingDialog.observe(this) { showRetriesRemainingDialog(it) }
        viewModel.showLowChargeWarning.observe(this) { showLowChargeWarning() }
        viewModel.verifyBirthdateAction.observe(this) { verifyBirthdate() }
    }

    /**
     * Records the back or up tap with the tracking source taken from the starting intent.
     */
    private fun trackBackOrUpPressed() {
        val cutomAttributes = mapOf(
            "Selected Results View" to intent.getStringExtra(SOURCE_CONTEXT),
        )
        tracker.track(Tracker.TrackableAction.TAPPED_BACK_FROM_REVIEW_AND_RESERVE, cutomAttributes)
    }

    /**
     * Read when a reservation is requested and when state is saved.
     */
    private fun getMemoText() = memo_text_entry.text.toString()

    private fun setMemoText(memoText: String) {
        memo_text_entry.setText(memoText)
    }

    private fun setListeners() {
        payment.setOnClickListener { viewModel.onPaymentClicked() }
        drop_off_location.setOnClickListener { viewModel.onEstimateClicked(selectionDetails) }
        ViewHelper.setSingleOnClickListener(zipzone_parking_rules) {
            viewModel.zipzoneParkingRulesSelected(
                this,
                supportFragmentManager,
            )
        }
        ViewHelper.setSingleOnClickListener(airport_instructions) {
            viewModel.airportInstructionsSelected(
                this,
                supportFragmentManager,
            )
        }
        minute_rate_and_estimate.setOnClickListener { viewModel.onEstimateClicked(selectionDetails) }
        confirm_reservation_button.setOnClickListener { createReservation() }
        ViewHelper.setSingleOnClickListener(damage_protection_option) {
            damage_protection_checkbox.isChecked = !damage_protection_checkbox.isChecked
        }
        damage_protection_checkbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.damageProtectionOptionClicked(isChecked)
        }
        setMemoListeners()
    }

    /**
     * While the memo field has focus the bottom bar is hidden; losing focus or the GO key shows it
     * again and hides the keyboard. Returning true for GO consumes the action, and other keys fall
     * through. The field wraps over up to three lines, and each text change lets the view model
     * clear a memo error.
     */
    private fun setMemoListeners() {
        memo_text_entry.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                flex_review_and_reserve_bottom_bar.isVisible = false
            } else {
                flex_review_and_reserve_bottom_bar.isVisible = true
                softKeyboardHelper.hideKeyboard(memo_text_entry)
            }
        }
        memo_text_entry.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    flex_review_and_reserve_bottom_bar.isVisible = true
                    softKeyboardHelper.hideKeyboard(memo_text_entry)
                    true
                }
                else -> false
            }
        }
        memo_text_entry.setHorizontallyScrolling(false)
        memo_text_entry.setMaxLines(3)
        ViewHelper.afterTextChanged(memo_text_entry) { viewModel.memoTextUpdated() }
    }

    private fun setMemoHint(memoHint: String) {
        memo_text_entry.hint = memoHint
    }

    /**
     * Needs selectionDetails already set for the make-and-model text; supportActionBar is the
     * toolbar installed on the line above.
     */
    private fun initializeToolbar() {
        setSupportActionBar(vehicle_details_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        vehicle_make_and_model.text = formatHelper.formatVehicleMakeModel(selectionDetails.vehicle)
        setAppBarListener()
    }

    /**
     * Once the toolbar is attached, the app bar gets an offset listener built from the action bar
     * and the make-and-model text current at that moment.
     */
    private fun setAppBarListener() {
        vehicle_details_toolbar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                vehicle_details_app_bar_layout.addOnOffsetChangedListener(
                    VehicleDetailsAppBarListener(supportActionBar!!, vehicle_make_and_model.text),
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    /**
     * Loads the vehicle image with a placeholder drawable and replaces the make-and-model text
     * that initializeToolbar set.
     */
    private fun setupHeader(header: FloatingReviewHeaderViewState) {
        imageHelper.loadImage(vehicle_image, header.vehicleImageUrl, R.drawable.vehicle_placeholder)
        vehicle_make_and_model.text = header.vehicleMakeModelText
        vehicle_name_and_plate.text = header.vehicleNameAndPlateText
    }

    private fun dismissBirthdatePicker() {
        birthdatePicker?.dismiss()
    }

    /**
     * Only when the server authority needs a production warning do the button text and colour
     * change; otherwise the layout's defaults stay.
     */
    private fun configureConfirmButton() {
        if (apiServerAuthority.needsProductionWarning()) {
            confirm_reservation_button.setText(R.string.confirm_reservation_production)
            confirm_reservation_button.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAlert))
        }
    }

    /**
     * Keys and codes shared by getStartingIntent, onCreate, onSaveInstanceState and
     * onActivityResult.
     */
    companion object {
        private const val INITIAL_DATA = "INITIAL_DATA"
        private const val SOURCE_CONTEXT = "SOURCE_CONTEXT"
        private const val EXTRA_MEMO = "EXTRA_MEMO"
        private const val SELECTED_COST_ESTIMATE_RESULT_EXTRA = "SELECTED_COST_ESTIMATE_RESULT_EXTRA"
        private const val REQUEST_CODE_DROP_OFF_LOCATION = 1403
        private const val RESULT_CODE_DROP_OFF_LOCATION_SELECTED = 1700
        private const val RESULT_CODE_RESERVE_SUCCEEDED = 2002
        private const val ACTIVATE_ZIPCARD_DIALOG_TAG = "ACTIVATE_ZIPCARD_DIALOG_TAG"
        private const val REGISTRATION_MESSAGE_DIALOG_TAG = "REGISTRATION_MESSAGE_DIALOG_TAG"
        private const val TAG_FLEX_DIALOG = "flex_damage_protection"
        private const val TAG_RETRIES_DIALOG = "retries_remaining"
        private const val TAG_ACCOUNT_LOCKED_DIALOG = "account_locked"

        /**
         * Builds the intent onCreate expects: the selection under INITIAL_DATA and the tracking
         * source under SOURCE_CONTEXT.
         */
        fun getStartingIntent(context: Context, selectionDetails: SearchSelectionDetails, trackingSource: String): Intent {
            val intent = Intent(context, FloatingReviewAndReserveActivity::class.java)
            intent.putExtra(INITIAL_DATA, selectionDetails)
            intent.putExtra(SOURCE_CONTEXT, trackingSource)
            return intent
        }
    }
}

private const val EXTRA_SELECTION_DETAILS = "INITIAL_DATA"

private const val EXTRA_TRACKING_SOURCE = "SOURCE_CONTEXT"

private const val EXTRA_MEMO = "EXTRA_MEMO"

private const val RETRIES_REMAINING_DIALOG_TAG = "retries_remaining"

private const val ACCOUNT_LOCKED_DIALOG_TAG = "account_locked"

private const val FLEX_DAMAGE_PROTECTION_DIALOG_TAG = "flex_damage_protection"
