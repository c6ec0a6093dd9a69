package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.viewModelScope
import com.fullstory.FS
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.CurrentTripRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ACTION
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import com.dranoza.dranoza.ui.drive.dialogs.ActionFailedMessageData
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import com.dranoza.dranoza.widgets.VehicleActionState

import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DriveFragmentViewModel(
    private val locationHelper: LocationHelper,
    private val timeHelper: TimeHelper,
    private val driverRepository: DriverRepository,
    private val bleAndCellularVehicleActions: BleAndCellularVehicleActions,
    private val statusHelper: StatusHelper,
    private val vehicleInteractor: VehicleInteractor,
    private val persistenceHelper: PersistenceHelper,
    private val bleHelper: BleHelper,
    private val currentTripRepository: CurrentTripRepository,
) : BaseViewModel(), CoroutineScope {
    var trip: Trip? = null
        private set
    private var driver: Driver? = null
    internal var isPendingFirstRoundTripUnlock: Boolean = false
    private var pickedUp = false
    private val actionShowFloatingDrive = SingleLiveAction()
    private val actionShowError = SingleLiveEvent<ActionFailedMessageData?>()
    private val enableExtendTripButtonAction = SingleLiveAction()
    private val addMapAction = SingleLiveAction()
    private val showRoundTripDriveScreenAction = SingleLiveAction()
    private val showInspectionDriveScreenAction = SingleLiveAction()
    private val setLocationTextAction = SingleLiveEvent<String>()
    private val showPickUpScreenAction = SingleLiveAction()
    private val updateBookingTimeAction = SingleLiveEvent<String>()
    private val navigateToCheckInAction = SingleLiveEvent<CheckInNavigationRequest>()
    private val showEvChargingButtonView = SingleLiveAction()

    private var previousDevicePosition: GeoPosition? = null

    private var rangeChecked: Boolean = false

    private var bleAlreadyPrompted: Boolean = false

    private var showBleNotConnectedTooltip: Boolean = false

    private var operationInProgress = false
    private lateinit var pendingOperationFirstAttempted: Instant

    internal fun resumeBle() {
        trip?.let {
            when (bleHelper.findBleUsability(it)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP -> FS.log_d(TAG, "Vehicle does not support BLE")

                BleUsability.TURNED_OFF, BleUsability.LOCATION_SERVICES_REQUIRED -> bleNeeded()

                BleUsability.READY -> {
                    trackBleState()

                    bleAndCellularVehicleActions.start(it)

                    // Launched in this class's own CoroutineScope, not viewModelScope like the
                    // other vehicle actions.
                    launch {
                        vehicleInteractor.doAction(it, VehicleAction.CONNECT, bleConfirmation = true)
                            .collect { state -> setVehicleButtonState(state, VehicleAction.CONNECT) }
                    }
                }
            }
        }
    }

    private fun resyncBle(trip: Trip) {
        viewModelScope.launch {
            vehicleInteractor.doAction(
                trip = trip,
                vehicleAction = VehicleAction.SYNC,
                bleConfirmation = true,
                quickAction = false
            ).collect { state -> setVehicleButtonState(state, VehicleAction.SYNC) }
        }
    }

    private fun roundTripInitialUnlock() {
        viewModelScope.launch {
            trip?.let { trip ->
                vehicleInteractor.doAction(
                    trip = trip,
                    vehicleAction = VehicleAction.FIRST_UNLOCK,
                    bleConfirmation = bleAlreadyPrompted,
                    ignoreRangeCheck = !rangeChecked,
                    ignoreReservationNotStarted = false,
                    quickAction = false
                ).collect { state ->
                    setVehicleButtonState(state, VehicleAction.FIRST_UNLOCK)
                    // Checked on every emitted state, so the dialog opens on the state that marks
                    // the ride as just started.
                    if (shouldShowCheckInDialog(state)) {
                        showCheckInDialog()
                    }
                }

                // Cleared only after the action flow finishes collecting, and only when a trip
                // exists. While the flow is still emitting, the first unlock still counts as
                // pending.
                isPendingFirstRoundTripUnlock = false
            }
        }
    }

    private fun setBookingTime() {
        trip?.let {
            // Nothing is posted unless both start and end times are present.
            if (it.startTime().isPresent && it.endTime().isPresent) {
                updateBookingTimeAction.postValue(timeHelper.friendlyFormatStartEndDateTime(it.startTime().get(), it.endTime().get(), resourceHelper))
            }
        }
    }

    /**
     * Disables every vehicle action while one runs and records which action is running.
     */
    private fun setInProgress(action: VehicleAction) {
        operationInProgress = true
        viewState = viewState.copy(vehicleActionsEnabled = false, inProgressVehicleAction = action)
    }

    private fun setPickedUp(toPickUp: Boolean) {
        // The repository is told only when picking up. Passing false clears the local flag only.
        pickedUp = toPickUp
        if (toPickUp) { currentTripRepository.pickupTrip() }
    }

    private fun setUpNonFloatingTrip() {
        val action =
            if (shouldShowNewDriveBottomSheet) showInspectionDriveScreenAction else showRoundTripDriveScreenAction
        action.call()
        trip?.endLocation?.streetAddressOrDescription?.let { setLocationTextAction.postValue(it) }
        setBookingTime()
        addVehicleMarker()
        moveCamera()
    }

    private fun setVehicleButtonState(state: ActionState, vehicleAction: VehicleAction) {
        setVehicleAction(
            vehicleAction,
            when (state) {
                ActionState.InProgress -> VehicleActionState.ACTIVE

                ActionState.SuccessActionState.RideStarted,
                ActionState.SuccessActionState.BleSuccess,
                ActionState.SuccessActionState.CellularSuccess -> VehicleActionState.SUCCESS

                else -> VehicleActionState.COMPLETED
            }
        )
    }

    private fun setupFloatingTrip() {
        // Requires a non-null trip and throws otherwise.
        if (trip!!.isOngoing()) {
            setupOngoingFloatingTrip()
        } else {
            setupUpcomingFloatingTrip()
        }
    }

    private fun setupForActiveTrip() {
        updateToolbar(true)
        addMapAction.call()
        // Floating trips branch on ongoing versus upcoming. Other trips always get the round-trip
        // or inspection screen.
        if (isFloating) {
            setupFloatingTrip()
        } else {
            setUpNonFloatingTrip()
        }
    }

    private fun setupOngoingFloatingTrip() {
        setPickedUp(true)
        actionShowFloatingDrive.call()
    }

    private fun setupUpcomingFloatingTrip() {
        showPickUpScreenAction.call()
        addVehicleMarker()
    }

    /**
     * True only when a network connection is requested and fewer than 30 seconds have passed since
     * the first attempt. For example, 29 seconds gives true and 30 gives false.
     * pendingOperationFirstAttempted must be assigned before this runs, or the lateinit access
     * throws.
     */
    private fun shouldExecutePendingResult(connectToNetwork: Boolean): Boolean =
        connectToNetwork && timeHelper.secondsSince(pendingOperationFirstAttempted) < 30

    private fun shouldShowAccountSuspended() =
        trip != null && statusHelper.isAccountSuspended(driver, ACTION.PERFORM_VEHICLE_ACTION)

    /**
     * Shows at most once per stored flag, because showCheckInDialog saves the reservation id under
     * the same key. The check fires only when no entry exists yet, the trip is dirty-car
     * reportable and the ride has just started.
     */
    private fun shouldShowCheckInDialog(
        state: ActionState? = null
    ): Boolean =
        persistenceHelper.readStringEntry("first_unlock_click_flag") == null &&
                (trip?.let { it.isDirtyCarReportable() && hasRideJustBeenStarted(it, state) } == true)

    /**
     * True when the new position is outside 5 metres of the previous device position.
     */
    private fun shouldUpdateVehiclePosition(newPosition: GeoPosition): Boolean =
        !locationHelper.areNearWithinTolerance(
            point1 = newPosition,
            point2 = previousDevicePosition,
            toleranceMeters = 5
        )

    private fun showAnotherTripScheduledDialog() {
        // Extend is enabled before the cancelable sheet appears, so it stays available after
        // dismissal.
        enableExtendTripButtonAction.call()
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleRes = R.string.another_trip_scheduled_dialog_title,
                descriptionRes = R.string.another_trip_scheduled_dialog_message,
                positiveButtonTextRes = R.string.another_trip_scheduled_dialog_button_label,
                isCancelable = true
            )
        )
    }

    private fun showBleState(bleDisplayState: BleDisplayState, dismissBleTooltip: (() -> Unit)? = null) {
        viewState = viewState.copy(
            shouldShowBleState = true,
            bleState = bleDisplayState,
            dismissBleState = dismissBleTooltip,
        )
    }

    internal fun showBleTooltip(bleState: BleState) {
        trip?.let {
            // Reset first, so only a READY trip in a scanning, connecting, reconnecting,
            // disconnected or held-not-scanning state leaves the tooltip flag set.
            showBleNotConnectedTooltip = false

            when (bleHelper.findBleUsability(it)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP,
                BleUsability.TURNED_OFF,
                BleUsability.LOCATION_SERVICES_REQUIRED -> {
                    showBleNotConnectedTooltip = false
                }

                BleUsability.READY -> when (bleState) {
                    BleState.SCANNING,
                    BleState.CONNECTING,
                    BleState.RECONNECTING,
                    BleState.DISCONNECTED,
                    BleState.RESERVATION_HELD_NOT_SCANNING -> showBleNotConnectedTooltip = true

                    else -> dismissBleNotConnectedTooltip()
                }
            }
        }
    }

    private fun showCheckInDialog(isFromDeeplink: Boolean = false) {
        val driverOrigin =
            if (isFromDeeplink) EventAttribute.CHECK_IN_DEEPLINK else EventAttribute.CHECK_IN_APP_UNLOCK
        val flowInitialiser =
            if (isFromDeeplink) EventAttribute.DIRTY_CAR_REPORT_FROM_DEEPLINK else EventAttribute.DIRTY_CAR_REPORT_FROM_CHECKLIST
        // Stored before navigating, so a repeat unlock does not reopen the check-in.
        persistenceHelper.saveEntry(key = "first_unlock_click_flag", entry = trip?.reservationId)
        // No navigation is posted when there is no trip.
        trip?.let {
            CheckInNavigationRequest(
                trip = it,
                driverOrigin = driverOrigin,
                flowInitialiser = flowInitialiser,
                homeCountryIso = driver?.homeCountryIso
            )
        }?.let {
            navigateToCheckInAction.postValue(it)
        }
    }

    private fun showCheckInDialogFromDeeplink() = viewModelScope.launch {
        (driverRepository.getDriver() as? DriverRepositoryResult.Success)?.let {
            driver = it.driver
            if (shouldShowCheckInDialog()) {
                showCheckInDialog(isFromDeeplink = true)
            }
        }
    }

    private fun showDriveOrPickupReportButton(shouldShow: Boolean) {
        viewState = viewState.copy(shouldShowDriveOrPickupReportButton = shouldShow)
    }

    private fun showError(state: ActionState, actionId: Int, altId: Int) {
        actionShowError.setValue(
            ActionFailedMessageData(
                title = resourceHelper.getString(
                    R.string.car_action_failed,
                    resourceHelper.getString(actionId)
                ),
                description = state.message ?: resourceHelper.getString(altId)
            )
        )
    }

    private fun showEvChargingButton() {
        showEvChargingButtonView.call()
    }

    companion object {
        private const val ERROR_THRESHOLD_SECONDS = 30L
    }

}
