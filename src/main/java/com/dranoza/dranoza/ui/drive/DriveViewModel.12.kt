package com.dranoza.dranoza.ui.drive

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker.ActionType
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import rx.Subscription
import timber.log.Timber

class DriveViewModel(
    private val featureSwitch: FeatureSwitch,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val statusHelper: StatusHelper,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val bleHelper: BleHelper,
    private val reportManager: ReportManager,
) : BaseViewModel() {
    private lateinit var currentTripSubscription: Subscription
    private var trip: Trip? = null

    private var driver: Driver? = null

    private var selectedAccount: DriverAccount? = null

    private var bleStateTracker: Job? = null
    fun trackBleState() {
        // Cancelling the previous collector first means repeated calls leave one BLE collector
        // running, not several.
        bleStateTracker?.cancel()
        bleStateTracker = viewModelScope.launch {
            bleHelper.trackBleState()
                .collect { bleState ->
                    Timber.tag(TAG).d("DriveVM - Got new BLE state: ${bleState.javaClass.simpleName}")
                    // The state write is launched on Main for every emission. Only
                    // BluetoothDisabled shows the prompt, and any other state hides it again.
                    viewModelScope.launch(Dispatchers.Main) {
                        viewState = viewState.copy(showTurnOnBluetoothPrompt = bleState == BonnetBleState.BluetoothDisabled)
                    }
                }
        }
    }

    /**
     * Screen views are not tracked by this view model.
     */
    override fun trackScreenView() {
        // Do nothing.
    }

    fun trackAtTheCarDriveSheetViewed() {
        // The event is sent only for the new sheet while the inspection state is AT_THE_CAR.
        if (shouldShowNewDriveBottomSheet &&
            reportManager.inspectionStateFlow.value == InspectionState.AT_THE_CAR
        ) {
            track(TrackableAction.AT_THE_CAR_DRIVE_SHEET_VIEWED)
        }
    }

    fun trackBlePromptClosed(actionSelected: String) = tracker.track(
        TrackableAction.TURN_ON_BLUETOOTH_CLOSED,
        reservationIdAttribute,
        vehicleIdAttribute,
        tripTypeAttribute,
        EventAttribute(identifier = "Reason", value = actionSelected),
    )

    fun updateToolbar(
        helpIconVisible: Boolean = viewState.showHelpIcon,
    ) {
        viewState = viewState.copy(showHelpIcon = helpIconVisible)
    }

    private var active = false

    fun suspend() {
        active = false
        // currentTripSubscription is lateinit, so calling this before it has been assigned throws
        // UninitializedPropertyAccessException.
        currentTripSubscription.unsubscribe()
    }

    /**
     * Updates the trip data.
     * @param clearCache whether or not to clear the cache.
     * */
    fun updateTripData(clearCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            tripRepository.getTrips(clearCache = clearCache)
                .asResult()
                .collect { result ->
                    if (result is Result.Success) {
                        val data = result.data
                        if (data != null && data.isNotEmpty()) {
                            // Trips are ignored until a driver is set, even when the fetch
                            // succeeds.
                            driver ?: return@collect

                            // compareBy on a Boolean puts false before true, so non-extendable
                            // upcoming trips come first. For example, [A extendable, B not] sorts
                            // to [B, A].
                            val filteredTrips = data
                                .filter { it.isUpcoming }
                                .sortedWith(compareBy { it.isExtendable })

                            // A currently blocked trip wins over list order. Otherwise the first
                            // sorted trip is used.
                            val trip = filteredTrips.firstOrNull { trip -> trip.isCurrentlyBlocked == true }
                                ?: filteredTrips.firstOrNull()

                            // When no upcoming trip exists, setTrip is not called and the current
                            // trip stays as it was.
                            trip?.let {
                                setTrip(it)
                            }
                        }
                    }
                }
        }
    }

    fun updateReportButton(showReportButton: Boolean) {
        showDriveOrPickupReportButton(showReportButton)
    }

    // Refreshes the parking rules.
    fun updateParkingRules() {
        viewModelScope.launch(Dispatchers.Main) {
            vehicleRepository.getParkingRules()
                .asResult()
                .mapNotNull { it.data }
                .collectLatest { setParkingRules(it) }
        }
    }

    fun vehiclePickedUp() = setPickedUp(true)

    private var timerCoroutineJob: Job? = null

    fun unsubscribePickupScreenTimer() {
        timerCoroutineJob?.cancel()
    }

    fun showWaitingForCarBanner() {
        viewModelScope.launch(Dispatchers.Main) {
            viewState = viewState.copy(showWaitingForCarBanner = true)
        }
    }

    fun updateReservation(extendedTime: Int) {
        // With no trip, nothing happens. The new end is the old end plus the given minutes, e.g.
        // 10:00 plus 30 gives 10:30. The same sum is checked here and sent in the request.
        trip?.let { operation ->
            when (
                statusHelper.canModifyExistingBooking(
                    driver,
                    selectedAccount,
                    operation.startTime,
                    operation.endTime?.plusMinutes(extendedTime.toLong()),
                )
            ) {
                StatusType.ALLOWED -> {
                    // The progress bar is shown before the request and hidden again on both
                    // success and failure.
                    viewState = viewState.copy(showProgressBar = true)
                    val updateReservationRequest = UpdateReservationRequest(
                        bookingMode = operation.vehicle.serviceType,
                        reservationId = operation.reservationId,
                        startTime = operation.startTime?.toZoned(operation),
                        endTime = operation.endTime?.plusMinutes(extendedTime.toLong())?.toZoned(operation),
                        endLocationId = operation.endLocation.id,
                        memo = operation.memo,
                        deviceId = registrationCredentialsHelper.getDeviceId(),
                        estimateId = estimateIdentifierHelper.estimateId,
                        trip = operation,
                        promoSessionId = operation.coupon?.promoSessionId,
                    )
                    viewModelScope.launch(Dispatchers.Main) {
                        bookingsRepository.updateBooking(updateReservationRequest)
                            .asResult()
                            .collect { result ->
                                when (result) {
                                    is Result.Success -> viewModelScope.launch(Dispatchers.Main) {
                                        val body = getApplication<Application>().getString(R.string.booking_update_experience_extend_trip_success_body, extendedTime.getExtendedMinutesFormattedMessage())
                                        viewState = viewState.copy(
                                            alertDialogMessage = AlertDialogMessage(
                                                header = R.string.booking_update_experience_extend_trip_success_title,
                                                body = body,
                                            ),
                                            showProgressBar = false,
                                        )
                                    }
                                    is Result.Failure -> viewModelScope.launch(Dispatchers.Main) {
                                        showMessage(message = result.getLocalizedContent(resourceHelper))
                                        viewState = viewState.copy(showProgressBar = false)
                                    }
                                }
                            }
                    }
                }
                // The two pause errors get their own messages. Every other status falls back to
                // the generic failure.
                StatusType.MEMBERSHIP_PAUSED_ERROR -> showMembershipPauseError()
                StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> showMembershipPauseBookingConflictError()
                else -> showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    fun tryUnlock() {
        // With this flag on, unlock is reported as a BLE success without any permission check,
        // even when there is no trip.
        if (featureSwitch.isEnabled(FeatureFlag.ASSUME_UNLOCK_SUCCEEDS)) {
            handleUnlockState(ActionState.SuccessActionState.BleSuccess, wasInitialUnlock = true) // assume a successful unlock
        } else {
            if (trip != null) {
                // tryUnlock passes itself as the continuation, so the unlock is retried after the
                // permission check.
                checkPermissions(ActionType.UNLOCK, ::tryUnlock)
            }
        }
    }

    fun tripCompleted() {
        // Clears the current trip, so tryUnlock skips its permission check until a trip is set
        // again.
        setTrip(null)
    }
}
