package com.dranoza.dranoza.ui.drive

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.helpers.ErrorHelper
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
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.dialogs.ActionFailedMessageData
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DriveFragmentViewModel @Inject constructor(
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val mapLocationsManager: MapLocationsManager,
    private val homeZoneHelper: HomeZoneHelper,
    private val locationRepository: FusedLocationRepository,
    private val savedReservationHelper: SavedReservationHelper,
    private val persistenceHelper: PersistenceHelper,
    private val bleHelper: BleHelper,
    private val logoutNotifier: LogoutNotifier,
    private val driveScreenPermissionsTracker: DriveScreenPermissionsTracker,
    private val errorHelper: ErrorHelper,
    private val sessionManager: SessionManager
) : BaseViewModel(), CoroutineScope {

    /**
     * Captured once at construction, so every location subscription from this instance passes the
     * same key to the repository.
     */
    private val identityHashCode = hashCode()

    /**
     * The getter builds a new SupervisorJob on every read, so coroutines launched on this scope
     * share no parent job and one failing does not cancel another.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    private lateinit var selectedAccount: DriverAccount

    var trip: Trip? = null

    private val actionShowLocationServicesPrompt = SingleLiveAction()
    private val showNoActiveReservationAction = SingleLiveAction()

    private val actionTroubleConnecting = SingleLiveAction()

    private val actionShowGetCloser = SingleLiveAction()
    private val showUseZipcardDialogAction = SingleLiveEvent<String>()
    private val showPermissionsSoftPrompt = SingleLiveEvent<DriveScreenPermissionsTracker.ActionType>()

    private val showEvChargingTooltipEvent = SingleLiveEvent<Boolean>()

    private val actionShowError = SingleLiveEvent<ActionFailedMessageData>()

    internal var isPendingFirstRoundTripUnlock: Boolean = false


    private var permissionsPromptchecked = false

    /**
     * The tooltip is shown at most once per reservation, and at most three times per user across
     * reservations. A per-reservation flag and a per-user counter track these two limits.
     */
    private fun showEvChargingToolTip(trip: Trip) {
        setViewState(getViewState().copy(shouldShowEvButton = isZapMapEnabled(trip)))
        if (isZapMapEnabled(trip)) {
            // Read before the id is overwritten below, so it still holds the reservation from the
            // previous call.
            val readEvReservationId: String? = persistenceHelper.readStringEntry(EV_RESERVATION_ID_KEY)
            val key = deriveKeyToken(trip.reservationId)
            val counterKey = deriveKeyCounter(sessionManager.userId)
            // A different reservation than last time clears that reservation's shown flag, so it
            // can be counted again.
            if (trip.reservationId != readEvReservationId) {
                persistenceHelper.deleteEntry(key)
                persistenceHelper.deleteEntry(EV_RESERVATION_ID_KEY)
            }

            persistenceHelper.saveEntry(EV_RESERVATION_ID_KEY, trip.reservationId)

            // Setting the flag here means later calls for the same reservation skip the counter
            // and fall to the electric-vehicle branch.
            if(persistenceHelper.readBooleanEntry(key) == false) {
                persistenceHelper.saveEntry(key, true)
                val numberOfTripViews = persistenceHelper.readIntEntry(counterKey)
                // The stored count runs 0, 1, 2, and each of those shows the tooltip and stores 1,
                // 2, 3. Once it reaches 3, only the button is shown.
                if(numberOfTripViews < 3) {
                    persistenceHelper.saveIntEntry(counterKey, numberOfTripViews+1)
                    showEvChargingTooltipEvent.postValue(trip.isUpdatedCheckinEnabled())
                } else  {
                    showEvChargingButton()
                }
            } else if (trip.vehicle.electric){
                showEvChargingButton()
            }
        }
    }

    internal fun showHonkFailure(honkState: ActionState) {
        showError(honkState, R.string.action_honk, R.string.honk_failed)
    }

    private fun showLocationServicesPrompt(): Boolean {
        actionShowLocationServicesPrompt.call()
        return true
    }

    internal fun showLockFailure(lockState: ActionState) {
        showError(lockState, R.string.action_lock, R.string.cellular_something_went_wrong_message)
    }

    private fun showMembershipPauseBookingConflictError() {
        // "Future" and "Current" are passed to the tap handler as the pause label, for a booking
        // conflict and a current pause respectively.
        errorHelper.showMembershipPauseBookingConflictError(selectedAccount, actionShowBottomSheetDialog) { onPausedMembershipButtonTapped("Future") }
    }

    private fun showMembershipPauseError() {
        errorHelper.showMembershipPauseError(selectedAccount, actionShowBottomSheetDialog) { onPausedMembershipButtonTapped("Current") }
    }

    private fun showNoActiveReservationsScreen() {
        showNoActiveReservationAction.call()
    }

    private fun showPermissionsPromptIfRequired(trip: Trip) {
        // Runs at most once per ViewModel instance, whichever branch is taken.
        if (permissionsPromptchecked) return
        permissionsPromptchecked = true
        if (trip.supportsBleVehicleActions()) {
            if (getDetermineServicesState().allEnabled) {
                driveScreenPermissionsTracker.trackAllAlreadyOn(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED)
            } else {
                showPermissionsSoftPrompt.value = DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED
            }
        } else {
            driveScreenPermissionsTracker.trackNotShowingNoBle()
        }
    }

    private fun showResumeErrorBottomSheet() {
        showBottomSheet(bottomSheetHelper.getBottomSheetData(
                titleResId = R.string.resume_failure_title,
                messageResId = R.string.resume_failure_message,
                actionResId = R.string.dialog_got_it,
                hasCancelButton = true,
                isCancelable = true,
                hasCloseButton = false
        ))
    }

    private fun showRideInProgressDialog(rideInProgressMessageId: Int) {
        val rideInProgressMessage = trip?.let { inProgressTripParam ->
            val vehicleName = inProgressTripParam.vehicle.name
            // A trip with no start time is shown with the current time instead.
            val startTime: LocalTime = (inProgressTripParam.startTime.get() as LocalDateTime?)?.toLocalTime()
                    ?: LocalDateTime.now().toLocalTime()
            resourceHelper.getString(
                    R.string.previous_ride_in_progress_message, vehicleName, timeHelper.formatTime(startTime)
            ).run { String.format(this) }
        } ?: resourceHelper.getGenericFailureMessage()
        val actionFailedMessage = resourceHelper.getString(R.string.car_action_failed, resourceHelper.getString(rideInProgressMessageId))

        val messageData = ActionFailedMessageData(
                actionFailedMessage,
                rideInProgressMessage
        )
        actionShowError.value = messageData
    }

    internal fun showTroubleConnecting(connectState: ActionState) {
        actionTroubleConnecting.call()
    }

    internal fun showUnlockFailure(unlockState: ActionState) {
        showError(unlockState, R.string.action_unlock, R.string.cellular_something_went_wrong_message)
    }

    private fun showUseZipcardDialog() {
        val trip = this.trip
        if (trip != null && bleHelper.isBleEnabled(trip)) {
            actionShowGetCloser.call()
        } else {
            showUseZipcardDialogAction.value = resourceHelper.getString(R.string.this_car_not_near_you)
        }
        // Cleared whichever dialog was shown.
        isPendingFirstRoundTripUnlock = false
    }

    private fun showVerificationRequired() {
        showBottomSheet(bottomSheetHelper.getBottomSheetData(
                titleResId = R.string.device_verification_needed_title,
                messageResId = R.string.device_verification_needed_text,
                actionResId = R.string.device_verification_needed_action,
                actionListener = {
                    // forces a sign out
                    logoutNotifier.notify(LogoutEvent(shouldRefreshDeviceToken = true))
                },
                isCancelable = true
        ))
    }

    private fun startLocationUpdates(): Job {
        // Collection runs in viewModelScope, so it ends when the ViewModel is cleared. The
        // returned Job lets a caller stop it earlier.
        return viewModelScope.launch(Dispatchers.Main) {
            locationRepository.getLocationUpdates(identityHashCode)
                    .onEach(locationUpdatesCollector(this@DriveFragmentViewModel))
                    .launchIn(this)
        }
    }

    /**
     * Returns true when the vehicle action should not go ahead. With no trip it stays true, so the
     * action is stopped.
     */
    private fun stopActionDueToBle(): Boolean {
        var result = true
        trip?.let {
            when (bleHelper.findBleUsability(it)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP,
                BleUsability.READY -> {
                    result = false
                }
                BleUsability.TURNED_OFF -> {
                    result = promptForBle()
                }
                BleUsability.LOCATION_SERVICES_REQUIRED -> {
                    // This always returns true, so the action stops while location services are
                    // needed.
                    result = showLocationServicesPrompt()
                }
            }
        }
        return result
    }

    private fun trackAccountPauseMembershipAction(status: String) {
        track(
                Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED, mapOf(
                    "Screen" to "Drive",
                    "Pause Status" to status,
                    "Resume Requested" to selectedAccount.isOwnerOrAdmin(),
                    "Trip Type" to trip!!.vehicle.serviceType.trackableName,
                    "Trip Status" to getTripDetailStatusText(trip?.status)
            )
        )
    }

    private fun trackCannotUnlockCar(trip: Trip, location: Location) {
        trackCellularUnlock(Tracker.TrackableAction.CANNOT_UNLOCK_CAR_ALERT_DISPLAYED,
                trip.reservationId, formattedAccuracy(location),
                formattedDistanceTo(location, pickupPosition(trip))
        )
    }

    private fun trackCannotUnlockCarWithIllegitimateLocation(trip: Trip, location: Location) {
        trackCellularUnlock(Tracker.TrackableAction.CANNOT_UNLOCK_CAR_ALERT_DISPLAYED,
                trip.reservationId, "Mocked Location",
                formattedDistanceTo(location, pickupPosition(trip))
        )
    }

    private fun trackCarUnlockBottomsheetAction(action: String) {
        track(Tracker.TrackableAction.START_INSPECTION_SHEET_DISMISSED, mapOf(
                "Action" to action
        ))
    }

    private fun trackCellularUnlock(
            action: Tracker.TrackableAction,
            reservationId: String,
            gpsAccuracy: String,
            estimatedDistance: String
    ) {
        track(action,
                EventAttribute("Reservation ID", reservationId),
                EventAttribute("GPS Accuracy", gpsAccuracy),
                EventAttribute("Estimated Distance", estimatedDistance)
        )
    }

    private fun trackInitialCellularUnlock(trip: Trip, location: Location) {
        trackCellularUnlock(Tracker.TrackableAction.INITIAL_CELLULAR_UNLOCK_ALLOWED,
                trip.reservationId, formattedAccuracy(location),
                formattedDistanceTo(location, pickupPosition(trip))
        )
    }

    private fun trackInitialCellularUnlockForLocationTimeout(trip: Trip) {
        trackCellularUnlock(Tracker.TrackableAction.INITIAL_CELLULAR_UNLOCK_ALLOWED,
                trip.reservationId, "Unknown", "Unknown"
        )
    }

    private fun trackInspectionAction(state: InspectionState) {
        val action = when (state) {
            InspectionState.START_INSPECTION -> Tracker.TrackableAction.START_INSPECTION_TAPPED
            InspectionState.FINISH_INSPECTION -> Tracker.TrackableAction.FINISH_INSPECTION_TAPPED
            else -> Tracker.TrackableAction.EDIT_INSPECTION_TAPPED
        }
        track(action, EventAttribute.Attribute.DRIVE_SOURCE)
    }
    private fun unlockRange(trip: Trip): Int {
        // 500 is used when the trip gives no range of its own.
        return trip.mobileUnlockRange ?: 500
    }

    internal fun updateBleStateView(bleState: BleState) {
        // Usability is checked before the connection state, so the state only matters when BLE is
        // READY. With no trip nothing changes.
        trip?.let {
            when (bleHelper.findBleUsability(it)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP -> hideBleState()
                BleUsability.TURNED_OFF -> bleNeeded()
                BleUsability.LOCATION_SERVICES_REQUIRED -> bleNeeded()
                BleUsability.READY -> when (bleState) {
                    BleState.SCANNING, BleState.DISCONNECTED, BleState.RESERVATION_HELD_NOT_SCANNING -> {
                        showBleState(BleDisplayState.BLUETOOTH_NOT_IN_RANGE)
                    }
                    BleState.CONNECTING, BleState.RECONNECTING ->
                        showBleState(BleDisplayState.BLUETOOTH_CONNECTING)
                    BleState.BLE_NOT_AVAILABLE -> bleNeeded()
                    BleState.UNKNOWN, BleState.BLE_CONNECTION_ERROR, BleState.NO_RESERVATION ->
                        hideBleState()
                    BleState.CONNECTED, BleState.RIDING -> {
                        showBleState(BleDisplayState.BLUETOOTH_CONNECTED)
                        // Once connected, the not-connected tooltip no longer applies.
                        dismissBleNotConnectedTooltip()
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    private fun updateDriveButtonsState(trip: Trip) {
        // A first round-trip unlock counts as started, so the end button can appear before the
        // trip reports having started.
        val hasBeenStartedOrIsFirstRoundTrip = trip.hasBeenStarted() || savedReservationHelper.hasFirstUnlockTrip(trip)
        // With the feature flag on, the end button is shown regardless of the trip's state.
        val shouldShowEndButton = featureSwitch.isEnabled(FeatureFlag.SHOW_DRIVE_END_BUTTON) || (trip.isEndable() && hasBeenStartedOrIsFirstRoundTrip)
        setViewState(getViewState().copy(
                shouldShowEndButton = shouldShowEndButton
        ))
    }

    internal fun updateDriveVehicleMarker(googleMap: GoogleMap, homeZone: HomeZone, geoPosition: GeoPosition?) {
        // A null position leaves the marker where it is.
        geoPosition?.let { position ->
            val inAValidZone = homeZoneHelper.inAValidZone(position, homeZone)
            mapLocationsManager.moveFloatingDriveVehicleMarker(googleMap, position, inAValidZone)
        }
    }

    internal fun updateLocateMeButton(shouldShowMyLocation: Boolean) {
        // The view state is only set on a change, so repeated camera callbacks do not emit
        // duplicate states.
        if (shouldShowMyLocation != getViewState().mapCameraCenteredOnMyLocation) {
            setViewState(getViewState().copy(mapCameraCenteredOnMyLocation = shouldShowMyLocation))
        }
    }

    private fun waitForBleToBeTurnedOn() {
        // The collector runs until viewModelScope is cancelled, since nothing here stops it.
        viewModelScope.launch {
            bleHelper.observeAdapterState().collect(adapterStateCollector(this@DriveFragmentViewModel))
        }
    }

    companion object {
        private const val EV_RESERVATION_ID_KEY = "EV_RESERVATION_ID_KEY"
    }
}
