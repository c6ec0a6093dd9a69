package com.dranoza.dranoza.ui.drive

import android.location.Location
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesResult
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import com.dranoza.dranoza.helpers.CheckForEstimateAndVehicleAvailabilityUseCase
import com.dranoza.dranoza.helpers.EstimateAndVehicleAvailabilityResult
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.geoPosition
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.areNext30MinutesAvailable
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DriveFragmentViewModel @Inject constructor(
    val locationHelper: LocationHelper,
    private val timeHelper: TimeHelper,
    val savedReservationHelper: SavedReservationHelper,
    private val checkForEstimateAndVehicleAvailabilityUseCase: CheckForEstimateAndVehicleAvailabilityUseCase,
    private val bleHelper: BleHelper
) : BaseViewModel(), CoroutineScope {

    val actionShowAddHoldTimeDialog = SingleLiveEvent<List<HoldTimeCategory>>()
    val showNoActiveReservationAction = SingleLiveAction()
    val actionShowGetCloser = SingleLiveAction()
    val actionShowNoHandsetConnection = SingleLiveAction()
    val actionRequestExtendVehicleAvailability = SingleLiveAction()
    val goToExtendTripDialogFragment = SingleLiveEvent<TripExtensionViewState>()
    val updateVehicleAvailabilitySuccessAction =
        SingleLiveEvent<VehicleAvailabilityEvent.VehicleAvailabilitySuccess>()
    val updateVehicleAvailabilityFailureAction =
        SingleLiveEvent<VehicleAvailabilityEvent.VehicleAvailabilityFailure>()
    val updateFailureAction = SingleLiveAction()
    val extendNotAvailableAction = SingleLiveAction()
    val enableExtendTripButtonAction = SingleLiveAction()
    val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()

    private var trip: Trip? = null
    private var driver: Driver? = null

    private lateinit var selectedAccount: DriverAccount
    private var map: GoogleMap? = null

    private var locationUpdatesStartedFlag = false
    private var pickedUp = false

    private lateinit var locationPermissionsState: PermissionsState
    private lateinit var bluetoothPermissionsState: PermissionsState

    private fun handleHonkState(state: ActionState) {

        Log.d(TAG, "Honk state: ${state::class.java.simpleName}")
        // In-progress is cleared before the button state is updated, so an ended operation does
        // not leave the button showing progress.
        if (state.operationEnded) clearInProgress()

        debugActionState("honk", state)

        setVehicleButtonState(
            state,
            VehicleAction.HONK
        )

        when (state) {
            ActionState.Idle -> {
            }

            ActionState.InProgress -> {
                setInProgress(VehicleAction.HONK)
            }

            ActionState.PreviousRideInProgress -> {
                showRideInProgressDialog(R.string.action_honk)
            }

            ActionState.PromptForBle -> {
                promptForBle()
            }

            ActionState.PromptForLocation -> {
                showLocationServicesPrompt()
            }

            // Success states need no handling for honk. The button state set above already
            // reflects them.
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess,
            ActionState.SuccessActionState.RideStarted -> {
                // N/A for Honk Action
            }

            ActionState.FailureActionState.HomeZoneError,
            ActionState.FailureActionState.IgnitionOnError,
            ActionState.FailureActionState.OpenDoorError,
            ActionState.FailureActionState.KeyNotInVehicleError,
            ActionState.FailureActionState.NotLockedError,
            ActionState.FailureActionState.BleConnectionFailed,
            ActionState.RangeCheckRequired,
            ActionState.DoorCheckRequired,
            ActionState.FailureActionState.CarNotFound -> {
            }

            ActionState.FailureActionState.NoActiveReservation -> {
                showNoActiveReservationAction.call()
            }

            ActionState.FailureActionState.AccountSuspended -> {
                getActionShowAccountSuspendedDialog().call()
            }

            ActionState.OtherOperationInProgress -> {
            }

            is ActionState.FailureActionState.VehicleOffline -> {
                // Passing this handler lets handleOffline feed any follow-up state back through
                // the honk handling.
                handleOffline(state, ::handleHonkState)
            }

            is ActionState.FailureActionState.HandsetNoConnection -> {
                handleHandsetNoConnection(state, ::handleHonkState)
            }

            is ActionState.UserTryAgain -> {
                showHonkFailure(state)
            }

            is ActionState.FailureActionState.Error -> {
                showTroubleConnecting(state)
            }
        }
    }

    private fun extendTrip(trip: Trip) {
        // extensionUpdating is set before the request starts and is cleared in the result handler.
        viewState = viewState.copy(extensionUpdating = true)

        viewModelScope.launch {
            val result = checkForEstimateAndVehicleAvailabilityUseCase.checkForEstimateAndVehicleAvailability(trip)
            handleEstimateVehicleAvailabilityActionResult(result, trip)
        }
    }

    /**
     * The accuracy is truncated toward zero, for example 12.7 m becomes "12".
     */
    private fun formattedAccuracy(location: Location): String = location.accuracy.toInt().toString()

    private fun formattedDistanceTo(
        location: Location,
        position: GeoPosition
    ): String {
        val distance =
            locationHelper.getDistanceInMeters(position, location.geoPosition())

        // The distance is truncated, not rounded, for example 49.9 m becomes "49".
        return distance.toInt().toString()
    }

    /**
     * This is recomputed on every read. Both permission states must be initialised first.
     */
    private val determineServicesState: ServicesState
        get() = ServicesState(
            locationHelper.serviceState(locationPermissionsState),
            bleHelper.serviceState(bluetoothPermissionsState)
        )

    private fun getExpiredHoldTime(trip: Trip): Boolean {
        // The hold counts as expired only when now is strictly after the expiration time. An equal
        // instant is not expired.
        return timeHelper.getCurrentLocalDateTime().isAfter(trip.holdExpirationTime.get())
    }

    private
    fun getExtendAttemptedAttributes(
        trip: Trip?,
        selectedExtensionTimeframe: Int,
        success: Boolean,
        reason: String
    ): Map<String, Any> {
        val extendAttributes = hashMapOf<String, Any>()

        trip?.let {
            extendAttributes.putAll(it.tripAttributeMap())
        }
        // These keys are written after the trip attributes, so they overwrite any same-named key
        // from tripAttributeMap.
        extendAttributes["Selected Extension Timeframe"] = selectedExtensionTimeframe
        extendAttributes["Extend Success"] = success
        extendAttributes["Reason"] = reason

        return extendAttributes
    }

    private val hasAlreadyBeenUnlocked: Boolean
        get() {
            return trip?.let {
                // A trip counts as unlocked if it has started or a first unlock was saved for it.
                // With no trip, this is false.
                it.hasBeenStarted() || savedReservationHelper.hasFirstUnlockTrip(it)
            } ?: false
        }

    private fun getLocationUpdatesWhenFloatingDrive() {
        // Location updates start only with full location permission, after pickup, on a floating
        // trip. A null trip or a null isFloating counts as not floating.
        if (locationPermissionsState != PermissionsState.ALL_GRANTED || !pickedUp || trip?.isFloating != true) {
            return
        }

        if (locationUpdatesStartedFlag) return
        // The flag is set before the timer is scheduled, so repeated calls schedule at most one
        // delayed start.
        locationUpdatesStartedFlag = true

        // TimerTask.run executes on the Timer's own background thread 5000 ms later, not on the
        // main thread. Each call creates a new Timer.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                startLocationUpdates()
            }
        }, 5000L)
    }

    /**
     * A missing trip or field is tracked as "unknown" rather than omitted.
     */
    private fun getReservationIdAttribute(): EventAttribute =
        EventAttribute(
            "Reservation ID",
            trip?.reservationId ?: "unknown"
        )

    /**
     * Locale.US keeps lowercasing independent of the device locale. A null or unrecognised status
     * yields an empty string.
     */
    private fun getTripDetailStatusText(status: String?): String = when (status?.lowercase(Locale.US)) {
        "upcoming" -> "Upcoming"
        "ongoing" -> "In Progress"
        else -> ""
    }

    private fun getTripTypeAttribute(): EventAttribute {
        return EventAttribute(
            "Trip Type",
            trip?.serviceType?.trackableName ?: "unknown"
        )
    }

    private fun getVehicleIdAttribute(): EventAttribute {
        return EventAttribute(
            "Vehicle ID",
            trip?.vehicle?.id ?: "unknown"
        )
    }

    private fun getViewedAttributes(
        trip: Trip?,
        enableExtendButton: Boolean
    ): Map<String, Any> {
        val viewedAttributes = hashMapOf<String, Any>()
        trip?.let {
            viewedAttributes.putAll(it.tripAttributeMap())
        }
        viewedAttributes["Extend Available"] = enableExtendButton

        // The deep-link flag is cleared after being read, so only the first viewed event after a
        // deep link carries the source.
        if (tracker.isFromDriveDeepLink()) {
            viewedAttributes[EventAttribute.Attribute.DEEP_LINK_SOURCE.name] =
                EventAttribute.Attribute.DEEP_LINK_SOURCE.value as String
            tracker.setFromDriveDeepLink(false)
        }
        return viewedAttributes
    }

    private fun goToUpdatePaymentScreen() {
        // Without a driver nothing is shown. selectedAccount must already be initialised, or
        // reading it throws UninitializedPropertyAccessException.
        val driver = this.driver ?: return

        if (!selectedAccount.canUpdateCC()) {
            showMessage(resourceHelper.getGenericFailureMessage())
        } else {
            val updatePaymentInfo = AdyenPaymentMethodNavigationRequest(
                selectedAccount.getPrimaryBillingOption(),
                EventAttribute.Attribute.DRIVE_SOURCE,
                driver.homeCountryIso
            )
            // postValue lets this be called from any thread. Observers receive the request on the
            // main thread.
            showAdyenPaymentMethodDialog.postValue(updatePaymentInfo)
        }
    }


    private fun handleHoldTimeCategoriesResult(result: HoldTimeCategoriesResult) {
        if (result is HoldTimeCategoriesResult.Success) {
            handleCategoriesReceived(result.categories)
        } else if (result is HoldTimeCategoriesResult.Failure) {
            handleNoCategories()
        }
    }

    private fun handleCategoriesReceived(categories: List<HoldTimeCategory>) {
        // An empty category list is handled the same as a failed fetch.
        if (categories.isEmpty()) handleNoCategories()
        else actionShowAddHoldTimeDialog.value = categories
    }

    /**
     * Unlike the extend-trip handler, this one only posts availability and never opens the
     * extension or edit screens. Failure and CostEstimateFail share one generic failure action
     * here.
     */
    private fun handleEstimateAndVehicleAvailability(result: EstimateAndVehicleAvailabilityResult?) {
        viewState = viewState.copy(extensionUpdating = false)

        when (result) {
            is EstimateAndVehicleAvailabilityResult.Success -> {
                // postValue returns Unit, so the elvis return is reached only when
                // vehicleAvailability is null.
                result.vehicleAvailability?.let {
                    updateVehicleAvailabilitySuccessAction.postValue(it)
                } ?: return
            }
            is EstimateAndVehicleAvailabilityResult.VehicleAvailabilityFail -> {
                result.failureVehicleAvailability?.let {
                    updateVehicleAvailabilityFailureAction.postValue(it)
                } ?: return
            }
            is EstimateAndVehicleAvailabilityResult.VehicleAndCostEstimateFail -> {
                result.failureVehicleAvailability?.let {
                    updateVehicleAvailabilityFailureAction.postValue(it)
                } ?: return
            }
            is EstimateAndVehicleAvailabilityResult.CostEstimateFail,
            is EstimateAndVehicleAvailabilityResult.Failure -> {
                updateFailureAction.call()
            }
            is EstimateAndVehicleAvailabilityResult.NetworkFailure -> {
                enableExtendTripButtonAction.call()
                showMessage(resourceHelper.getString(R.string.connect_failure_message))
            }
            else -> return
        }
    }

    private fun handleEstimateVehicleAvailabilityActionResult(
        result: EstimateAndVehicleAvailabilityResult?,
        trip: Trip
    ) {
        // The spinner flag is cleared before branching, so it is reset even on the early return
        // and the else branch.
        viewState = viewState.copy(extensionUpdating = false)

        when (result) {
            is EstimateAndVehicleAvailabilityResult.Success -> {
                // A success without availability data returns without posting anything.
                // extensionUpdating has already been cleared above.
                val vehicleAvailability = result.vehicleAvailability ?: return
                updateVehicleAvailabilitySuccessAction.postValue(vehicleAvailability)
                // The next 30 minutes are checked against the current trip end time. If they are
                // not available, the user is told extension is impossible. If availability is
                // unknown, the user is sent to edit the trip. Any other state opens the extension
                // dialog with the cost estimates.
                val availabilityState = vehicleAvailability.availability.areNext30MinutesAvailable(trip.endTime.get())
                when (availabilityState) {
                    VehicleAvailabilityState.IS_NOT_AVAILABLE -> {
                        extendNotAvailableAction.call()
                    }
                    VehicleAvailabilityState.UNKNOWN_AVAILABILITY -> {
                        redirectToEditTripScreen(trip)
                    }
                    else -> {
                        goToExtendTripDialogFragment.postValue(
                            TripExtensionViewState(
                                costEstimateList = result.costEstimateList,
                                trip = trip
                            )
                        )
                    }
                }
            }
            is EstimateAndVehicleAvailabilityResult.VehicleAndCostEstimateFail -> {
                result.failureVehicleAvailability?.let {
                    updateVehicleAvailabilityFailureAction.postValue(it)
                }
                redirectToEditTripScreen(trip)
            }
            is EstimateAndVehicleAvailabilityResult.VehicleAvailabilityFail -> {
                result.failureVehicleAvailability?.let {
                    updateVehicleAvailabilityFailureAction.postValue(it)
                }
                redirectToEditTripScreen(trip)
            }
            is EstimateAndVehicleAvailabilityResult.CostEstimateFail -> {
                redirectToEditTripScreen(trip)
            }
            is EstimateAndVehicleAvailabilityResult.Failure -> {
                extendNotAvailableAction.call()
            }
            is EstimateAndVehicleAvailabilityResult.NetworkFailure -> {
                enableExtendTripButtonAction.call()
                showMessage(resourceHelper.getString(R.string.connect_failure_message))
            }
            else -> return
        }
    }

    private fun handleHandsetNoConnection(
        state: ActionState,
        action: (ActionState) -> Unit
    ) {
        // The dialog depends only on bleConnectionFailed. A BLE failure asks the user to get
        // closer, and otherwise the no-handset-connection prompt is shown.
        val action = when {
            (state.bleConnectionFailed) -> actionShowGetCloser
            else -> actionShowNoHandsetConnection
        }
        action.call()
    }

    private fun handleExtendFailure() {
        actionRequestExtendVehicleAvailability.call()
        // The availability request is fired before the unavailable bottom sheet is tracked and
        // shown.
        track(Tracker.TrackableAction.EXTENSION_UNAVAILABLE_SCREEN_VIEWED)

        getActionShowBottomSheetDialog().postValue(
            bottomSheetHelper.getBottomSheetData(
                getTitle = R.string.extend_trip_dialog_title_unavailable,
                getMessage = R.string.extend_trip_dialog_text_unavailable,
                getShowBottomSheetButton = R.string.extend_trip_dialog_add_30_minutes_unavailable,
                getShowCancelButton = true
            )
        )
    }
}
