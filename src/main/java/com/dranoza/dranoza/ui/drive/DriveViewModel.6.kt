package com.dranoza.dranoza.ui.drive

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.helpers.geoPosition
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.ExtendabilityViewState
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapNavigationRequest
import com.dranoza.dranoza.widgets.VehicleActionState
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class DriveViewModel(
    internal val permissionsHelper: PermissionsHelper,
    internal val locationHelper: LocationHelper,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    internal val savedReservationHelper: SavedReservationHelper,
    private val persistenceHelper: PersistenceHelper,
    internal val bleHelper: BleHelper,
    private val networkHelper: NetworkHelper,
    internal val reservationRepository: ReservationRepository,
    private val reportManager: ReportManager,
 ) : BaseViewModel() {

    private val actionShowFloatingDrive = SingleLiveAction()
    private val notifyAvailabilityRequestEndedAction = SingleLiveEvent<ExtendabilityViewState>()
    private val callEstimateAndAvailabilityApiAction = SingleLiveEvent<Trip>()
    private val showAllMarkersAction = SingleLiveAction()
    private val addMapAction = SingleLiveAction()
    private val showRoundTripDriveScreenAction = SingleLiveAction()
    private val showInspectionDriveScreenAction = SingleLiveAction()
    private val setLocationTextAction = SingleLiveEvent<String>()
    private val updateBookingTimeAction = SingleLiveEvent<String>()
    private val updateTripEvent = SingleLiveEvent<Trip>()
    private val updateLicenseAction = SingleLiveAction()
    private val navigateToReportingHubEvent = SingleLiveEvent<ReportingNavigationRequest?>()
    private val navigateToZapmapEvent = SingleLiveEvent<ZapmapNavigationRequest>()
    private val navigateToCheckListEndTrip = SingleLiveEvent<CheckListEndTripNavigationRequest>()
    internal lateinit var selectedAccount: DriverAccount
    private val checkInDialogWantedDueToDeepLink = AtomicBoolean(false)

    private var trip: Trip? = null

    internal var pickedUp = false
        set(value) {
            field = value
            if (value) {
                reservationRepository.pickupTrip()
            }
        }

    internal var driver: Driver? = null

    private var timerGracePeriodJob: Job? = null
    internal var bleAlreadyPrompted = false
    private var operationInProgress = false
    private var previousDevicePosition: GeoPosition? = null
    internal var refetchesCount = 0
    private var showLateReturnBottomSheetView = false

    private fun isTripStarted(): Boolean {
        return (trip?.hasBeenStarted() ?: false) || savedReservationHelper.hasFirstUnlockTrip(trip)
    }

    /**
     * False when the trip is null or updated check-in is disabled. Otherwise the feature flag can
     * force check-in even when reportManager does not need it.
     */
    private fun reportManagerCheckinWanted(): Boolean = trip?.isUpdatedCheckinEnabled() == true && (reportManager.checkinNeeded() || featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK))

    private fun resetReportManagerIfRequired(actionState: VehicleActionState) {
        // Resets only once the action has completed and check-in is still flagged as needed.
        if (reportManager.checkinNeeded() && actionState == VehicleActionState.COMPLETED) {
            reportManager.resetState()
        }
    }

    private fun resetLateReturnPushFlag() {
        showLateReturnBottomSheetView = false
    }

    /**
     * Needs both trip support and the feature flag.
     */
    private fun isZapMapEnabled(trip: Trip) = trip.hasZapMap() && featureSwitch.isEnabled(FeatureFlag.ENABLE_ZAP_MAP)

    private fun mapPreAutFailure(
        preAuthFailure: TripUpdateResult.Failure.PreAuthenticationFailure,
    ): Map<String, String> {
        // Accessing selectedAccount throws if it has not been assigned. A missing driver or error
        // code is reported as "unknown", and account_status_normal is the negation of
        // accountStatusIsNotNormal.
        return mapOf(
            "driver_id" to (driver?.id ?: "unknown"),
            "account_id" to selectedAccount.id,
            "status_code" to preAuthFailure.status.toString(),
            "error_code" to (preAuthFailure.code ?: "unknown"),
            "account_status_normal" to selectedAccount.accountStatusIsNotNormal.not().toString()
        )
    }

    /**
     * Cancels any pending timer first, so only one delayed fetch is scheduled at a time. Example:
     * now 10:00 and end 10:30 gives a delay of 1,800,000 ms. If the end time has already passed,
     * the duration is negative and delay() returns at once, so the fetch runs immediately.
     */
    private fun setDelayDurationForUpdateTripData(tripEndTime: LocalDateTime) {
        unsubscribeDriveScreenTimer()

        val duration = Duration.between(timeHelper.getCurrentLocalDateTime(), tripEndTime)

        timerGracePeriodJob = viewModelScope.launch {
            delay(duration.toMillis())
            fetchTripAndCompareEndTime()
        }
    }

    /**
     * Only InProgress maps to ACTIVE and only the three listed successes map to SUCCESS. Every
     * other state, including failures, maps to COMPLETED.
     */
    private fun setVehicleButtonState(actionState: ActionState, vehicleAction: VehicleAction) {
        when (actionState) {
            ActionState.InProgress -> setVehicleAction(vehicleAction, VehicleActionState.ACTIVE)
            ActionState.SuccessActionState.RideStarted,
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess -> setVehicleAction(
                vehicleAction,
                VehicleActionState.SUCCESS
            )
            else -> setVehicleAction(vehicleAction, VehicleActionState.COMPLETED)
        }
    }

    private fun setInProgress(vehicleAction: VehicleAction) {
        operationInProgress = true
        setViewState(
            viewState.copy(
                currentlyActiveButton = vehicleAction
            )
        )
    }

    private fun setupForActiveTrip() {
        updateToolbar(true)
        addMapAction.call()
        if (isFloating) {
            setupFloatingTrip()
        } else {
            setUpNonFloatingTrip()
        }
    }

    private fun setupFloatingTrip() {
        // Throws if trip is null, so trip must be loaded before a floating trip is set up.
        trip!!.let { fnLetTrip ->
            if (fnLetTrip.isOngoing) {
                setupOngoingFloatingTrip()
            } else {
                setupUpcomingFloatingTrip()
            }
        }
    }

    private fun setupOngoingFloatingTrip() {
        // Setting pickedUp here also calls pickupTrip() through its setter.
        pickedUp = true
        actionShowFloatingDrive.call()
    }

    private fun setUpNonFloatingTrip() {
        if (shouldShowNewDriveBottomSheet) {
            showInspectionDriveScreenAction.call()
        } else {
            showRoundTripDriveScreenAction.call()
        }

        trip?.endLocation?.streetAddressOrDescription?.let { address ->
            setLocationTextAction.postValue(address)
        }
        setBookingTime()
        addVehicleMarker()
        moveCamera()
    }

    private fun setBookingTime() {
        trip?.let { fnLetTrip ->
            if (fnLetTrip.startTime() != null && fnLetTrip.endTime() != null) {
                val timeText = timeHelper.friendlyFormatStartEndDateTime(
                    fnLetTrip.startTime()!!,
                    fnLetTrip.endTime()!!,
                    resourceHelper
                )
                updateBookingTimeAction.postValue(timeText)
            }
        }
    }

    private fun moveCamera() {
        if (isFloating) {
            centreForFloating()
        } else {
            // Only a non-round trip shows all markers; a round trip centres on its start location.
            if (trip?.isNotRoundTrip == true) {
                showAllMarkersAction.call()
            } else {
                centreMapOnStartLocation()
            }
        }
    }

    private fun navigateToReportingHub() {
        // The flag is saved even when trip is null, but navigation happens only when a trip
        // exists.
        persistenceHelper.saveEntry("first_unlock_click_flag", trip?.reservationId)
        trip?.let { navigateToReportingHubEvent.postValue(ReportingNavigationRequest(it, ReportingMode.INTERIOR, ReportingNavigationSource.DRIVE)) }
    }

    private fun redirectToEditTripScreen(trip: Trip) {
        updateTripEvent.postValue(trip)
    }

    private fun onPausedMembershipButtonTapped(pauseStatus: String) {
        trackAccountPauseMembershipAction(pauseStatus)

        // Tracking happens for every member, but only owners or admins go on to resume.
        if (!selectedAccount.isOwnerOrAdmin()) return
        onResumeMembershipClicked()
    }

    private fun onResumeMembershipClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            setViewState(viewState.copy(
                refreshingAccount = true
            ))

            // refreshingAccount is cleared before the membership check. return@launch ends the
            // whole coroutine when the membership is not found. Any exception shows the error
            // toast and clears both refreshing flags.
            runCatching {
                setViewState(viewState.copy(
                    refreshingAccount = false
                ))

                if (selectedAccount.isMembershipNotFound()) {
                    onContactSupportClicked()
                    return@launch
                }
            }.onFailure {
                requestErrorToast.call()
                setViewState(viewState.copy(
                    preauthFailed = true,
                    refreshingAccount = false,
                    refreshingTrip = false
                ))
            }
        }
    }

    internal fun onUpdateCardButtonClicked() {
        goToUpdatePaymentScreen()
    }

    internal fun onUpdateLicenseButtonClicked() {
        updateLicenseAction.call()
    }

    internal fun Location.isNotLegitimate(): Boolean {
        return !(locationHelper.isLegitimate(this))
    }

    /**
     * The tolerance widens the unlock range by the reported GPS accuracy, truncated to whole
     * metres. Example: a range of 50 m and an accuracy of 12.7 m give a tolerance of 62 m.
     */
    internal fun isNearWithinWhateverAccuracy(trip: Trip, deviceLocation: Location): Boolean {
        val unlockRangeMeters = trip.unlockRange()

        return locationHelper.areNearWithinTolerance(
            trip.pickupPosition(),
            devicePosition = geoPosition(deviceLocation),
            tolerance = unlockRangeMeters + deviceLocation.accuracy.toInt()
        )
    }

    private fun Trip.pickupPosition() = startLocation.position

    private fun processDriveScreenViewedTracking(trip: Trip, isExtendAvailable: Boolean) {
        tracker.track(Tracker.TrackableAction.VIEWED_DRIVE_SCREEN, getViewedAttributes(trip, isExtendAvailable))
    }

    /**
     * The BLUETOOTH_OFF state is set on every call. The alert and tracking happen only on the
     * first call, which is the only one that returns true.
     */
    private fun promptForBle(): Boolean {
        setViewState(
            viewState.copy(
                bleDisplayState = BleDisplayState.BLUETOOTH_OFF,
            )
        )
        if (!bleAlreadyPrompted) {
            bleAlreadyPrompted = true
            trackBlePromptShown(trip)
            showEnableBluetoothAlert()
            return true
        }
        return false
    }

    internal fun resumeBle() {
        // With no trip loaded the request is only logged. NOT_SUPPORTED_FOR_TRIP is logged without
        // prompting.
        trip?.let { nnTrip ->
            bleHelper.findBleUsability(nnTrip).run {
                when (this) {
                    BleUsability.READY -> {
                        Timber.tag(TAG).d("BLE resumed")
                        trackBleState()
                        viewModelScope.launch(Dispatchers.Main) {
                            refetchTrip()
                        }
                    }
                    BleUsability.NOT_SUPPORTED_FOR_TRIP -> {
                        Timber.tag(TAG).d("BLE turned off when requested BLE")
                    }
                    BleUsability.TURNED_OFF, BleUsability.LOCATION_SERVICES_REQUIRED -> {
                        Timber.tag(TAG).d("BLE turned off when requested BLE")
                        bleNeeded()
                    }
                }
            }
        } ?: Timber.tag(TAG).d("BLE Resume requested before trip data retrieved. ignoring.")
    }

    /**
     * Handles each value from bleHelper.isUsable for as long as viewModelScope is active. It
     * resumes only while the UI still shows BLUETOOTH_OFF, so later true values do nothing once
     * that state has changed.
     */
    private fun resumeBleWhenAvailable() {
        viewModelScope.launch(Dispatchers.Main) {
            for (usable in bleHelper.isUsable) {
                if (usable && viewState.bleDisplayState == BleDisplayState.BLUETOOTH_OFF) {
                    resumeBle()
                }
            }
        }
    }

    private fun resyncBle(trip: Trip) {
        viewModelScope.launch(Dispatchers.Main) {
            bleHelper.resyncUser(trip)
        }
    }

    private fun requestRoundTripInitialUnlock(existingPermissionState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) {
            // The cellular unlock runs whatever the permission request returns. The request is
            // skipped only when permission was already granted.
            if (existingPermissionState != PermissionsState.ALREADY_GRANTED) {
                requestPermissions()
            }
            roundTripInitialCellularUnlock()
        }
    }

    internal fun roundTripInitialCellularUnlock() {
        viewModelScope.launch(Dispatchers.Main) {
            pickedUp = true
        }
    }

    internal suspend fun requestPermissions(): PermissionsState {
        // The first callback tracks a granted permission and the second a denied one.
        return permissionsHelper.requestPermissionsViaSystemDialog(
            getActionRequestPermissions(),
            locationPermissions(),
            {
                track(
                    Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                    listOf(
                        EventAttribute.Attribute.DRIVE_SOURCE,
                        EventAttribute.Attribute.PERMISSION_GRANTED
                    )
                )
            },
            {
                track(
                    Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                    listOf(
                        EventAttribute.Attribute.DRIVE_SOURCE,
                        EventAttribute.Attribute.PERMISSION_DENIED
                    )
                )
            }
        )
    }

    private fun refetchTripIfNecessary(trip: Trip) {
        // Sync-data failure mismatches are tolerated once at least one refetch has happened.
        if (bleHelper.syncDataIndicatesTripRequiresRefetching(
                trip = trip,
                failureMismatchIsOk = refetchesCount > 0
            )
        ) {
            refetchTrip()
        }
    }

    /**
     * The delay is picked from refetchesCount: 0 waits 500 ms, 1 waits 1000 ms, 2 waits 2000 ms,
     * and 3 or more returns without fetching. This method reads the count but never increments it.
     */
    internal fun refetchTrip() {
        // Back off progressively; stop after the third attempt
        val delayMillis = when (refetchesCount) {
            0 -> 500L
            1 -> 1000L
            2 -> 2000L
            else -> {
                return
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            fetchTripAndCompareEndTime()
        }
    }

    /**
     * getAndSet(false) consumes the flag, so only the first call after it is set returns true.
     */
    private fun isStillWaitingToShowDeepLink(): Boolean = checkInDialogWantedDueToDeepLink.getAndSet(false)

    internal fun onLocationUpdated(location: Location?) {
        if (location != null) {
            if (shouldUpdateVehiclePosition(geoPosition(location))) {
                onGeoPositionUpdated(geoPosition(location))
            }
            // The position is stored after the check, so during the check previousDevicePosition
            // still holds the position from the prior update. Null locations are ignored and leave
            // it unchanged.
            previousDevicePosition = geoPosition(location)
        }
    }

    private fun requestEstimateAndVehicleAvailability() {
        // Offline, no API call is made and UNKNOWN_AVAILABILITY is posted instead. Online with no
        // trip, nothing is posted.
        if (networkHelper.isNetworkAvailable()) {
            trip?.let { callEstimateAndAvailabilityApiAction.postValue(it) }
        } else {
            notifyAvailabilityRequestEndedAction.postValue(
                ExtendabilityViewState(
                    vehicleAvailabilityState = VehicleAvailabilityState.UNKNOWN_AVAILABILITY,
                    canExtendWithinAllottedAmountOfTries = true
                )
            )
        }
    }

    private fun navigateToCheckListEndTrip(trip: Trip) {
        // With no driver loaded, an empty country code is passed on.
        val homeCountryIso = driver?.homeCountryIso ?: ""

        navigateToCheckListEndTrip.postValue(CheckListEndTripNavigationRequest(trip, homeCountryIso))
    }

    internal fun navigateToZapmapScreen(currentLocation: GeoPosition) {
        trip?.let {
            navigateToZapmapEvent.postValue(ZapmapNavigationRequest(it, currentLocation))
        }
    }
}
