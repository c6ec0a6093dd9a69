package com.dranoza.dranoza.ui.drive

import android.content.Context
import android.location.Location
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.geoPosition
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleMarkerData
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.dev.ble.BleInteraction
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodViewState
import java.time.Instant
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriveViewModel @Inject constructor(
    private val context: Context,
    private val permissionsHelper: PermissionsHelper,
    private val locationHelper: LocationHelper,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val mapLocationsManager: MapLocationsManager,
    private val mapHelper: MapHelper,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val savedReservationHelper: SavedReservationHelper,
    private val bleHelper: BleHelper,
    private val driveScreenPermissionsTracker: DriveScreenPermissionsTracker,
    private val reportManager: ReportManager
) : BaseViewModel() {

    private val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()
    private val showPermissionsSoftPrompt = SingleLiveEvent<DriveScreenPermissionsTracker.ActionType?>()
    private val actionShowAddHoldTimeDialog = SingleLiveEvent<List<HoldTimeCategory>?>()

    private val showDirectionButtonAction: SingleLiveAction = SingleLiveAction()

    private val addVehicleMarkerAction: SingleLiveEvent<VehicleMarkerData> = SingleLiveEvent()

    private val centreMapAction: SingleLiveEvent<GeoPosition?> = SingleLiveEvent()

    private val actionDismissBleNotConnectedTooltip: SingleLiveAction = SingleLiveAction()

    private val showInspectionSavedMessageAction: SingleLiveAction = SingleLiveAction()

    private val showGracePeriodEvent: SingleLiveEvent<GracePeriodViewState> = SingleLiveEvent()

    private lateinit var selectedAccount: DriverAccount
    private lateinit var locationPermissionsState: PermissionsState
    private lateinit var bluetoothPermissionsState: PermissionsState

    private var pendingOperation: (() -> Unit)? = null
    private var pendingOperationFirstAttempted: Instant? = null

    private var refetchesCount = 0
    private var driver: Driver? = null
    private var trip: Trip? = null

    private var pickedUp = false
    private var map: GoogleMap? = null
    private var locationUpdatesStartedFlag = false

    /**
     * Recomputed on every read. Both lateinit permission states must be assigned first, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private val determineServicesState: ServicesState
        get() = ServicesState(
            locationHelper.serviceState(locationPermissionsState),
            bleHelper.serviceState(bluetoothPermissionsState)
        )

    /**
     * Counts as unlocked if the trip has started or a first unlock was saved for it. Without a
     * trip the result is false.
     */
    internal val hasAlreadyBeenUnlocked: Boolean
        get() = trip?.let { it.hasBeenStarted() || savedReservationHelper.hasFirstUnlockTrip(it) } ?: false

    /**
     * Tracking gets "unknown" whenever there is no trip or the field is null.
     */
    private val reservationIdAttribute: EventAttribute
        get() = EventAttribute("Reservation ID", trip?.reservationId ?: "unknown")

    private val tripTypeAttribute: EventAttribute
        get() = EventAttribute("Trip Type", trip?.serviceType?.trackableName ?: "unknown")

    private val vehicleIdAttribute: EventAttribute
        get() = EventAttribute("Vehicle ID", trip?.vehicle?.id ?: "unknown")

    /**
     * The interaction is rebuilt with the current trip's service type attached.
     */
    private val bleInteractionObserver = Observer<BleInteraction> { interaction ->
        viewState = viewState.copy(
            showBleInteraction = true,
            showBleConnectionOperation =
            BleInteraction(
                interaction.timeStamp,
                interaction.operation,
                interaction.characteristic,
                interaction.data,
                interaction.success,
                serviceType = trip?.serviceType
            )
        )
    }

    private fun dismissBleNotConnectedTooltip() {
        actionDismissBleNotConnectedTooltip.call()
    }

    /**
     * Runs the operation at once only when location and Bluetooth services are both enabled.
     * Otherwise it is held with the time of the first attempt, and the soft prompt is posted. Only
     * one operation is held, so a later call replaces an earlier one.
     */
    private fun checkPermissions(action: DriveScreenPermissionsTracker.ActionType, operation: () -> Unit) {
        if (determineServicesState.allEnabled) {
            driveScreenPermissionsTracker.trackAllAlreadyOn(action)
            operation.invoke()
        } else {
            pendingOperation = operation
            pendingOperationFirstAttempted = timeHelper.currentInstant

            // postValue lets this prompt be requested from any thread.
            showPermissionsSoftPrompt.postValue(action)
        }
    }

    private fun checkForReportUpdates() {
        if (reportManager.testAndClearUnnotifiedChanges()) {
            showInspectionSavedMessageAction.call()
        }
    }

    /**
     * The retry counter resets on any successful fetch, including one that returns no trip.
     */
    private fun handleCurrentTripSuccess(trip: Trip?) {
        refetchesCount = 0
        setTrip(trip)
        viewState = viewState.copy(isDriverApiLoading = isDriverApiLoading)

        // The branch uses the field that setTrip assigned, not the parameter, so whatever setTrip
        // stored decides the screen.
        val currentTrip = this.trip
        if (currentTrip == null) {
            showNoActiveReservationsScreen()
            return
        }

        // Saved only when the trip has a start time.
        currentTrip.startTime?.also {
            viewModelScope.launch(Dispatchers.Main) {
                savedReservationHelper.saveTripStartTime(currentTrip, it)
            }
        }

        when (showScreenType(currentTrip)) {
            DriveScreenType.SHOW_DRIVE -> {
                requestEstimateAndVehicleAvailability()
                showDirectionButtonAction.call()
                setupForActiveTrip()
                showCheckInDialogWantedDueToDeeplink()
                showEvChargingToolTip(currentTrip)
                showCantFindCar()
            }

            // The subtitle falls back to an empty time text when startTime() is null.
            DriveScreenType.SHOW_GRACE_PERIOD -> {
                val data = GracePeriodViewState(
                    imageUrl = currentTrip.vehicle.imageUrl,
                    subtitle = resourceHelper.getString(
                        R.string.grace_period_title,
                        currentTrip.vehicle.name,
                        currentTrip.startTime()?.let { timeHelper.friendlyTimeFormatWithExtension(it) } ?: ""
                    )
                )
                showGracePeriodEvent.postValue(data)
            }

            DriveScreenType.SHOW_NO_TRIP -> {
                showNoActiveReservationsScreen()
            }
        }
    }

    private fun centerOnLocationDotOrVehiclePin(trip: Trip?) {
        val map = this.map ?: return
        // After pickup the vehicle marker follows the device's last known position. Before pickup
        // the camera goes to the stored trip's vehicle, not to the passed trip.
        if (pickedUp) {
            withLastKnownPosition { deviceLocation ->
                if (trip != null) {
                    updateDriveVehicleMarker(
                        map,
                        trip.homeZone,
                        deviceLocation
                    )
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                mapHelper.animateCameraToPosition(map, this@DriveViewModel.trip?.vehicle?.position, true)
            }
        }
    }

    private fun centerOnVehicleUsingTrip(trip: Trip?) {
        if (trip != null) {
            mapHelper.animateCameraToPosition(map, trip.vehicle.position, true)
        }
    }

    private fun bleNeeded() {
        showBleState(BleDisplayState.BLUETOOTH_OFF) {
            showPermissionsSoftPrompt.setValue(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED)
        }
        resumeBleWhenAvailable()
    }

    private fun checkBleConnection() {
        trip?.let {
            viewModelScope.launch(Dispatchers.Main) {
                // A single attempt with a 15 second timeout keeps this status check short.
                val connection = bleHelper.requestVehicleBleConnection(
                    trip = it,
                    maxConnectionAttempts = 1,
                    vehicleConnectionTimeoutSeconds = 15
                )
                // An Error outcome leaves the view state unchanged.
                when (connection) {
                    is VehicleBleConnectionOutcome.Connected -> {
                        bleNeeded()
                        checkSyncStatus()
                    }

                    is VehicleBleConnectionOutcome.MeSharing -> {
                        viewState = viewState.copy(
                            isDriverApiLoading = isDriverApiLoading,
                            isCheckBleState = false,
                            isShowTripContents = true,
                            isBleAtTripStart = false
                        )
                        showCantFindCar()
                    }

                    is VehicleBleConnectionOutcome.Error -> Unit
                }
            }
        }
    }

    /**
     * A resync happens only when a forced sync is recorded for the trip. Nothing happens without a
     * trip.
     */
    internal fun checkSyncStatus() {
        trip?.let { trip ->
            if (savedReservationHelper.isForceSyncNeeded(trip)) {
                resyncBle(trip)
            }
        }
    }

    private fun deviceNotRegistered(): Boolean {
        return !registrationCredentialsHelper.containsTokenForCurrentUser()
    }

    private fun clearInProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            clearInProgressPendingReladsBlock(
                driveViewModel = this@DriveViewModel
            )
        }
    }

    private fun completePendingCellularRoundTripUnlock(trip: Trip) {
        viewModelScope.launch(Dispatchers.Main) {
            bleHelper.completePendingCellularRoundTripUnlock(trip)
        }
    }

    private fun doorsOpenCheckCancelLock() {
        viewModelScope.launch(Dispatchers.Main) {
            bleHelper.cancelLock()
        }
    }

    private fun debugActionState(prefix: String = "Debug", actionState: ActionState) {
        if (featureSwitch.isEnabled(FeatureFlag.SHOW_VEHICLE_ACTION_RESULTS)) {
            showMessage("$prefix: ${actionState.javaClass.simpleName}")
        }
    }

    /**
     * For example, userId "u1" and counterKey "c" give "u1_c".
     */
    private fun deriveKeyCounter(userId: String, counterKey: String): String = "${userId}_$counterKey"

    /**
     * For example, reservationId "r9" and reservationIdKey "t" give "r9_t".
     */
    private fun deriveKeyToken(reservationId: String, reservationIdKey: String): String =
        "${reservationId}_$reservationIdKey"

    /**
     * Nothing happens without a driver. selectedAccount must already be assigned when a driver is
     * present.
     */
    private fun goToUpdatePaymentScreen() {
        driver?.let {
            if (selectedAccount.canUpdateCC()) {
                showAdyenPaymentMethodDialog.postValue(
                    AdyenPaymentMethodNavigationRequest(
                        selectedAccount.primaryBillingOption,
                        EventAttribute.Attribute.DRIVE_SOURCE,
                        it.homeCountryIso
                    )
                )
            } else {
                showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    private fun handleCategoriesReceived(categories: List<HoldTimeCategory>) {
        // An empty list goes to handleNoCategories instead of opening an empty dialog.
        if (categories.isEmpty()) {
            handleNoCategories()
        } else {
            actionShowAddHoldTimeDialog.postValue(categories)
        }
    }

    private fun extendTrip(trip: Trip?) {
        // The flag is set before the coroutine starts, so the loading state shows at once.
        viewState = viewState.copy(isExtendingTrip = true)

        viewModelScope.launch(Dispatchers.Main) {
            extendTripBlock(
                viewModel = this@DriveViewModel,
                trip = trip
            )
        }
    }

    private fun getExpiredHoldTime(trip: Trip): Boolean {
        // The comparison is strict, so a hold ending exactly now does not count as expired.
        return timeHelper.currentLocalDateTime.isAfter(trip.holdExpirationTime)
    }

    /**
     * With a trip but no driver yet, only the deeplink path is tried, and the result is false.
     */
    private fun canShowCheckInDialogAfterStart(actionState: ActionState? = null): Boolean {
        return if (trip != null) {
            if (driver != null) {
                shouldShowCheckInDialog(actionState)
            } else {
                showCheckInDialogFromDeeplink()
                false
            }
        } else {
            false
        }
    }

    private fun getViewedAttributes(trip: Trip?, isExtendAvailable: Boolean): Map<String, Any?> {
        val attributes = HashMap<String, Any?>()
        trip?.let {
            attributes.putAll(tripAttributeMap(trip))
        }
        attributes["Extend Available"] = isExtendAvailable

        // The deeplink flag is cleared once it has been read, so only the next viewed event
        // carries the deeplink source.
        if (tracker.isFromDriveDeepLink) {
            val deepLinkSource = EventAttribute.Attribute.DEEP_LINK_SOURCE
            attributes[deepLinkSource.name] = deepLinkSource.value as String
            tracker.isFromDriveDeepLink = false
        }

        return attributes
    }

    private fun getExtendAttemptedAttributes(
        trip: Trip?, timeFrame: Int, extendSuccess: Boolean, errorReason: String?
    ): Map<String, Any?> {
        val attributes = HashMap<String, Any?>()
        trip?.let {
            attributes.putAll(tripAttributeMap(trip))
        }
        attributes["Selected Extension Timeframe"] = timeFrame
        attributes["Extend Success"] = extendSuccess
        // A null reason is stored as a null entry; the key is still present.
        attributes["Reason"] = errorReason

        return attributes
    }

    /**
     * Locale.US keeps the lowercasing free of device locale rules. For example, "ONGOING" gives
     * "In Progress", while null or an unknown status gives "".
     */
    private fun getTripDetailStatusText(status: String?): String =
        when (status?.lowercase(Locale.US)) {
            "upcoming" -> "Upcoming"
            "ongoing" -> "In Progress"
            else -> ""
        }

    private fun centreMapOnStartLocation() {
        trip?.let {
            centreMapAction.postValue(it.startLocation().position)
        }
    }

    /**
     * Requires granted location permissions, a pickup and a floating trip.
     */
    private fun getLocationUpdatesWhenFloatingDrive() {
        if (locationPermissionsState == PermissionsState.ALL_GRANTED && pickedUp) {
            val trip = trip
            if (trip != null && trip.isFloating && !locationUpdatesStartedFlag) {
                // The flag is set before scheduling, so repeated calls start at most one timer
                // while it stays true.
                locationUpdatesStartedFlag = true
                val timer = Timer()
                // Location updates start 5000 ms later on the Timer's own thread, not on the main
                // thread.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        startLocationUpdates()
                    }
                }, 5000)
            }
        }
    }

    private fun addVehicleMarker() {
        trip?.let {
            addVehicleMarkerAction.postValue(
                VehicleMarkerData(
                    position = it.startLocation.position,
                    isFloating = it.isFloating
                )
            )
        }
    }

    private fun centreForFloating() {
        // The map centres on the device only when the car is picked up and location permission is
        // granted. In every other case it centres on the vehicle.
        if (pickedUp && permissionsHelper.granted(context, *locationPermissions())) {
            centreMapOnMe()
            return
        }
        centreMapOnVehicle()
    }

    private fun centreMapOnVehicle() {
        trip?.vehicle?.position?.let {
            centreMapAction.postValue(it)
        }
    }

    private fun centreMapOnMe() {
        viewModelScope.launch(Dispatchers.Main) {
            withLastKnownPosition { centreMapAction.postValue(it) }
        }
    }

    private fun addFloatingVehicleMarker() {
        withLastKnownPosition { location ->
            mapLocationsManager.addFloatingDriveVehicleMarker(
                map,
                location,
                inValidZipzone(location, trip)
            )
        }
    }

    /**
     * The distance is truncated to whole metres, for example 12.9 m gives "12".
     */
    private fun Location.formattedDistanceTo(position: GeoPosition): String =
        locationHelper.getDistanceInMeters(position, geoPosition()).toInt().toString()

    /**
     * Accuracy is truncated the same way, for example 7.8 gives "7".
     */
    private fun Location.formattedAccuracy() = accuracy.toInt().toString()
}
