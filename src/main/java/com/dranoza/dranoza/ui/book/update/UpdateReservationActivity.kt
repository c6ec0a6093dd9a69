/*
 * Lets the user edit an existing reservation's times and memo, preview the cost change and confirm
 * it, then returns the updated trip as the activity result. The trip comes from the launching
 * intent. onCreate resolves the vehicle's time zone, gives that zone to the times picker,
 * DateTimePickerHelper and the presenter, then subscribes to the presenter's streams. Input flows
 * one way into the presenter: times, memo, confirm, exit and payment taps. The presenter answers
 * with full UpdateReservationViewState snapshots that updateView applies section by section, plus
 * one-off requests for dialogs, the picker or navigation. Dialog choices come back through the two
 * host interfaces.
 */
package com.dranoza.dranoza.ui.book.update

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.dranoza.libui.ViewHelper
import com.dranoza.sharedui.components.TwoLineItem
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.TripUpdateResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.asFriendlyTime
import com.dranoza.dranoza.helpers.asShortDateWithYear
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.account.EditBillingInfoNavigationRequest
import com.dranoza.dranoza.ui.book.DateTimePickerHelper
import com.dranoza.dranoza.ui.book.availability.AvailabilityGridScrollTracker
import com.dranoza.dranoza.ui.book.availability.HorizontalLayoutManager
import com.dranoza.dranoza.ui.book.availability.ReservationActionFailedDialog
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityAdapter
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.widgets.NoLeftFadeRecyclerView
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem
import com.dranoza.dranoza.widgets.ScreenListEditText
import com.dranoza.dranoza.widgets.ScreenListItem
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import com.dranoza.dranoza.widgets.datetimepicker.SearchTimesPickerListener
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class UpdateReservationActivity :
    BaseMvpActivity<UpdateReservationPresenter>(),
    LeaveWithoutUpdatingDialogHost,
    UpdateWithoutCostsDialogHost {

    /**
     * Injected implementation of the provider that BaseMvpActivity declares for the presenter
     * type.
     */
    @Inject
    override lateinit var viewModelProvider: Provider<UpdateReservationPresenter>
    @Inject lateinit var timeHelper: TimeHelper
    @Inject lateinit var formatHelper: FormatHelper
    @Inject lateinit var imageHelper: ImageHelper
    @Inject lateinit var resourceHelper: ResourceHelper
    @Inject lateinit var accountRepository: AccountRepository
    @Inject lateinit var softKeyboardHelper: SoftKeyboardHelper
    /**
     * Not injected, because it needs this activity and the resolved zone. onCreate builds it
     * before startObservingPresenter, since setDateTimeFields reads it on every view state.
     */
    lateinit var dateTimePickerHelper: DateTimePickerHelper

    /**
     * Read on first access from the launching intent; the cast throws if the extra is missing.
     * updateCompleted returns the edited trip under the same key.
     */
    private val trip: Trip by lazy {
        intent.getSerializableExtra("RESERVATION_TRIP_EXTRA") as Trip
    }

    /**
     * Null when the caller passed no source; it is handed to the presenter unchanged.
     */
    private val trackingSource: String? by lazy {
        intent.getStringExtra("SOURCE_VIEW_EXTRA")
    }

    /**
     * Set only in updateView, so every helper that reads it must run after the first view state
     * has arrived; reading it earlier throws.
     */
    private lateinit var viewState: UpdateReservationViewState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reservation_edit)
        // Both calls assume the theme provides an action bar. Up is shown with a close icon and
        // handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        title = getString(R.string.edit_reservation_title)

        val maskView = findViewById<View>(R.id.click_interceptor_mask)
        // Tapping the mask behind the open picker closes the picker without sending any times to
        // the presenter.
        maskView.setOnClickListener { dismissTimesPicker() }

        // Falls back to the device time zone when the vehicle's zone can't be resolved
        val zoneId = try { timeHelper.getTimeZoneForId(trip.vehicle.timeZoneId) }
        catch (e: InvalidInstantiationException) { loggingHelper.logException(e); DateTimeZone.getDefault() }
        catch (e: Exception) { DateTimeZone.getDefault() }
        // The same zone goes to the picker, the helper and the presenter, so all three handle trip
        // times in one zone.
        setUpDateAndTimePicker(zoneId)
        dateTimePickerHelper = DateTimePickerHelper(this, object : DateTimePickerHelper.DateTimePickerListener {
            override fun updateStartEndTimes(startTime: LocalDateTime, endTime: LocalDateTime) {
                // Times picked through the helper are forwarded straight to the presenter.
                viewModel.updateTimes(startTime, endTime)
            }
        }, zoneId)

        // The grid's layout manager, divider and placeholder adapter are set up on every creation,
        // including recreation from saved state.
        addAvailabilityGrid()
        addInputListeners()
        setClickListener()

        // The trip and tracking source are handed to the presenter before the observers are
        // attached in startObservingPresenter.
        viewModel.setTrip(trip, zoneId)
        viewModel.trackingSource = trackingSource
        startObservingPresenter()

        val availabilityView = findViewById<NoLeftFadeRecyclerView>(R.id.availability_view)
        // Grid scroll events are reported through AvailabilityGridScrollTracker, which is given
        // the presenter.
        availabilityView.addOnScrollListener(AvailabilityGridScrollTracker(viewModel))

        // The memo is prefilled only when it differs from the placeholder string for an empty
        // memo. It is set before addMemoTextEditListeners runs, so the prefill is not sent to the
        // presenter as an edit.
        if (trip.memo != getString(R.string.empty_memo)) {
            val memoEntry = findViewById<ScreenListEditText>(R.id.memo_text_entry)
            memoEntry.setText(trip.memo)
        }
        addMemoTextEditListeners()
    }

    private fun showConflictText(show: Boolean) {
        // Rebuilt on each call as the conflict symbol and label joined by a space; show only
        // toggles between VISIBLE and GONE.
        findViewById<TextView>(R.id.conflict_text).text = String.format(
            "%s %s",
            getString(R.string.conflict_symbol),
            getString(R.string.conflict)
        )
        findViewById<TextView>(R.id.conflict_text).visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showLoadingIndicator() {
        findViewById<FrameLayout>(R.id.loading_indicator).visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Asks the presenter for a fresh view state each time the screen returns to the
        // foreground.
        viewModel.requestViewUpdate()
    }

    override fun onBackPressed() {
        val timePicker = findViewById<FrameLayout>(R.id.picker_bottom_sheet)
        // Back first closes an open picker sheet; only when the sheet is not visible does the
        // presenter decide about leaving.
        if (timePicker.visibility == View.VISIBLE) {
            dismissTimesPicker()
        } else {
            viewModel.requestExit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up goes straight to the presenter, without the picker check that onBackPressed does.
            android.R.id.home -> { viewModel.requestExit(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showUpdateFailedDialog(state: UpdateReservationFailedDialogViewState) {
        ReservationActionFailedDialog.newInstance(
                title = state.title,
                description = state.message).show(supportFragmentManager, null)
    }

    private fun setClickListener() {
        // Cancel finishes directly instead of going through requestExit as back and Up do.
        findViewById<Button>(R.id.negative_button).setOnClickListener { finish() }
        findViewById<Button>(R.id.positive_button).setOnClickListener { viewModel.confirm() }
        findViewById<TwoLineItem>(R.id.payment).setOnClickListener { viewModel.onPaymentClicked() }
        ViewHelper.setSingleOnClickListener(findViewById(R.id.notice)) { viewModel.seeMorePolicy() }
    }

    /**
     * Called from the Yes button of LeaveWithoutUpdatingDialog. No result is set, so the caller
     * receives RESULT_CANCELED.
     */
    override fun onLeaveWithoutUpdatingClicked() {
        finish()
    }

    /**
     * Called when the user confirms in UpdateWithoutCostsDialog; the presenter then performs the
     * update.
     */
    override fun onUpdateAnywayClicked() {
        viewModel.updateReservation()
    }

    override fun usesActionbarLoadingIndicator() = true

    private fun setUpDateAndTimePicker(zoneId: DateTimeZone) {
        val timesPicker: PickUpAndDropOffTimesPicker = findViewById(R.id.edit_trip_times_picker)
        // PickerListener passes confirmations and pick-up/drop-off change events from the sheet to
        // the presenter.
        timesPicker.initialise(timeHelper, resourceHelper, PickerListener(), zoneId)
    }

    private fun addInputListeners() {
        val dropOffView: ScreenListDateTimeItem = findViewById(R.id.dropoff)
        // Drop-off is always editable. The pick-up field is wired later in updateTimesViews
        // because it depends on viewState.isStartEditable.
        dropOffView.setOnDateOrTimeClickListener(viewModel::showDropOffPicker)
    }

    private fun addMemoTextEditListeners() {
        val memo: ScreenListEditText = findViewById(R.id.memo_text_entry)
        // Hides the keyboard as soon as the memo loses focus.
        memo.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                softKeyboardHelper.hideKeyboard(findViewById(R.id.memo_text_entry))
            }
        }
        memo.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // GO is consumed after hiding the keyboard; any other action returns false, so
                // default handling still runs.
                EditorInfo.IME_ACTION_GO -> {
                    softKeyboardHelper.hideKeyboard(findViewById(R.id.memo_text_entry))
                    true
                }
                else -> false
            }
        }

        // Together these make the memo wrap onto at most three visible lines instead of scrolling
        // sideways.
        memo.setHorizontallyScrolling(false)
        memo.maxLines = 3

        // Each text change sends the whole current memo to the presenter.
        ViewHelper.onTextChanged(memo) { text -> viewModel.updateMemo(text.toString()) }
    }

    private fun updateTimesViews() {
        setDateTimeFields(viewState.start, viewState.end)
        // Runs on every view state, so the pick-up field's listener and look are rewired each
        // time. When the start can't change, the picker's pick-up side is disabled and tapping the
        // field only shows a message.
        if (viewState.isStartEditable) {
            findViewById<PickUpAndDropOffTimesPicker>(R.id.edit_trip_times_picker).setPickUpEnabled(true)
            findViewById<ScreenListDateTimeItem>(R.id.pickup).setOnDateOrTimeClickListener(viewModel::showPickUpPicker)
            findViewById<ScreenListDateTimeItem>(R.id.pickup).showEnabled()
        } else {
            findViewById<ScreenListDateTimeItem>(R.id.pickup).setOnClickListener { showCannotChangeStart() }
            findViewById<PickUpAndDropOffTimesPicker>(R.id.edit_trip_times_picker).setPickUpEnabled(false)
            findViewById<ScreenListDateTimeItem>(R.id.pickup).showDisabled()
        }
    }

    /**
     * Shows the billing option as the detail line and a status line chosen by account status.
     * DELINQUENT shows the delinquent text in the error style and leaves the tap handler as it is.
     * ACTIVE clears the status line and removes the tap handler. Any other status only clears the
     * line.
     */
    internal fun updatePaymentDetails() {
        val billingOption = viewState.billingOption
        val status = viewState.selectedAccount.status
        val paymentView = findViewById<TwoLineItem>(R.id.payment)
        paymentView.detailText = resourceHelper.getString(R.string.card_display_with_type, billingOption?.bankAccountName, billingOption?.lastFour)
        when (status) {
            DriverAccount.Status.ACTIVE -> {
                findViewById<TwoLineItem>(R.id.payment).subDetailText = null
                findViewById<TwoLineItem>(R.id.payment).setOnClickListener(null)
            }
            DriverAccount.Status.DELINQUENT -> {
                findViewById<TwoLineItem>(R.id.payment).subDetailText = resourceHelper.getString(R.string.account_status_delinquent)
                findViewById<TwoLineItem>(R.id.payment).setSubDetailTextStyle(R.style.AndroidBody2ErrorLeft)
            }
            DriverAccount.Status.PAYMENT_METHOD_EXPIRED -> {
                findViewById<TwoLineItem>(R.id.payment).subDetailText = resourceHelper.getString(R.string.account_status_expired_payment_method)
                findViewById<TwoLineItem>(R.id.payment).setSubDetailTextStyle(R.style.AndroidBody2ErrorLeft)
            }
            else -> {
                findViewById<TwoLineItem>(R.id.payment).subDetailText = null
            }
        }
    }

    private fun updateCompleted(tripResult: TripUpdateResult.Success) {
        val returnIntent = Intent()
        // The updated trip goes back under the same extra key the trip was read from, with
        // RESULT_OK, before the activity closes.
        returnIntent.putExtra("RESERVATION_TRIP_EXTRA", tripResult.trip)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    private fun showPicker(viewState: PickerViewState?) {
        // A null state is ignored. Otherwise the picker is loaded with the times and mode first,
        // then the mask and sheet are animated in.
        viewState?.let {
            findViewById<PickUpAndDropOffTimesPicker>(R.id.edit_trip_times_picker).setTimes(it.pickUp, it.dropOff)
            findViewById<PickUpAndDropOffTimesPicker>(R.id.edit_trip_times_picker).switchMode(it.mode)
            showMask()
            showPickerBottomSheet()
        }
    }

    private fun showMask() {
        val maskView = findViewById<View>(R.id.click_interceptor_mask)
        ViewHelper.animateVisible(maskView)
    }

    private fun hideMask() {
        val maskView = findViewById<View>(R.id.click_interceptor_mask)
        ViewHelper.animateInvisible(maskView)
    }

    private fun showPickerBottomSheet() {
        val sheet = findViewById<FrameLayout>(R.id.picker_bottom_sheet)
        ViewHelper.animateInUp(sheet)
    }

    private fun hidePickerBottomSheet() {
        val sheet = findViewById<FrameLayout>(R.id.picker_bottom_sheet)
        ViewHelper.animateOutDown(sheet)
    }

    /**
     * Animates both the mask and the sheet out; onBackPressed relies on the sheet's visibility to
     * tell whether the picker is open.
     */
    private fun dismissTimesPicker() {
        hideMask()
        hidePickerBottomSheet()
    }

    /**
     * Confirmation closes the picker before passing the chosen times on; the two change callbacks
     * only ask the presenter to track the change.
     */
    inner class PickerListener: SearchTimesPickerListener {

        override fun timesConfirmed(pickUp: LocalDateTime, dropOff: LocalDateTime) {
            dismissTimesPicker()
            viewModel.updateTimes(pickUp, dropOff)
        }
        override fun pickUpChanged() = viewModel.trackPickUpChanged()
        override fun dropOffChanged() = viewModel.trackDropOffChanged()
    }

    private fun showLeaveWithoutUpdatingDialog() {
        // The message is passed as a string resource id, which the dialog reads back from its
        // arguments.
        LeaveWithoutUpdatingDialog.Creator.newInstance(R.string.dialog_leave_without_updating_reservation)
                .show(supportFragmentManager, null)
    }

    /**
     * Re-sends the times held by dateTimePickerHelper, which setDateTimeFields keeps in step with
     * the view state. It is the retry action for cost rows in the error state.
     */
    private fun refreshEstimate() {
        val endDateTime = dateTimePickerHelper.getEndDateTime()
        val startDateTime = dateTimePickerHelper.getStartDateTime()
        viewModel.updateTimes(startDateTime, endDateTime)
    }

    /**
     * Requires viewState.start and end, and also availability when the grid has not been scrolled;
     * the !! operators throw otherwise.
     */
    private fun updateAvailabilityGrid() {
        val availability = viewState.availability

        val progressBar: ProgressBar = findViewById(R.id.availability_progress_bar)
        progressBar.visibility = View.GONE

        val range = Range(viewState.start!!.toLocalDateTime(), viewState.end!!.toLocalDateTime())

        // An unscrolled grid gets a fresh adapter built from the latest availability and range.
        // Once scrolled, the current adapter is kept; the cast relies on addAvailabilityGrid
        // having installed a VehicleAvailabilityAdapter.
        val adapter = if (!viewState.isGridScrolled) {
            VehicleAvailabilityAdapter(
                this,
                availability!!,
                range,
                timeHelper,
                formatHelper,
                false,
                viewState.tripLocalTimes
            ).also {
                findViewById<NoLeftFadeRecyclerView>(R.id.availability_view).adapter = it
            }
        } else {
            findViewById<NoLeftFadeRecyclerView>(R.id.availability_view).adapter as VehicleAvailabilityAdapter
        }

        // With items, the header names the date of the centre item and the conflict line follows
        // viewState.hasConflicts. With zero items, the header is blanked and the conflict line is
        // hidden even when hasConflicts is true.
        if (adapter.itemCount > 0) {
            findViewById<TextView>(R.id.availability_text).text =
                getString(
                    R.string.availability_for,
                    timeHelper.formatShortDate(adapter.centerItem.gridItemStartTime.toLocalDate())
                )
            showConflictText(viewState.hasConflicts)
        } else {
            findViewById<TextView>(R.id.availability_text).text = ""
            showConflictText(false)
        }
    }

    private fun updateView(viewState: UpdateReservationViewState) {
        // Stored first because every helper below reads this.viewState rather than the parameter;
        // each emission re-renders the whole screen.
        this.viewState = viewState
        updateVehicleDetails()
        updateTimesViews()
        updateTimes()
        updateAvailabilityGrid()
        showLoadingIndicator()
        setConfirmAllowed()
        updateEstimate()
        showNotice()
        updatePaymentDetails()
        updateMemoTitle()
        updateMemoErrorState()
        updateMemoDescription()
    }

    private fun updateMemoErrorState() {
        findViewById<ScreenListEditText>(R.id.memo_text_entry)
            .setInError(viewState.memoInError)
    }

    private fun updateMemoTitle() {
        findViewById<TextView>(R.id.memo_title).text = viewState.memoTitle
    }

    private fun updateMemoDescription() {
        // An empty description leaves in place the hint from the layout or from an earlier state.
        if (viewState.memoDescription.isNotEmpty()) {
            findViewById<ScreenListEditText>(R.id.memo_text_entry)
                .hint = viewState.memoDescription
        }
    }

    private fun showUpdateWithoutCostsDialog() {
        UpdateWithoutCostsDialog.Creator.newInstance().show(supportFragmentManager, null)
    }

    /**
     * Besides the full view state, each of the presenter's one-off requests is bound to a handler
     * here: dialogs, the picker, navigation and the final result.
     */
    private fun startObservingPresenter() {
        viewModel.viewState.observe(this) { viewState -> updateView(viewState) }
        viewModel.editCompleted.observe(this) { tripResult -> updateCompleted(tripResult) }
        viewModel.requestLeaveWithoutUpdating.observe(this) { showLeaveWithoutUpdatingDialog() }
        viewModel.requestConfirmationForUpdateWithoutCosts.observe(this) { showUpdateWithoutCostsDialog() }
        viewModel.goToPaymentActivityAction.observe(this) { goToPaymentMethodActivity() }
        viewModel.showPicker.observe(this) { state -> showPicker(state) }
        viewModel.showUpdateFailedDialog.observe(this) { state -> showUpdateFailedDialog(state) }
        observeViewModelActions(this, viewModel)
    }

    private fun goToPaymentMethodActivity() {
        // Built from selectedAccount, including its primary billing option, not from the
        // viewState.billingOption shown in the payment row. The request is tagged with the
        // edit-trip source attribute.
        val billingOption = viewState.selectedAccount.primaryBillingOption
        val status = viewState.selectedAccount.status
        val zipCreditsBalance = viewState.selectedAccount.balances
        val tripEditSource = EventAttribute.Attribute.EDIT_TRIP_SOURCE
        appNavigationHelper.goToPaymentMethodActivity(
            this, EditBillingInfoNavigationRequest(
                billingOption,
                status, zipCreditsBalance, tripEditSource
            )
        )
    }

    private fun updateVehicleDetails() {
        // The vehicle comes from the trip held in the view state, and vehicle_placeholder is
        // passed as the image placeholder.
        val vehicle = viewState.vehicle
        findViewById<TextView>(R.id.vehicle_make_model).text = formatHelper.formatVehicleMakeModel(vehicle)
        findViewById<TextView>(R.id.vehicle_name).text = vehicle.name
        imageHelper.loadImage(findViewById(R.id.vehicle_image), vehicle.imageUrl, R.drawable.vehicle_placeholder)
    }

    private fun updateTimes() {
        setDateTimeFields(viewState.start, viewState.end)
    }

    private fun updateEstimate() {
        findViewById<ScreenListItem>(R.id.originalCostView).setText(viewState.originalCost)
        findViewById<ScreenListItem>(R.id.changeView).setText(viewState.change)
        findViewById<ScreenListItem>(R.id.updatedCostView).setText(viewState.updatedCost)
        // The texts are set first, then each cost row is switched into or out of the error state.
        setUnavailabilityVisibility()
    }

    private fun setUnavailabilityVisibility() {
        setNoOriginalCostVisibility(viewState)
        setNoChangesVisibility(viewState)
    }

    private fun setNoOriginalCostVisibility(viewState: UpdateReservationViewState) {
        if (viewState.isOriginalCostUnavailable) {
            showErrorState(findViewById(R.id.originalCostView))
        } else {
            clearErrorState(findViewById(R.id.originalCostView))
        }
    }

    /**
     * Undoes each of the three settings made by showErrorState: text colour, refresh icon and tap
     * handler.
     */
    private fun clearErrorState(item: ScreenListItem) {
        item.revertValueTextColor()
        item.setRefreshVisible(false)
        item.setOnClickListener(null)
    }

    private fun showErrorState(item: ScreenListItem) {
        item.setValueTextColor(ContextCompat.getColor(this, R.color.faded_orange))
        item.setRefreshVisible(true)
        // Tapping a row in the error state retries through refreshEstimate.
        item.setOnClickListener { refreshEstimate() }
    }

    private fun setNoChangesVisibility(viewState: UpdateReservationViewState) {
        // One flag marks both the change row and the updated cost row.
        if (viewState.isChangeCostsUnavailable) {
            showErrorState(findViewById(R.id.changeView))
            showErrorState(findViewById(R.id.updatedCostView))
        } else {
            clearErrorState(findViewById(R.id.changeView))
            clearErrorState(findViewById(R.id.updatedCostView))
        }
    }

    private fun showNotice() {
        // The card is shown only when the state has a policy; its tap handler is set in
        // setClickListener.
        if (viewState.hasPolicyMessage) {
            findViewById<TextView>(R.id.noticeMessage).text = viewState.policyMessage
            findViewById<CardView>(R.id.notice).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.notice).visibility = View.GONE
        }
    }

    private fun setConfirmAllowed() {
        // The confirm button's enabled state is re-applied from each view state.
        findViewById<Button>(R.id.positive_button)?.isEnabled = viewState.isConfirmAllowed
    }

    private fun addAvailabilityGrid() {
        findViewById<View>(R.id.availability_layout).visibility = View.VISIBLE

        val availabilityView = findViewById<NoLeftFadeRecyclerView>(R.id.availability_view)
        availabilityView.layoutManager = HorizontalLayoutManager(this, true)
        availabilityView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))
        // This adapter, built from the context alone, stays attached until updateAvailabilityGrid
        // installs one with data.
        availabilityView.adapter = VehicleAvailabilityAdapter(context = this)
    }

    private fun setDateTimeFields(start: DateTime?, end: DateTime?) {
        // A null start or end leaves the date blank and shows --:-- as the time.
        val startTimeOfCurrentTrip = timeHelper.getLocalDateTime(start)
        val endTimeOfCurrentTrip = timeHelper.getLocalDateTime(end)

        findViewById<ScreenListDateTimeItem>(R.id.pickup).setDateText(startTimeOfCurrentTrip?.asShortDateWithYear(timeHelper) ?: "")
        findViewById<ScreenListDateTimeItem>(R.id.pickup).setTimeText(startTimeOfCurrentTrip?.asFriendlyTime(timeHelper) ?: "--:--")

        findViewById<ScreenListDateTimeItem>(R.id.dropoff).setDateText(endTimeOfCurrentTrip?.asShortDateWithYear(timeHelper) ?: "")
        findViewById<ScreenListDateTimeItem>(R.id.dropoff).setTimeText(endTimeOfCurrentTrip?.asFriendlyTime(timeHelper) ?: "--:--")

        // Keeps dateTimePickerHelper holding the displayed times, which refreshEstimate later
        // reads back.
        dateTimePickerHelper.setTimes(start?.toLocalDateTime(), end?.toLocalDateTime(), false)
    }

    private fun showCannotChangeStart() {
        showMessage(R.string.invalid_selection_res_in_progress)
    }
}

private const val BLANK_TIME = "--:--"
