/*
 * Drives the end-of-trip sequence. initialize shows a loading state and starts the vehicle END
 * action, whose stream of ActionState values is mapped to EndStatus and routed through
 * onEndResult. Success, or a failure meaning the ride is already over, marks the trip completed,
 * starts a report session and posts one of three navigation events. Known failures put a title,
 * body and failure icon into viewState, most others post an unhandled error with a result code,
 * and an open-door status asks the user through a bottom sheet before retrying. The lateinit trip
 * must be set by initiateEndSequence before anything reads it, and viewState must already hold a
 * value because later updates copy it.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.providers.RideEndErrorType
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_ALREADY_ENDED
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_API_ERROR
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_GENERIC_ERROR
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_HOMEZONE_ERROR
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_IGNITION_ON_ERROR
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_KEY_NOT_IN_VEHICLE_ERROR
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_NOT_IN_PROGRESS
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_OPEN_DOOR_ERROR
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_OPEN_DOOR_STATUS
import com.dranoza.dranoza.api.providers.RideEndErrorType.RIDE_END_UNLOCKED
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.reporting.EndTripReportManager
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.VehicleAction
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.From
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource
import com.dranoza.dranoza.ui.drive.showEndTripReporting
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.vehicleactions.EndStatus
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionResult.Failure
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "EndTripProgressViewModel"

class EndTripProgressViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val loggingHelper: LoggingHelper,
    private val savedReservationHelper: SavedReservationHelper,
    private val featureSwitch: FeatureSwitch,
    private val vehicleInteractor: VehicleInteractor,
    private val reservationRepository: ReservationRepository,
    private val reportManager: ReportManager,
    private val endTripReportManager: EndTripReportManager
) : BaseViewModel(baseViewModelTools) {

    /**
     * Assigned only in initiateEndSequence. onEndResult, setStateToEnding and the tracking helpers
     * read it, so reaching them before a non-null trip has been stored throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trip: Trip
    val viewState: MutableLiveData<EndTripProgressViewState> = MutableLiveData()
    val finishWithUnhandledErrorEvent: SingleLiveEvent<EndTripUnhandledError> = SingleLiveEvent()
    val finishLiveAction: SingleLiveAction = SingleLiveAction()
    val navigateToTripCompletedEvent: SingleLiveEvent<TripCompletedNavigationRequest> = SingleLiveEvent()
    val navigateToDamageCarEvent: SingleLiveEvent<ReportDamagedCarNavigationRequest> = SingleLiveEvent()
    val navigateToCameraEvent: SingleLiveEvent<ReportingNavigationRequest> = SingleLiveEvent()
    /**
     * Computed once from whichever trip is stored at first access and then reused by both success
     * and failure tracking.
     */
    private val attributeMap: Map<String, Any?> by lazy { trip.tripAttributeMap() }

    fun initialize(trip: Trip) {
        val isNewTrip = trip.isNewEndTripEnabled

        // This must run before initiateEndSequence. The EndRequest it reports goes through
        // setStateToEnding, which copies the current value and would produce null if none were set
        // yet.
        viewState.value = EndTripProgressViewState(
            isLoading = true,
            mainMessage = if (isNewTrip)
                resourceHelper.getString(R.string.end_trip_message_new)
            else
                resourceHelper.getString(R.string.end_trip_message),
            showReportProgress = isNewTrip
        )

        initiateEndSequence(trip, true)
    }

    /**
     * checkStatus is true for the first attempt. The door bottom sheet retries with checkStatus
     * false and afterDoorCheck true, so the same END action runs again past the door check.
     */
    private fun initiateEndSequence(trip: Trip?, checkStatus: Boolean, afterDoorCheck: Boolean = false) {
        if (trip != null) {
            // The trip is stored before onEndResult runs, because setStateToEnding reads
            // trip.isNewEndTripEnabled.
            this.trip = trip
            onEndResult(EndStatus.EndRequest)
            // Collection runs on the main dispatcher because each emitted state ends in
            // LiveData.value assignments, which must happen on the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    vehicleInteractor.doAction(
                        trip,
                        VehicleAction.END,
                        false,
                        checkStatus = checkStatus,
                        afterDoorCheck = afterDoorCheck
                    ).collect {
                        onEndActionState(it)
                    }
                } catch (e: Throwable) {
                    // Errors of the end action are ignored
                }
            }
        }
    }

    /**
     * Used as a value with no else branch, this when must cover every ActionState, so a new state
     * has to be placed in one of these groups. For example, HomeZoneError becomes
     * EndFailure(RIDE_END_HOMEZONE_ERROR), and setRideError then shows the out-of-zone title and
     * message.
     */
    internal fun onEndActionState(actionState: ActionState) {
        val endStatus = when (actionState) {
            is ActionState.FailureActionState.Error ->
                EndStatus.EndFailure(
                    Failure.RideEndFailure(
                        errorType = RIDE_END_GENERIC_ERROR,
                        reason = actionState.message ?: resourceHelper.getGenericFailureMessage()
                    )
                )
            // This is not a FailureActionState, yet it is still reported as a failure. Its
            // RIDE_END_OPEN_DOOR_STATUS type makes setRideError show the door confirmation sheet
            // instead of an error screen.
            ActionState.DoorCheckRequired -> {
                EndStatus.EndFailure(
                    Failure.RideEndFailure(RIDE_END_OPEN_DOOR_STATUS)
                )
            }
            ActionState.FailureActionState.HomeZoneError -> {
                EndStatus.EndFailure(
                    Failure.RideEndFailure(RIDE_END_HOMEZONE_ERROR)
                )
            }
            ActionState.FailureActionState.IgnitionOnError -> {
                EndStatus.EndFailure(
                    Failure.RideEndFailure(RIDE_END_IGNITION_ON_ERROR)
                )
            }
            ActionState.FailureActionState.KeyNotInVehicleError -> {
                EndStatus.EndFailure(
                    Failure.RideEndFailure(RIDE_END_KEY_NOT_IN_VEHICLE_ERROR)
                )
            }
            ActionState.FailureActionState.NotLockedError -> {
                EndStatus.EndFailure(
                    Failure.RideEndFailure(RIDE_END_UNLOCKED)
                )
            }
            ActionState.FailureActionState.OpenDoorError -> {
                EndStatus.EndFailure(
                    Failure.RideEndFailure(RIDE_END_OPEN_DOOR_ERROR)
                )
            }
            ActionState.FailureActionState.NoActiveReservation -> {
                EndStatus.EndFailure(
                    Failure.RideEndFailure(RIDE_END_NOT_IN_PROGRESS)
                )
            }
            is ActionState.FailureActionState.HandsetNoConnection -> {
                EndStatus.DeviceOffline
            }
            is ActionState.FailureActionState.VehicleOffline -> {
                EndStatus.DeviceOffline
            }
            ActionState.SuccessActionState.BleSuccess -> {
                EndStatus.EndSuccess(
                    endedByBle = true
                )
            }
            ActionState.SuccessActionState.CellularSuccess -> {
                EndStatus.EndSuccess(
                    endedByBle = false
                )
            }
            ActionState.InProgress -> {
                EndStatus.EndRequest
            }
            ActionState.UserTryAgain -> {
                EndStatus.EndFailure(
                    Failure.RideEndFailure(
                        errorType = RIDE_END_GENERIC_ERROR,
                        reason = actionState.message ?: resourceHelper.getGenericFailureMessage()
                    )
                )
            }
            // States that should not arise while ending are logged as exceptions and shown as a
            // generic failure without a reason. setRideError then posts an unhandled error with
            // code 1904, or 8204 for a floating trip.
            ActionState.PromptForBle,
            ActionState.OtherOperationInProgress,
            ActionState.FailureActionState.AccountSuspended,
            ActionState.Idle,
            ActionState.RangeCheckRequired,
            ActionState.FailureActionState.BleConnectionFailed,
            ActionState.PreviousRideInProgress,
            ActionState.PromptForLocation,
            ActionState.SuccessActionState.RideStarted,
            ActionState.FailureActionState.CarNotFound -> {
                loggingHelper.logException(RuntimeException("Unexpected EndTrip action state: $actionState"))
                EndStatus.EndFailure(
                    Failure.RideEndFailure(RIDE_END_GENERIC_ERROR)
                )
            }
        }

        onEndResult(endStatus)
    }

    /**
     * Handles both the synthetic EndRequest sent at the start and every status mapped from the
     * action stream.
     */
    fun onEndResult(rideEndStatus: EndStatus) {
        when {
            // canComplete is checked first, so completable failures never reach the EndFailure
            // branch. For example, NoActiveReservation maps to
            // EndFailure(RIDE_END_NOT_IN_PROGRESS), and canComplete makes that finish the trip as
            // a success.
            rideEndStatus.canComplete -> {
                unsubscribeFromEndEvents()
                trackEndSuccess()
                reservationRepository.setTripCompleted()
                // For floating trips the cached trip list is also dropped after the trip is marked
                // completed.
                if (trip.isFloating) {
                    reservationRepository.clearTripsCache()
                }
                // The report session is opened before navigation so the next step starts with a
                // session for this reservation.
                endTripReportManager.initialiseSession(trip.reservationId)
                navigateToNextCompleteTripStep()
            }
            rideEndStatus is EndStatus.LockRequest ||
            rideEndStatus is EndStatus.EndRequest -> {
                setStateToEnding()
            }
            rideEndStatus is EndStatus.EndFailure -> {
                // errorType and message come from the failure object, with the generic text
                // standing in when the message is null.
                rideEndStatus.failure.apply {
                    setRideError(
                        errorType = errorType,
                        failureMessage = message ?: resourceHelper.getGenericFailureMessage()
                    )
                }
            }
            // Offline ends the flow with an empty message and code 8205. showUnhandledError swaps
            // that code for 8204 when the trip is floating.
            rideEndStatus is EndStatus.DeviceOffline -> {
                unsubscribeFromEndEvents()
                showUnhandledError("", TRIP_END_UNHANDLED_DEVICE_OFFLINE)
            }
            rideEndStatus is EndStatus.EndSuccess -> {
            }
            else -> {
                // This has to be unreachable, otherwise the branches above have to be updated.
                throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The cancel call is launched on viewModelScope without waiting, and the screen is finished at
     * once.
     */
    internal fun doorsOpenCheckCancelEnd() {
        viewModelScope.launch {
            vehicleInteractor.actionCancelledAtDoorsCheck(VehicleAction.END)
        }
        leaveScreen()
    }

    fun gotItButtonClicked() {
        leaveScreen()
    }

    private fun leaveScreen() {
        finishLiveAction.call()
    }

    /**
     * True for EndSuccess, and for EndFailure whose errorType is RIDE_ALREADY_ENDED or
     * RIDE_END_NOT_IN_PROGRESS. Every other status, including a null errorType, gives false.
     */
    private val EndStatus.canComplete: Boolean
        get() {
            when (this) {
                is EndStatus.EndSuccess -> return true
                is EndStatus.EndFailure -> {
                    val completableTrips = listOf(RIDE_ALREADY_ENDED, RIDE_END_NOT_IN_PROGRESS)
                    return completableTrips.contains(failure.errorType)
                }
                else -> {}
            }

            return false
        }

    /**
     * For a null errorType, nothing is tracked or logged. The state becomes not loading with empty
     * title and body, and since errorType is null, hasError and showGotItButton stay false.
     */
    private fun setRideError(errorType: RideEndErrorType?, failureMessage: String) {
        var endAction = ""
        var failureTitle = ""
        var errorMessage = ""

        errorType?.let {
            trackEndTripFailureAlert(it)
            // Ignition, home-zone, open-door and key-not-in-vehicle fill the title and body and
            // fall through to the state update. Every other type posts an event or shows the sheet
            // and returns, leaving viewState in its loading state.
            when (it) {
                RIDE_END_IGNITION_ON_ERROR -> {
                    endAction = "End Trip Ignition On Error"
                    failureTitle = resourceHelper.getString(R.string.ignition_on_question)
                    errorMessage = resourceHelper.getString(R.string.ignition_on_message)
                    tracker.trackScreenView("End Trip Ignition On Error")
                }
                RIDE_END_HOMEZONE_ERROR -> {
                    endAction = "End Trip Location Error"
                    failureTitle = resourceHelper.getString(R.string.parking_out_of_zone_question)
                    errorMessage = resourceHelper.getString(R.string.parking_out_of_zone_message)
                    tracker.trackScreenView("End Trip Location Error")
                }
                RIDE_END_OPEN_DOOR_ERROR -> {
                    endAction = "End Trip Door Open Error"
                    failureTitle = resourceHelper.getString(R.string.doors_open_question)
                    errorMessage = resourceHelper.getString(R.string.doors_open_message)
                    tracker.trackScreenView("End Trip Door Open Error")
                }
                RIDE_END_NOT_IN_PROGRESS -> {
                    showUnhandledError(failureMessage, TRIP_END_UNHANDLED_NO_ACTIVE_RESERVATION)
                    return
                }
                RIDE_END_API_ERROR -> {
                    showUnhandledError(failureMessage, TRIP_END_UNHANDLED_API)
                    return
                }
                RIDE_END_KEY_NOT_IN_VEHICLE_ERROR -> {
                    failureTitle = resourceHelper.getString(R.string.key_not_in_car_title)
                    errorMessage = resourceHelper.getString(R.string.key_not_in_car_error_message)
                    tracker.trackScreenView("End Trip Keys Not in Vehicle Error")
                }

                RIDE_END_OPEN_DOOR_STATUS -> {
                    handleDoorOpenStatus()
                    tracker.trackScreenView("End Trip Door Open Status")
                    return
                }

                else -> {
                    showUnhandledError(failureMessage, TRIP_END_UNHANDLED_GENERIC)
                    return
                }
            }

            // Reached only for the four types that fill the title and body, after their
            // screen-view tracking.
            loggingHelper.logException(RuntimeException("Requested - End ride, Received - $endAction"))
        }

        // With no value (initialize never called) the copy yields null and the error state is
        // lost. Here mainMessage carries the title and secondaryMessage carries the body text.
        viewState.value = viewState.value?.copy(
            isLoading = false,
            errorType = errorType,
            mainMessage = failureTitle,
            secondaryMessage = errorMessage,
            iconResource = R.drawable.ic_indicator_loading_failed
        )
    }

    /**
     * isCancelable is false, so the user must choose: confirm retries the END action past the door
     * check, and cancel runs doorsOpenCheckCancelEnd.
     */
    private fun handleDoorOpenStatus() {
        val bottomSheetData = bottomSheetHelper.getBottomSheetData(
            R.string.doors_open_status_question,
            R.string.doors_open_status_message,
            buttonLabelId = R.string.dialog_confirm_button,
            cancelButtonLabelId = R.string.dialog_cancel_button,
            buttonListener = { initiateEndSequence(trip, false, true) },
            cancelButtonListener = ::doorsOpenCheckCancelEnd,
            isCancelable = false
        )
        showBottomSheet(bottomSheetData)
    }

    /**
     * Only the loading flag and messages change. errorType and iconResource carry over from the
     * copied state, so after a failed attempt they keep their failure values during the retry.
     */
    private fun setStateToEnding() {
        viewState.value = viewState.value?.copy(
            isLoading = true,
            mainMessage = resourceHelper.getString(
                when {
                    trip.isNewEndTripEnabled -> R.string.end_trip_message_new
                    else -> R.string.end_trip_message
                }
            ),
            secondaryMessage = ""
        )
    }

    /**
     * The order of checks decides the destination. The new end-trip flow goes to the camera even
     * when end-trip reporting is switched on, then the damage-car hub, and otherwise trip
     * completed. postValue is used, so delivery happens on the main thread later.
     */
    private fun navigateToNextCompleteTripStep() {
        savedReservationHelper.saveTripEndTime(trip)
        reportManager.clear()
        when {
            trip.isNewEndTripEnabled -> {
                navigateToCameraEvent.postValue(
                    ReportingNavigationRequest(
                        trip,
                        ReportingMode.ENDING_TRIP,
                        ReportingNavigationSource.END_TRIP_PROGRESS
                    )
                )
            }
            trip.showEndTripReporting(featureSwitch) ->
                navigateToDamageCarEvent.postValue(
                    ReportDamagedCarNavigationRequest(trip, From.ENDTRIP)
                )
            else ->
                navigateToTripCompletedEvent.postValue(
                    TripCompletedNavigationRequest(trip, From.ENDTRIP)
                )
        }
    }

    fun unsubscribeFromEndEvents() {
        unsubscribe()
    }

    /**
     * A floating trip always gets 8204, whatever resultCode was passed. A null message becomes an
     * empty string.
     */
    private fun showUnhandledError(failureMessage: String?, resultCode: Int) {
        val unhandledCode = if (trip.isFloating) {
            TRIP_END_UNHANDLED_FLOATING
        } else {
            resultCode
        }
        finishWithUnhandledErrorEvent.postValue(
            EndTripUnhandledError(
                resultCode = unhandledCode,
                message = failureMessage ?: ""
            )
        )
    }

    /**
     * A round trip records two events, the round-trip success first and then the general trip
     * success.
     */
    private fun trackEndSuccess() {
        if (trip.isRoundTrip) {
            track(Tracker.TrackableAction.ROUND_TRIP_END_SUCCESSFUL, attributeMap)
        }
        track(Tracker.TrackableAction.TRIP_END_SUCCESSFUL, attributeMap)
    }

    /**
     * The round-trip failure action is recorded for every trip type, with the error's tracking
     * value added under "Alert Type" on top of the cached trip attributes.
     */
    private fun trackEndTripFailureAlert(
        errorType: RideEndErrorType
    ) {
        track(
            Tracker.TrackableAction.ROUND_TRIP_END_FAILURE_ALERT,
            attributeMap + ("Alert Type" to errorType.trackingAttributeValue)
        )
    }

    /**
     * Result codes carried in EndTripUnhandledError. 8204 overrides the others whenever the trip
     * is floating.
     */
    companion object {
        private const val TRIP_END_UNHANDLED_GENERIC = 1904
        private const val TRIP_END_UNHANDLED_API = 1905
        private const val TRIP_END_UNHANDLED_NO_ACTIVE_RESERVATION = 1903
        private const val TRIP_END_UNHANDLED_DEVICE_OFFLINE = 8205
        private const val TRIP_END_UNHANDLED_FLOATING = 8204
    }
}
