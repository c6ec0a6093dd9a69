package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import com.dranoza.dranoza.helpers.EstimateAndVehicleAvailabilityResult
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.DelayStatusAction
import com.dranoza.dranoza.model.DriverDelayResponse
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.areNext30MinutesAvailable
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.dialogs.LateReturn
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriveViewModel : BaseViewModel() {

    private val reportManager: ReportManager
    private val showNoActiveReservationAction = SingleLiveAction()
    private val showLockError = SingleLiveEvent<ActionState.FailureActionState?>()

    private val updateVehicleAvailabilitySuccessAction = SingleLiveEvent<VehicleAvailabilityEvent.VehicleAvailabilitySuccess>()
    private val updateVehicleAvailabilityFailureAction = SingleLiveAction()
    private val updateFailureAction = SingleLiveAction()
    private val extendNotAvailableAction = SingleLiveAction()
    private val enableExtendTripButtonAction = SingleLiveAction()
    private val actionRequestExtendVehicleAvailability = SingleLiveAction()
    private val goToExtendTripDialogFragment = SingleLiveEvent<TripExtensionViewState>()
    private val persistenceHelper: PersistenceHelper

    private val actionShowLateReturnNotifyBottomSheet = SingleLiveAction()
    private val eventShowLateReturnBottomSheet = SingleLiveEvent<LateReturn?>()
    private val actionShowLateReturnFailedSnackBar = SingleLiveAction()

    private var isDriverAPICalled: Boolean = false
    private var trip: Trip? = null

    private fun handleOpenDoorStatus() {
        // Confirming sends the lock request again. Cancelling calls the cancel handler for the
        // door check.
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                R.string.doors_open_status_question,
                R.string.doors_open_status_message,
                null,
                null,
                null,
                R.string.dialog_confirm_button,
                R.string.dialog_cancel_button,
                { requestLock(false, true) },
                { doorsOpenCheckCancelLock() },
                null,
                null,
                false,
                true
            )
        )
    }

    private fun handleHonkState(actionState: ActionState) {
        // An ended operation clears the in-progress marker before the button state is recomputed.
        if (actionState.operationEnded) {
            clearInProgress()
        }

        debugActionState("honk", actionState)

        val action = VehicleAction.HONK
        setVehicleButtonState(actionState, action)

        // Honk success and the lock-specific failures only update the button state and show no
        // message.
        when (actionState) {
            is ActionState.Idle -> Unit
            is ActionState.InProgress -> {
                setInProgress(action)
            }

            is ActionState.SuccessActionState.CellularSuccess,
            is ActionState.SuccessActionState.BleSuccess,
            is ActionState.FailureActionState.HomeZoneError,
            is ActionState.FailureActionState.IgnitionOnError,
            is ActionState.SuccessActionState.RideStarted,
            is ActionState.FailureActionState.OpenDoorError,
            is ActionState.FailureActionState.KeyNotInVehicleError,
            is ActionState.FailureActionState.NotLockedError,
            is ActionState.FailureActionState.BleConnectionFailed,
            is ActionState.RangeCheckRequired,
            is ActionState.DoorCheckRequired,
            is ActionState.FailureActionState.CarNotFound
            -> Unit

            is ActionState.PreviousRideInProgress -> {
                showRideInProgressDialog(R.string.action_honk)
            }

            is ActionState.PromptForBle -> {
                promptForBle()
            }

            is ActionState.PromptForLocation -> {
                showLocationServicesPrompt()
            }

            is ActionState.OtherOperationInProgress -> Unit

            is ActionState.FailureActionState.NoActiveReservation -> {
                showNoActiveReservationAction.call()
            }

            is ActionState.FailureActionState.AccountSuspended -> {
                showAccountSuspendedAlert()
            }

            is ActionState.FailureActionState.VehicleOffline -> {
                handleOffline(actionState, ::showTroubleConnectionWithCarAlert)
            }

            is ActionState.FailureActionState.HandsetNoConnection -> {
                handleHandsetNoConnection(actionState)
            }

            is ActionState.UserTryAgain -> {
                showHonkFailure(actionState)
            }
            is ActionState.FailureActionState.Error -> {
                // A generic honk error shows the connection alert.
                showTroubleConnectionWithCarAlert()
            }
        }
    }

    private fun handleOffline(actionState: ActionState, fallbackHandler: () -> Unit) {
        // A failed Bluetooth connection takes precedence and is reported as out of range.
        // Otherwise the caller's alert is used.
        if (actionState.bleConnectionFailed) {
            showNotInRangeAlert()
        } else {
            fallbackHandler()
        }
    }

    private fun handleHandsetNoConnection(actionState: ActionState) {
        // A failed Bluetooth connection takes precedence over the handset-connection alert.
        if (actionState.bleConnectionFailed) {
            showNotInRangeAlert()
        } else {
            showNoHandsetConnectionAlert()
        }
    }

    private fun handleLockState(actionState: ActionState) {
        TAG.logDebug(actionState.toString())
        debugActionState("lock", actionState)

        // An ended operation clears the in-progress marker before the button state is recomputed.
        if (actionState.operationEnded) {
            clearInProgress()
        }

        val action = VehicleAction.LOCK
        setVehicleButtonState(actionState, action)

        when (actionState) {
            is ActionState.SuccessActionState.CellularSuccess,
            is ActionState.SuccessActionState.BleSuccess,
            is ActionState.SuccessActionState.RideStarted,
            is ActionState.Idle -> Unit // ignored

            is ActionState.InProgress -> {
                setInProgress(action)
            }

            is ActionState.PreviousRideInProgress -> showRideInProgressDialog(R.string.action_lock)
            is ActionState.PromptForBle -> promptForBle()
            is ActionState.PromptForLocation -> showLocationServicesPrompt()
            is ActionState.OtherOperationInProgress -> Unit

            is ActionState.FailureActionState.NoActiveReservation -> showNoActiveReservationAction.call()
            is ActionState.FailureActionState.AccountSuspended -> showAccountSuspendedAlert()
            is ActionState.FailureActionState.IgnitionOnError,
            is ActionState.FailureActionState.OpenDoorError -> {
                // Ignition-on and open-door failures are passed to the view as the state itself,
                // so it can show the specific cause.
                showLockError.value = actionState
            }

            is ActionState.FailureActionState.VehicleOffline -> {
                handleOffline(actionState, ::showTroubleConnectionWithCarAlert)
            }

            is ActionState.FailureActionState.HandsetNoConnection -> {
                handleHandsetNoConnection(actionState)
            }

            is ActionState.UserTryAgain,
            is ActionState.FailureActionState.HomeZoneError,
            is ActionState.FailureActionState.KeyNotInVehicleError,
            is ActionState.FailureActionState.NotLockedError -> {
                showLockFailure(actionState)
            }

            // The door check asks the user to confirm before locking again.
            ActionState.DoorCheckRequired -> {
                handleOpenDoorStatus()
            }
            else -> {
                showTroubleConnectionWithCarAlert()
            }
        }
    }

    private fun handleNewTripDetails(
        trip: Trip,
        previousTripValue: Trip?
    ) {
        showPermissionsPromptIfRequired(trip)
        // The previous trip value is passed through so the change can be compared before button
        // states and reporting use the new trip.
        handleTripChange(trip, previousTripValue)

        //check if driver details api is called
        if (!isDriverAPICalled) {
            viewModelScope.launch(Dispatchers.Main) {
                getVehicleStatus(this@DriveViewModel)
            }
        }

        updateDriveButtonsState(trip)
        reportManager.onTripLoaded(trip)

        refetchTripIfNecessary(trip)
    }

    private fun handleDelayStatusResult(result: Result<ApiResult>, selectedOption: LateReturn?) {
        // The sheet is dismissed before the outcome is examined, so every result closes it.
        eventShowLateReturnBottomSheet.postValue(null)
        // Both the wrapper and the ApiResult must succeed. A Success holding null or an
        // unsuccessful ApiResult falls through to the failed snackbar.
        if (result is Result.Success<*> && (result.data as ApiResult?)?.isSuccessful() == true) {
            // Only ON_TIME gets its own text. A null option gets the general success message.
            val message = if (selectedOption == LateReturn.ON_TIME) {
                resourceHelper.getString(R.string.late_return_success_on_time)
            } else {
                resourceHelper.getString(R.string.late_return_success_message)
            }

            showMessage(message)
            hideLateReturnNotifyBannerIfPresented()
        } else if (result is Result.NetworkFailure) {
            // After a failure the banner is checked again so the user can try once more.
            checkForLateReturnNotifyBanner()
            actionShowNoInternetDialog.call()
        } else {
            checkForLateReturnNotifyBanner()
            actionShowLateReturnFailedSnackBar.call()
        }
    }

    private fun handleExtendFailure() {
        actionRequestExtendVehicleAvailability.call()
        track(Tracker.TrackableAction.EXTENSION_UNAVAILABLE_SCREEN_VIEWED)
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                R.string.extend_trip_dialog_title_unavailable,
                R.string.extend_trip_dialog_text_unavailable,
                null,
                null,
                null,
                R.string.dialog_got_it,
                0,
                null,
                null,
                null,
                null,
                false,
                true
            )
        )
    }

    private fun handleHoldTimeCategoriesResult(result: Result<List<HoldTimeCategory>>) {
        if (result is Result.Success) {
            // A Success with null data counts as an empty category list, not as a failure.
            handleCategoriesReceived(result.data ?: emptyList())
        } else {
            handleNoCategories()
        }
    }

    private fun handleNoCategories() {
        showMessage(R.string.generic_failure_message)
    }

    private fun handleGetDriverDelayStatus(result: Result<DriverDelayResponse>) {
        // The progress indicator is cleared before any branch, so a failure also stops it. Failure
        // and NetworkFailure return without changing the banner.
        viewState = viewState.copy(mShowProgress = false)

        if (result is Result.Failure) {
            return
        } else {
            if (result is Result.Success) {
                // When late return is disabled, a successful response is ignored entirely.
                if (lateReturnEnabled) {
                    val driverDelayResponse: DriverDelayResponse? =
                        result.data as DriverDelayResponse?
                    when (driverDelayResponse?.getCurrentDelayStatus()) {
                        // An Unknown delay status shows the bottom sheet on the first load for a
                        // reservation and the banner on later loads. A null trip shows neither. A
                        // null response, or any other status, goes to the else branch and hides
                        // the banner.
                        DelayStatusAction.Unknown -> {
                            // The bottom sheet is shown once per reservation, the banner afterwards
                            trip?.run {
                                // The flag key combines the reservation id with a fixed suffix, so
                                // each reservation keeps its own flag.
                                if (persistenceHelper.readBooleanEntry(
                                        deriveKeyToken(
                                            reservationId,
                                            "DRIVER_DELAY_BOTTOM_SHEET"
                                        )
                                    )
                                ) {

                                    showLateReturnNotifyBanner()

                                } else {
                                    // The flag is saved before the sheet is requested. If the
                                    // sheet never appears, a later Unknown result still shows the
                                    // banner rather than the sheet.
                                    persistenceHelper.saveEntry(
                                        deriveKeyToken(
                                            reservationId,
                                            "DRIVER_DELAY_BOTTOM_SHEET"
                                        ), true
                                    )
                                    actionShowLateReturnNotifyBottomSheet.call()
                                }
                            }

                        }
                        else -> {
                            hideLateReturnNotifyBannerIfPresented()
                        }
                    }
                }
            } else if (result is Result.NetworkFailure) {
                return
            }
        }
    }

    private fun handleEstimateAndVehicleAvailability(estimateAndVehicleAvailabilityState: EstimateAndVehicleAvailabilityResult?) {
        viewState = viewState.copy(mShowExtendProgress = false)

        when (estimateAndVehicleAvailabilityState) {
            is EstimateAndVehicleAvailabilityResult.Success -> {
                // A null availability posts nothing. The update handler raises failures but never
                // navigates.
                estimateAndVehicleAvailabilityState.vehicleAvailability?.run {
                    updateVehicleAvailabilitySuccessAction.postValue(this)
                }
            }

            is EstimateAndVehicleAvailabilityResult.VehicleAndCostEstimateFail -> {
                if (estimateAndVehicleAvailabilityState.failureVehicleAvailability != null) {
                    updateVehicleAvailabilityFailureAction.call()
                }
            }

            is EstimateAndVehicleAvailabilityResult.VehicleAvailabilityFail -> {
                if (estimateAndVehicleAvailabilityState.failureVehicleAvailability != null) {
                    updateVehicleAvailabilityFailureAction.call()
                }
            }

            is EstimateAndVehicleAvailabilityResult.CostEstimateFail -> {
                updateFailureAction.call()
            }

            is EstimateAndVehicleAvailabilityResult.Failure -> {
                updateFailureAction.call()
            }

            is EstimateAndVehicleAvailabilityResult.NetworkFailure -> {
                // The extend button is enabled again only on a network failure, so the user can
                // retry.
                enableExtendTripButtonAction.call()
                showMessage(resourceHelper.getString(R.string.connect_failure_message))
            }

            else -> {}
        }
    }

    private fun handleEstimateVehicleAvailabilityActionResult(estimateAndVehicleAvailabilityResult: EstimateAndVehicleAvailabilityResult?,trip:Trip) {
        viewState = viewState.copy(mShowExtendProgress = false)

        when (estimateAndVehicleAvailabilityResult) {
            is EstimateAndVehicleAvailabilityResult.Success -> {
                // A Success without availability data does nothing, and the extend progress has
                // already been cleared.
                estimateAndVehicleAvailabilityResult.vehicleAvailability?.run {
                    updateVehicleAvailabilitySuccessAction.postValue(this)
                    // Availability is judged for the 30 minutes after the current end time.
                    // Unknown availability goes to the edit screen instead of blocking the
                    // extension. Any other state opens the extension dialog with the cost
                    // estimates.
                    when (availability.areNext30MinutesAvailable(trip.endTime)) {

                        VehicleAvailabilityState.IS_NOT_AVAILABLE -> {
                            extendNotAvailableAction.call()
                        }
                        VehicleAvailabilityState.UNKNOWN_AVAILABILITY -> {
                            redirectToEditTripScreen(trip)
                        }
                        else -> {
                            goToExtendTripDialogFragment.postValue(
                                    TripExtensionViewState(
                                            listOfEstimatedCost = estimateAndVehicleAvailabilityResult.costEstimateList,
                                            trip = trip
                                    )
                            )
                        }
                    }
                }
            }

            is EstimateAndVehicleAvailabilityResult.VehicleAndCostEstimateFail -> {
                if (estimateAndVehicleAvailabilityResult.failureVehicleAvailability != null) {
                    updateVehicleAvailabilityFailureAction.call()
                }
                // If the cost estimate fails or availability fails, the user is sent to the edit
                // screen. The failure action is raised only when a failure payload exists.
                redirectToEditTripScreen(trip)
            }

            is EstimateAndVehicleAvailabilityResult.VehicleAvailabilityFail -> {
                if (estimateAndVehicleAvailabilityResult.failureVehicleAvailability != null) {
                    updateVehicleAvailabilityFailureAction.call()
                }
                redirectToEditTripScreen(trip)
            }

            is EstimateAndVehicleAvailabilityResult.CostEstimateFail -> {
                redirectToEditTripScreen(trip)
            }

            is EstimateAndVehicleAvailabilityResult.Failure -> {
                // Unlike the passive update handler, a general failure here is reported as no
                // extension available.
                extendNotAvailableAction.call()
            }

            is EstimateAndVehicleAvailabilityResult.NetworkFailure -> {
                enableExtendTripButtonAction.call()
                showMessage(resourceHelper.getString(R.string.connect_failure_message))
            }

            else -> {}
        }
    }
}
