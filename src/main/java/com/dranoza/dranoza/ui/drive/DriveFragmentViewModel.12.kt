package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.CurrentTripRepository
import com.dranoza.dranoza.api.repositories.TripRepository
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionsListener
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import com.dranoza.dranoza.widgets.VehicleActionState
import com.dranoza.dranoza.widgets.VehicleButtonState

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import rx.Subscription

class DriveFragmentViewModel(
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val parkingRulesUseCase: ParkingRulesUseCase,
    private val tripRepository: TripRepository,
    private val bleAndCellularVehicleActions: BleAndCellularVehicleActions,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val bleHelper: BleHelper,
    private val currentTripRepository: CurrentTripRepository,
    private val reportManager: ReportManager
) : BaseViewModel(), CoroutineScope {

    private var active = false
    private var bleStateTracker: Job? = null
    private var driver: Driver? = null
    private var inspectionButtonTappedOnce = false
    private var map: GoogleMap? = null
    private var showBleNotConnectedTooltip = false
    private var timerCoroutineJob: Job? = null
    private var trip: Trip? = null
    private var vehicleActionsListener: VehicleActionsListener? = null

    val showHoldExpiredDialogAction = SingleLiveAction()
    val countdownTimerEvent = SingleLiveEvent<String>()
    val vehicleActionAnimationViewState = SingleLiveEvent<VehicleButtonState>()
    val notifyBottomSheetStateChangedAction = SingleLiveAction()

    private var flexDriveParkingRulesUrl: String = ""
    private lateinit var flexParkingRulesUsed: FlexParkingRulesAttribute

    /**
     * Reading viewState before the first assignment throws IllegalStateException, and every copy()
     * below reads it first.
     */
    var viewState: DriveViewState by Delegates.notNull()

    private var selectedAccount: DriverAccount? = null
    private lateinit var currentTripSubscription: Subscription

    fun setVehicleAction(action: VehicleAction, state: VehicleActionState) {
        // Only UNLOCK actions may reset the report manager; other actions just update the button
        // state.
        if (action == VehicleAction.UNLOCK) {
            resetReportManagerIfRequired(state)
        }
        this.vehicleActionAnimationViewState.value = VehicleButtonState(
            action,
            state
        )
    }

    fun setView(vehicleActionsListener: VehicleActionsListener) {
        this.vehicleActionsListener = vehicleActionsListener
    }

    fun setupFloatingDriveScreen(map: GoogleMap?, trip: Trip?) {
        this.map = map
        setTrip(trip)
        updateParkingRules()
        // Any pickup countdown is cancelled when switching to the floating drive screen.
        unsubscribePickupScreenTimer()
        hideDeviceLocationDot()
        getLocationUpdatesWhenFloatingDrive()
    }

    fun setupPickupScreenCountdownTimer(trip: Trip?) {
        // Cancelling first keeps at most one countdown running when this is called again.
        unsubscribePickupScreenTimer()
        if (trip != null) {
            val holdExpTime = trip.holdExpirationTime.get()
            // A hold that has already passed shows the zero value and the expired dialog instead
            // of starting a countdown.
            if (holdExpTime.isBefore(timeHelper.currentLocalDateTime)) {
                countdownTimerEvent.value = CURRENT_TIME_DEFAULT_VALUE
                showHoldExpiredDialogAction.call()
            } else {
                holdCountDownTimer(holdExpTime, trip)
            }
        }
    }

    fun sheetStateChanged() {
        // The camera moves only while active, which suspend clears.
        if (active) {
            moveCamera()
        }
        notifyBottomSheetStateChangedAction.call()
    }

    fun shouldShowBleConnectingTooltip(): Boolean {
        // The tooltip shows only while BLE is disconnected and the inspection button has not been
        // tapped yet.
        return !inspectionButtonTappedOnce && showBleNotConnectedTooltip
    }

    fun showCarIsCleanMessage() {
        showMessage(resourceHelper.getString(R.string.snackbar_car_is_clean))
    }

    fun showCarUnlockedBottomSheet() {
        // Without a trip no bottom sheet is shown; the message argument is the trip's check-in
        // window in minutes.
        trip?.let {
            val bottomSheetData = bottomSheetHelper.getBottomSheetData(
                headerResId = R.string.car_is_unlocked,
                messageResId = R.string.car_is_unlocked_message,
                messageArgs = it.checkInWindowMinutes.toString(),
                optionalSingleActionTextResId = R.string.inspection_start_button_title,
                onActionClick = {
                    trackCarUnlockBottomsheetAction("Start Inspection")
                    navigateToReportingHub()
                },
                onClose = { trackCarUnlockBottomsheetAction("Closed") },
                isCancelable = true
            )

            showBottomSheet(bottomSheetData)
        }
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(
            paymentFailureMessageHelper.bottomSheetCardDeclinedDialog
        )
    }

    fun showCheckInDialogWantedDueToDeeplink() {
        // Both conditions must hold before the check-in dialog opens from a deep link.
        if (isStillWaitingToShowDeepLink() && canShowCheckInDialogAfterStart()) {
            showCheckInDialog(true)
        }
    }

    fun showDirtyCarSuccessMessage() {
        showMessage(resourceHelper.getString(R.string.snackbar_problem_report_thanks))
    }

    fun showFloatingParkingRules() {
        // flexParkingRulesUsed is lateinit and must be assigned before this runs; reading it
        // earlier throws UninitializedPropertyAccessException.
        track(
            Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
            EventAttribute.Attribute.DRIVE_SOURCE,
            flexParkingRulesUsed.getEventAttribute()
        )
        openCustomTabsUrl(flexDriveParkingRulesUrl)
    }

    /**
     * True only for an upcoming or ongoing trip whose start location lacks communications and
     * whose vehicle does not report BLE support; a null bleSupport counts as unsupported. No trip
     * gives false.
     */
    fun showZipcardRequiredWarning(): Boolean {
        return trip?.let {
            it.isUpcomingOrOngoing() &&
                    !it.startLocation.inCommunications &&
                    it.vehicle.bleSupport != true
        } ?: false
    }

    fun suspend() {
        active = false
        // currentTripSubscription is lateinit, so calling suspend before updateTripData has
        // assigned it throws UninitializedPropertyAccessException.
        currentTripSubscription.unsubscribe()
        bleAndCellularVehicleActions.suspend()
    }

    fun trackAtTheCarDriveSheetViewed() {
        // Tracked only when the new drive bottom sheet is enabled and the inspection state is
        // AT_THE_CAR.
        if (shouldShowNewDriveBottomSheet &&
            reportManager.inspectionStateFlow.value == InspectionState.AT_THE_CAR
            ) {
            track(Tracker.TrackableAction.AT_THE_CAR_DRIVE_SHEET_VIEWED)
        }
    }

    fun trackBlePromptClosed(actionSelected: String) {
        val reasonAttribute =
            EventAttribute("Reason", actionSelected)
        tracker.track(
            Tracker.TrackableAction.TURN_ON_BLUETOOTH_CLOSED,
            reservationIdAttribute,
            vehicleIdAttribute,
            tripTypeAttribute,
            reasonAttribute
        )
    }

    fun trackBlePromptShown(trip: Trip?) {
        setTrip(trip)
        tracker.track(
            Tracker.TrackableAction.TURN_ON_BLUETOOTH_SHOWN,
            reservationIdAttribute,
            vehicleIdAttribute,
            tripTypeAttribute
        )
    }

    fun trackBleState() {
        // Cancels the previous collector so repeated calls keep only one flow collection updating
        // the tooltip flag.
        bleStateTracker?.cancel()
        bleStateTracker = viewModelScope.launch {
            bleHelper.trackBleState()
                .collect { isConnected ->
                    showBleNotConnectedTooltip = !isConnected
                }
        }
    }

    override fun trackScreenView() {}

    fun tripCompleted() {
        setTrip(null)
    }

    fun tryUnlock() {
        when {
            // With this flag on, the permission check and the trip null check are skipped and
            // unlock is always reported as a BLE success.
            featureSwitch.isEnabled(FeatureFlag.ASSUME_UNLOCK_SUCCEEDS) ->
                handleUnlockState(
                    ActionState.SuccessActionState.BleSuccess,
                    true
                )
            // With the flag off and no trip, tryUnlock does nothing.
            trip != null -> {
                checkPermissions(DriveScreenPermissionsTracker.ActionType.UNLOCK) {
                    handleUnlockState(ActionState.SuccessActionState.BleSuccess, true)
                }
            }
        }
    }

    fun unsubscribePickupScreenTimer() {
        timerCoroutineJob?.cancel()
    }

    /**
     * Returns the Job so callers can wait for or cancel the parking rules request.
     */
    fun updateParkingRules(): Job = viewModelScope.launch {
        val parkingRulesResultType = parkingRulesUseCase
            .parkingRulesForLocation(ParkingRulesUseCase.RequestType.COST_ESTIMATOR)
        handleParkingRulesResult(parkingRulesResultType)
    }

    fun updateReportButton(isWithinTimeWindow: Boolean) {
        showDriveOrPickupReportButton(isWithinTimeWindow)
    }

    fun updateReservation(extendedTime: Int) {
        trip?.let { currentTrip ->
            when (
                statusHelper.canModifyExistingBooking(
                    driver,
                    selectedAccount,
                    currentTrip.startTime.get(),
                    currentTrip.endTime.get().plusMinutes(extendedTime.toLong())
                )
            ) {
                StatusType.ALLOWED -> {
                    // show loader while processing extend request
                    viewState = viewState.copy(showExtendProgressLoading = true)
                    // The request end date adds the same extendedTime minutes that were checked
                    // above.
                    val request = UpdateReservationRequest(
                        serviceType = currentTrip.vehicle.serviceType,
                        reservationId = currentTrip.reservationId,
                        startDate = currentTrip.startTime.get().toZoned(currentTrip),
                        endDate = currentTrip.endTime.get().plusMinutes(
                            extendedTime.toLong()
                        )?.toZoned(currentTrip),
                        endLocationId = currentTrip.endLocation.id,
                        customerNotes = currentTrip.memo,
                        deviceId = registrationCredentialsHelper.deviceId,
                        estimateIdentifier = estimateIdentifierHelper.estimateId,
                        focusedTrip = currentTrip
                    )

                    viewModelScope.launch {
                        handleTripUpdateResult(
                            tripRepository.updateTrip(request),
                            extendedTime
                        )
                    }
                }
                StatusType.MEMBERSHIP_PAUSED_ERROR -> showMembershipPauseError()
                StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> showMembershipPauseBookingConflictError()
                else -> showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    fun updateToolbar(visible: Boolean) {
        viewState = viewState.copy(toolbarEnabled = visible)
    }

    fun updateTripData(forceDownload: Boolean) {
        // The refreshing flag is set before subscribing; results and errors are delivered on the
        // main thread.
        viewState = viewState.copy(bottomSectionRefreshing = true)
        currentTripSubscription =
            currentTripRepository.getData(forceDownload)
                .observeOn(schedulerFactory.mainThread())
                .subscribe({ onCurrentTripResult(it) }, { onCurrentTripError(it) })
    }

    fun vehiclePickedUp() {
        setPickedUp(true)
    }

    companion object {
        /**
         * Shown in the countdown when the hold has already expired.
         */
        private const val CURRENT_TIME_DEFAULT_VALUE: String = "00:00:00"
    }
}
