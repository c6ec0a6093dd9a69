package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ACTION
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.shared.AlertDialogData
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriveViewModel : BaseViewModel() {

    internal var driver: Driver? = null

    internal val locationHelper: LocationHelper
    private val timeHelper: TimeHelper
    private val statusHelper: StatusHelper
    private val persistenceHelper: PersistenceHelper
    internal val bleHelper: BleHelper
    private val driveScreenPermissionsTracker: DriveScreenPermissionsTracker
    private val errorHelper: ErrorHelper
    private val sessionManager: SessionManager

    private val alertDialogHelper: AlertDialogHelper
    private val showNoActiveReservationAction: SingleLiveAction
    private val enableExtendTripButtonAction: SingleLiveAction
    private val showPermissionsSoftPrompt: SingleLiveEvent<DriveScreenPermissionsTracker.ActionType>
    private val showPickUpScreenAction: SingleLiveAction
    private val navigateToCheckInAction: SingleLiveEvent<CheckInNavigationRequest>
    private val showEvChargingTooltipEvent: SingleLiveEvent<Boolean>
    private val tryEnableBluetoothAction: SingleLiveAction
    private val actionToLocationSettings: SingleLiveAction
    private val actionNavigateToSearchScreen: SingleLiveAction
    internal var selectedAccount: DriverAccount? = null;


    private var trip: Trip? = null
    private var permissionsPromptchecked = false
    private var previousDevicePosition: GeoPosition? = null

    private var showLateReturnBottomSheetView = false
    private var showBleNotConnectedTooltip = false
    private var pendingOperationFirstAttempted: Instant? = null

    private fun setupUpcomingFloatingTrip() {
        showPickUpScreenAction.call()
        addVehicleMarker()
    }

    // A pending operation is only carried out within 30 seconds of its first attempt
    private fun shouldExecutePendingResult(continuePending: Boolean): Boolean {
        // With a first attempt at 0 s, a retry at 29 s still runs and one at 30 s does not.
        if (!continuePending
            || timeHelper.secondsSince(pendingOperationFirstAttempted) >= 30L
        ) {
            return false
        }

        return true
    }

    /**
     * Without a trip, the suspension dialog is never shown.
     */
    private fun shouldShowAccountSuspended() = trip != null && statusHelper.isAccountSuspended(
        driver,
        ACTION.PERFORM_VEHICLE_ACTION
    )

    private fun shouldShowCheckInDialog(actionState: ActionState? = null,): Boolean {
        // An absent flag means the check-in has not yet been opened through showCheckInDialog.
        if (persistenceHelper.readStringEntry("first_unlock_click_flag") == null) {
            trip?.let { let ->
                if (let.isDirtyCarReportable() && hasRideJustBeenStarted(
                        let,
                        actionState
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    private fun shouldShowDriverDelayRequest(
        currentTrip: Trip,
        isCarAvailable: Boolean
    ): Boolean =
        currentTrip.isOngoing() && isTripStarted() && shouldShowTripEndSoonBanner(currentTrip) && !isCarAvailable

    private fun shouldShowGrace(currentTrip: Trip): Boolean {
        // Floating trips never show the grace period.
        if (currentTrip.isFloating()) return false

        // graceStart is now plus 15 minutes. With start 10:30 and now 10:10, graceStart is 10:25,
        // which is before the start, so the trip is not yet in grace.
        val currentTime = timeHelper.currentLocalDateTime
        val graceStart = currentTime.plusMinutes(15L)

        val isInGracePeriod: Boolean =
            currentTrip.startTime?.let { timeHelper.isEqualOrAfter(graceStart, it) } ?: false

        // Before grace, the next data update is scheduled 15 minutes ahead of the start time
        // (10:15 in the example above), when grace begins.
        if (currentTrip.isUpcoming() && !isInGracePeriod) {
            setDelayDurationForUpdateTripData(
                currentTrip.startTime?.minusMinutes(15L)
            )
            return true
        }

        // Inside grace, an upcoming trip whose vehicle is reported unavailable schedules the next
        // update for the start time itself. A null availability does not trigger this.
        if (currentTrip.isUpcoming() && (currentTrip.isVehicleAvailable() == false)) {
            setDelayDurationForUpdateTripData(currentTrip.startTime)
            return true
        }
        return false
    }

    private fun shouldShowTripEndSoonBanner(currentTrip: Trip): Boolean {
        // Floating trips never show the end-soon banner.
        if (currentTrip.isFloating()) return false
        currentTrip.endTime?.let {
            val currentTime = timeHelper.currentLocalDateTime
            // The remaining time from now to the end time is compared against the 36 threshold. A
            // trip without an end time never shows the banner.
            return timeHelper.isDurationLessThanOrEqualTo(currentTime, it, 36L)
        }
        return false
    }

    private fun shouldUpdateVehiclePosition(
        devicePosition: GeoPosition,
    ) = !locationHelper.areNearWithinTolerance(devicePosition, previousDevicePosition, 5)


    private fun showAnotherTripScheduledDialog() {
        enableExtendTripButtonAction.call()
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                R.string.another_trip_scheduled_dialog_title,
                R.string.another_trip_scheduled_dialog_message,
                buttonText = R.string.another_trip_scheduled_dialog_button_label,
                cancellable = true
            )
        )
    }

    private fun showBleState(
        displayState: BleDisplayState,
        bleStateCallback: (() -> Unit)? = null
    ) {
        viewState = viewState.copy(
            tripInfos = true,
            bleState = displayState,
            bleStateCallback = bleStateCallback
        )
    }

    internal fun showBleTooltip(bleState: BleState) {
        trip?.let { trip ->
            showBleNotConnectedTooltip = false
            when (bleHelper.findBleUsability(trip)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP -> showBleNotConnectedTooltip = false
                BleUsability.TURNED_OFF -> showBleNotConnectedTooltip = false
                BleUsability.LOCATION_SERVICES_REQUIRED -> showBleNotConnectedTooltip = false
                // With BLE ready, the tooltip shows only while the link is not yet established;
                // any other state dismisses it.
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

    private fun showCantFindCar() {
        // The can't-find-car option appears only before the trip starts and only when late return
        // is enabled.
        viewState = viewState.copy(cantFindCar = !isTripStarted() && lateReturnEnabled)
    }

    internal fun showCheckInDialog(
        isFromDeeplink: Boolean = false,
    ) {
        // Storing the reservation id under this key makes shouldShowCheckInDialog return false
        // from now on, so the check-in is offered once.
        persistenceHelper.saveEntry("first_unlock_click_flag", trip?.reservationId)

        trip?.let {
            navigateToCheckInAction.postValue(
                CheckInNavigationRequest(
                    trip = it,
                    checkInEventAttribute = if (isFromDeeplink) EventAttribute.Attribute.CHECK_IN_DEEPLINK else EventAttribute.Attribute.CHECK_IN_APP_UNLOCK,
                    dirtyCarReportEventAttribute = if (isFromDeeplink) EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_DEEPLINK else EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_CHECKLIST,
                    homeCountryIso = driver?.homeCountryIso
                )
            )
        }
    }

    private fun showCheckInDialogFromDeeplink() {
        viewModelScope.launch(Dispatchers.Main) {

            if (canShowCheckInDialogAfterStart()) {

                showCheckInDialog(isFromDeeplink = true)

            } else {
                // The deeplink wish is stored as true and cleared 5000 ms later, so it only holds
                // for a short window after the deeplink arrives.
                withContext(Dispatchers.Default) {
                    persistenceHelper.saveEntry(
                        Constants.WANTS_TO_DO_CHECK_IN_DUE_TO_DEEPLINK, true
                    )
                }
                withContext(Dispatchers.Default) {
                    delay(5000)
                    persistenceHelper.saveEntry(
                        Constants.WANTS_TO_DO_CHECK_IN_DUE_TO_DEEPLINK, false
                    )
                }
            }

        }
    }

    private fun showCheckInDialogWantedDueToDeeplink() {
        if (isStillWaitingToShowDeepLink() && canShowCheckInDialogAfterStart()) {
            showCheckInDialog(isFromDeeplink = true)
        }
    }

    private fun showDriveActionFailedAlert(title: String, message: String) {
        showAlert(
            AlertDialogData(
                tag = "DRIVE_ACTION_FAILED_ALERT",
                message = message,
                title = title,
                dismissLabel = resourceHelper.getString(R.string.got_it),
                cancelable = true
            )
        )
    }

    private fun showDriveOrPickupReportButton(showDriveReportButton: Boolean) {
        this.viewState = viewState.copy(
            driveCarDamageButton = showDriveReportButton
        )
    }

    private fun showDriverDelayRequest(trip: Trip) {
        this.viewState = viewState.copy(
            extendTrip = true,
        )
        viewModelScope.launch(Dispatchers.Main) {
            val durationLong = trip.getDurationInLong()

            // The agreement sheet is only considered for trips longer than Constants.DURATION.
            if (durationLong > Constants.DURATION) {
                withContext(Dispatchers.Default) {
                    // The sheet is posted only when connected to a car that is off or locked;
                    // otherwise the reservation duration is fetched.
                    val shouldShow =
                        bleHelper.isConnectedToCarOff() || bleHelper.isCarLocked()
                    if (shouldShow)
                        eventShowDriverAgreementBottomSheet.postValue(trip)
                    else
                        getReservationDuration()


                }
            }
        }
    }

    private fun showEnableBluetoothAlert() {
        showAlert(
            data = AlertDialogData(
                tag = "ENABLE_BLUETOOTH_ALERT",
                message = resourceHelper.getString(R.string.bluetooth_enable_message),
                title = resourceHelper.getString(R.string.turn_on_bluetooth),
                dismissLabel = resourceHelper.getString(R.string.turn_on),
                confirmLabel = resourceHelper.getString(R.string.not_now_button_text),
                cancelable = true,
                dismissCallback = {
                    trackBlePromptClosed("Turn On")
                    tryEnableBluetoothAction.call()
                },
                confirmCallback = {
                    trackBlePromptClosed("Not Now")
                },
                cancelCallback = {
                    trackBlePromptClosed("Dismissed")
                }
            )
        )
    }

    internal fun showEnableLocationServiceAlert() {
        showAlert(
            alertDialogHelper.getEnableLocationServicesData().copy(
                dismissCallback = {
                    actionToLocationSettings.call()
                }
            )
        )
    }

    private fun showError(result: ActionState, bleActionLabelId: Int, defaultMessageResourceId: Int) {
        showDriveActionFailedAlert(
            title = resourceHelper.getString(
                R.string.car_action_failed,
                resourceHelper.getString(bleActionLabelId)
            ),
            message = result.message ?: resourceHelper.getString(defaultMessageResourceId)
        )
    }

    private fun showEvChargingButton() {
        trip?.let { trip ->
            viewModelScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.Default) {
                    // A null vehicle availability counts as unavailable here; either an electric
                    // vehicle or a non-empty charges list qualifies.
                    val canShowButton = isZapMapEnabled(trip) &&
                            trip.isOngoing() && (trip.vehicle.electric == true || trip.totalCharges?.isNotEmpty() == true) && trip.isVehicleAvailable() == true
                    if (canShowButton) {
                        dismissBleNotConnectedTooltip()
                        this@DriveViewModel.viewState =
                            viewState.copy(
                                showEvChargingButton = true
                            )
                    }
                }
            }
        }
    }

    private fun showEvChargingToolTip(trip: Trip) {
        this@DriveViewModel.viewState =
            viewState.copy(
                showEvChargingButton = isZapMapEnabled(trip)
            )
        // The tooltip and counter logic runs only when ZapMap is enabled for this trip.
        if (isZapMapEnabled(trip)) {
            val reservationIdStored = persistenceHelper.readStringEntry("EV_RESERVATION_ID_KEY")
            val evChargingTooltipPersistenceKey = deriveKeyToken(
                reservationId = trip.reservationId, "EV_RESERVATION"
            )
            val evChargingTooltipCounterPersistenceKey = deriveKeyCounter(
                userId = sessionManager.getUserId(), "EV_RESERVATION_COUNTER"
            )
            // Switching to another reservation clears this reservation's shown flag and the stored
            // id, so the tooltip logic below starts fresh for the new reservation.
            if (trip.reservationId != reservationIdStored) {
                persistenceHelper.deleteEntry(evChargingTooltipPersistenceKey)
                persistenceHelper.deleteEntry("EV_RESERVATION_ID_KEY")
            }
            persistenceHelper.saveEntry("EV_RESERVATION_ID_KEY", trip.reservationId)
            // The per-reservation flag is set before the counter is read, so one reservation bumps
            // the per-user counter at most once.
            if (!persistenceHelper.readBooleanEntry(evChargingTooltipPersistenceKey)) {
                persistenceHelper.saveEntry(evChargingTooltipPersistenceKey, true)
                val tooltipCount = persistenceHelper.readIntEntry(evChargingTooltipCounterPersistenceKey)
                // The counter is per user across reservations: counts 0, 1 and 2 show the tooltip
                // and step to 3; from 3 on only the button is considered.
                if (tooltipCount < 3) {
                    persistenceHelper.saveIntEntry(evChargingTooltipCounterPersistenceKey, tooltipCount + 1)
                    showEvChargingTooltipEvent.postValue(trip.isUpdatedCheckinEnabled())
                    showEvChargingButton()
                } else {
                    showEvChargingButton()
                }
            } else {
                // Once this reservation has been handled, the button is re-evaluated only for
                // electric vehicles.
                if(trip.vehicle.electric)
                    showEvChargingButton()
            }
        }
    }

    private fun showHonkFailure(result: ActionState) {
        showError(result, R.string.action_honk, R.string.honk_failed)
    }

    private fun showLocationServicesPrompt(): Boolean {
        showEnableLocationServiceAlert()
        return true
    }

    private fun showLockFailure(result: ActionState) {
        showError(result, R.string.action_lock, R.string.cellular_something_went_wrong_message)
    }

    private fun showMembershipPauseBookingConflictError() {
        errorHelper.showMembershipPauseBookingConflictError(selectedAccount,
            eventShowBottomSheetDialog
        ) { onPausedMembershipButtonTapped("Future") }
    }

    private fun showMembershipPauseError() {
        errorHelper.showMembershipPauseError(selectedAccount,
            eventShowBottomSheetDialog
        ) { onPausedMembershipButtonTapped("Current") }
    }

    private fun showNoActiveReservationsScreen() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                // An ongoing trip shows the another-trip dialog, a non-floating one finishes, and
                // a floating one does neither.
                trip?.let {
                    if (it.isOngoing()) {
                        showAnotherTripScheduledDialog()
                    } else if (!it.isFloating()) {
                        actionFinishTrip.call()
                    }
                }
            }
        }
        // Navigation depends on the late-return flag: with it set, the push flag is reset and
        // search opens; otherwise the no-reservation screen is shown.
        if (showLateReturnBottomSheetView) {
            resetLateReturnPushFlag()
            actionNavigateToSearchScreen.call()
        } else {
            showNoActiveReservationAction.call()
        }
    }

    private fun showNoHandsetConnectionAlert() {
        showAlert(alertDialogHelper.getNoHandsetConnectionData(R.string.no_connection_message))
    }

    private fun showNotInRangeAlert() {
        showAlert(
            AlertDialogData(
                tag = "NOT_IN_RANGE_ALERT",
                message = resourceHelper.getString(R.string.not_in_range_message),
                title = resourceHelper.getString(R.string.not_in_range_title),
                dismissLabel = resourceHelper.getString(R.string.got_it),
                cancelable = true
            )
        )
    }

    private fun showPermissionsPromptIfRequired(trip: Trip) {
        // The flag is set before the checks, so the prompt is evaluated at most once per view
        // model, even when it returns early.
        if (permissionsPromptchecked) return
        permissionsPromptchecked = true

        // Trips without BLE vehicle actions never prompt; only the tracking event is sent.
        if (!trip.supportsBleVehicleActions()) {
            driveScreenPermissionsTracker.trackNotShowingNoBle()

            return
        }

        // When every service is already on, only the tracking event is sent.
        if (getDetermineServicesState().allEnabled) {
            driveScreenPermissionsTracker.trackAllAlreadyOn(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED)

            return
        }
        showPermissionsSoftPrompt.value = DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED
    }

    private fun showReservationCreationFailedAlert(title: String, message: String) {
        showAlert(
            alertDialogHelper.getReservationActionFailedData(title = title, message = message)
        )
    }

    private fun showReservationDurationExceedDialog(failure: String, durationLimit: Int?) {
        enableExtendTripButtonAction.call()

        errorHelper.showReservationDurationExceedDialog(
            title = resourceHelper.getString(R.string.reservation_duration_exceed_dialog_title),
            failure = failure,
            durationLimit = durationLimit,
            eventShowBottomSheetDialog
        )
    }

    private fun showResumeErrorBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleId = R.string.resume_failure_title,
                messageId = R.string.resume_failure_message,
                buttonText = R.string.dialog_got_it,
                showIcon = true,
                cancellable = true,
                closeable = false
            )
        )
    }

}
