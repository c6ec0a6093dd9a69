package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DriveViewModel(
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val homeZoneHelper: HomeZoneHelper,
    private val loggingHelper: LoggingHelper,
    private val reservationRepository: ReservationRepository,
    private val reportManager: ReportManager,
) : BaseViewModel() {

    private var timerCoroutineJob: Job? = null

    private var trip: Trip? = null

    private fun handleParkingRulesResult(result: ParkingRulesUseCase.ResultType) {
        // Only a Local result carries a URL, tracking attribute and municipality. Other results
        // leave the earlier values as they were.
        if (result is ParkingRulesUseCase.ResultType.Local) {
            flexDriveParkingRulesUrl = result.url
            flexParkingRulesUsed = result.linkTypeTrackingAttribute
            viewState = viewState.copy(
                floatingDriveViewState = FloatingDriveViewState(result.municipality)
            )
        }
        // The marker is added whatever the result type.
        addFloatingVehicleMarker()
    }

    private fun handlePauseMemberShipResult(result: Result<*>) {
        // Any non-success result shows the resume error sheet, not just explicit errors.
        when (result) {
            is Result.Success<*> -> {
                showMessage(resourceHelper.getString(R.string.resume_toast_title))
                refreshDriver()
            }
            else -> showResumeErrorBottomSheet()
        }
    }

    private fun handlePaymentFailure(viewStatus: PaymentFailureViewStatus) {
        viewState = viewState.copy(showAdditionalChargesDialog = false)
        // The dialog is closed at once. The payment status is posted through Dispatchers.Main, so
        // it lands in a later main-thread pass after the close.
        viewModelScope.launch(Dispatchers.Main) {
            viewState = viewState.copy(paymentFailureViewStatus = viewStatus)
        }
    }

    private fun handlePickupUnlockActionState(actionState: ActionState, wasInitialUnlock: Boolean = true) {
        debugActionState("floating pickup", actionState)
        // Finished operations clear the in-progress marker before the button state is updated.
        if (actionState.operationEnded) {
            clearInProgress()
        }
        setVehicleButtonState(actionState, VehicleAction.UNLOCK)
        when (actionState) {
            ActionState.PreviousRideInProgress -> showRideInProgressDialog(R.string.action_unlock)
            ActionState.Idle -> Unit
            ActionState.InProgress -> setInProgress(VehicleAction.START_FLOATING)
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess,
            ActionState.SuccessActionState.RideStarted -> {
                if (isCheckinWanted(wasInitialUnlock, actionState)) {
                    showCheckInDialog()
                }
                // Floating drive opens on every success, whether or not check-in was shown.
                actionShowFloatingDrive.call()

                reservationRepository.clearTripsCache()
            }
            ActionState.PromptForBle -> promptForBle()
            ActionState.PromptForLocation -> showLocationServicesPrompt()
            ActionState.OtherOperationInProgress -> Unit
            ActionState.FailureActionState.NoActiveReservation -> showNoActiveReservationAction.call()
            ActionState.FailureActionState.AccountSuspended -> showAccountSuspendedAlert()
            // These failures get no reaction here beyond the button state set above.
            ActionState.FailureActionState.HomeZoneError,
            ActionState.FailureActionState.IgnitionOnError,
            ActionState.FailureActionState.OpenDoorError,
            ActionState.FailureActionState.KeyNotInVehicleError,
            ActionState.FailureActionState.NotLockedError -> Unit
            is ActionState.FailureActionState.VehicleOffline -> handleOffline(actionState) {
                showTroubleConnectionWithCarAlert()
            }
            is ActionState.FailureActionState.HandsetNoConnection -> handleHandsetNoConnection(actionState)
            is ActionState.UserTryAgain -> showUnlockFailure(actionState)
            is ActionState.FailureActionState.Error -> showTroubleConnectionWithCarAlert()
            else -> Unit
        }
    }

    private fun handleTripDetailResult(result: Result<Trip>) {
        // Clears the spinner before the branch, so both navigation paths leave it cleared.
        viewState = viewState.copy(inProgress = false)
        // Trip details open only for a success with data, a status and no cancellation. Every
        // other outcome, including a null trip, falls back to the trips list.
        if (result is Result.Success && result.data != null && result.data.status != null && result.data.isNotCancelled()) {
            goToTripDetailsEvent.postValue(result.data)
        } else {
            goToMyTripsAction.call()
        }
    }

    private fun handleTripEndBannerDisplay(
        currentTrip: Trip,
        isCarAvailableForNextThirtyMinutes: Boolean
    ) {
        // The delay request takes precedence. The late-return banner is hidden only when no delay
        // request is shown and late return is enabled.
        when {
            shouldShowDriverDelayRequest(
                currentTrip,
                isCarAvailableForNextThirtyMinutes
            ) -> showDriverDelayRequest(currentTrip)
            lateReturnEnabled -> hideLateReturnNotifyBannerIfPresented()
        }
    }

    private fun handleUnlockState(actionState: ActionState, wasInitialUnlock: Boolean) {
        debugActionState("unlock", actionState)
        // Finished operations clear the in-progress marker before the button state is updated.
        if (actionState.operationEnded) {
            clearInProgress()
        }
        setVehicleButtonState(actionState, VehicleAction.UNLOCK)
        when (actionState) {
            ActionState.RangeCheckRequired -> actionRangeCheck.call()
            ActionState.PreviousRideInProgress -> showRideInProgressDialog(R.string.action_unlock)
            ActionState.InProgress -> {
                setInProgress(VehicleAction.UNLOCK)

                trip?.let {
                    // Reports the lock attempt only before the trip's first unlock, and only when
                    // updated check-in is enabled.
                    if (it.isUpdatedCheckinEnabled() && !hasAlreadyBeenUnlocked) {
                        reportManager.onInitialLockAttempt()
                    }
                }
            }
            ActionState.PromptForBle -> promptForBle()
            ActionState.PromptForLocation -> showLocationServicesPrompt()
            ActionState.OtherOperationInProgress -> Unit
            ActionState.FailureActionState.NoActiveReservation -> showNoActiveReservationAction.call()
            ActionState.FailureActionState.AccountSuspended -> showAccountSuspendedAlert()
            ActionState.SuccessActionState.RideStarted,
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess -> {
                trip?.let { updateDriveButtonsState(it) }
                fun shouldShowEndTripBanners(): Boolean {
                    // End-trip banners apply only while a waiting-for-car banner is on screen.
                    return driveViewBannerEvent.value?.tag == BANNER_TAG_WAITING_FOR_CAR ||
                            driveViewBannerEvent.value?.tag == BANNER_TAG_STILL_WAITING_FOR_CAR
                }

                // Car availability is queried in a coroutine and only for the first unlock, so
                // later unlocks never redo the banner check.
                if (wasInitialUnlock && shouldShowEndTripBanners()) {
                    trip?.let { tripDetails ->
                        viewModelScope.launch(Dispatchers.Main) {
                            val isCarAvailable = reservationRepository
                                .isCarAvailableForNextThirtyMinutes(tripDetails)

                            handleTripEndBannerDisplay(tripDetails, isCarAvailable)
                        }
                    }
                }

                // When the report manager owns check-in, the bottom sheet replaces the check-in
                // dialog.
                if (reportManagerCheckinWanted()) {
                    // Trip start is reported on the first unlock, or on every unlock when the flag
                    // forces check-in.
                    if (wasInitialUnlock || featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK)) {
                        reportManager.onStartTrip()
                    }
                    updateTripData()
                    showCarUnlockedBottomSheet()
                } else {
                    if (isCheckinWanted(wasInitialUnlock, actionState)) {
                        if (!shouldShowNewDriveBottomSheet) {
                            showCheckInDialog()
                        }
                    }
                }
                // Runs on every successful unlock, whichever check-in path was taken.
                reservationRepository.clearTripsCache()
            }
            ActionState.Idle -> Unit
            // These failures get no reaction here beyond the button state set above.
            ActionState.FailureActionState.HomeZoneError,
            ActionState.FailureActionState.IgnitionOnError,
            ActionState.FailureActionState.OpenDoorError,
            ActionState.FailureActionState.KeyNotInVehicleError,
            ActionState.FailureActionState.NotLockedError,
            ActionState.FailureActionState.BleConnectionFailed,
            ActionState.FailureActionState.CarNotFound,
            ActionState.DoorCheckRequired -> Unit
            is ActionState.FailureActionState.VehicleOffline  -> handleOffline(actionState) {
                showTroubleConnectionWithCarAlert()
            }
            is ActionState.FailureActionState.HandsetNoConnection -> handleHandsetNoConnection(actionState)
            is ActionState.UserTryAgain -> showUnlockFailure(actionState)
            is ActionState.FailureActionState.Error -> showTroubleConnectionWithCarAlert()
        }
    }

    private fun handleUpdateReservationFailure(tripFailure: TripUpdateResult.Failure) {
        // Each branch shows its own UI and yields the text that is logged once after the when.
        val errorMessage = when (tripFailure) {
            is TripUpdateResult.Failure.PreAuthenticationFailure -> {
                handlePaymentFailure(PaymentFailureViewStatus.PREAUTH_FAILURE)
                // Pre-auth failures are logged twice: here with mapped details, and again below
                // with the plain message.
                loggingHelper.logException(RuntimeException("Pre authorization failure"),
                    mapPreAutFailure(tripFailure)
                )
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
            is TripUpdateResult.Failure.ReservationDurationExceedFailure -> {
                showReservationDurationExceedDialog(tripFailure.reason, tripFailure.hours)
                "Reservation duration exceed Failure"
            }
            is TripUpdateResult.Failure.MemberShipPauseFailure -> {
                showMembershipPauseError()
                "Pause Membership Failure"
            }
            else -> {
                showReservationCreationFailedAlert(
                    resourceHelper.getString(R.string.edit_trip_failure), tripFailure.detail
                )
                // Only the generic failure stops the loading button animation here.
                stopLoadingButtonAnimationAction.call()
                tripFailure.detail
            }
        }
        loggingHelper.logException(RuntimeException(errorMessage))
    }

    // The ride counts as just started when it was started now or within the last 30 minutes.
    private fun hasRideJustBeenStarted(
        rideTrip: Trip,
        actionState: ActionState,
    ) = actionState == ActionState.SuccessActionState.RideStarted || (
        rideTrip.startTime?.isAfter(timeHelper.getCurrentLocalDateTime().minusMinutes(30)) == true
    )

    private fun hideBleState() {
        viewState = viewState.copy(showBleState = false)
    }

    private fun hideDeviceLocationDot() {
        hideLocationDotAction.call()
    }

    private fun hideLateReturnNotifyBannerIfPresented() {
        // Clears the banner only if it is the late-return one, so other banners stay.
        if (driveViewBannerEvent.value?.tag == BANNER_TAG_LATE_RETURN_NOTIFY) {
            driveViewBannerEvent.postValue(null)
        }
    }

    private fun hideWaitingForCarBanner() {
        viewModelScope.launch(Dispatchers.Main) {
            // Clears whichever banner is showing, regardless of its tag.
            driveViewBannerEvent.value = null
        }
    }

    private fun holdCountDownTimer(time: LocalDateTime, trip: Trip) {
        // Keeps the handle of the latest countdown coroutine.
        timerCoroutineJob = viewModelScope.launch {
            // Re-checks hold expiry on every pass and posts a freshly formatted countdown about
            // once a second. The expired dialog is shown only after the loop exits, so a hold that
            // is already expired goes straight to the dialog.
            while(!getExpiredHoldTime(trip)) {
                val countdownValue = timeHelper.formatHoldExpirationDuration(time)
                countdownTimerEvent.postValue(countdownValue)
                delay(1000)
            }
            showHoldExpiredDialogAction.call()
        }
    }

    /**
     * With no trip, a null home zone is passed to the helper.
     */
    private fun inValidZipzone(position: GeoPosition, trip: Trip?) =
        homeZoneHelper.inAValidZone(position, trip?.homeZone)

    /**
     * Because && binds tighter than ||, the flag alone is enough. Without it, check-in needs an
     * initial unlock and canShowCheckInDialogAfterStart.
     */
    private fun isCheckinWanted(wasInitialUnlock: Boolean, actionState: ActionState): Boolean {
        return featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK) ||
            wasInitialUnlock && canShowCheckInDialogAfterStart(actionState = actionState)
    }

    private val hideLocationDotAction = SingleLiveAction()

    private val goToTripDetailsEvent = SingleLiveEvent<Trip>()

    private val showNoActiveReservationAction = SingleLiveAction()

    private val goToMyTripsAction = SingleLiveAction()

    private val stopLoadingButtonAnimationAction = SingleLiveAction()

    private val actionRangeCheck = SingleLiveAction()

    private val actionShowFloatingDrive = SingleLiveAction()

    /**
     * A null value means no banner. The tag on BannerData tells which banner is up.
     */
    private val driveViewBannerEvent: SingleLiveEvent<BannerData?> = SingleLiveEvent()

    private var flexDriveParkingRulesUrl: String? = null

    private var flexParkingRulesUsed: FlexParkingRulesAttribute? = null

    companion object {
        private const val BANNER_TAG_WAITING_FOR_CAR = "WAITING_FOR_CAR_TAG"
        private const val BANNER_TAG_STILL_WAITING_FOR_CAR = "STILL_WAITING_FOR_CAR_TAG"
        private const val BANNER_TAG_LATE_RETURN_NOTIFY = "LATE_RETURN_NOTIFY_TAG"
    }

}
