package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DriveViewModel @Inject constructor(
    private val holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
    private val timeHelper: TimeHelper,
    private val bleHistoryRepository: BleHistoryRepository,
    private val statusHelper: StatusHelper,
    private val persistenceHelper: PersistenceHelper,
    private val networkHelper: NetworkHelper,
    private val reservationRepository: ReservationRepository,
    private val reportManager: ReportManager,
): BaseViewModel(reportManager) {

    private var map: GoogleMap? = null
    private var myLocationCenteredPosition: GeoPosition? = null
    private var driver: Driver? = null
    private var trip: Trip? = null
    private var selectedAccount: DriverAccount? = null
    private val showLocationDetailsAction = SingleLiveEvent<String>()
    private val updateReservationSuccessAction = SingleLiveAction()
    private val showDriveRetryFragmentAction = SingleLiveEvent<String>()
    private val navigateToHelpAction = SingleLiveEvent<HelpNavigationRequest>()
    private val navigateToCheckListEndTrip = SingleLiveEvent<CheckListEndTripNavigationRequest>()
    private val actionShowBleNotConnectedTooltip = SingleLiveAction()
    private val showEndTripInfoEvent = SingleLiveEvent<CheckListEndTripNavigationRequest>()
    private val navigateToEnjoyYourDriveEvent = SingleLiveEvent<EnjoyYourTripNavigationRequest>()
    private val navigateToVehicleLocationDetailsEvent = SingleLiveEvent<Trip>()
    private val navigateToLateReturnHelpOptionsEvent = SingleLiveEvent<String>()
    private val navigateToErrorScreenAction = SingleLiveAction()
    private val navigateToStillWaitingScreenEvent = SingleLiveEvent<ChangeCarOrCancelTripData>()
    private val navigateToThankYouWaitingEvent = SingleLiveEvent<ThankYouWaitingData>()
    private val bleInteractionObserver = Observer<Any?> { trip?.let { resyncBle(it) } }
    private var isDriverAPICalled = false
    private var isDriverAPILoaded = false
    private var showLateReturnBottomSheetView = false
    private var memberServicesPhoneNumber: String? = null
    private var inspectionButtonTappedOnce = false
    private var pickedUp = false
    private var timerCoroutineJobForCantFindCar: Job? = null
    private var timerGracePeriodJob: Job? = null

    fun handleCantFindCarResult(result: CantFindCarResultEvent) {
        timerCoroutineJobForCantFindCar?.cancel()
        timerGracePeriodJob?.cancel()

        when (result) {
            is CantFindCarResultEvent.NavigateToVehicleDetails ->
                navigateToVehicleLocationDetailsEvent.postValue(result.trip)

            is CantFindCarResultEvent.NavigateToHelpOptions ->
                navigateToLateReturnHelpOptionsEvent.postValue(result.reservationId)

            is CantFindCarResultEvent.NavigateToThankYouWaiting ->
                navigateToThankYouWaitingEvent.postValue(
                    ThankYouWaitingData(
                        waitForCarOptionType = WaitForCarOptionType.ACTIVE_WAIT,
                        startTime = result.startTime,
                    )
                )

            is CantFindCarResultEvent.NavigateToStillWaiting ->
                navigateToStillWaitingScreenEvent.postValue(result.changeCarOrCancelTripData)

            is CantFindCarResultEvent.ShowError ->
                navigateToErrorScreenAction.call()
        }
    }

    fun handleCurrentTripResult(result: Result<Trip>) {
        when (result) {
            is Result.Success -> handleCurrentTripSuccess(result.data)
            is Result.Failure -> {
                resetLateReturnPushFlag()
                onCurrentTripError(
                    result.message ?: resourceHelper.getGenericFailureMessage()
                )
            }
            is Result.NetworkFailure -> {
                resetLateReturnPushFlag()
                onCurrentTripError(
                    resourceHelper.getGenericApiCallFailureMessage(
                        IOException("Network Failure")
                    )
                )
            }
        }
    }

    fun handleDriverResult(result: DriverResult) {
        isDriverAPILoaded = true
        viewState = viewState.copy(isLoading = false)

        if (result is DriverResult.Success) {
            driverSuccess(result.driver)
        }

    }

    fun handleInspectionButtonClick() {
        when(val inspectionState = reportManager.inspectionStateFlow.value) {
            InspectionState.AT_THE_CAR -> {
                track(
                    Tracker.TrackableAction.IM_AT_THE_CAR_TAPPED,
                    EventAttribute(
                        "Bluetooth Banner Shown",
                        shouldShowBleConnectingTooltip()
                    )
                )
                if (shouldShowBleConnectingTooltip()) {
                    actionShowBleNotConnectedTooltip.call()
                } else {
                    tryUnlock()
                    dismissBleNotConnectedTooltip()
                }
                inspectionButtonTappedOnce = true
            }
            InspectionState.START_INSPECTION,
            InspectionState.FINISH_INSPECTION,
            InspectionState.EDIT_INSPECTION -> {
                trackInspectionAction(inspectionState)
                navigateToReportingHub()
            }
            InspectionState.INITIAL_UNLOCKING,
            InspectionState.ALLOWED_TIME_EXCEEDED,
            InspectionState.NOT_APPLICABLE,
            InspectionState.FINISHED_INSPECTION -> {}
        }
    }

    fun handleTripChange(trip: Trip, previousTripValue : Trip?) {
        // Delete first unlock click flag if it belongs to another reservation
        if (persistenceHelper.readStringEntry("first_unlock_click_flag") != trip.reservationId) {
            persistenceHelper.deleteEntry("first_unlock_click_flag")
        }

        // Delete first exit flag if reservation id conflict with current reservation
        if (persistenceHelper.readStringEntry("check_in_hub_first_exit") != trip.reservationId) {
            persistenceHelper.deleteEntry("check_in_hub_first_exit")
        }

        if (trip.syncData != previousTripValue?.syncData) {
            resumeBle()
        }
    }

    fun handleTripUpdateResult(
        tripUpdateResult: TripUpdateResult,
        extendedTime: Int,
    ) {
        viewState = viewState.copy(isExtendInProgress = false)
        var succeeded = false
        var reason = ""
        when (tripUpdateResult) {
            is TripUpdateResult.Success -> {
                viewState = viewState.copy(isLoading = false)
                succeeded = true
                reason = "succeeded"
                updateReservationSuccessAction.call()
                if(trip.isActive(timeHelper)) resyncBle(tripUpdateResult.trip)
                onUpdateTripSuccess()
            }

            is TripUpdateResult.Failure -> {
                reason = tripUpdateResult.detail
                handleUpdateReservationFailure(tripUpdateResult)
            }

            is TripUpdateResult.NetworkFailure ->
                actionShowNoInternetDialog.call()
        }
        tracker.track(
            action = Tracker.TrackableAction.EXTEND_ATTEMPTED,
            attributes = getExtendAttemptedAttributes(
                trip,
                extendedTime,
                succeeded,
                reason
            )
        )
    }

    fun isDriverAPICalled(): Boolean {
        return isDriverAPICalled
    }

    fun isDriverApiLoading(): Boolean {
        if (!networkHelper.isNetworkAvailable()) return false
        return !isDriverAPILoaded && isDriverAPICalled
    }

    fun isFloating(): Boolean = trip?.isFloating ?: false

    fun isUnlockAllowed(): Boolean {

        if (networkHelper.isNetworkAvailable() || driver != null) {
            val canUnlockStatus = statusHelper.canUnlockCar(driver, selectedAccount)
            return when(canUnlockStatus) {
                StatusType.ALLOWED -> {
                    if (deviceNotRegistered()) {
                        showVerificationRequired()
                        false
                    } else {
                        true
                    }
                }
                StatusType.NO_PAYMENT_METHOD_ERROR -> {
                    showNoPaymentMethod({ onAddPaymentMethodSelected() }, R.string.unlock_trip_pay_no_payment_method)
                    false
                }
                StatusType.DELINQUENT_ERROR -> {
                    showOverDueBalanceSheet(selectedAccount, { makePaymentClicked() })
                    false
                }
                StatusType.LICENSE_EXPIRED_ERROR -> {
                    showExpiredLicense({ onLicenseExpiredClicked() })
                    false
                }
                StatusType.SUSPENDED_ERROR -> {
                    showAccountSuspendedAlert()
                    false
                }
                else -> {
                    showMessage(resourceHelper.getGenericFailureMessage())
                    false
                }
            }
        } else {
            // Offline with no driver data loaded: the unlock is not blocked
            return true
        }

    }

    fun lateReturnTryAgain() {
        showLateReturnBottomSheetView = true
        showLateReturnSheet()
    }

    fun mapReady() {
        viewState = viewState.copy(isLoading = isDriverApiLoading())
        trip?.let {
            if (!it.isFloating || !it.isOngoing) {
                addVehicleMarker()
                moveCamera()
            }
        }
    }

    fun navigateToEndTripScreen(trip : Trip) {
        if (trip.isNorthAmerican) {
            showEndTripInfoEvent.postValue(
                CheckListEndTripNavigationRequest(trip, driver?.homeCountryIso.orEmpty())
            )
        } else {
            navigateToCheckListEndTrip(trip)
        }
    }

    fun navigateToEnjoyYourTripScreen() {
        trip?.let {
            navigateToEnjoyYourDriveEvent.postValue(
                EnjoyYourTripNavigationRequest(
                    trip = it,
                    driverCountryIso = driver?.homeCountryIso.orEmpty())
            )
        }
    }

    fun notifyFloatingRideCanceled() {
        reservationRepository.clearTripsCache()
    }

    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    fun onCameraIdle(newCameraPosition: GeoPosition?) {
        newCameraPosition?.let {
            updateLocateMeButton(
                myLocationCenteredPosition == newCameraPosition
            )
        }
    }

    fun onCancelButtonClicked() {
        viewModelScope.launch(Dispatchers.Main) { handleCancelTripFlow() }
    }

    fun onCantFindCarClicked(trip: Trip) {
        viewModelScope.launch(Dispatchers.Main) { handleCantFindCarFlow(trip) }
    }

    override fun onCleared(){
        bleHistoryRepository.getLatestBleInteraction().removeObserver(bleInteractionObserver)
        super.onCleared()
    }

    fun onClickGetDirections() {
        trip?.let {
            if (it.isFloating && getHasAlreadyBeenUnlocked()) {
                showFloatingParkingRules()
            } else {
                val streetAddressOrDescription = it.startLocation.streetAddressOrDescription
                showLocationDetailsAction.setValue(streetAddressOrDescription)
            }
        }
    }

    fun onClickLocationRow() {
        trip?.let {
            if (it.isFloating && getHasAlreadyBeenUnlocked()) {
                showFloatingParkingRules()
            } else {
                val streetAddressOrDescription = it.startLocation.streetAddressOrDescription
                showLocationDetailsAction.setValue(streetAddressOrDescription)
            }
        }
    }

    fun onCurrentTripError(reason: String) {
        showDriveRetryFragmentAction.postValue(reason)
        viewState = viewState.copy(isLoading = isDriverApiLoading())
    }

    fun onEndTripTapped(trip: Trip?) {
        if (shouldShowAccountSuspended()) {
            showAccountSuspendedAlert()
        } else if (trip != null) {
            checkPermissions(DriveScreenPermissionsTracker.ActionType.END) {
                navigateToEndTripScreen(trip)
            }
        }
    }

    fun onEvChargingButtonClick(
        permissionsState: PermissionsState
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            screenState.value = ScreenState.LOADING
            trip?.let {
                if (it.isOngoing) track(
                    Tracker.TrackableAction.EV_CHARGING_TAPPED,
                    EventAttribute(Tracker.AttributeName.EV_CHARGING_SCREEN_SHOWN, trip?.isFloating == true)
                )
            }
            screenState.value = ScreenState.HIDDEN
           navigateToEvCharging(permissionsState)
        }
    }

    fun onExtendButtonClick(trip: Trip) {
        when (statusHelper.checkStatus(driver, selectedAccount)) {
            StatusType.ALLOWED ->
                extendTrip(trip)

            StatusType.PAYMENT_METHOD_EXPIRED_ERROR ->
                showPaymentMethodExpired(selectedAccount ) { onUpdatePaymentMethodSelected() }

            StatusType.NO_PAYMENT_METHOD_ERROR ->
                showNoPaymentMethod({ onAddPaymentMethodSelected() }, R.string.extend_trip_pay_no_payment_method)

            StatusType.DELINQUENT_ERROR ->
                showOverDueBalanceSheet(selectedAccount) { makePaymentClicked() }

            StatusType.LICENSE_EXPIRED_ERROR ->
                showExpiredLicense { onLicenseExpiredClicked() }

            else ->
                showMessage(
                    if (networkHelper.isNetworkAvailable()) {
                        resourceHelper.getGenericFailureMessage()
                    } else {
                        resourceHelper.getString(R.string.connect_failure_message)
                    }
                )
        }

    }

    fun onGeoPositionTimeout(trip: Trip?) {
        trip?.let {
            completePendingCellularRoundTripUnlock(trip)
        }
    }

    fun onGeoPositionUpdated(devicePosition: GeoPosition) {
        if (pickedUp) {
            map?.let { map ->
                trip?.let { updateDriveVehicleMarker(map, it.homeZone, devicePosition) }
            }
        }
        if (trip?.isRoundTrip == true) {
            trip?.let {
                completePendingCellularRoundTripUnlock(trip = it)
            }
        }
    }

    fun onHelpClicked(trip: Trip?) {
        trip?.let {
            val eventAttribute = EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_HELP_DRIVE
            navigateToHelpAction.postValue(
                HelpNavigationRequest(
                    trip = trip,
                    eventAttribute = eventAttribute,
                    driverCountryIso = driver?.homeCountryIso.orEmpty(),
                    disputeExtension = trip.isNorthAmericanElectricVehicle
                ))
        }
    }

    fun onHoldTimeClicked() {
        subscribe(
            observable = holdTimeCategoriesRepository.getHoldTimeCategories(),
            onDataSuccess = { activityResult ->
                if (activityResult is Result.Success) {
                    val reservationIds = trip?.let { listOf(it.reservationId) }
                    val selectedCategoryCode = trip?.let { trip -> trip.categoryCode }

                    navigateToHoldTime(
                        reservationIds,
                        activityResult.data,
                        selectedCategoryCode.orEmpty()
                    )
                }
            }
        )
    }

    fun onHonkTapped() {
        checkPermissions(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED) {
            showLoader(true)
            launchNestedScope {
                handleHonk()
            }
        }
    }
}
