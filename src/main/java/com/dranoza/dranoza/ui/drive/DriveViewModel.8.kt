package com.dranoza.dranoza.ui.drive

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.BleState.BLE_CONNECTION_ERROR
import com.dranoza.dranoza.ble.BleState.BLE_NOT_AVAILABLE
import com.dranoza.dranoza.ble.BleState.CONNECTED
import com.dranoza.dranoza.ble.BleState.CONNECTING
import com.dranoza.dranoza.ble.BleState.DISCONNECTED
import com.dranoza.dranoza.ble.BleState.NO_RESERVATION
import com.dranoza.dranoza.ble.BleState.RECONNECTING
import com.dranoza.dranoza.ble.BleState.RESERVATION_HELD_NOT_SCANNING
import com.dranoza.dranoza.ble.BleState.RIDING
import com.dranoza.dranoza.ble.BleState.SCANNING
import com.dranoza.dranoza.ble.BleState.UNKNOWN
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability.LOCATION_SERVICES_REQUIRED
import com.dranoza.dranoza.ble.helpers.BleUsability.NOT_SUPPORTED_FOR_TRIP
import com.dranoza.dranoza.ble.helpers.BleUsability.READY
import com.dranoza.dranoza.ble.helpers.BleUsability.TURNED_OFF
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.BleDisplayState.BLUETOOTH_CONNECTED
import com.dranoza.dranoza.ui.drive.BleDisplayState.BLUETOOTH_CONNECTING
import com.dranoza.dranoza.ui.drive.BleDisplayState.BLUETOOTH_NOT_IN_RANGE
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.shared.AlertDialogData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class DriveViewModel @Inject constructor(
    private val featureSwitch: FeatureSwitch,
    private val getDeviceLocationUseCase: GetDeviceLocationUseCase,
    private val checkLocationEnabledUseCase: CheckLocationEnabledUseCase,
    private val savedReservationHelper: SavedReservationHelper,
    private val regionRepository: RegionRepository,
    private val mapLocationsManager: MapLocationsManager,
    private val bleHelper: BleHelper,
    private val homeZoneHelper: HomeZoneHelper,
    private val driverAccountRepository: DriverAccountRepository,
    private val reservationRepository: ReservationRepository,
    private val timeHelper: TimeHelper,
    private val sharingHelper: SharingHelper,
    private val sessionManager: SessionManager,
    private val logoutNotifier: LogoutNotifier,
    private val persistenceHelper: PersistenceHelper,
    private val driverWatcher: DriverWatcher
) : BaseViewModel() {

    private var timerGracePeriodJob: Job? = null
    private var isPendingFirstRoundTripUnlock = false
    var trip: Trip? = null

    private val showStopChargingTooltipEvent = SingleLiveEvent<Boolean>()
    private val actionUseZipcard = SingleLiveAction()
    private val actionGetConnectionHelp = SingleLiveAction()

    private val doPickupCancelVehicleAction = SingleLiveAction()
    private var selectedAccount: DriverAccount? = null

    private fun showRideInProgressDialog(actionResId: Int) {
        // With no trip the generic failure text is used instead of the ride-in-progress message.
        val message = trip?.let {
            // Falls back to the current time when the trip has no start time yet
            val startTime = it.startTime?.toLocalTime() ?: LocalDateTime.now().toLocalTime()
            resourceHelper.getString(
                R.string.previous_ride_in_progress_message,
                arrayOf(it.vehicle.name, timeHelper.formatTime(startTime))
            ).format()
        } ?: resourceHelper.getGenericFailureMessage()

        showDriveActionFailedAlert(
            resourceHelper.getString(R.string.car_action_failed, arrayOf(resourceHelper.getString(actionResId))),
            message
        )
    }

    /**
     * Grace is checked first, so a trip in its grace period shows the grace screen even if it
     * still counts as active.
     */
    private fun showScreenType(currentTrip: Trip): DriveScreenType = when {
        shouldShowGrace(currentTrip) -> DriveScreenType.SHOW_GRACE_PERIOD
        currentTrip.isActive(timeHelper) -> DriveScreenType.SHOW_DRIVE
        else -> DriveScreenType.SHOW_NO_TRIP
    }

    /**
     * Shows the stop-charging tooltip at most once per reservation and at most three times per
     * user in total. The per-reservation flag is keyed by a token derived from the reservation id,
     * and the counter by one derived from the user id. Example: with the counter at 0, 1 and 2,
     * the next three reservations each show it once; from the fourth on it no longer appears.
     */
    internal fun showStopChargingTooltipIfNeeded(isCharging: Boolean) {
        trip?.let {
            if (!isCharging) {
                return
            }

            val showTooltipToken = deriveKeyToken(it.reservationId, "STOP_CHARGING_TOOLTIP_RESERVATION")
            val counter = deriveKeyCounter(sessionManager.userId, "STOP_CHARGING_TOOLTIP_COUNTER")

            // If reservation has changed then clear previous record
            if (it.reservationId != persistenceHelper.readStringEntry("STOP_CHARGING_TOOLTIP_RESERVATION")) {
                persistenceHelper.deleteEntry(showTooltipToken)
                persistenceHelper.deleteEntry("STOP_CHARGING_TOOLTIP_RESERVATION")
            }

            persistenceHelper.saveEntry("STOP_CHARGING_TOOLTIP_RESERVATION", it.reservationId)

            if (!persistenceHelper.readBooleanEntry(showTooltipToken)) {
                // The flag is set before the cap is checked, so once the counter reaches 3 later
                // reservations are marked as shown and the counter stays at 3.
                persistenceHelper.saveEntry(showTooltipToken, true)
                var expeditions = persistenceHelper.readIntEntry(counter)
                if (expeditions < 3) {
                    persistenceHelper.saveIntEntry(counter, ++expeditions)
                    showStopChargingTooltipEvent.postValue(it.isUpdatedCheckinEnabled)
                }
            }
        }
    }

    internal fun showTroubleConnectionWithCarAlert() {
        showAlert(
            AlertDialogData(
                "TROUBLE_CONNECTION_WITH_CAR_ALERT",
                dialogTitle = resourceHelper.getString(R.string.trouble_connection_title),
                dialogMessage = resourceHelper.getString(R.string.trouble_connection_message),
                dialogPositiveButtonTitle = resourceHelper.getString(R.string.trouble_connection_help),
                dialogNegativeButtonTitle = resourceHelper.getString(R.string.dialog_ok),
                isCancelable = true,
                positiveButtonEvent = actionGetConnectionHelp::call
            )
        )
    }

    private fun showUnlockFailure(result: ActionState) {
        showError(
            result,
            R.string.action_unlock,
            R.string.cellular_something_went_wrong_message
        )
    }

    private fun showUseZipcardAlert() {
        showAlert(
            AlertDialogData(
                "USE_ZIPCARD_ALERT",
                resourceHelper.getString(R.string.cannot_unlock_car),
                resourceHelper.getString(R.string.this_car_not_near_you),
                resourceHelper.getString(R.string.dialog_ok),
                null,
                true,
                positiveButtonEvent = actionUseZipcard::call
            )
        )
    }

    /**
     * If trip is BLE enabled, show Bluetooth range alert as default.
     */
    internal fun showUseZipcardDialog() {
        // A null trip counts as not BLE enabled and gets the Zipcard alert.
        if (trip?.let { bleHelper.isBleEnabled(it) } == true) {
            showNotInRangeAlert()
        } else {
            showUseZipcardAlert()
        }
        // Cleared after either alert so a later unlock is not treated as the pending first
        // round-trip unlock.
        isPendingFirstRoundTripUnlock = false
    }

    private fun showVerificationRequired() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleResourceId = R.string.device_verification_needed_title,
                messageResourceId = R.string.device_verification_needed_text,
                positiveButtonTitleResourceId = R.string.device_verification_needed_action,
                onDismiss = {
                    logoutNotifier.notify(LogoutEvent(true))
                },
                hasImplicitDismissal = true
            )
        )
    }

    private fun startLocationUpdates() {
        viewModelScope.launch(Dispatchers.Default) {
            getDeviceLocationUseCase.setMinimumUpdateInterval(MAP_MIN_LOCATION_UPDATE_INTERVAL)
            // Location services state is re-read on every update so the view follows it being
            // switched on or off while the screen is open.
            getDeviceLocationUseCase.subscribe().collect { deviceLocation ->
                val isEnabled = locationServicesEnabled
                // State changes are applied on the main thread; collection stays on Default.
                withContext(Dispatchers.Main) {
                    locationServiceEnabledChanged(isEnabled)
                    _deviceLocation.postValue(deviceLocation)
                }
            }
        }
    }

    /**
     * Returns true when the BLE workflow can't continue yet: there is no trip, or Bluetooth
     * or device location services have to be enabled first.
     */
    private fun stopActionDueToBle(): Boolean =
        trip?.let { trip ->
            // Only prompt for BLE when it's needed.
            when (bleHelper.findBleUsability(trip)) {
                // The prompt's own return value becomes the stop decision.
                TURNED_OFF -> promptForBle()
                LOCATION_SERVICES_REQUIRED -> showLocationServicesPrompt()
                NOT_SUPPORTED_FOR_TRIP, READY -> false
            }
        } ?: true

    /**
     * Requires both selectedAccount and trip to be set; otherwise the !! throws
     * NullPointerException.
     */
    private fun trackAccountPauseMembershipAction(pauseStatus: String) {
        track(
            Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED,
            mapOf(
                Pair("Screen", "Drive"),
                Pair("Pause Status", pauseStatus),
                Pair("Resume Requested", selectedAccount!!.isOwnerOrAdmin()),
                Pair("Trip Type", trip!!.vehicle.serviceType.trackableName),
                Pair("Trip Status", getTripDetailStatusText(trip?.status))
            )
        )
    }

    private fun trackBlePromptShown(trip: Trip) {
        // Stores the trip first because the attribute getters below take no trip argument.
        this.trip = trip
        tracker.track(
            Tracker.TrackableAction.TURN_ON_BLUETOOTH_SHOWN,
            getReservationIdAttribute(),
            getVehicleIdAttribute(),
            getTripTypeAttribute()
        )
    }

    internal fun trackCannotUnlockCar(trip: Trip, deviceLocation: Location) {
        trackCellularUnlock(
            action = Tracker.TrackableAction.CANNOT_UNLOCK_CAR_ALERT_DISPLAYED,
            reservationID = trip.reservationId,
            gpsAccuracy = deviceLocation.formattedAccuracy(),
            distance = deviceLocation.formattedDistanceTo(trip.pickupPosition())
        )
    }

    /**
     * A mocked location is reported by label instead of its accuracy; the distance still comes
     * from the reported position.
     */
    internal fun trackCannotUnlockCarWithIllegitimateLocation(trip: Trip, deviceLocation: Location) {
        trackCellularUnlock(
            action = Tracker.TrackableAction.CANNOT_UNLOCK_CAR_ALERT_DISPLAYED,
            reservationID = trip.reservationId,
            gpsAccuracy = "Mocked Location",
            distance = deviceLocation.formattedDistanceTo(trip.pickupPosition())
        )
    }

    private fun trackCarUnlockBottomsheetAction(action: String) {
        track(
            Tracker.TrackableAction.START_INSPECTION_SHEET_DISMISSED,
            mapOf(Pair("Action", action))
        )
    }

    private fun trackCellularUnlock(action: Tracker.TrackableAction, reservationID: String, gpsAccuracy: String, distance: String) {
        track(
            action,
            EventAttribute("Reservation ID", reservationID),
            EventAttribute("GPS Accuracy", gpsAccuracy),
            EventAttribute("Estimated Distance", distance)
        )
    }

    internal fun trackInitialCellularUnlock(trip: Trip, deviceLocation: Location) {
        trackCellularUnlock(
            action = Tracker.TrackableAction.INITIAL_CELLULAR_UNLOCK_ALLOWED,
            reservationID = trip.reservationId,
            gpsAccuracy = deviceLocation.formattedAccuracy(),
            distance = deviceLocation.formattedDistanceTo(trip.pickupPosition())
        )
    }

    /**
     * No location was obtained, so accuracy and distance are both reported as "Unknown".
     */
    internal fun trackInitialCellularUnlockForLocationTimeout(trip: Trip) {
        trackCellularUnlock(
            action = Tracker.TrackableAction.INITIAL_CELLULAR_UNLOCK_ALLOWED,
            reservationID = trip.reservationId,
            gpsAccuracy = "Unknown",
            distance = "Unknown"
        )
    }

    private fun trackInspectionAction(inspectionState: InspectionState) {
        val action = when (inspectionState) {
            InspectionState.START_INSPECTION -> Tracker.TrackableAction.START_INSPECTION_TAPPED
            InspectionState.FINISH_INSPECTION -> Tracker.TrackableAction.FINISH_INSPECTION_TAPPED
            else -> Tracker.TrackableAction.EDIT_INSPECTION_TAPPED
        }
        track(action, EventAttribute.Attribute.DRIVE_SOURCE)
    }

    /**
     * Falls back to 500 when the trip gives no mobile unlock range.
     */
    private fun Trip.unlockRange(): Int =
        mobileUnlockRange ?: 500

    private fun unsubscribeDriveScreenTimer() {
        timerGracePeriodJob?.cancel()
    }

    internal fun updateBleStateView(bleState: BleState) {
        // With no trip the BLE view is left unchanged.
        trip?.let {
            // Usability overrides the connection state: only when READY does bleState decide what
            // is shown.
            when (bleHelper.findBleUsability(it)) {
                LOCATION_SERVICES_REQUIRED,
                TURNED_OFF -> bleNeeded()
                NOT_SUPPORTED_FOR_TRIP -> hideBleState()
                READY -> {
                    when (bleState) {
                        NO_RESERVATION,
                        BLE_CONNECTION_ERROR,
                        UNKNOWN -> hideBleState()
                        BLE_NOT_AVAILABLE -> bleNeeded()
                        DISCONNECTED,
                        RESERVATION_HELD_NOT_SCANNING,
                        SCANNING -> showBleState(BLUETOOTH_NOT_IN_RANGE)
                        CONNECTING,
                        RECONNECTING -> showBleState(BLUETOOTH_CONNECTING)
                        CONNECTED,
                        RIDING -> {
                            showBleState(BLUETOOTH_CONNECTED)
                            // A connection makes the not-connected tooltip obsolete.
                            dismissBleNotConnectedTooltip()
                        }
                    }
                }
            }
        }
    }

    private fun updateDriveButtonsState(trip: Trip) {
        // && binds tighter than ||, so the feature flag alone shows the button; otherwise the trip
        // must be endable and either started or already first-unlocked.
        val showEndButton = (trip.hasBeenStarted() || savedReservationHelper.hasFirstUnlockTrip(trip)).let {
            featureSwitch.isEnabled(FeatureFlag.SHOW_DRIVE_END_BUTTON) || trip.isEndable && it
        }

        viewState = viewState.copy(showDriveEndButton = showEndButton)
    }

    private fun updateDriveVehicleMarker(map: GoogleMap, homeZone: HomeZone?, devicePosition: GeoPosition?) {
        // Without a device position the marker is left where it is.
        devicePosition?.let {
            val inHomeZone = homeZoneHelper.inAValidZone(it, homeZone)
            mapLocationsManager.moveFloatingDriveVehicleMarker(map, it, inHomeZone)
        }
    }

    internal fun updateLocateMeButton(isActive: Boolean) {
        // Only assigns a new viewState when the value actually changes.
        if (isActive != viewState.mapCameraCenteredOnMyLocation) {
            viewState = viewState.copy(
                mapCameraCenteredOnMyLocation = isActive
            )
        }
    }

    private fun withLastKnownPosition(block: (GeoPosition) -> Unit) {
        viewModelScope.launch(Dispatchers.Default) {
            // Only the first emission is used; a null location means no fix was obtained.
            getDeviceLocationUseCase.subscribe()
                .take(1)
                .collect { location ->
                    withContext(Dispatchers.Main) {
                        if (location != null) {
                            block(location.asGeoPosition())
                        } else {
                            // Logs the timeout together with the current timer seconds before
                            // reporting the failure.
                            tracker.track(
                                Tracker.TrackableAction.LOCATION_TIMEDOUT,
                                EventAttribute(
                                    Tracker.CustomAttributeKey.ACTION.description,
                                    _timerSeconds.value.toString()
                                ),
                                EventAttribute.Attribute.DRIVE_SOURCE
                            )
                            showBleUnlockFailed(R.string.location_not_found_error)
                        }
                    }
                }
        }
    }

    /**
     * Ends the current trip if it has been started, otherwise cancels it.
     */
    fun cancelTrip() {
        viewModelScope.launch(Dispatchers.Default) {
            // Snapshot of trip, so the end-or-cancel choice and the call use the same value even
            // if trip changes meanwhile. A null trip goes to cancel.
            val currentTrip = trip
            val result = if (currentTrip?.hasBeenStarted() == true) {
                end(currentTrip)
            } else {
                cancel(currentTrip)
            }
            withContext(Dispatchers.Main) {
                _viewAction.postValue(result)
            }
        }
    }

    fun cellularUnlockWithProximityCheck(existingPermissionState: PermissionsState) {
        requestRoundTripInitialUnlock(existingPermissionState)
    }

    fun checkForLateReturnNotifyBanner() {
        if (lateReturnEnabled) {
            showLateReturnNotifyBanner()
        }
    }

    fun clearTrip() {
        // Runs before the coroutine starts, so the saved trip is cleared even if the steps below
        // fail.
        reservationRepository.clearSavedTrip()
        viewModelScope.launch(Dispatchers.Default) {
            // lifecycleOwner is read on the main thread; if it is null checkNotNull throws
            // IllegalStateException and none of the stop steps run.
            val owner = withContext(Dispatchers.Main) { checkNotNull(lifecycleOwner) }
            driverWatcher.stop()
            stopDriveScreen()
            stopPickupScreen(owner)
            stopWelcomeScreen(owner)
            stopGracePeriod(owner)
        }
    }

    fun copyAddressToClipboard(address: String) {
        sharingHelper.copyPlainText(address)
        showMessage(resourceHelper.getString(R.string.copy_address, arrayOf(address)))
    }

    fun copyIds(reservationId: String?) {
        // Debug builds only, since the copied text includes the session access token.
        if (!featureSwitch.isDebugBuild) return
        val ids = "$reservationId,${sessionManager.getAuthSession().accessToken}"
        sharingHelper.copyPlainText(ids)
        showMessage("IDS copied")
    }

    fun doPickupCancelAction() {
        // The suspension check comes first; without a reservation id nothing happens.
        if (shouldShowAccountSuspended()) {
            showAccountSuspendedAlert()
        } else if (trip?.reservationId != null) {
            doPickupCancelVehicleAction.call()
        }
    }

}
