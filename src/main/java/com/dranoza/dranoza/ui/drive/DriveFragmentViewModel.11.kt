package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.ExtendabilityViewState
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.areNext30MinutesAvailable
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.trackingName
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionsListener
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.Subscription

class DriveFragmentViewModel
@Inject
constructor(
    private val dispatcherFactory: CoroutineDispatcherFactory,
    val locationHelper: LocationHelper,
    private val holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val locationRepository: FusedLocationRepository,
    private val bleHistoryRepository: BleHistoryRepository,
    private val bleAndCellularVehicleActions: BleAndCellularVehicleActions,
    private val vehicleInteractor: VehicleInteractor,
    private val loggingHelper: LoggingHelper,
    private val externalAppHelper: ExternalAppHelper
) : BaseViewModel(), CoroutineScope {

    private val notifyAvailabilityRequestEndedAction = SingleLiveEvent<ExtendabilityViewState>()
    private val notifyExtensionRequestStartedAction = SingleLiveAction()
    private val navigateToHelpAction = SingleLiveEvent<HelpNavigationRequest>()
    private val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()

    private var pendingOperation: (() -> Unit)? = null
    private var active = false
    private var pickedUp = false
    private var vehicleActionsListener: VehicleActionsListener? = null
    private var timerCoroutineJob: Job? = null
    private var operationInProgress = false
    private var rangeChecked = false
    private var driver: Driver? = null
    private var trip: Trip? = null
    private var locationUpdatesStartedFlag = false
    private var map: GoogleMap? = null
    private val checkInDialogWantedDueToDeepLink = AtomicBoolean()
    // Key used both when adding and when removing location updates
    private val identityHashCode = System.identityHashCode(this)
    private var locationSubscription: Subscription? = null
    private lateinit var bleInteractionObserver: Observer<Any>
    private var bleAlreadyPrompted = false
    private var locationPermissionsState: PermissionsState? = null
    private var bluetoothPermissionsState: PermissionsState? = null

    // This scope runs on the default dispatcher. The vehicle actions below launch in
    // viewModelScope instead.
    override val coroutineContext: CoroutineContext
        get() = dispatcherFactory.getDefault()

    fun onHelpClicked(trip: Trip?) {
        if (trip == null) {
            return
        }
        val source = EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_HELP_DRIVE
        // An unknown driver is passed as an empty country code rather than blocking help.
        val homeCountryIso = driver?.homeCountryIso ?: ""
        val isNorthAmerican = trip.isNorthAmericanElectricVehicle()
        navigateToHelpAction.postValue(
            HelpNavigationRequest(
                trip = trip,
                source = source,
                homeCountryIso = homeCountryIso,
                isNorthAmerican = isNorthAmerican
            )
        )
    }

    fun onHoldTimeClicked() {
        subscribe(
            holdTimeCategoriesRepository.getHoldTimeCategories(),
            HoldTimeClickedAction(this)
        )
    }

    fun onHonkTapped() {
        checkPermissions(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED) {
            requestHonk()
        }
    }

    fun onLocateMeButtonClick(permissionsState: PermissionsState) {
        viewModelScope.launch {
            launch {
                // The trip is read when the coroutine runs, not when the button was tapped. A null
                // trip does nothing.
                val trip = trip ?: return@launch
                onVehicleLocateMeClicked(permissionsState, trip)
            }
        }
    }

    fun onLockTapped() {
        checkPermissions(DriveScreenPermissionsTracker.ActionType.LOCK) {
            // A tapped lock skips the status check and is always treated as following a door
            // check.
            requestLock(checkStatus = false, afterDoorCheck = true)
        }
    }

    fun onOverDueButtonClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }

    fun onPause() {
        unsubscribePickupScreenTimer()
        locationSubscription?.unsubscribe()
        // Removed unconditionally although onResume only adds it behind DEBUG_DRIVE_BLE. LiveData
        // ignores removal of an observer it does not hold.
        bleHistoryRepository.getLatestBleInteraction().removeObserver(bleInteractionObserver)
        checkBleConnection()

        // Reset before removing updates so the next onResume starts them again.
        locationUpdatesStartedFlag = false
        locationRepository.removeLocationUpdates(identityHashCode)

        dismissBleNotConnectedTooltip()
    }

    /**
     * This method will deal with what to do when our requested permission request code
     * come back with a result. [continueOrExit] lets us know if we are continuing or
     * exiting
     */
    fun onPermissionsResult(continueOrExit: Boolean) {
        // The pending operation runs only when the result says to continue.
        if (shouldExecutePendingResult(continueOrExit)) {
            pendingOperation?.invoke()
        }
        // Cleared whether or not the operation ran, so a later permission result cannot replay an
        // earlier request.
        pendingOperation = null
    }

    fun onPickupUnlockTapped() {
        checkPermissions(DriveScreenPermissionsTracker.ActionType.UNLOCK) {
            requestPickupUnlock()
        }
    }

    fun onResume(locationPermissionsState: PermissionsState, bluetoothPermissionsState: PermissionsState) {
        tracker.trackScreenView(trackingName())

        this.locationPermissionsState = locationPermissionsState
        this.bluetoothPermissionsState = bluetoothPermissionsState

        getLocationUpdatesWhenFloatingDrive()
        if (featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE)) {
            bleHistoryRepository.getLatestBleInteraction().observeForever(bleInteractionObserver)
        }
        // BLE is only resumed when a trip is set. The vehicle actions below are resumed even with
        // a null trip.
        trip?.let {
            resumeBle()
        }
        // Marked active before vehicle actions resume and trip data refreshes.
        active = true
        bleAndCellularVehicleActions.resume(trip, vehicleActionsListener)
        updateTripData()
        checkForReportUpdates()
    }

    fun onUpdateTripSuccess() {
        updateTripData(true)
    }

    fun onVehicleAvailabilityFailure(failureEvent: VehicleAvailabilityEvent.VehicleAvailabilityFailure) {
        processDriveScreenViewedTracking(trip, false)
        val state = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
        notifyAvailabilityRequestEndedAction.postValue(
            ExtendabilityViewState(
                vehicleAvailabilityState = state,
                extensionAvailable = true
            )
        )
        // The state is always UNKNOWN_AVAILABILITY here, so the message carries no per-failure
        // detail.
        loggingHelper.logException(RuntimeException("Vehicle availability failure $state"))
    }

    fun onVehicleAvailabilitySuccess(event: VehicleAvailabilityEvent.VehicleAvailabilitySuccess) {
        // Stays UNKNOWN_AVAILABILITY when there is no trip or no end time. Only IS_NOT_AVAILABLE
        // turns the extension off; UNKNOWN and available both leave it on.
        var availabilityState: VehicleAvailabilityState = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
        val extendabilityViewState: ExtendabilityViewState
        var extensionAvailableForViewState = true

        trip?.let { selectedTrip ->
            selectedTrip.endTime.takeIf { it.isPresent }?.let { endTimePresent ->
                val endTime = endTimePresent.get()
                event.availability.let {
                    availabilityState = areNext30MinutesAvailable(it, endTime)
                }
            }
        }

        if (availabilityState == VehicleAvailabilityState.IS_NOT_AVAILABLE) {
            extensionAvailableForViewState = false
            extendabilityViewState = ExtendabilityViewState(
                vehicleAvailabilityState = availabilityState,
                extensionAvailable = false
            )
        } else {
            extendabilityViewState = ExtendabilityViewState(
                vehicleAvailabilityState = availabilityState,
                extensionAvailable = true
            )
        }
        processDriveScreenViewedTracking(trip, extensionAvailableForViewState)
        notifyAvailabilityRequestEndedAction.postValue(extendabilityViewState)
    }

    fun onVehicleLocateMeClicked(permissionsState: PermissionsState, trip: Trip?) {
        when (permissionsState) {
            // Only full permission uses the user's location. Any partial or denied state centres
            // on the vehicle instead.
            PermissionsState.ALL_GRANTED -> centerOnLocationDotOrVehiclePin(trip)
            else -> centerOnVehicleUsingTrip(trip)
        }
    }

    fun openGoogleMap() {
        // Tracking and the maps hand-off happen only when a pickup position can be derived from
        // the trip.
        val position: GeoPosition? = trip?.let { pickupPosition(it) }
        if (position != null) {
            track(Tracker.TrackableAction.TAPPED_FOR_MAP, EventAttribute.Attribute.TRIP_DETAIL_SOURCE)
            externalAppHelper.sendToMaps(position)
        }
    }

    fun readyForPickUp(): Boolean {
        // Ready only while not yet picked up and the trip has not expired.
        return !pickedUp && trip.notExpired(timeHelper)
    }

    fun requestHonk() {
        if (shouldShowAccountSuspended()) {
            getActionShowAccountSuspendedDialog().call()
        } else {
            if (deviceNotRegistered()) {
                showVerificationRequired()
            } else {
                trip?.let {
                    viewModelScope.launch {
                        vehicleInteractor.doAction(
                            trip = it, action = VehicleAction.HONK,
                            bleAlreadyPrompted = bleAlreadyPrompted,
                            afterDoorCheck = false
                        )
                            .collect {
                                when (it) {
                                    Progress -> getActionShowProgressDialog().call()
                                    HideProgress -> getActionHideProgressDialog().call()
                                    BleNotConnected -> {
                                        // Only honk fires the BleNotConnected UI action; lock,
                                        // unlock and start floating just record the prompt and
                                        // collect BLE details.
                                        getAction<Any>(BleNotConnected::class.java.name)?.call()
                                        // Later actions pass this on so the BLE prompt is not
                                        // shown again for this view model.
                                        bleAlreadyPrompted = true
                                        // The trip property is mutable and can change while the
                                        // flow runs, so it is re-read into a local to allow a
                                        // smart cast before collecting BLE details.
                                        val notNullTrip = trip
                                        if (notNullTrip != null) {
                                            collectBleDetailsInactiveTrip(notNullTrip)
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                    }
                }
            }
        }
    }

    fun requestLocationPermission(permissionsState: PermissionsState) {
        // The flag makes the BLE location prompt run at most once while it stays set, no matter
        // how often this is called.
        if (!isLocationPermissionRequestedForBLE) {
            isLocationPermissionRequestedForBLE = true
            // Prompting touches UI, so it runs on the main dispatcher instead of this scope's
            // default dispatcher.
            viewModelScope.launch(dispatcherFactory.getMain()) {
                launch {
                    bleSettingsPrompterStrategy.promptForBleLocation(
                        locationState = permissionsState
                    )
                }
            }
        }
    }

    fun requestLock(checkStatus: Boolean, afterDoorCheck: Boolean) {
        if (deviceNotRegistered()) {
            showVerificationRequired()
        } else {
            trip?.let {
                viewModelScope.launch {
                    vehicleInteractor
                        .doAction(
                            trip = it,
                            action = VehicleAction.LOCK,
                            bleAlreadyPrompted = bleAlreadyPrompted,
                            checkStatus = checkStatus,
                            afterDoorCheck = afterDoorCheck
                        )
                        .collect {
                            when (it) {
                                Progress -> {
                                    getActionShowProgressDialog().call()
                                }
                                HideProgress -> {
                                    getActionHideProgressDialog().call()
                                }
                                Resume -> {
                                    // Emitted by the interactor to restart the BLE and cellular
                                    // actions with the current trip and listener.
                                    bleAndCellularVehicleActions.resume(trip, vehicleActionsListener)
                                }
                                BleNotConnected -> {
                                    bleAlreadyPrompted = true
                                    val notNullTrip = trip
                                    if (notNullTrip != null) {
                                        collectBleDetailsInactiveTrip(notNullTrip)
                                    }
                                }
                                is Error -> it.error.let { exception ->
                                    loggingHelper.logException(WarningException(exception))
                                    val title: Int
                                    val message: Int
                                    when (exception) {
                                        is TooFar -> {
                                            title = R.string.special_handling_alert_title
                                            message = R.string.special_handling_alert_message
                                        }
                                        else -> {
                                            title = R.string.out_of_bounds_alert_title
                                            message = R.string.out_of_bounds_alert_message
                                        }
                                    }
                                    getActionShowActionAlert()
                                        .call(ActionAlert(title, message, R.string.button_ok))
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Request that the current vehicle start floating
     */
    fun requestPickupUnlock() {
        if (isUnlockAllowed()) {
            trip?.let {
                viewModelScope.launch {
                    vehicleInteractor.doAction(
                        it,
                        VehicleAction.START_FLOATING,
                        bleAlreadyPrompted = bleAlreadyPrompted,
                        afterDoorCheck = false
                    )
                        .collect {
                            when (it) {
                                Progress -> getActionShowProgressDialog().call()
                                // Progress ending is treated as the start-floating success. The
                                // success action, timer cleanup and pickup time are emitted
                                // together, with a null time when the trip has no end time.
                                HideProgress -> {
                                    getActionHideProgressDialog().call()
                                    getAction<Any>(
                                        DriveScreenAction.START_FLOATING_SUCCESS
                                    )?.call(
                                        RegisteredState(driver?.phoneNumber)
                                    )
                                    cleanupPickupTimer()
                                    stateManager.emitPickupTime(trip?.endTime?.orNull())
                                }
                                Resume -> bleAndCellularVehicleActions.resume(trip, vehicleActionsListener)
                                BleNotConnected -> {
                                    bleAlreadyPrompted = true
                                    val notNullTrip = trip
                                    if (notNullTrip != null) {
                                        collectBleDetailsInactiveTrip(notNullTrip)
                                    }
                                }
                                is Error -> getActionShowActionAlert().call(
                                    ActionAlert(
                                        R.string.unable_to_start_floating_alert_title,
                                        R.string.unable_to_start_floating_alert_message,
                                        R.string.button_ok
                                    )
                                )
                            }
                        }
                }
            }
        }
    }

    fun requestTripExtensionDetails() {
        trip?.let {
            val getStartTime = it.startTime.takeIf { time -> time.isPresent }?.get()
            val getEndTime = it.endTime.takeIf { time -> time.isPresent }?.get()

            // Both start and end time must be present. Otherwise neither the started notification
            // nor the estimate request happens.
            if (getStartTime != null && getEndTime != null) {
                // The started notification goes out before the request, so the view is told before
                // any result can arrive.
                notifyExtensionRequestStartedAction.call()
                requestEstimateAndVehicleAvailability()
            }
        }
    }

    /**
     * Actual implementation for unlocking the car
     */
    fun requestUnlock() {
        // The unlock-allowed check runs before the location-services check, so a disallowed unlock
        // never shows the location prompt.
        if (!isUnlockAllowed()) {
            return
        }
        if (!locationHelper.activeLocationServicesEnabled()) {
            showLocationServicesPrompt()
            return
        }
        trip?.let {
            viewModelScope.launch {
                // Computed once when the coroutine starts, so every emission below sees the same
                // first-unlock decision even if the unlocked state changes meanwhile.
                val firstUnlock = !getHasAlreadyBeenUnlocked()
                vehicleInteractor
                    .doAction(
                        trip = it,
                        action =
                        if (firstUnlock) VehicleAction.FIRST_UNLOCK
                        else VehicleAction.UNLOCK,
                        bleAlreadyPrompted = bleAlreadyPrompted,
                        checkRange = firstUnlock && !rangeChecked,
                        checkStatus = false,
                        afterDoorCheck = false
                    )
                    .collect {
                        when (it) {
                            Progress -> {
                                getActionShowProgressDialog().call()
                            }
                            HideProgress -> {
                                getActionHideProgressDialog().call()
                                if (firstUnlock) {
                                    // Set when progress ends rather than on success, so a first
                                    // unlock that ends in an error also stops later range checks.
                                    rangeChecked = true
                                }
                            }
                            Resume -> {
                                bleAndCellularVehicleActions.resume(trip, vehicleActionsListener)
                            }
                            BleNotConnected -> {
                                bleAlreadyPrompted = true
                                val notNullTrip = trip
                                if (notNullTrip != null) {
                                    collectBleDetailsInactiveTrip(notNullTrip)
                                }
                            }
                            is Error -> it.error.let { exception ->
                                loggingHelper.logException(WarningException(exception))
                                // Nullable only by declaration; both branches assign a title and
                                // message before the alert is shown.
                                var title: Int? = null
                                var message: Int? = null
                                when (exception) {
                                    is TooFar -> {
                                        title = R.string.special_handling_alert_title
                                        message = R.string.special_handling_alert_message
                                    }
                                    else -> {
                                        title = R.string.out_of_bounds_alert_title
                                        message = R.string.out_of_bounds_alert_message
                                    }
                                }

                                getActionShowActionAlert()
                                    .call(ActionAlert(title, message, R.string.button_ok))
                            }
                        }
                    }
            }
        }
    }

    fun setCheckInDialogWantedDueToDeepLink(checkInWanted: Boolean) {
        checkInDialogWantedDueToDeepLink.set(checkInWanted)
    }

    fun setMap(map: GoogleMap?) {
        this.map = map
    }

    fun setOperationInProgress(operationInProgress: Boolean) {
        this.operationInProgress = operationInProgress
    }

    fun setTimerCoroutineJob(timerCoroutineJob: Job?) {
        this.timerCoroutineJob = timerCoroutineJob
    }

    fun setTrip(trip: Trip?) {
        val currentTrip = this.trip
        this.trip = trip
        // Uses equals, so re-setting an equal trip does not reload details. Setting null clears
        // the trip without calling the handler.
        if (currentTrip != trip && trip != null) {
            handleNewTripDetails(trip)
        }
    }
}
