package com.dranoza.dranoza.ui.drive

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.TripUpdateResult
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.geoPosition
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
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.widgets.VehicleActionState
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriveFragmentViewModel(
    private val dispatcherFactory: CoroutineDispatcherFactory,
    internal val permissionsHelper: PermissionsHelper,
    internal val locationHelper: LocationHelper,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val homeZoneHelper: HomeZoneHelper,
    private val driverRepository: DriverRepository,
    private val persistenceHelper: PersistenceHelper,
    private val loggingHelper: LoggingHelper,
    private val networkHelper: NetworkHelper,
    private val updatePauseMembershipRepository: PausedMembershipRepository,
    private val reportManager: ReportManager,
) : BaseViewModel(), CoroutineScope {

    private var bleAlreadyPrompted = false
    private var previousDevicePosition: GeoPosition? = null
    internal val hideLocationDotAction = SingleLiveAction()
    internal val updateReservationFailureAction = SingleLiveEvent<String>()
    internal val showBleNeeded = SingleLiveAction()
    internal val notifyAvailabilityRequestEndedAction = SingleLiveEvent<ExtendabilityViewState>()
    internal val callEstimateAndAvailabilityApiAction = SingleLiveEvent<Trip>()
    internal val showAllMarkersAction = SingleLiveAction()
    internal val updateTripAction = SingleLiveEvent<Trip>()
    internal val updateLicenseAction = SingleLiveAction()
    internal val navigateToReportingHubEvent = SingleLiveEvent<ReportingNavigationRequest>()
    private var timerCoroutineJob: Job? = null

    private var isDriverAPICalled: Boolean = false

    private var driver: Driver? = null
    private var trip: Trip? = null
    private val checkInDialogWantedDueToDeepLink = AtomicBoolean()

    private lateinit var selectedAccount: DriverAccount

    // A ride counts as just started if it was started now or its start time lies within the last 30 minutes
    private fun hasRideJustBeenStarted(trip: Trip, action: ActionState): Boolean {
        // The `== true` turns a missing start time into false. Example: at 10:00 a start of 09:45
        // counts as just started, while 09:20 does not.
        return action == ActionState.SuccessActionState.RideStarted || trip.startTime.get()?.isAfter(
                timeHelper.currentLocalDateTime.minusMinutes(30)) == true
    }

    private fun hideBleState() {
        viewState = viewState.copy(showBleState = false)
    }

    internal fun onLocationUpdated(rawLocation: Location?) {
        // A null location is ignored and leaves previousDevicePosition unchanged.
        rawLocation?.let { location ->
            if (shouldUpdateVehiclePosition(location.geoPosition())) {
                onGeoPositionUpdated(location.geoPosition())
            }
            // Stored after the check so that shouldUpdateVehiclePosition compares against the
            // prior fix. It is stored even when no update was made.
            previousDevicePosition = location.geoPosition()
        }
    }

    private fun handleUpdateReservationFailure(failure: TripUpdateResult.Failure) {
        // Each branch produces the message logged below. Only the else branch shows the failure
        // detail through updateReservationFailureAction.
        val message = when (failure) {
            is TripUpdateResult.Failure.PreAuthenticationFailure -> {
                handlePaymentFailure(PaymentFailureViewStatus.PREAUTH_FAILURE)
                // Pre-authorization failures are logged twice: once here with the attribute map,
                // and once below with the plain message.
                loggingHelper.logException(RuntimeException("Pre authorization failure"), mapPreAutFailure(failure))
                "Pre authorization failure"
            }
            is TripUpdateResult.Failure.CardExpireFailure -> {
                handlePaymentFailure(PaymentFailureViewStatus.CARD_EXPIRED)
                "Card expire failure"
            }
            is TripUpdateResult.Failure.ExtendFailure -> {
                handleExtendFailure()
                "Extend Failure"
            }
            is TripUpdateResult.Failure.AnotherTripScheduledError -> {
                showAnotherTripScheduledDialog()
                "Extend Failure"
            }
            is TripUpdateResult.Failure.MemberShipPauseFailure -> {
                showMembershipPauseError()
                "Pause Membership Failure"
            }
            else -> {
                updateReservationFailureAction.postValue(failure.detail)
                failure.detail
            }
        }
        // Every failure kind reaches this log once, after its branch has run.
        loggingHelper.logException(RuntimeException(message))
    }

    private fun mapPreAutFailure(failure: TripUpdateResult.Failure.PreAuthenticationFailure): Map<String, String> {
        // Reads selectedAccount, so that lateinit must be assigned before a pre-authorization
        // failure is handled. A missing driver id or error code is logged as "unknown".
        return mapOf(
            "driver_id" to (driver?.id ?: "unknown"),
            "account_id" to selectedAccount.id,
            "status_code" to failure.status.toString(),
            "error_code" to (failure.code ?: "unknown"),
            "account_status_normal" to (!selectedAccount.accountStatusIsNotNormal).toString()
        )
    }

    private fun requestEstimateAndVehicleAvailability() {
        // Offline, the availability request ends at once with UNKNOWN_AVAILABILITY. Online with no
        // trip, nothing is posted.
        if (networkHelper.isNetworkAvailable) {
            trip?.let {
                callEstimateAndAvailabilityApiAction.postValue(it)
            }
        } else {
            notifyAvailabilityRequestEndedAction.postValue(ExtendabilityViewState(
                    VehicleAvailabilityState.UNKNOWN_AVAILABILITY, true))
        }
    }

    private fun inValidZipzone(position: GeoPosition, trip: Trip?): Boolean {
        return homeZoneHelper.inAValidZone(position, trip?.homeZone)
    }

    private fun isCheckinWanted(checkinNeeded: Boolean, action: ActionState): Boolean {
        // `&&` binds tighter than `||`, so the feature flag alone makes check-in wanted, whatever
        // checkinNeeded and the action are.
        return featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK) ||
                checkinNeeded && canShowCheckInDialogAfterStart(action)
    }

    // The unlock range is widened by the reported accuracy of the device location
    private fun isNearWithinWhateverAccuracy(trip: Trip, location: Location): Boolean {
        // Location.accuracy is a Float in metres and toInt truncates it. Example: a range of 50
        // plus an accuracy of 12.7 gives a tolerance of 62.
        val tolerance = unlockRange(trip) + location.accuracy.toInt()
        return locationHelper.areNearWithinTolerance(pickupPosition(trip), location.geoPosition(), tolerance)
    }

    private fun isNotLegitimate(location: Location): Boolean {
        return !locationHelper.isLegitimate(location)
    }

    private fun isStillWaitingToShowDeepLink(): Boolean {
        // getAndSet(false) consumes the flag, so each time it is set this returns true at most
        // once.
        return checkInDialogWantedDueToDeepLink.getAndSet(false)
    }

    private fun isZapMapEnabled(trip: Trip): Boolean {
        return trip.hasZapMap() && featureSwitch.isEnabled(FeatureFlag.ENABLE_ZAP_MAP)
    }

    private fun pickupPosition(trip: Trip): GeoPosition {
        return trip.startLocation.position
    }

    private fun moveCamera() {
        if (isFloating) {
            centreForFloating()
        } else {
            val it = trip
            // A null trip falls through to centring on the start location.
            if (it?.isNotRoundTrip() == true) {
                showAllMarkersAction.call()
            } else {
                centreMapOnStartLocation()
            }
        }
    }

    private fun resetReportManagerIfRequired(state: VehicleActionState) {
        // The state is reset only when a check-in is pending and the action has completed.
        if (reportManager.checkinNeeded() && state == VehicleActionState.COMPLETED) {
            reportManager.resetState()
        }
    }

    private fun reportManagerCheckinWanted(): Boolean {
        // Without a trip, check-in is never wanted, whatever the flag says.
        val trip = trip ?: return false
        return trip.isUpdatedCheckinEnabled && (reportManager.checkinNeeded() ||
                featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK))
    }

    private fun promptForBle(): Boolean {
        // The view state shows Bluetooth off on every call, but the prompt event fires only the
        // first time for this ViewModel.
        viewState = viewState.copy(bleDisplayState = BleDisplayState.BLUETOOTH_OFF)

        var isBleShownEvent = false
        if (!bleAlreadyPrompted) {
            bleAlreadyPrompted = true
            isBleShownEvent = true
            showBleNeeded.call()
        }

        // True only on the call that actually showed the prompt.
        return isBleShownEvent
    }

    private fun refreshDriver() {
        viewModelScope.launch {
            viewState = viewState.copy(isLoading = true)
            // Set before the suspending call, so it stays true even if the fetch fails.
            isDriverAPICalled = true
            handleDriverResult(driverRepository.getDriver(true))
        }
    }

    private fun onTryAgainClicked() {
        goToUpdatePaymentScreen()
    }

    internal fun onUpdateCardButtonClicked() {
        goToUpdatePaymentScreen()
    }

    private fun redirectToEditTripScreen(trip: Trip) {
        updateTripAction.postValue(trip)
    }

    internal fun onUpdateLicenseButtonClicked() {
        updateLicenseAction.call()
    }

    internal suspend fun requestPermissions(): PermissionsState {
        return permissionsHelper.requestPermissionsViaSystemDialog(
                actionRequestPermissions,
                locationPermissions(),
                {
                    track(Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                            listOf(EventAttribute.Attribute.DRIVE_SOURCE, EventAttribute.Attribute.PERMISSION_GRANTED))
                },
                {
                    track(Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                            listOf(EventAttribute.Attribute.DRIVE_SOURCE, EventAttribute.Attribute.PERMISSION_DENIED))
                }
        )
    }

    private fun requestRoundTripInitialUnlock(state: PermissionsState) {
        viewModelScope.launch(dispatcherFactory.main) {
            // `||` short-circuits, so the system permission dialog is only requested when the
            // given state is not already Enabled.
            if (state is PermissionsState.Enabled || requestPermissions() is PermissionsState.Enabled) {
                requestLock()
            }
        }
    }

    private fun hideDeviceLocationDot() {
        hideLocationDotAction.call()
    }

    private fun processDriveScreenViewedTracking(trip: Trip, isFloating: Boolean) {
        tracker.track(Tracker.TrackableAction.VIEWED_DRIVE_SCREEN, getViewedAttributes(trip, isFloating))
    }

    private fun navigateToReportingHub() {
        persistenceHelper.saveEntry("first_unlock_click_flag", trip?.reservationId)
        trip?.let {
            val request = ReportingNavigationRequest(it,
                ReportingMode.INTERIOR,
                ReportingNavigationSource.DRIVE)
            navigateToReportingHubEvent.postValue(request)
        }
    }

    // Publishes the remaining hold time every second until the hold has expired
    private fun holdCountDownTimer(localDateTime: LocalDateTime, reservation: Trip) {
        // The job is kept so the countdown can be cancelled. The loop checks expiry before each
        // tick, so an already expired hold shows the dialog immediately without publishing a time.
        timerCoroutineJob = viewModelScope.launch {
            while(!getExpiredHoldTime(reservation)) {
                val formattedTimeString = timeHelper.formatHoldExpirationDuration(localDateTime)
                countdownTimerEvent.value = formattedTimeString
                // delay suspends cancellably, so cancelling the job or clearing viewModelScope
                // stops the loop here.
                delay(1000)
            }

            showHoldExpiredDialogAction.call()
        }
    }

    private fun onPausedMembershipButtonTapped(urlTappedInEitherDialog: String) {
        trackAccountPauseMembershipAction(urlTappedInEitherDialog)
        // The tap is tracked for every account, but only owners or admins trigger the resume
        // request.
        if (selectedAccount.isOwnerOrAdmin()) {
            onResumeMembershipClicked()
        }
    }

    /**
     * Returns the launched Job.
     */
    private fun onResumeMembershipClicked() = viewModelScope.launch {
        handlePauseMemberShipResult(updatePauseMembershipRepository.updatePauseMembership(selectedAccount.id))
    }

}
