package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.notifiers.FloatingRideNotifier
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.TripRepository
import com.dranoza.dranoza.api.repositories.TripUpdateResult
import com.dranoza.dranoza.helpers.LoggingHelper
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
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.dev.ble.BleDebugNavigationRequest
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionsListener
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@SuppressLint("CheckResult")
class DriveFragmentViewModel @Inject constructor(
        application: Application,
        private val bleHistoryRepository: BleHistoryRepository,
        val tools: BaseViewModelTools,
        private val tripRepository: TripRepository,
        private val bleAndCellularVehicleActions: BleAndCellularVehicleActions,
        private val statusHelper: StatusHelper,
        private val persistenceHelper: PersistenceHelper,
        private val loggingHelper: LoggingHelper,
        private val timeHelper: TimeHelper,
        private val networkHelper: NetworkHelper,
        private val floatingRideNotifier: FloatingRideNotifier,
        private val reportManager: ReportManager
) : BaseViewModel(application, tools), CoroutineScope by CoroutineScope(Dispatchers.IO + SupervisorJob()) {

    val updateDeviceLocationLiveAction = SingleLiveAction()
    val showParkingFinesDialogAction = SingleLiveAction()
    val showHoldExpiredDialogAction = SingleLiveAction()
    val showLocationDetailsAction = SingleLiveEvent<Any>()
    val showNoActiveReservationAction = SingleLiveAction()
    val updateReservationSuccessAction = SingleLiveAction()
    val updateReservationFailureAction = SingleLiveEvent<Any>()
    val showLockError = SingleLiveEvent<Any>()
    val vehicleActionAnimationViewState = SingleLiveEvent<Any>()
    val updateVehicleAvailabilitySuccessAction = SingleLiveEvent<Any>()
    val updateVehicleAvailabilityFailureAction = SingleLiveEvent<Any>()
    val updateFailureAction = SingleLiveAction()

    val showUseZipcardDialogAction = SingleLiveEvent<Any>()
    val showPermissionsSoftPrompt = SingleLiveEvent<Any>()

    val showGoToLocationSettingsDialogAction = SingleLiveAction()

    private val removeNoActiveReservationFragmentAction = SingleLiveAction()
    private val showDirectionButtonAction = SingleLiveAction()
    private val showDriveRetryFragmentAction = SingleLiveEvent<Any>()

    val showRoundTripDriveScreenAction = SingleLiveAction()
    val showInspectionDriveScreenAction = SingleLiveAction()
    val showPickUpScreenAction = SingleLiveAction()

    val updateBookingTimeAction = SingleLiveEvent<Any>()
    val updateTripAction = SingleLiveEvent<Any>()
    val updateLicenseAction = SingleLiveAction()
    private val navigateToZapmapEvent = SingleLiveEvent<Any>()
    private val navigateToCheckListEndTrip = SingleLiveEvent<Any>()

    private val actionShowBleNotConnectedTooltip = SingleLiveAction()
    private val showEndTripInfoEvent = SingleLiveEvent<Any>()

    val showInspectionSavedMessageAction = SingleLiveAction()

    val viewStateLiveData = MutableLiveData<Any?>()
    var viewState: DriveViewState by viewStateDelegate()

    private var map: GoogleMap? = null
    private var selectedAccount: DriverAccount? = null
    private var driver: Driver? = null
    private var vehicleActionsListener: VehicleActionsListener? = null
    private var pickedUp: Boolean = false

    private var memberServicesPhoneNumber: String? = null
    private var inspectionButtonTappedOnce = false

    internal var myLocationCenteredPosition: GeoPosition? = null
    private var isDriverAPICalled: Boolean = false
    private var isDriverAPILoaded: Boolean = false

    var trip: Trip? = null
    var timerCoroutineJob: Job? = null

    val vehicle: Vehicle? get() = trip?.vehicle

    private val bleInteractionObserver = Observer<Any> { updateLicenseInLockReactivation("Update by BLE Interaction") }

    fun goToBleDebugView() {
        doNavigationRequest(BleDebugNavigationRequest)
    }

    fun goToTripDetailScreen(trip: Trip?) {
        // A null trip does nothing; the spinner shown here is left to handleTripDetailResult.
        trip?.let {
            viewState = viewState.copy(loadingSpinnerVisibility = true)
            subscribe(tripRepository.getTripDetail(it.reservationId),
                    Consumer { result -> handleTripDetailResult(result) })
        }
    }

    override fun onCleared() {
        // The observer lambda captures this view model, so it is removed before clearing to stop
        // the repository's LiveData holding it.
        bleHistoryRepository.latestBleInteraction.removeObserver(bleInteractionObserver)
        super.onCleared()
    }

    fun isUnlockAllowed(): Boolean {
        // With no network and no driver loaded, no account check can run, so unlock is allowed
        // rather than blocked; once a driver has loaded, the status checks apply even offline.
        if (!networkHelper.isNetworkAvailable() && driver == null) return true

        val statusType = statusHelper.canUnlockCar(driver, selectedAccount)

        when (statusType) {
            StatusType.ALLOWED -> {
                // An allowed status is not enough on its own: an unregistered device still needs
                // verification before unlocking.
                if (deviceNotRegistered()) {
                    showVerificationRequired()
                    return false
                }
                return true
            }
            StatusType.DELINQUENT_ERROR -> {
                showOverDueBalanceSheet(selectedAccount, unlockDelinquentAction())
                return false
            }
            StatusType.LICENSE_EXPIRED_ERROR -> {
                showExpiredLicense(unlockLicenseExpiredAction())
                return false
            }
            StatusType.SUSPENDED_ERROR -> {
                actionShowAccountSuspendedDialog.call()
                return false
            }
            StatusType.NO_PAYMENT_METHOD_ERROR -> {
                showNoPaymentMethod(unlockNoPaymentMethodAction(), R.string.unlock_trip_pay_no_payment_method)
                return false
            }
            else -> {
                val message = resourceHelper.getGenericFailureMessage()
                showMessage(message)
                return false
            }
        }
    }

    fun onExtendButtonClick(trip: Trip) {
        when (statusHelper.checkStatus(driver, selectedAccount)) {
            StatusType.ALLOWED -> extendTrip(trip)
            StatusType.PAYMENT_METHOD_EXPIRED_ERROR ->
                showPaymentMethodExpired(selectedAccount, extendPaymentMethodExpiredAction())
            StatusType.NO_PAYMENT_METHOD_ERROR ->
                showNoPaymentMethod(extendNoPaymentMethodAction(), R.string.extend_trip_pay_no_payment_method)
            StatusType.DELINQUENT_ERROR -> showOverDueBalanceSheet(selectedAccount, extendDelinquentAction())
            StatusType.LICENSE_EXPIRED_ERROR -> showExpiredLicense(extendLicenseExpiredAction())
            else -> {
                // For an unhandled status the message depends on connectivity: offline gets the
                // connection message instead of the generic one.
                val message = if (networkHelper.isNetworkAvailable()) {
                    resourceHelper.getGenericFailureMessage()
                } else {
                    resourceHelper.getString(R.string.connect_failure_message)
                }
                showMessage(message)
            }
        }
    }

    fun mapReady() {
        // To show a loading spinner while fetching trip data
        viewState = viewState.copy(
            loadingSpinnerVisibility = isDriverApiLoading()
        )

        val theTrip = trip

        // A floating trip that is ongoing gets no fixed marker or camera move here; while picked
        // up, its marker follows the device in onGeoPositionUpdated.
        if (theTrip != null && (!theTrip.isFloating() || !theTrip.isOngoing())) {
            addVehicleMarker()
            moveCamera()
        }
    }

    public fun onGeoPositionUpdated(devicePosition: GeoPosition) {
        // Update position of vehicle marker while picked up
        if (pickedUp) {
            map?.let { theMap ->
                trip?.let { trip ->
                    updateDriveVehicleMarker(theMap, trip.homeZone, devicePosition)
                }
            }
        }

        // A pending round-trip unlock is completed on each position update.
        trip?.let {
            if (it.isRoundTrip())
                completePendingRoundTripUnlock(it)
        }
    }

    fun onGeoPositionTimeout(trip_: Trip?) {
        // On timeout the pending unlock is completed without a position, whatever the trip type,
        // so it does not wait forever.
        trip_?.let {
            completePendingRoundTripUnlock(it)
        }
    }

    fun isDriverApiLoading(): Boolean {
        // True only while the driver request has been sent and not yet answered, and only when
        // online; offline it is false so the spinner cannot wait on a reply.
        return networkHelper.isNetworkAvailable() &&
                isDriverAPILoaded.not() && isDriverAPICalled
    }

    fun isFloating(): Boolean = trip?.isFloating() ?: false

    fun onCurrentTripError(throwable: Throwable) {
        loggingHelper.logException(throwable)

        showDriveRetryFragmentAction.postValue(throwable.message)

        // Recomputed rather than cleared, so the spinner stays if the driver request is still
        // pending.
        viewState = viewState.copy(loadingSpinnerVisibility = isDriverApiLoading())
    }

    fun onCurrentTripResult(trip_: Trip?) {
        // Stored before the active check, so an inactive trip is still held in this property.
        this.trip = trip_
        viewState = viewState.copy(
            loadingSpinnerVisibility = isDriverApiLoading())
        if (trip_ == null || !trip_.isActive(timeHelper)) {
            showNoActiveReservationsScreen()
            return
        }
        requestEstimateAndVehicleAvailability()
        // The listener is bound to this trip before the no-active-reservation screen is removed
        // and the active-trip screen set up.
        bleAndCellularVehicleActions.apply { setListenerForTrip(trip_, vehicleActionsListener) }
        removeNoActiveReservationFragmentAction.call()
        showDirectionButtonAction.call()

        setupForActiveTrip()
        showCheckInDialogWantedDueToDeeplink()
        showEvChargingToolTip(trip_)
    }

    fun onEndTripTapped(trip: Trip?) {
        if (shouldShowAccountSuspended()) {
            actionShowAccountSuspendedDialog.call()
        } else {
            trip?.let {
                checkPermissions(DriveScreenPermissionsTracker.ActionType.END) {
                    endTripButtonClicked(it)
                }
            }
        }
    }

    fun handleDriverResult(result: DriverRepositoryResult) {
        // Marked loaded before the result type is checked, so any result, success or not, ends the
        // driver spinner; non-success results are otherwise ignored.
        isDriverAPILoaded = true
        viewState = viewState.copy(
                loadingSpinnerVisibility = false)
        when (result) {
            is DriverRepositoryResult.Success -> driverSuccess(result.driver)
        }
    }

    fun handleInspectionButtonClick() {
        when (val state = reportManager.inspectionStateFlow.value) {
            InspectionState.AT_THE_CAR -> {
                track(Tracker.TrackableAction.IM_AT_THE_CAR_TAPPED,
                        EventAttribute("Bluetooth Banner Shown", shouldShowBleConnectingTooltip()))
                // The tooltip replaces the unlock attempt; inspectionButtonTappedOnce is set in
                // both branches.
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
                trackInspectionAction(state)
                navigateToReportingHub()
            }
            else -> Unit
        }
    }

    fun handleTripChange(trip: Trip) {
        // These flags hold the reservation id they were set for; a new reservation clears them.
        // For example, a flag saved as "A" is deleted when the trip changes to "B", and kept when
        // it stays "A".
        if (persistenceHelper.readStringEntry("first_unlock_click_flag") !=
                trip.reservationId)
            persistenceHelper.deleteEntry("first_unlock_click_flag")

        if (persistenceHelper.readStringEntry("check_in_hub_first_exit") !=
                trip.reservationId)
            persistenceHelper.deleteEntry("check_in_hub_first_exit")

        resumeBle()
    }

    fun handleTripUpdateResult(
        tripUpdateResult: TripUpdateResult,
        attemptNumber: Int
    ) {
        // Cleared before branching so every outcome, including network failure, ends the
        // extend-in-progress state.
        viewState = viewState.copy(extendInProgress = false)
        // Stay false and unset unless a branch below sets them; a network failure is tracked with
        // these initial values.
        var status = false
        var reasonForFailure = ""

        when (tripUpdateResult) {
            is TripUpdateResult.Success -> {
                viewState = viewState.copy(loadingSpinnerVisibility = false)
                bleAndCellularVehicleActions.onUpdateReservationSuccess()
                updateReservationSuccessAction.call()
                status = true
                reasonForFailure = "succeeded"
                // Checks the stored trip, but resyncs BLE with the updated trip from the result.
                if (trip.isActive(timeHelper)) {
                    resyncBle(tripUpdateResult.trip)
                }
            }
            is TripUpdateResult.NetworkFailure -> {
                actionShowNoInternetDialog.call()
            }
            else -> {
                val failure = tripUpdateResult as TripUpdateResult.Failure
                reasonForFailure = failure.detail
                handleUpdateReservationFailure(failure)
            }
        }

        // Track on a trip update event due to extend
        tracker.track(Tracker.TrackableAction.EXTEND_ATTEMPTED,
            getExtendAttemptedAttributes(trip, attemptNumber, status, reasonForFailure)
        )
    }

    fun notifyFloatingRideCanceled(): Job = floatingRideNotifier.notify()

    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    fun onCameraIdle(position: GeoPosition?) {
        position?.let { camera ->
            updateLocateMeButton(myLocationCenteredPosition == camera)
        }
    }

    fun navigateToEndTripScreen(trip: Trip) {
        // North American trips show an info step first; other regions go straight to the
        // checklist.
        if (trip.isNorthAmerican()) {
            val homeCountryIso = driver?.homeCountryIso ?: ""
            val navReq = CheckListEndTripNavigationRequest(trip, homeCountryIso)

            // postValue is used here so the request can be issued from any thread.
            showEndTripInfoEvent.postValue(navReq)
        } else {
            navigateToCheckListEndTrip(trip)
        }
    }

    fun navigateToCheckListEndTrip(trip: Trip) {
        val homeCountryIso = driver?.homeCountryIso ?: ""
        val navReq = CheckListEndTripNavigationRequest(trip, homeCountryIso)
        navigateToCheckListEndTrip.postValue(navReq)
    }

    fun navigateToEnjoyYourTripScreen() {
        trip?.let {
            val homeCountryIso = driver?.homeCountryIso ?: ""
            doNavigationRequest(EnjoyYourTripNavigationRequest(it, homeCountryIso))
        }
    }

    fun navigateToZapmapScreen() {
        trip?.let {
            val navReq = ZapmapNavigationRequest(it)
            navigateToZapmapEvent.postValue(navReq)
        }
    }

    fun onClickLocationRow() {
        trip?.let {
            // Once a floating trip has been unlocked, the location row shows parking rules instead
            // of the start address.
            if (it.isFloating() && getHasAlreadyBeenUnlocked()) {
                showFloatingParkingRules()
            } else {
                it.startLocation.streetAddressOrDescription?.let { streetAddress ->
                    showLocationDetailsAction.value = streetAddress
                }
            }
        }
    }

    fun onClickGetDirections() {
        trip?.let {
            if (it.isFloating() && getHasAlreadyBeenUnlocked()) {
                showFloatingParkingRules()
            } else {
                it.startLocation.streetAddressOrDescription?.let { streetAddress ->
                    showLocationDetailsAction.value = streetAddress
                }
            }
        }
    }

    /* Listeners */
    private fun unlockDelinquentAction() = {
        subscribe(accountRepository.getDriver(tracker.driverSource),
                Consumer {
                    doOverDueBalanceNavigationRequest(OverDueBalanceSource.UNLOCK)
                })
    }

    private fun unlockLicenseExpiredAction() = {
        tracker.track(Tracker.TrackableAction.LICENSE_ENTERED_FROM_ACCOUNT,
                mapOf(Pair("Type", "Booking sheet : Unlock")))

        doNavigationRequest(LicenseInfoNavigationRequest)
    }

    private fun unlockNoPaymentMethodAction() = {
        subscribe(accountRepository.getDriver(tracker.driverSource),
                Consumer {
                    doAddNewCardNavRequest(AddNewCardSource.UNLOCK_FAILED)
                })
    }

    private fun extendDelinquentAction() = {
        subscribe(accountRepository.getDriver(tracker.driverSource),
                Consumer {
                    doOverDueBalanceNavigationRequest(OverDueBalanceSource.EXTEND)
                })
    }

    private fun extendLicenseExpiredAction() = {
        tracker.track(Tracker.TrackableAction.LICENSE_ENTERED_FROM_ACCOUNT,
                mapOf(Pair("Type", "Booking sheet : Extend")))

        doNavigationRequest(LicenseInfoNavigationRequest)
    }

    private fun extendPaymentMethodExpiredAction() = {
        subscribe(accountRepository.getDriver(tracker.driverSource),
                Consumer {
                    doAddNewCardNavRequest(AddNewCardSource.EXTEND_FAILED)
                })
    }

    /**
     * Same destination and source as an expired payment method.
     */
    private fun extendNoPaymentMethodAction() = {
        subscribe(accountRepository.getDriver(tracker.driverSource),
                Consumer {
                    doAddNewCardNavRequest(AddNewCardSource.EXTEND_FAILED)
                })
    }

}
