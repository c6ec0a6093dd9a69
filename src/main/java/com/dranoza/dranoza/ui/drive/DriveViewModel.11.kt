package com.dranoza.dranoza.ui.drive

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.theme.bgWarning
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiDriverDelayStatusRequest
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ExtendabilityViewState
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.areNext30MinutesAvailable
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker.ActionType
import com.dranoza.dranoza.ui.drive.dialogs.LateReturn
import com.dranoza.dranoza.ui.drive.dialogs.LateReturnData
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.widgets.VehicleActionState
import com.dranoza.dranoza.widgets.VehicleButtonState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.Subscription

@HiltViewModel
@Suppress("TooManyFunctions")
class DriveViewModel @Inject internal constructor(
    @VisibleForTesting
    internal val locationHelper: LocationHelper,

    private val timeHelper: TimeHelper,

    private val featureSwitch: FeatureSwitch,

    @VisibleForTesting
    internal val locationRepository: FusedLocationRepository,

    private val bleHistoryRepository: BleHistoryRepository,

    @VisibleForTesting
    internal val paymentFailureMessageHelper: PaymentFailureMessageHelper,

    private val loggingHelper: LoggingHelper,

    private val externalAppHelper: ExternalAppHelper
) : BaseViewModel() {

    val showHoldExpiredDialogAction = SingleLiveAction()

    val countdownTimerEvent = SingleLiveEvent<String>()

    val vehicleActionAnimationViewState = SingleLiveEvent<VehicleButtonState>()

    val notifyAvailabilityRequestEndedAction = SingleLiveEvent<ExtendabilityViewState>()
    val notifyBottomSheetStateChangedAction = SingleLiveAction()
    val notifyExtensionRequestStartedAction = SingleLiveAction()
    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()
    val eventShowLateReturnBottomSheet = SingleLiveEvent<LateReturnData>()

    val actionNavigateToSearchScreen = SingleLiveAction()
    val driveViewBannerEvent = SingleLiveEvent<BannerData>()

    private var active = false
    private var isDriverAPICalled: Boolean = false
    private var timerCoroutineJob: Job? = null
    private var timerGracePeriodJob: Job? = null

    private var map: GoogleMap? = null
    private var trip: Trip? = null

    private var locationUpdatesStartedFlag = false
    private var locationSubscription: Subscription? = null

    private var flexDriveParkingRulesUrl: String? = null
    private var flexParkingRulesUsed: FlexParkingRulesAttribute? = null

    /**
     * Reading viewState before setViewState has been called throws IllegalStateException.
     */
    private var viewState by Delegates.notNull<DriveViewState>()

    private val checkInDialogWantedDueToDeepLink = AtomicBoolean(false)

    /**
     * The location repository registers and removes updates by this key, so onPause removes only
     * this instance's updates.
     */
    @VisibleForTesting
    val identityHashCode: Int = System.identityHashCode(this)

    /**
     * This observer is attached with observeForever, which is not tied to any lifecycle, so
     * onPause must remove it.
     */
    private val bleInteractionObserver = Observer<Any?> { showMessage(it.toString()) }

    private var inspectionButtonTappedOnce: Boolean = false
    private var operationInProgress: Boolean = false
    private var pendingOperation: (() -> Unit)? = null
    private var showBleNotConnectedTooltip: Boolean = false
    private var showLateReturnBottomSheetView: Boolean = false

    private var locationPermissionsState: PermissionsState? = null
    private var bluetoothPermissionsState: PermissionsState? = null

    fun onLocateMeButtonClick(permissionsState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) {
            onLocateMeButtonClickLaunch(permissionsState, this@DriveViewModel)
        }
    }

    fun onLockTapped() = checkPermissions(ActionType.LOCK, onLockTappedAction(this))

    fun onOverDueButtonClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }

    fun onPause() {
        unsubscribePickupScreenTimer()
        unsubscribeDriveScreenTimer()
        locationSubscription?.unsubscribe()

        // BLE
        bleHistoryRepository.getLatestBleInteraction().removeObserver(bleInteractionObserver)
        checkBleConnection()

        // Location
        locationUpdatesStartedFlag = false
        // The flag is reset together with removing the updates, so the next onResume can start
        // them again.
        locationRepository.removeLocationUpdates(identityHashCode)

        dismissBleNotConnectedTooltip()
    }

    fun onPermissionsResult(continuePending: Boolean) {

        TAG.toString()
        pendingOperation.toString()

        // The pending operation runs at most once: it is cleared below whether or not it ran, so a
        // later permissions result cannot replay it.
        if (shouldExecutePendingResult(continuePending)) {
            pendingOperation?.invoke()
        }

        pendingOperation = null
    }

    fun onPickupUnlockTapped() =
        checkPermissions(ActionType.UNLOCK, onPickupUnlockTappedAction(this))

    fun onResume(locationPermissionsState: PermissionsState, bluetoothPermissionsState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) { onResumeLaunch(this@DriveViewModel) }
        tracker.trackScreenView(trackingScreen())
        this.locationPermissionsState = locationPermissionsState
        this.bluetoothPermissionsState = bluetoothPermissionsState

        getLocationUpdatesWhenFloatingDrive()

        // The latest BLE interaction is shown as a message only when the debug BLE flag is on.
        if (featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE)) {
            bleHistoryRepository.getLatestBleInteraction().observeForever(bleInteractionObserver)
        }

        // BLE can only resume once a trip is known.
        if (trip != null) { resumeBle() }

        // active is set before updating trip data; sheetStateChanged moves the camera only while
        // this is true.
        active = true
        updateTripData()
        checkForReportUpdates()
    }

    fun onSearchButtonClicked() = actionNavigateToSearchScreen.call()

    fun onSubmitLateReturn(selectedOption: LateReturn) {
        val request = ApiDriverDelayStatusRequest(trip?.reservationId, selectedOption.key)
        viewModelScope.launch(Dispatchers.Main) { onSubmitLateReturnLaunch(this@DriveViewModel, request, selectedOption) }
    }

    fun onUpdateTripSuccess() = updateTripData(true)

    /**
     * On failure the state is reported as unknown but the dialog stays enabled, while tracking
     * records extension as unavailable.
     */
    fun onVehicleAvailabilityFailure() {
        processDriveScreenViewedTracking(trip, isExtendAvailable = false)
        val availability = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
        notifyAvailabilityRequestEndedAction.postValue(ExtendabilityViewState(availability, true))
        loggingHelper.logException(RuntimeException("Vehicle availability failure $availability"))
    }

    /**
     * Without an end time the state stays unknown and the dialog is still shown. Only
     * IS_NOT_AVAILABLE hides it.
     */
    fun onVehicleAvailabilitySuccess(event: VehicleAvailabilityEvent.VehicleAvailabilitySuccess) {
        var shouldShowDialog = true
        var state = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
        val endTime = trip?.endTime

        if (endTime != null) {
            state = event.availability.areNext30MinutesAvailable(endTime)

            if (state == VehicleAvailabilityState.IS_NOT_AVAILABLE) {
                shouldShowDialog = false
            }
        }

        val viewState = ExtendabilityViewState(state, shouldShowDialog)

        trip?.let { handleTripEndBannerDisplay(it, shouldShowDialog) }

        processDriveScreenViewedTracking(trip, shouldShowDialog)

        notifyAvailabilityRequestEndedAction.postValue(viewState)
    }

    fun onVehicleLocateMeClicked(permissionsState: PermissionsState, trip: Trip) = when (permissionsState) {
        // Only full location permission allows centering on the device dot; any other state
        // centers on the vehicle from the trip.
        PermissionsState.ALL_GRANTED -> centerOnLocationDotOrVehiclePin(trip)
        else -> centerOnVehicleUsingTrip(trip)
    }

    fun openGoogleMap() {
        // Tracking and the maps hand-off happen only when a trip has a pickup position.
        trip?.let { pickupPosition(it) }?.let {
            track(Tracker.TrackableAction.TAPPED_FOR_MAP, EventAttribute.Attribute.TRIP_DETAIL_SOURCE)
            externalAppHelper.sendToMaps(it)
        }
    }

    fun refreshDriver(clearCache: Boolean) {
        viewModelScope.launch(Dispatchers.Main) { refreshDriverLaunch(this@DriveViewModel, clearCache) }
    }

    fun requestHonk() {
        // Account suspension is checked before device registration, so a suspended account never
        // sees the verification prompt.
        if (shouldShowAccountSuspended()) {
            showAccountSuspendedAlert()
        } else if (deviceNotRegistered()) {
            showVerificationRequired()
        } else {
            trip?.let {
                viewModelScope.launch(Dispatchers.Main) { requestHonkLaunch(this@DriveViewModel, it) }
            }
        }
    }

    fun requestLock(checkStatus: Boolean, afterDoorCheck: Boolean) {
        // Unlike honk, lock checks only device registration, not suspension.
        if (deviceNotRegistered()) {
            showVerificationRequired()
        } else {
            trip?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    requestLockLaunch(this@DriveViewModel, it, checkStatus, afterDoorCheck)
                }
            }
        }
    }

    fun requestPickupUnlock() {
        if (isUnlockAllowed()) {
            trip?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    requestPickupUnlockLaunch(this@DriveViewModel, it)
                }
            }
        }
    }

    fun requestTripExtensionDetails() {
        // Extension details are requested only when both start and end times exist; otherwise
        // nothing happens and no started event is sent.
        trip?.let { if (it.startTime != null && it.endTime != null) {
            notifyExtensionRequestStartedAction.call()
            requestEstimateAndVehicleAvailability()
        } }
    }

    fun requestUnlock() {
        if (isUnlockAllowed()) {
            // Unlock needs active location services. Without them, the user is prompted and no
            // unlock request is launched.
            if (!locationHelper.activeLocationServicesEnabled()) {
                showLocationServicesPrompt()

                return
            }

            trip?.let {
                viewModelScope.launch(Dispatchers.Main) { requestUnlockLaunch(this@DriveViewModel, it) }
            }
        }
    }

    fun seeAvailableTimes() {
        trip?.let { redirectToEditTripScreen(it) }
    }

    fun setCheckInDialogWantedDueToDeepLink(wanted: Boolean) =
        checkInDialogWantedDueToDeepLink.set(wanted)

    fun setDriverAPICalled(isDriverAPICalled: Boolean) { this.isDriverAPICalled = isDriverAPICalled }

    fun setMap(map: GoogleMap?) {
        this.map = map
    }

    fun setOperationInProgress(operationInProgress: Boolean) {
        this.operationInProgress = operationInProgress
    }

    fun setShowLateReturnSheetFromPush(showLateReturnSheetFromPush: Boolean) {
        showLateReturnBottomSheetView = showLateReturnSheetFromPush
    }

    fun setTimerCoroutineJob(timerCoroutineJob: Job?) {
        this.timerCoroutineJob = timerCoroutineJob
    }

    fun setTimerGracePeriodJob(timerGracePeriodJob: Job?) {
        this.timerGracePeriodJob = timerGracePeriodJob
    }

    /**
     * Setting null clears the trip without calling handleNewTripDetails. Re-setting an equal trip
     * is also a no-op, so new-trip handling runs only when the value actually changes to a
     * non-null trip.
     */
    fun setTrip(value: Trip?) {
        val previousTripValue = trip
        trip = value
        if (previousTripValue != value && value != null) {
            handleNewTripDetails(value, previousTripValue)
        }
    }

    fun setVehicleAction(action: VehicleAction, state: VehicleActionState) {
        // Only the unlock action can reset the report manager; other actions just update the
        // button animation.
        if (action == VehicleAction.UNLOCK) resetReportManagerIfRequired(state)

        // Assigned with value rather than postValue, so this must be called on the main thread.
        vehicleActionAnimationViewState.value = VehicleButtonState(action, state)
    }

    fun setViewState(state: DriveViewState) { viewState = state }

    fun setupFloatingDriveScreen(map: GoogleMap?, trip: Trip?) {
        this.map = map
        setTrip(trip)
        updateParkingRules()
        // The pickup hold countdown is stopped here, since the floating drive screen does not use
        // it.
        unsubscribePickupScreenTimer()
        hideDeviceLocationDot()
        getLocationUpdatesWhenFloatingDrive()
    }

    fun setupPickupScreenCountdownTimer(trip: Trip?) {
        // Any previous countdown is stopped first, so at most one pickup timer is ever running.
        unsubscribePickupScreenTimer()
        trip?.let {
            val time = trip.holdExpirationTime
            // A hold time already in the past shows "00:00:00" and the expired dialog instead of
            // starting a countdown.
            if (time?.isBefore(timeHelper.currentLocalDateTime) == true) {
                countdownTimerEvent.postValue(ZERO_TIMER_STRING)
                showHoldExpiredDialogAction.call()
            } else {
                holdCountDownTimer(time!!, trip)
            }
        }
    }

    fun sheetStateChanged() {
        // The camera is left alone until the screen has resumed at least once.
        if (active) { moveCamera() }
        notifyBottomSheetStateChangedAction.call()
    }

    fun shouldShowBleConnectingTooltip() = !inspectionButtonTappedOnce && showBleNotConnectedTooltip

    fun showCarIsCleanMessage() = resourceHelper.getString(R.string.snackbar_car_is_clean).let {
        showMessage(it)
    }

    fun showCarUnlockedBottomSheet() {
        trip?.let {
            bottomSheetHelper.getBottomSheetData(
                R.string.car_is_unlocked, R.string.car_is_unlocked_message,
                it.checkInWindowMinutes.toString(),
                inspectionButtonLabel = R.string.inspection_start_button_title,
                inspectionButtonClickListener = ::startInspectionClicked,
                actionButtonClickListener = ::startInspectionClicked,
                isDismissable = true
            )
        }?.also { showBottomSheet(it) }
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }

    fun showDirtyCarSuccessMessage() =
        resourceHelper.getString(R.string.snackbar_problem_report_thanks).let { showMessage(it) }

    /**
     * flexParkingRulesUsed must be set before this is called; the non-null assertion throws
     * otherwise.
     */
    fun showFloatingParkingRules() {
        track(
            Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
            EventAttribute.Attribute.DRIVE_SOURCE,
            flexParkingRulesUsed!!.eventAttribute
        )
        openCustomTabsUrl(flexDriveParkingRulesUrl)
    }

    fun showLateReturnNotifyBanner() {
        val title = resourceHelper.getString(R.string.banner_title_notify_late_return)
        val data = BannerData(
            tag = LATE_RETURN_NOTIFY_TAG,
            backgroundColor = bgWarning,
            title = title,
            message = "",
            rightIcon = BannerRightIcon.CHEVRON,
            onClick = { showLateReturnSheet() },
            onRightIconClick = { showLateReturnSheet() }
        )
        driveViewBannerEvent.postValue(data)
    }

    fun showLateReturnSheet() {
        // The late return sheet is shown only for a started trip.
        if (!isTripStarted()) return

        val endDate = trip?.endTime?.let { timeHelper.friendlyTimeFormatWithExtension(it) } ?: ""

        val description = resourceHelper.getString(R.string.late_return_dialog_description, endDate)

        eventShowLateReturnBottomSheet.postValue(
            LateReturnData(
                title = requireNotNull(resourceHelper.getString(R.string.late_return_dialog_title)),
                description = requireNotNull(description),
                submitCTA = requireNotNull(resourceHelper.getString(R.string.submit_button_label)),
                options = listOf(LateReturn.ON_TIME, LateReturn.UNDER_TIME, LateReturn.OVER_TIME),
                activeLater = LateReturn.ON_TIME
            )
        )

        // The push flag is reset after posting, so a sheet requested by a push is shown once.
        resetLateReturnPushFlag()
    }
}

/**
 * Tag that identifies the late return banner among banner events.
 */
private const val LATE_RETURN_NOTIFY_TAG = "LATE_RETURN_NOTIFY_TAG"

/**
 * Countdown text in hours:minutes:seconds, shown when the hold has already expired.
 */
private const val ZERO_TIMER_STRING = "00:00:00"
