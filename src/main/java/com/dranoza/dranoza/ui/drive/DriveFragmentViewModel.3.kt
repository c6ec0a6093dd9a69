package com.dranoza.dranoza.ui.drive

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleMarkerData
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.dev.ble.BleInteraction
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor

import `j$`.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriveFragmentViewModel(
    private val context: Context,
    private val permissionsHelper: PermissionsHelper,
    private val locationHelper: LocationHelper,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val mapLocationsManager: MapLocationsManager,
    private val mapHelper: MapHelper,
    private val locationRepository: FusedLocationRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val savedReservationHelper: SavedReservationHelper,
    private val vehicleInteractor: VehicleInteractor,
    private val driveScreenPermissionsTracker: DriveScreenPermissionsTracker,
    private val reportManager: ReportManager
) : BaseViewModel(), CoroutineScope {

    val showPermissionsSoftPrompt: SingleLiveEvent<DriveScreenPermissionsTracker.ActionType> =
        SingleLiveEvent()
    private val addVehicleMarkerAction: SingleLiveEvent<VehicleMarkerData> = SingleLiveEvent()
    private val centreMapAction: SingleLiveEvent<GeoPosition> = SingleLiveEvent()

    private val actionDismissBleNotConnectedTooltip: SingleLiveAction = SingleLiveAction()

    /**
     * Signals that a report has been saved.
     */
    private val showInspectionSavedMessageAction: SingleLiveAction = SingleLiveAction()

    var trip: Trip? = null

    private var driver: Driver? = null

    private var isPendingFirstRoundTripUnlock = false

    private var rangeChecked = false
    private var pickedUp = false

    private var pendingOperation: (() -> Unit)? = null
    private var pendingOperationFirstAttempted: Instant? = null

    private var locationPermissionsState: PermissionsState? = null

    var map: GoogleMap? = null

    private val bleInteractionObserver = Observer<BleInteraction> {
        viewState = viewState.copy(
            hasTakenFirstBleAction = true,
            lastAction = BleInteraction(
                it.timeStamp,
                it.operation,
                it.characteristic,
                it.data,
                it.success,
                serviceType = trip?.serviceType
            )
        )
    }

    private fun debugActionState(title: String = "Debug", state: ActionState) {
        if (featureSwitch.isEnabled(FeatureFlag.SHOW_VEHICLE_ACTION_RESULTS)) {
            showMessage("$title: ${state.javaClass.simpleName}")
        }
    }

    /**
     * Unlocks the car for the first round-trip unlock when the last location is unknown, or is
     * legitimate and near the car; otherwise asks the user to use the Zipcard instead.
     */
    private fun completePendingRoundTripUnlock(trip: Trip): Job = viewModelScope.launch {
        if (!isPendingFirstRoundTripUnlock) return@launch
        val location = locationRepository.getLastLocation()
        if (location == null) {
            rangeChecked = true
            roundTripInitialUnlock()
            trackInitialCellularUnlockForLocationTimeout(trip)
        } else if (isNotLegitimate(location)) {
            showUseZipcardDialog()
            trackCannotUnlockCarWithIllegitimateLocation(trip, location)
        } else if (isNearWithinWhateverAccuracy(trip, location)) {
            rangeChecked = true
            roundTripInitialUnlock()
            trackInitialCellularUnlock(trip, location)
        } else {
            showUseZipcardDialog()
            trackCannotUnlockCar(trip, location)
        }
    }

    private fun addVehicleMarker() {
        trip?.let { t ->
            addVehicleMarkerAction.postValue(
                VehicleMarkerData(t.startLocation.position, t.isFloating)
            )
        }
    }

    private fun addFloatingVehicleMarker() {
        if (locationPermissionsState == PermissionsState.ALL_GRANTED) {
            withLastKnownPosition {
                mapLocationsManager.addFloatingDriveVehicleMarker(
                    map,
                    it,
                    inValidZipzone(it, trip)
                )
            }
        } else {
            trip?.let {
                mapLocationsManager.addFloatingDriveVehicleMarker(
                    map,
                    it.vehicle.position,
                    inValidZipzone(it.vehicle.position, it)
                )
            }
        }
    }

    private fun bleNeeded() {
        showBleState(BleDisplayState.BLUETOOTH_OFF) {
            showPermissionsSoftPrompt.value = DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED
        }
        waitForBleToBeTurnedOn()
    }

    /**
     * Holds the in-progress state briefly before clearing it.
     */
    private fun clearInProgress() {
        viewModelScope.launch {
            delay(600L)
            operationInProgress = false
            viewState =
                viewState.copy(lastActionProcessed = true, vehicleActionInProgress = VehicleAction.NONE)
        }
    }

    private fun checkSyncStatus() {
        trip?.let { t ->
            if (savedReservationHelper.isForceSyncNeeded(t)) {
                Log.d(TAG, "Resyncing the Reservation to BLE")
                resyncBle(t)
            }
        }

    }

    private fun centerOnLocationDotOrVehiclePin(trip: Trip) {
        map?.let {
            if (pickedUp) {
                withLastKnownPosition { position ->
                    if (inValidZipzone(position, trip)) {
                        mapHelper.animateCameraToPosition(it, position, false)
                    } else {
                        mapHelper.animateCameraToPosition(it, trip.vehicle.position, false)
                    }
                }
            } else launch {
                locationHelper.bestLastKnownPosition().ifPresent { validPos ->
                    mapHelper.animateCameraToPosition(
                        it,
                        validPos, false
                    )
                }
            }
        }
    }

    private fun centerOnVehicleUsingTrip(trip: Trip?) {
        if (trip != null) {
            mapHelper.animateCameraToPosition(map, trip.vehicle.position, true)
        }
    }

    private fun centreForFloating() {
        when {
            pickedUp && permissionsHelper.granted(
                context,
                *locationPermissions()
            ) -> centreMapOnMe()
            else -> centreMapOnVehicle()
        }
    }

    private fun centreMapOnStartLocation() {
        trip?.let {
            centreMapAction.postValue(it.startLocation().position)
        }
    }

    private fun centreMapOnMe() = viewModelScope.launch {
        locationHelper.bestLastKnownPosition().ifPresent { position ->
            centreMapAction.postValue(position)
        }
    }

    private fun centreMapOnVehicle() {
        trip?.vehicle?.let { vehicle ->
            vehicle.position?.let { position ->
                centreMapAction.postValue(position)
            }
        }
    }

    private fun checkBleConnection() {
        trip?.let { t ->
            Log.d(TAG, "Checking connection. trip imei is ${t.carImei?.toLong(16)}")
            vehicleInteractor.checkBleConnection(t)
        }
    }

    private fun checkForReportUpdates() {
        if (reportManager.testAndClearUnnotifiedChanges()) {
            showInspectionSavedMessageAction.call()
        }
    }

    private fun canShowCheckInDialogAfterStart(state: ActionState? = null): Boolean {
        trip?.let {
            driver?.let {
                return shouldShowCheckInDialog(state)
            } ?: run {
                showCheckInDialogFromDeeplink()
            }
        }
        return false
    }

    private fun deriveKeyCounter(key: String): String = "${key}_EV_RESERVATION_COUNTER"

    private fun deriveKeyToken(key: String): String = "${key}_EV_RESERVATION"

    private fun deviceNotRegistered(): Boolean =
        !registrationCredentialsHelper.containsTokenForCurrentUser()

    private fun dismissBleNotConnectedTooltip() {
        actionDismissBleNotConnectedTooltip.call()
    }

    private fun checkPermissions(
        type: DriveScreenPermissionsTracker.ActionType,
        pendingOperation: () -> Unit
    ) {
        when {
            determineServicesState.allEnabled -> {
                driveScreenPermissionsTracker.trackAllAlreadyOn(type)
                pendingOperation()
            }
            else -> {
                this@DriveFragmentViewModel.pendingOperation = pendingOperation
                pendingOperationFirstAttempted = timeHelper.currentInstant
                showPermissionsSoftPrompt.value = type
            }
        }
    }

    private fun doorsOpenCheckCancelLock() {
        viewModelScope.launch {
            vehicleInteractor.actionCancelledAtDoorsCheck(VehicleAction.LOCK)
        }
    }
}
