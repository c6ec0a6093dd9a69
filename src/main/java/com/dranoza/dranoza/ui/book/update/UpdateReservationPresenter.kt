/*
 * Drives the screen for changing an existing reservation's times and memo. setTrip seeds the
 * selected times from the trip and posts availability and cost-estimate requests on the event bus.
 * It also loads the driver and selected account and initialises the time selection manager.
 * Replies arrive through the @Subscribe handlers, which act only on replies that match the current
 * selection or request UUID. Every state change ends in updateView, which rebuilds a complete
 * UpdateReservationViewState from the mutable fields. setTrip must run first, because most getters
 * dereference trip with !!.
 */
package com.dranoza.dranoza.ui.book.update

import androidx.lifecycle.MutableLiveData
import com.squareup.otto.Subscribe
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.TripRepository
import com.dranoza.dranoza.api.repositories.TripUpdateResult
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilityFailure
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess
import com.dranoza.dranoza.events.reservationestimate.CostEstimateFailure
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.events.reservationestimate.CostEstimateSuccess
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.BookingHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ReservationHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.TimeDetails
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.getEmptyDriverAccount
import com.dranoza.dranoza.shared.StartOrEnd
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.EditBillingInfoNavigationRequest
import com.dranoza.dranoza.ui.book.availability.AvailabilityPresenter
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.TimesSelectionManager
import com.dranoza.dranoza.widgets.datetimepicker.PickerMode
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import java.util.UUID
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

/**
 * Also acts as the TimesSelectionManager listener: an invalid choice shows a message, and the
 * post-selection callback does nothing because updateTimes already updates the state.
 */
class UpdateReservationPresenter @Inject constructor(
    tools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val reservationHelper: ReservationHelper,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    private val bookingHelper: BookingHelper,
    var persistenceHelper: PersistenceHelper,
    private val timesSelectionManager: TimesSelectionManager,
    val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val tripRepository: TripRepository,
    val savedReservationHelper: SavedReservationHelper,
    private val driverRepository: DriverRepository,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper
) : BaseViewModel(tools), AvailabilityPresenter, TimesSelectionManager.Listener {
    /**
     * Assigned in setTrip and dereferenced with !! in updateTimes, so picking times before setTrip
     * throws.
     */
    private var timeZone: DateTimeZone? = null

    private var trip: Trip? = null

    private var source: String? = null

    private val accountId: String
        get() = accountRepository.selectedAccountId

    /**
     * The originally booked range as local times. hasConflicts passes it to the availability check
     * so the trip's own slot is not reported as a conflict.
     */
    private val tripTimes: Range<LocalDateTime>
        get() {
            val tripStartTime = trip!!.startTime().get()
            val tripEndTime = trip!!.endTime().get()

            return Range(tripStartTime.toLocalDateTime(), tripEndTime.toLocalDateTime())
        }

    private val tripTrackingType: String
        get() = trip!!.vehicle().serviceType.trackableName

    /**
     * Compares the selected duration with the original one; selectedStart and selectedEnd must be
     * non-null. Example: original 10:00–12:00 is 120 minutes; a new 10:00–13:00 is 180, giving
     * "Extended Trip"; 11:00–13:00 is also 120, giving "Rescheduled Trip".
     */
    private val userAction: String
        get() {
            val tripTime = timeHelper.getDurationInMinutes(selectedStart!!, selectedEnd!!)
            val reservationTime = timeHelper.getDurationInMinutes(trip!!.startTime().get(), trip!!.endTime().get())

            return when {
                tripTime > reservationTime -> "Extended Trip"
                tripTime == reservationTime -> "Rescheduled Trip"
                else -> "Shortened Trip"
            }
        }

    /**
     * Needs both times, no conflict, a satisfied memo rule and at least one real change.
     * requestExit also reads it to decide whether there is something worth warning about before
     * leaving.
     */
    private val isConfirmAllowed: Boolean
        get() = !isStartTimeOrEndTimeMissing &&
                !hasConflicts() &&
                memoRequirementsAreSatisfied &&
                (hasStartDateChanged || hasEndDateChanged || hasMemoChanged)

    private val isStartTimeOrEndTimeMissing: Boolean
        get() = selectedStart == null || selectedEnd == null

    /**
     * Once the start has moved it stays editable; otherwise reservationHelper decides from the
     * current selection.
     */
    private val isStartEditable: Boolean
        get() = hasStartDateChanged || reservationHelper.isStartTimeEditable(selectedStart, selectedEnd)

    private var selectedStart: DateTime? = null

    private var selectedEnd: DateTime? = null

    /**
     * Overwritten by setTrip with the trip's memo. getReservationEditViewState dereferences it
     * with !!, so it must be non-null whenever the view updates.
     */
    private var memoText: String? = ""

    private var estimate: Estimate? = null

    /**
     * requestEstimate replaces this before each post, and onEstimateSuccess ignores any reply
     * carrying a different UUID, so an estimate for an older selection is dropped.
     */
    private var costEstimateRequestUuid: UUID? = null

    /**
     * Set by the first successful estimate. From then on, estimate failures mark only the change
     * and updated costs as unavailable and keep the original cost shown.
     */
    private var hasOriginalCost = false

    /**
     * Either of these error flags makes confirm ask the user to proceed without costs instead of
     * updating directly.
     */
    private var hasCostChangesError = false

    private var hasOriginalCostError = false

    private var memoInError: Boolean = false

    private var availability: VehicleAvailability? = null

    /**
     * Set by setTrip and during an update. It is cleared by a relevant availability reply or by an
     * update result.
     */
    private var showLoading: Boolean = false

    /**
     * Holds an empty placeholder account until setSelectedAccount receives the repository result,
     * so memo and billing fields are blank before then.
     */
    var selectedAccount: DriverAccount

    private var originalCost: String = ""
    private var changesToCost: String = ""
    private var updatedCost: String = ""

    private var policyMessage: String = ""
    private var policyUrl: String = ""
    private var hasPolicyMessage: Boolean = false

    /**
     * Taken from the trip's end location and sent unchanged with every update request.
     */
    private var dropOffAddressId: String? = null

    val viewState = MutableLiveData<UpdateReservationViewState>()

    val editCompleted = SingleLiveEvent<TripUpdateResult.Success>()

    val requestLeaveWithoutUpdating = SingleLiveAction()

    val requestConfirmationForUpdateWithoutCosts = SingleLiveAction()

    val showUpdateFailedDialog = SingleLiveEvent<UpdateReservationFailedDialogViewState>()

    /**
     * True only during the single updateView made by updateViewForScrolledGrid.
     */
    var gridScrolled = false

    /**
     * Stays true once the policy link is opened, and is reported as "Read More Tapped" when the
     * edit succeeds.
     */
    private var seeMorePolicySelected = false

    private var driver: Driver? = null

    val goToPaymentActivityAction = SingleLiveAction()

    val showPicker = SingleLiveEvent<PickerViewState>()

    init {
        selectedAccount = getEmptyDriverAccount()
    }

    override fun onInvalidTimeSelected() {
        showMessage(R.string.invalid_datetime_selection)
    }

    override fun onTimesUpdatedAfterUserSelection() {
    }

    /**
     * Order matters: trip must be assigned before the requests and getters that dereference it,
     * and updateView runs with a placeholder availability and loading costs until the replies
     * arrive.
     */
    fun setTrip(trip: Trip, timeZone: DateTimeZone) {
        this.trip = trip
        originalCost = resourceHelper.getString(R.string.value_loading_message)
        selectedStart = trip.startTime().get()
        selectedEnd = trip.endTime().get()
        dropOffAddressId = trip.endLocation().id
        memoText = trip.memo()
        // A whole-day availability for the start day, shown until a matching availability reply
        // replaces it.
        availability = VehicleAvailability.VehicleAvailabilities
            .createWholeDayAvailabilityFor(selectedStart!!.withTimeAtStartOfDay())
        requestVehicleAvailability()
        requestEstimate(selectedStart, selectedEnd)
        setDriver()
        setSelectedAccount()
        showLoading = true
        this.timeZone = timeZone
        updateView()

        // getTimeDetails resets selectedStart and selectedEnd to the trip's times again before the
        // manager is initialised with them.
        timesSelectionManager.initialise(this, getTimeDetails(trip, timeZone))
    }

    fun setTrackingSource(source: String) {
        this.source = source
    }

    /**
     * With a cost error showing, the user is asked to confirm an update whose cost is unknown;
     * otherwise the update starts straight away.
     */
    fun confirm() {
        if (hasCostChangesError || hasOriginalCostError) {
            requestConfirmationForUpdateWithoutCosts.call()
        } else {
            updateReservation()
        }
    }

    fun seeMorePolicy() {
        seeMorePolicySelected = true
        openCustomTabsUrl(policyUrl)
    }

    /**
     * Only a confirmable change triggers the leave prompt. Changes that cannot be confirmed, such
     * as conflicting times, exit without asking.
     */
    fun requestExit() {
        if (isConfirmAllowed) {
            requestLeaveWithoutUpdating.call()
        } else {
            finish()
        }
    }

    fun updateTimes(startTime: LocalDateTime?, endTime: LocalDateTime?) {
        // The first branch accepts both times when they are valid and the start is editable. The
        // second accepts only a new end when the chosen start equals the trip's original start and
        // the end is valid against the manager's current start. Example: start unchanged and end
        // moved from 12:00 to 14:00 on a trip whose start is not editable takes the second branch.
        if (bookingHelper.areTimesValid(startTime, endTime, timeZone!!) && isStartEditable) {
            selectedStart = getDateTime(startTime)
            selectedEnd = getDateTime(endTime)
            timesSelectionManager.updateWith(startTime, StartOrEnd.START)
            timesSelectionManager.updateWith(endTime, StartOrEnd.END)
            requestEstimate(selectedStart, selectedEnd)
            requestVehicleAvailability()
        } else if (isExtendingStartedTrip(startTime) && bookingHelper.isEndValid(timesSelectionManager[StartOrEnd.START], endTime, timeZone!!)) {
            selectedEnd = getDateTime(endTime)
            timesSelectionManager.updateWith(endTime, StartOrEnd.END)
            requestEstimate(selectedStart, selectedEnd)
            requestVehicleAvailability()
        } else {
            showMessage(R.string.invalid_datetime_selection)
        }

        // The view refreshes in every branch, including a rejected choice, and a conflict is
        // tracked after the view reflects the new times.
        updateView()
        if (hasConflicts()) {
            trackBookingConflict()
        }
    }

    /**
     * Clears memoInError so the memo failure highlight disappears as soon as the user edits the
     * memo.
     */
    fun updateMemo(memoText: String) {
        this.memoText = memoText
        memoInError = false
        updateView()
    }

    fun updateReservation() {
        // Each blocking status shows its dialog instead of updating; only ALLOWED sends the
        // request, and statuses not listed do nothing. driver may still be null here if the driver
        // request has not succeeded.
        when (statusHelper.canModifyExistingBooking(driver, selectedAccount)) {
            StatusType.SUSPENDED_ERROR -> actionShowAccountSuspendedDialog.call()
            StatusType.LICENSE_EXPIRED_ERROR -> {
                showExpiredLicense { onUpdateLicenseButtonClicked() }
            }
            StatusType.PAYMENT_METHOD_EXPIRED_ERROR -> {
                showPaymentMethodExpired(selectedAccount) {
                    onUpdateCardButtonClicked()
                }
            }
            StatusType.DELINQUENT_ERROR -> {
                showDelinquent(selectedAccount) {
                    onUpdateCardButtonClicked()
                }
            }
            StatusType.ALLOWED -> {
                showLoading = true
                updateView()

                // Sends the current selection, the unchanged drop-off id, the memo and the device
                // id; the result goes to handleTripUpdateResult.
                subscribe(
                    tripRepository.updateTrip(
                        UpdateReservationRequest(
                            trip!!.vehicle.serviceType,
                            trip!!.reservationId,
                            selectedStart,
                            selectedEnd,
                            dropOffAddressId,
                            memoText,
                            registrationCredentialsHelper.deviceId
                        )
                    )
                ) { handleTripUpdateResult(it) }
            }
            StatusType.GENERIC_ERROR -> {
                showMessage(resourceHelper.getGenericFailureMessage())
            }
            else -> {

            }
        }
    }

    private fun onUpdateLicenseButtonClicked() {
        showUpdateLicencePage.call()
    }

    /**
     * Opens billing editing with the selected account's billing option, status and balances.
     */
    private fun onUpdateCardButtonClicked() {
        doNavigationRequest(
            EditBillingInfoNavigationRequest(
                selectedAccount.primaryBillingOption,
                selectedAccount.status,
                selectedAccount.balances,
                EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE
            )
        )
    }

    fun requestViewUpdate() {
        updateView()
    }

    /**
     * Tracks the swipe, then flags gridScrolled for exactly one view update.
     */
    override fun gridScrolledBy(totalHoursSwiped: Int) {
        trackAvailabilityScrolled(totalHoursSwiped)
        updateViewForScrolledGrid()
    }

    fun showPickUpPicker() {
        // Syncs the manager with the current selection first, because the picker is seeded from
        // the manager's start and end.
        setStartEndTimeForTimeManager()
        showPicker.value =
            PickerViewState(
                PickerMode.PICK_UP,
                timesSelectionManager[StartOrEnd.START],
                timesSelectionManager[StartOrEnd.END]
            )
    }

    fun showDropOffPicker() {
        setStartEndTimeForTimeManager()
        showPicker.value =
            PickerViewState(
                PickerMode.DROP_OFF,
                timesSelectionManager[StartOrEnd.START],
                timesSelectionManager[StartOrEnd.END]
            )
    }

    @Subscribe
    fun onVehicleAvailabilityAvailable(event: VehicleAvailabilitySuccess) {
        // isRelevant matches the vehicle and the currently selected times, so a reply for an
        // earlier selection is ignored and loading stays on.
        if (isRelevant(event.request)) {
            availability = event.availability
            showLoading = false
            updateView()
        }
    }

    @Subscribe
    fun onVehicleAvailabilityFailure(failureEvent: VehicleAvailabilityFailure) {
        if (isRelevant(failureEvent.request)) {
            // On failure, falls back to whole-day availability for the requested start day and
            // stops loading.
            availability = VehicleAvailability.VehicleAvailabilities
                .createWholeDayAvailabilityFor(failureEvent.requestStartDate().withTimeAtStartOfDay())
            showLoading = false
            updateView()
        }
    }

    fun onPaymentClicked() {
        goToPaymentActivityAction.call()
    }

    @Subscribe
    fun onEstimateSuccess(event: CostEstimateSuccess) {
        // Applies only to the latest request. The original cost is set on every matching success,
        // not just the first.
        if (event.uuid == costEstimateRequestUuid) {
            estimate = event.estimate

            originalCost = formatHelper.getFormattedCost(estimate!!.originalCost)
            hasOriginalCost = true

            // Without changes, the change and updated costs show dashes instead of amounts.
            if (estimate?.changesMade == true) {
                changesToCost = formatHelper.getFormattedCost(estimate!!.deltaCost)
                updatedCost = formatHelper.getFormattedCost(estimate!!.dueCost)
            } else {
                setCostChangesToDashes()
            }

            // Only an empty string hides the policy. A null message leaves hasPolicyMessage true
            // with empty message and URL text.
            if (estimate?.policyMessage?.isEmpty() == true) {
                hasPolicyMessage = false
            } else {
                hasPolicyMessage = true
                policyMessage = estimate?.policyMessage ?: ""
                policyUrl = estimate?.policyUrl ?: ""
            }

            // A successful estimate clears both cost error flags, so confirm updates without the
            // extra prompt.
            clearErrors()
            updateView()
        }
    }

    @Subscribe
    fun onEstimateFailure(event: CostEstimateFailure) {
        // Once an original cost has been shown, only the change amounts become unavailable.
        // Otherwise the original cost is marked unavailable and the change amounts show dashes.
        if (hasOriginalCost) {
            changesUnavailable()
        } else {
            originalCostUnavailable()
            setCostChangesToDashes()
        }
        hasPolicyMessage = false
        updateView()
    }

    fun trackPickUpChanged() {
        tracker.track(
            Tracker.TrackableAction.USER_UPDATED_START_DATE_TIME,
            EventAttribute.Attribute.EDIT_TRIP_SOURCE
        )
    }

    fun trackDropOffChanged() {
        tracker.track(
            Tracker.TrackableAction.USER_UPDATED_END_DATE_TIME,
            EventAttribute.Attribute.EDIT_TRIP_SOURCE
        )
    }

    /**
     * Emits the result for the screen, stops loading and tracks the edit; trackReservationEdit
     * needs setTrackingSource to have been called.
     */
    fun onUpdateSuccess(updateSuccess: TripUpdateResult.Success) {
        editCompleted.value = updateSuccess
        showLoading = false
        updateView()
        trackReservationEdit()
    }

    /**
     * An InvalidMemo failure flags the memo and uses the memo message; other failures use the
     * generic edit message. Both show the dialog with the failure detail and are logged.
     */
    fun onUpdateFailure(updateFailure: TripUpdateResult.Failure) {
        memoInError = updateFailure is TripUpdateResult.Failure.InvalidMemo

        var message = if (memoInError) {
            resourceHelper.getString(R.string.memo_validation_failure)
        } else {
            resourceHelper.getString(R.string.edit_trip_failure)
        }

        showLoading = false
        updateView()
        showUpdateFailedDialog.value = UpdateReservationFailedDialogViewState(message, updateFailure.detail)

        loggingHelper.logException(
            RuntimeException(
                "Requested - Update reservation, Received - $message ${updateFailure.detail}"
            )
        )
    }

    /**
     * Only a successful result sets driver; on any other result it keeps its previous value, which
     * is null at first.
     */
    private fun setDriver() {
        subscribe(driverRepository.getDriver(false)) { result ->
            if (result is DriverRepositoryResult.Success) {
                driver = result.driver
            }
        }
    }

    /**
     * Every result replaces the placeholder account and refreshes the view, because memo and
     * billing fields come from it.
     */
    private fun setSelectedAccount() {
        subscribe(accountRepository.getSelectedAccount(false)) { commandResult ->
            selectedAccount = commandResult
            updateView()
        }
    }

    /**
     * Payment failures get a bottom sheet instead of the dialog. The final cast assumes every
     * non-success result is a Failure.
     */
    private fun handleTripUpdateResult(result: TripUpdateResult) {
        if (result is TripUpdateResult.Success) {
            onUpdateSuccess(result)
        } else if (result is TripUpdateResult.Failure.PreAuthenticationFailure) {
            handlePaymentFailure(PaymentFailureViewStatus.PREAUTHFAILURE)
            loggingHelper.logException(RuntimeException("Requested - Update reservation, Received - pre auth failure"))
        } else if (result is TripUpdateResult.Failure.CardExpireFailure) {
            handlePaymentFailure(PaymentFailureViewStatus.CARDEXPIRED)
            loggingHelper.logException(RuntimeException("Requested - Update reservation, Received - card expired"))
        } else {
            onUpdateFailure(result as TripUpdateResult.Failure)
        }
    }

    /**
     * Stops loading, then shows the bottom sheet built for this payment failure.
     */
    private fun handlePaymentFailure(paymentFailure: PaymentFailureViewStatus) {
        showLoading = false
        updateView()
        paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(paymentFailure)
            .subscribe { data: BottomSheetData -> showBottomSheet(data) }
    }

    private fun setStartEndTimeForTimeManager() {
        timesSelectionManager.setStartTime(selectedStart!!.toLocalDateTime())
        timesSelectionManager.setEndTime(selectedEnd!!.toLocalDateTime())
    }

    /**
     * Reports no conflict while either time or availability is missing.
     */
    private fun hasConflicts(): Boolean {
        if (selectedStart == null || selectedEnd == null || availability == null) {
            return false
        }
        val selectedTimes = Range(
            selectedStart!!.toLocalDateTime(),
            selectedEnd!!.toLocalDateTime()
        )

        // The trip's own booked times are not counted as a conflict
        return !availability!!.isAvailable(selectedTimes, tripTimes)
    }

    // The scrolled flag is only set for a single view update
    private fun updateViewForScrolledGrid() {
        gridScrolled = true
        updateView()
        gridScrolled = false
    }

    /**
     * True only when the chosen start equals the trip's original start instant.
     */
    private fun isExtendingStartedTrip(startTime: LocalDateTime?): Boolean {
        return (trip!!.startTime.get() as DateTime).isEqual(getDateTime(startTime))
    }

    private fun clearErrors() {
        hasCostChangesError = false
        hasOriginalCostError = false
    }

    /**
     * An em dash marks a cost that does not apply.
     */
    private fun setCostChangesToDashes() {
        changesToCost = "\u2014"
        updatedCost = "\u2014"
    }

    private fun originalCostUnavailable() {
        hasOriginalCostError = true
        originalCost = resourceHelper.getString(R.string.unavailable)
    }

    private fun changesUnavailable() {
        hasCostChangesError = true
        changesToCost = resourceHelper.getString(R.string.unavailable)
        updatedCost = resourceHelper.getString(R.string.unavailable)
    }

    /**
     * source!! throws if setTrackingSource was never called. Without an estimate, currency is
     * "Unavailable" and revenue is "0".
     */
    private fun trackReservationEdit() {
        val eventAttributes = mutableListOf(
            EventAttribute("Source", source!!),
            EventAttribute("Trip Type", tripTrackingType),
            EventAttribute("User Action", userAction),
            EventAttribute("Read More Tapped", seeMorePolicySelected.toString()),
            EventAttribute("Reservation ID", trip!!.reservationId),
            EventAttribute("Currency", estimate?.let { getTrackingCurrency(it) } ?: "Unavailable"),
            EventAttribute("Revenue", estimate?.let { getTrackingRevenue(it) } ?: "0")
        )

        track(Tracker.TrackableAction.RESERVATION_EDIT, eventAttributes)
    }

    private fun getTrackingCurrency(estimate: Estimate): String {
        return estimate.totalCost.currencyIso ?: "Unavailable"
    }

    private fun getTrackingRevenue(estimate: Estimate): String {
        // Revenue in minor units: a price of 12.5 becomes 1250.0, which rounds to "1250".
        return (Math.round(estimate.totalCost.price * 100)).toString()
    }

    private fun trackBookingConflict() {
        track(
            Tracker.TrackableAction.BOOKING_CONFLICT,
            EventAttribute.Attribute.BOOKING_CONFLICT_EDIT_TRIP,
            EventAttribute("Reservation ID", trip!!.reservationId)
        )
    }

    private fun trackAvailabilityScrolled(totalHoursSwiped: Int) {
        track(
            Tracker.TrackableAction.SWIPED_AVAILABILITY_EDIT,
            mutableListOf(
                EventAttribute("Total Hours Swiped", totalHoursSwiped.toString()),
                EventAttribute("Source", "Edit"),
                EventAttribute("Reservation ID", trip!!.reservationId)
            )
        )
    }

    // Local times are interpreted in the time zone of the trip's start
    private fun getDateTime(dateTime: LocalDateTime?): DateTime? {
        // A null input gives null, which the later !! uses in requestEstimate and
        // setStartEndTimeForTimeManager do not accept.
        return dateTime?.toDateTime((trip!!.startTime().get()).zone)
    }

    /**
     * Shows loading text for the new costs and clears the change error. The original cost is reset
     * only if no estimate has succeeded yet, so an already known original cost stays visible.
     */
    private fun requestEstimate(start: DateTime?, end: DateTime?) {
        updatedCost = resourceHelper.getString(R.string.value_loading_message)
        changesToCost = resourceHelper.getString(R.string.value_loading_message)
        if (!hasOriginalCost) {
            originalCost = resourceHelper.getString(R.string.value_loading_message)
            hasOriginalCostError = false
        }
        hasCostChangesError = false

        costEstimateRequestUuid = UUID.randomUUID()

        post(createCostEstimateRequest(start, end))
    }

    /**
     * Uses the UUID just generated by requestEstimate; null times throw here.
     */
    private fun createCostEstimateRequest(start: DateTime?, end: DateTime?): CostEstimateRequest {
        return CostEstimateRequest(
            start!!,
            end!!,
            accountRepository.selectedAccountId,
            trip!!.vehicle().poolId,
            costEstimateRequestUuid!!,
            reservationId = trip!!.reservationId()
        )
    }

    /**
     * Sends the current selection. isRelevant later compares the reply's request against the
     * selection at that time.
     */
    private fun requestVehicleAvailability() {
        post(
            VehicleAvailabilityRequest(
                accountRepository.selectedAccountId,
                trip!!.vehicle().id,
                selectedStart,
                selectedEnd,
                true
            )
        )
    }

    private fun isRelevant(request: VehicleAvailabilityRequest): Boolean {
        return request.vehicleId == trip!!.vehicle().id &&
                request.start == selectedStart && request.end == selectedEnd
    }

    private fun updateView() {
        viewState.value = getReservationEditViewState()
    }

    /**
     * Arguments are positional, so their order must match the UpdateReservationViewState
     * constructor. trip and memoText must be non-null here.
     */
    private fun getReservationEditViewState(): UpdateReservationViewState {
        return UpdateReservationViewState(
            showLoading,
            availability,
            isConfirmAllowed,
            originalCost,
            changesToCost,
            updatedCost,
            selectedStart,
            selectedEnd,
            isStartEditable,
            policyMessage,
            policyUrl,
            hasPolicyMessage,
            memoRequirementTitle,
            memoText!!,
            memoInError,
            hasCostChangesError,
            hasOriginalCostError,
            trip!!,
            selectedAccount.primaryBillingOption,
            gridScrolled,
            hasConflicts(),
            selectedAccount.memoDescription,
            selectedAccount
        )
    }

    private val memoRequirementTitle: String
        get() = selectedAccount.memoTitle

    /**
     * Satisfied when the account does not require a memo, or when the memo is not empty.
     */
    private val memoRequirementsAreSatisfied: Boolean
        get() = memoNotRequired() ||
                isNotEmpty(memoText)

    private fun memoNotRequired(): Boolean {
        return !selectedAccount.memoRequired
    }

    /**
     * Uses Joda DateTime equality, which compares both the instant and the chronology, so the same
     * instant in another zone counts as a change.
     */
    private val hasEndDateChanged: Boolean
        get() {
            val tripEndTime = trip!!.endTime().get()
            return selectedEnd != null && selectedEnd!! != tripEndTime
        }

    private val hasStartDateChanged: Boolean
        get() {
            val tripStartTime = trip!!.startTime().get()
            return selectedStart != null && selectedStart!! != tripStartTime
        }

    /**
     * A null memo never counts as a change.
     */
    private val hasMemoChanged: Boolean
        get() = memoText?.let { it != trip!!.memo() } ?: false

    /**
     * Besides building the details, resets the selection to the trip's original times.
     */
    private fun getTimeDetails(trip: Trip, timeZone: DateTimeZone): TimeDetails {
        selectedStart = trip.startTime().get()
        selectedEnd = trip.endTime().get()

        return TimeDetails(
            selectedStart!!.toLocalDateTime(),
            selectedEnd!!.toLocalDateTime(),
            timeZone,
            trip.vehicle.serviceType
        )
    }
}
