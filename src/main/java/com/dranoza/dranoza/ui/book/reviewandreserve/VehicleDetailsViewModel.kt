/*
 * Runs the vehicle details step of booking: it holds the screen's `VehicleDetailsViewState` in
 * LiveData and keeps the chosen pick-up and drop-off times in a `TimesSelectionManager`. On
 * `initialize` and on every real time change it posts a cost estimate request and, for
 * non-floating vehicles, an availability request on the event bus. `@Subscribe` handlers take the
 * replies, drop stale ones and merge the rest into the view state. The Review and Pay button is
 * enabled from both replies together. Features and damage waivers come from repository singles.
 * `initialize` must run first, because most methods read its lateinit fields and
 * `viewState.value!!`.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.squareup.otto.Subscribe
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DamageWaiverOptionResult
import com.dranoza.dranoza.api.repositories.DamageWaiversRepository
import com.dranoza.dranoza.api.repositories.SessionResult
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilityFailure
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess
import com.dranoza.dranoza.events.reservationestimate.CostEstimateFailure
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.events.reservationestimate.CostEstimateSuccess
import com.dranoza.dranoza.helpers.BookingHelper
import com.dranoza.dranoza.helpers.DynamoDBHelper
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.format
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.shared.StartOrEnd
import com.dranoza.dranoza.shared.StartOrEnd.END
import com.dranoza.dranoza.shared.StartOrEnd.START
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.EventAttribute.Attribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.book.UrgencyMessagingModelHelper
import com.dranoza.dranoza.ui.book.availability.AvailabilityPresenter
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.TimesSelectionManager
import com.dranoza.dranoza.widgets.datetimepicker.PickerMode
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState

import java.util.UUID

import javax.inject.Inject

import org.joda.time.LocalDateTime

/**
 * Receives availability grid scrolls as an `AvailabilityPresenter` and time validation callbacks
 * as a `TimesSelectionManager.Listener`.
 */
class VehicleDetailsViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val timesSelectionManager: TimesSelectionManager,
    val bookingHelper: BookingHelper,
    val accountRepository: AccountRepository,
    val formatHelper: FormatHelper,
    val timeHelper: TimeHelper,
    private val vehicleFeaturesRepository: VehicleFeaturesRepository,
    val externalAppHelper: ExternalAppHelper,
    val featureSwitch: FeatureSwitch,
    val dynamoDBHelper: DynamoDBHelper,
    private val damageWaiversRepository: DamageWaiversRepository,
    private val urgencyMessagingModelHelper: UrgencyMessagingModelHelper,
    private val loggingHelper: LoggingHelper
) : BaseViewModel(tools), AvailabilityPresenter, TimesSelectionManager.Listener {

    /**
     * Makes `initialize` run once per instance; later calls are ignored and the first
     * `selectionDetails` is kept.
     */
    private var initialized: Boolean = false
    /**
     * Cleared while an availability request is pending, then set to whether the selected range is
     * free of conflicts.
     */
    var bookable: Boolean = false
    /**
     * True only after the estimate for the latest request UUID has arrived; each new estimate
     * request resets it. It also makes late estimate failures be ignored.
     */
    private var haveEstimate: Boolean = false
    /**
     * The first waiver flagged premium for the selected account. It stays null until waivers load,
     * or if none is premium, and is passed on to Review and Pay.
     */
    private var premiumWaiver: DamageWaiver? = null

    val finishActivityAction = SingleLiveEvent<Intent>()
    val showPicker = SingleLiveEvent<PickerViewState>()

    private lateinit var vehicle: Vehicle
    private lateinit var selectionDetails: SearchSelectionDetails
    /**
     * Assigned only by a matching estimate success; `onNextButtonClicked` reads it, so it must
     * have arrived by then.
     */
    private lateinit var costEstimate: Estimate
    /**
     * Replaced before each estimate post so that replies to earlier requests no longer match.
     */
    private lateinit var costEstimateRequestUuid: UUID
    /**
     * Starts empty and is replaced only by a successful features result.
     */
    private var features: List<VehicleFeature> = emptyList()

    val viewState = MutableLiveData<VehicleDetailsViewState>()
    val updateAvailabilityLabelAction = SingleLiveAction()

    override fun onInvalidTimeSelected() = showMessage(R.string.invalid_datetime_selection)

    override fun onTimesUpdatedAfterUserSelection() {}

    /**
     * A zero-hour scroll does not refresh the availability label but is still tracked.
     */
    override fun gridScrolledBy(hours: Int) {
        if (hours != 0) {
            updateAvailabilityLabelAction.call()
        }
        trackAvailabilityScrolled(hours)
    }

    override fun onNavigationResult(
        requestCode: Int,
        resultCode: Int,
        result: Uri?,
        extras: Bundle?
    ): Boolean {
        // Only result code 2002 finishes this screen, passing on the returned extras and URI as
        // the result intent. `extras!!` throws if that code comes with null extras. The method
        // returns true whatever the code.
        if (resultCode == 2002) {
            finishActivityAction.value = Intent().apply {
                putExtras(extras!!)
                data = result
            }
        }

        return true
    }

    /**
     * Marks the session as declined and tracks the back tap before the base class navigates.
     */
    override fun navigateUp() {
        trackBackOrUpPressed()
        super.navigateUp()
    }

    /**
     * Order matters. Times are registered before the view state is built, because the state reads
     * them. The state must exist before the loads and refresh run, since those copy
     * `viewState.value!!`.
     */
    fun initialize(selectionDetails: SearchSelectionDetails, trackingSource: String) {
        if (!initialized) {
            this.selectionDetails = selectionDetails
            // Registers this object as listener, so invalid selections reach
            // `onInvalidTimeSelected`.
            timesSelectionManager.initialise(this, selectionDetails.toTimeDetails())
            vehicle = selectionDetails.vehicle
            viewState.value = VehicleDetailsViewState(
                vehicle = vehicle,
                location = selectionDetails.location,
                startTime = timesSelectionManager[StartOrEnd.START],
                endTime = timesSelectionManager[StartOrEnd.END],
                title = formatHelper.formatVehicleNicknameAndPlate(vehicle),
                subTitle = formatHelper.formatVehicleMakeModel(vehicle),
                zipcardRequiredVisibility = View.GONE,
                features = features,
                featuresLoading = true,
                locationHotspotViewCount = selectionDetails.locationHotspotViewCount
            )
            getVehicleFeatures()
            getDamageProtectionOptions()
            // Fills the date and time labels and posts the first estimate and availability
            // requests for the initial times.
            refreshTimeSensitiveValues()
            // Must follow the view state assignment, since it copies the existing state and does
            // nothing on null.
            updateOutOfCommsWarningVisibility(selectionDetails)
            trackScreenViewed(trackingSource)

            if (featureSwitch.isEnabled(FeatureFlag.URGENCY_MESSAGING)) {
                urgencyMessagingModelHelper.trackUrgencyMessaging(
                    selectionDetails.location.id,
                    "Vehicle Details",
                    vehicle.id,
                    true
                )
            }

            initialized = true
        }
    }

    /**
     * Each end is compared with the stored value and only changed ends are written, start before
     * end. If neither changed, nothing is posted. For example, keeping 10:00 as start and moving
     * the end from 14:00 to 15:00 updates only END and then triggers one refresh.
     */
    fun updateTimes(startDateTime: LocalDateTime, endDateTime: LocalDateTime) {
        val startDateTimeChanged = startDateTime != timesSelectionManager[StartOrEnd.START]
        val endDateTimeChanged = endDateTime != timesSelectionManager[StartOrEnd.END]

        if (startDateTimeChanged) {
            timesSelectionManager.updateWith(startDateTime, StartOrEnd.START)
        }

        if (endDateTimeChanged) {
            timesSelectionManager.updateWith(endDateTime, StartOrEnd.END)
        }

        if (startDateTimeChanged || endDateTimeChanged) {
            updateStartAndEnd()
            refreshTimeSensitiveValues()
        }
    }

    /**
     * Replies for another vehicle or for times no longer selected are dropped. `bookable` is set
     * here but then recomputed from conflicts inside `updateViewWithAvailability`.
     */
    @Subscribe
    fun onVehicleAvailabilityAvailable(successEvent: VehicleAvailabilitySuccess) {
        val request = successEvent.request
        if (isRelevant(request)) {
            bookable = true
            updateViewWithAvailability(successEvent.availability)
            // Tracking uses `isAvailable` over the selected range, a check separate from the
            // `conflictsWith` test that drives the view.
            if (bookingHasConflictsWith(successEvent.availability)) {
                trackBookingConflict()
            }
        }
    }

    @Subscribe
    fun onVehicleAvailabilityFailure(failureEvent: VehicleAvailabilityFailure) {
        val request = failureEvent.request
        if (isRelevant(request)) {
            // Booking stays enabled even when the availability request fails.
            bookable = true
            // Substitutes whole-day availability for the requested start date, so the grid still
            // renders and the button can be enabled.
            updateViewWithAvailability(
                VehicleAvailability.VehicleAvailabilities.createWholeDayAvailabilityFor(failureEvent.requestStartDate()))
            loggingHelper.logException(RuntimeException(
                    "Requested - Vehicle availability, Received - Failure " + failureEvent.reason))
        }
    }

    /**
     * Shows the warning when the vehicle's `bleSupport` is not true (false or null) and the
     * location is not in communications. It only ever sets VISIBLE; GONE comes from the initial
     * state.
     */
    fun updateOutOfCommsWarningVisibility(selectionDetails: SearchSelectionDetails) {
        if (selectionDetails.vehicle.bleSupport != true && !selectionDetails.location.isInCommunications) {
            viewState.value = viewState.value?.copy(zipcardRequiredVisibility = View.VISIBLE)
        }
    }

    /**
     * The UUID check drops replies to superseded requests. If `dueCost` has no currency, the
     * estimate is stored and `haveEstimate` is set, but the view state is left in its loading
     * state.
     */
    @Subscribe
    fun onReservationEstimateSuccess(event: CostEstimateSuccess) {
        if (event.uuid == costEstimateRequestUuid) {
            haveEstimate = true
            costEstimate = event.estimate
            val currency = event.estimate.dueCost.currency
            val overageRate = event.estimate.overageRate
            if (currency != null) {
                // Enables the button only if availability already allowed booking. The overage
                // rate, when present, is shown after " + ", and null otherwise.
                viewState.value = viewState.value!!.copy(
                    isReviewAndPayEnabled = bookable,
                    totalCost = formatHelper.getFormattedTotalCost(event.estimate.dueCost),
                    undiscountedCost = getUndiscountedCost(event),
                    shouldDisplayOverageRate = event.estimate.overageRate != null,
                    undiscountedRate = overageRate?.let { " + ${formatHelper.getFormattedOverageRate(currency, it)}" },
                    shouldLoadCost = false
                )
            }
        }
    }

    /**
     * Returns the formatted undiscounted cost for strike-through display, or null when the
     * conditions below fail.
     */
    private fun getUndiscountedCost(success: CostEstimateSuccess): String? {
        return if (shouldShowStrikeThroughPricesForRoundTrip(success.estimate)) {
            format(success.estimate.undiscountedDueCost, formatHelper)
        } else {
            null
        }
    }

    /**
     * All three conditions must hold: a round-trip vehicle, the strike-through feature flag on,
     * and an undiscounted cost the estimate marks usable.
     */
    private fun shouldShowStrikeThroughPricesForRoundTrip(estimate: Estimate): Boolean{
        return vehicle.serviceType == ServiceType.ROUND_TRIP &&
                featureSwitch.isEnabled(FeatureFlag.STRIKETHROUGH_PRICING) &&
                estimate.hasUsableUndiscountedDueCost
    }

    @Subscribe
    fun onReservationEstimateFailure(event: CostEstimateFailure) {
        // Not matched by UUID. haveEstimate is only true once the latest request has succeeded, so
        // a failure then is stale and the shown cost is kept.
        if (haveEstimate) return
        // Replaces the cost with the unavailable text and stops the loading state. The button
        // stays disabled, as `requestCostEstimateUpdate` turned it off.
        viewState.value = viewState.value!!.copy(
            totalCost = resourceHelper.getString(R.string.estimate_unavailable),
            shouldLoadCost = false)
        loggingHelper.logException(RuntimeException(
                "Requested - Reservation estimate, Received - ${resourceHelper.getString(R.string.estimate_unavailable)}"))
    }

    /**
     * Copies `selectionDetails` with the current times, so the next screen sees any times edited
     * here rather than the ones it came in with.
     */
    fun onNextButtonClicked() {
        doNavigationRequest(
            ReviewAndPayNavigationRequest(
                searchSelectionDetails = selectionDetails.copy(
                    startDateTime = timesSelectionManager[START],
                    endDateTime = timesSelectionManager[END]
                ),
                costEstimate = costEstimate,
                premiumWaiver = premiumWaiver,
                startLocalDateTime = timesSelectionManager.getDateTime(START),
                endLocalDateTime = timesSelectionManager.getDateTime(END)
            )
        )
    }

    fun onViewAllFeaturesClicked() {
        doNavigationRequest(
            VehicleFeaturesNavigationRequest(
                features = features,
                source = Attribute.REVIEW_RESERVATION_SOURCE
            )
        )
    }

    /**
     * The picker gets both current times; `mode` decides which end the user is editing.
     */
    fun showPickUpPicker() {
        showPicker.value = PickerViewState(
            mode = PickerMode.PICK_UP,
            pickUpTime = timesSelectionManager[START],
            dropOffTime = timesSelectionManager[END]
        )
    }

    fun showDropOffPicker() {
        showPicker.value = PickerViewState(
            mode = PickerMode.DROP_OFF,
            pickUpTime = timesSelectionManager[START],
            dropOffTime = timesSelectionManager[END]
        )
    }

    /**
     * The repository single is run through the base class `subscribe`, and its result is delivered
     * to `handleVehicleFeaturesResult`.
     */
    private fun getVehicleFeatures() {
        subscribe(
            single = vehicleFeaturesRepository.getVehicleFeatures(vehicle.id),
            onSuccess = ::handleVehicleFeaturesResult
        )
    }

    /**
     * Waivers are fetched for the currently selected account.
     */
    private fun getDamageProtectionOptions() {
        subscribe(
            single = damageWaiversRepository.getWaivers(accountId = accountRepository.selectedAccountId),
            onSuccess = ::handleDamageWaiverOptionsResult
        )
    }

    private fun handleVehicleFeaturesResult(result: VehicleFeaturesResult) {
        if (result is VehicleFeaturesResult.Success) {
            features = result.features
        }

        // The loading indicator is hidden after any result; on failure the previous features,
        // initially empty, are kept.
        viewState.value = viewState.value!!.copy(
            features = features,
            featuresLoading = false
        )
    }

    /**
     * Non-success results leave `premiumWaiver` as it was, normally null.
     */
    private fun handleDamageWaiverOptionsResult(result: DamageWaiverOptionResult) {
        if (result is DamageWaiverOptionResult.Success) {
            val waivers = result.damageWaiver

            premiumWaiver = waivers.firstOrNull { it.isPremium }
        }
    }

    private fun bookingHasConflictsWith(availability: VehicleAvailability) =
            !availability.isAvailable(timesSelectionManager.selectedRange)

    /**
     * Floating vehicles skip availability here, and `requestCostEstimateUpdate` also returns early
     * for them, so they post neither request.
     */
    private fun refreshTimeSensitiveValues() {
        updateStartAndEnd()
        requestCostEstimateUpdate()

        if (vehicle.serviceType != ServiceType.FLOATING) {
            requestVehicleAvailability()
        }
    }

    /**
     * Clears `haveEstimate`, shows the loading state and disables the button until a matching
     * reply arrives. A fresh UUID then makes any earlier reply fail the check in
     * `onReservationEstimateSuccess`.
     */
    private fun requestCostEstimateUpdate() {
        if (vehicle.serviceType == ServiceType.FLOATING) return

        haveEstimate = false
        viewState.value = viewState.value!!.copy(
            shouldLoadCost = true,
            isReviewAndPayEnabled = false
        )

        costEstimateRequestUuid = UUID.randomUUID()

        val startDateTime = timesSelectionManager.getDateTime(START)
        val endDateTime = timesSelectionManager.getDateTime(END)

        post(
            CostEstimateRequest(
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                accountId = accountRepository.selectedAccountId,
                poolId = vehicle.poolId,
                uuid = costEstimateRequestUuid,
                reservationId = null
            )
        )
    }

    /**
     * Rebuilds the start and end values and their separate date and time strings from the
     * manager's current selection.
     */
    private fun updateStartAndEnd() {
        val currentState = viewState.value!!
        val start = START
        val end = END

        viewState.value = currentState.copy(
            startTime = timesSelectionManager[start],
            endTime = timesSelectionManager[end],
            startDate = timesSelectionManager.formatDate(
                start,
                resourceHelper
            ),
            startTimeTime = timesSelectionManager.timeFormatted(start),
            endDate = timesSelectionManager.formatDate(
                end,
                resourceHelper
            ),
            endTimeTime = timesSelectionManager.timeFormatted(end)
        )
    }

    /**
     * Booking is blocked and `isAvailabilityVisible` is true until a relevant reply reaches
     * `updateViewWithAvailability`, which sets it back to false.
     */
    private fun requestVehicleAvailability() {
        bookable = false
        viewState.value = viewState.value!!.copy(
            isAvailabilityVisible = true,
            isReviewAndPayEnabled = false
        )

        post(
            VehicleAvailabilityRequest(
                accountRepository.selectedAccountId,
                vehicle.id,
                timesSelectionManager.getDateTime(START),
                timesSelectionManager.getDateTime(END),
                false
            )
        )
    }

    /**
     * For example, if a request for a 14:00 end is in flight and the user moves the end to 15:00,
     * the reply's end no longer matches and it is ignored.
     */
    private fun isRelevant(request: VehicleAvailabilityRequest) =
            request.vehicleId == vehicle.id &&
            request.start == timesSelectionManager.getDateTime(START) &&
            request.end == timesSelectionManager.getDateTime(END)

    /**
     * `bookable` is the absence of a conflict, and the button also needs `haveEstimate`. So
     * whichever of the availability and estimate replies arrives last is the one that can enable
     * it.
     */
    private fun updateViewWithAvailability(availability: VehicleAvailability) {
        val selectedRange = timesSelectionManager.selectedRange
        val bookingConflictVisible = availability.conflictsWith(selectedRange)
        bookable = !bookingConflictVisible

        viewState.value = viewState.value!!.copy(
            isAvailabilityVisible = false,
            availability = availability,
            bookingConflictVisible = bookingConflictVisible,
            bookingConflictText =
                if (bookingConflictVisible)
                    "${resourceHelper.getString(R.string.conflict_symbol)} " +
                        resourceHelper.getString(R.string.conflict)
                else "",
            isReviewAndPayEnabled = bookable && haveEstimate
        )

        updateAvailabilityLabelAction.call()
    }

    /**
     * "Zipcard Required" is the string opposite of `isInCommunications` alone, unlike the
     * on-screen warning, which also looks at `bleSupport`.
     */
    private fun trackScreenViewed(source: String) {
        val trackingData = mutableMapOf(
            "Source" to source,
            "Vehicle ID" to selectionDetails.vehicle.id,
            "Vehicle Position From Search" to selectionDetails.vehicleSearchResultsIndex,
            "Trip Type" to selectionDetails.vehicle.serviceType.trackableName,
            "Make" to selectionDetails.vehicle.make,
            "Model" to selectionDetails.vehicle.model,
            "Zipcard Required" to
                if (selectionDetails.location.isInCommunications) "false" else "true"
        )

        // The hotspot ID is added after the map is built, which is why the map is mutable; it is
        // passed to the tracker as a read-only copy.
        trackingData["hotspotId"] = selectionDetails.location.id

        tracker.track(Tracker.TrackableAction.REVIEW_RESERVATION_VIEWED, trackingData.toMap())
    }

    /**
     * The scroll amount is sent as a string attribute, tagged with the review reservation source.
     */
    private fun trackAvailabilityScrolled(hours: Int) {
        tracker.track(
            Tracker.TrackableAction.SWIPED_AVAILABILITY,
            EventAttribute(
                "Total Hours Swiped",
                hours.toString()
            ),
            Attribute.REVIEW_RESERVATION_SOURCE
        )
    }

    /**
     * Records the session as declined before tracking the back tap.
     */
    private fun trackBackOrUpPressed() {
        dynamoDBHelper.updateSession(SessionResult.DECLINED)
        tracker.track(Tracker.TrackableAction.TAPPED_BACK_FROM_REVIEW_RESERVATION)
    }

    private fun trackBookingConflict() {
        tracker.track(
            Tracker.TrackableAction.BOOKING_CONFLICT,
            Attribute.REVIEW_RESERVATION_SOURCE
        )
    }

    /**
     * Public, so the view can call it after the user confirms a new pick-up time.
     */
    fun trackPickUpChanged() {
        tracker.track(
            Tracker.TrackableAction.USER_UPDATED_START_DATE_TIME,
            Attribute.REVIEW_RESERVATION_SOURCE
        )
    }

    /**
     * Public, so the view can call it after the user confirms a new drop-off time.
     */
    fun trackDropOffChanged() {
        tracker.track(
            Tracker.TrackableAction.USER_UPDATED_END_DATE_TIME,
            Attribute.REVIEW_RESERVATION_SOURCE
        )
    }
}
