package com.dranoza.dranoza.ui.drive

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.dev.ble.BleDebugNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.properties.Delegates

class DriveViewModel(
    val tools: BaseViewModelTools,
    val context: Context,
    private val featureSwitch: FeatureSwitch,
    val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val accountRepository: AccountRepository,
) : BaseViewModel(tools) {

    var trip: Trip? = null
    private var driver: Driver? = null
    private var selectedAccount: DriverAccount? = null
    var map: GoogleMap? = null
    var operationInProgress = false

    var pickedUp = false
    private var memberServicesPhoneNumber: String? = null

    var timerCoroutineJob: Job? = null
    var timerGracePeriodJob: Job? = null

    val updateFailureAction = SingleLiveAction()
    val showNoActiveReservationAction = SingleLiveAction()
    val cancelTripAction = SingleLiveEvent<Trip>()
    val doPickupCancelVehicleAction = SingleLiveAction()
    val updateVehicleAvailabilityFailureAction = SingleLiveAction()
    val updateVehicleAvailabilitySuccessAction = SingleLiveEvent<DriverVehicleAvailability>()
    val stopLoadingButtonAnimationAction = SingleLiveAction()
    val updateBookingTimeAction = SingleLiveEvent<String>()
    val updateTripEvent = SingleLiveEvent<Trip>()
    val updateReservationSuccessAction = SingleLiveAction()
    val showHoldExpiredDialogAction = SingleLiveAction()
    val showLocationDetailsAction = SingleLiveEvent<Trip>()
    val setLocationTextAction = SingleLiveEvent<String>()
    val showAllMarkersAction = SingleLiveAction()
    val actionDismissBleNotConnectedTooltip = SingleLiveAction()
    val actionShowBleNotConnectedTooltip = SingleLiveAction()
    val tryEnableBluetoothAction = SingleLiveAction()

    val vehicleActionAnimationViewState = SingleLiveEvent(false)

    val updateLicenseAction = SingleLiveAction()

    val actionRangeCheck = SingleLiveAction()
    val actionShowAddHoldTimeDialog = SingleLiveEvent<Any?>()
    val showParkingFinesDialogAction = SingleLiveAction()
    val countdownTimerEvent = SingleLiveEvent<Any>()
    val goToTripDetailsEvent = SingleLiveEvent<Any>()
    val showPermissionsSoftPrompt = SingleLiveEvent<Any?>()
    val addVehicleMarkerAction: SingleLiveEvent<LatLng> = SingleLiveEvent()
    val notifyAvailabilityRequestEndedAction = SingleLiveEvent<Any>()
    val notifyBottomSheetStateChangedAction = SingleLiveAction()
    val notifyExtensionRequestStartedAction = SingleLiveAction()
    val callEstimateAndAvailabilityApiAction = SingleLiveEvent<Trip>()
    val showDriveRetryFragmentAction = SingleLiveEvent<InitStateError>()
    val actionShowFloatingDrive = SingleLiveAction()
    val actionRequestExtendVehicleAvailability = SingleLiveAction()
    val goToExtendTripDialogFragment = SingleLiveEvent<Any?>()
    val extendNotAvailableAction = SingleLiveAction()
    val enableExtendTripButtonAction = SingleLiveAction()
    val updateDeviceLocationLiveAction = SingleLiveAction()
    val hideLocationDotAction = SingleLiveAction()
    val goToMyTripsAction = SingleLiveAction()
    val showAdyenPaymentMethodDialog = SingleLiveEvent<Any>()
    val viewStateLiveData: MutableLiveData<DriveViewState> = MutableLiveData()
    val actionToLocationSettings = SingleLiveAction()
    val showGracePeriodEvent = SingleLiveEvent<Any>()
    val showInspectionSavedMessageAction = SingleLiveAction()
    val showLockError = SingleLiveEvent<Any>()
    val addMapAction = SingleLiveAction()
    val actionGetConnectionHelp = SingleLiveAction()
    val actionShowLateReturnNotifyBottomSheet = SingleLiveAction()
    val navigateToLateReturnHelpOptionsEvent = SingleLiveEvent<Any?>()
    val eventShowLateReturnBottomSheet = SingleLiveEvent<Any?>()
    val actionNavigateToSearchScreen = SingleLiveAction()
    val actionShowLateReturnFailedSnackBar = SingleLiveAction()
    val showCantFindCarInlineProgressEvent = SingleLiveEvent<Boolean>()
    val showCantFindCarFullProgressPageAction = SingleLiveAction()
    val driveViewBannerEvent = SingleLiveEvent<DriveScreenBannerRouteConfig?>()
    val navigateToCheckInAction = SingleLiveEvent<DriveScreenBannerRouteConfig?>()
    val showGoToLocationSettingsDialogAction = SingleLiveAction()
    val showDirectionButtonAction = SingleLiveAction()
    val centreMapAction = SingleLiveEvent<Any?>()
    val showRoundTripDriveScreenAction = SingleLiveAction()
    val showInspectionDriveScreenAction = SingleLiveAction()
    val showPickUpScreenAction = SingleLiveAction()
    val redirectToWebAccountPageAction = SingleLiveAction()
    val navigateToHelpAction = SingleLiveEvent<HelpNavigationRequest>()
    val navigateToElectricVehicleHelpCenterAction = SingleLiveEvent<Any?>()
    val navigateToReportingHubEvent = SingleLiveEvent<Any?>()
    val navigateToZapmapEvent = SingleLiveEvent<Any?>()
    val navigateToCheckListEndTrip = SingleLiveEvent<Any?>()
    val inspectionTimerFlow: StateFlow<Any?> = MutableStateFlow(null)
    val inspectionStateFlow: StateFlow<Any?> = MutableStateFlow(null)
    val showEndTripInfoEvent = SingleLiveEvent<Any?>()
    val showEvChargingTooltipEvent = SingleLiveEvent<Any?>()
    val showEvChargingButtonView = SingleLiveEvent<Any?>()
    val navigateToOverdueBalanceEvent = SingleLiveEvent<Any?>()
    val showStopChargingTooltipEvent = SingleLiveEvent<Any?>()
    val navigateToEnjoyYourDriveEvent = SingleLiveEvent<Any?>()
    val actionUseZipcard = SingleLiveAction()
    val navigateToVehicleLocationDetailsEvent = SingleLiveEvent<Any?>()
    val navigateToErrorScreenAction = SingleLiveAction()
    val navigateToStillWaitingScreenEvent = SingleLiveEvent<Any?>()
    val navigateToThankYouWaitingEvent = SingleLiveEvent<Any?>()

    // Every new state is pushed to the observers of viewStateLiveData
    var viewState: DriveViewState by Delegates.observable(DriveViewState()) { _, _, state ->
        viewStateLiveData.value = state
    }

    /**
     * This is false when there is no trip, and only round trips offer late-return handling.
     */
    val lateReturnEnabled: Boolean
        get() = trip?.isRoundTrip == true

    /**
     * This is false when there is no trip.
     */
    val shouldShowNewDriveBottomSheet: Boolean
        get() = trip?.isUpdatedCheckinEnabled == true

    val vehicle: Vehicle?
        get() = trip?.vehicle

    /**
     * This takes a loaded driver, stores its member services number and chooses the account used
     * for the current trip.
     */
    fun driverSuccess(driver: Driver) {
        memberServicesPhoneNumber = driver.memberServicesPhone
        this.driver = driver
        // This reads trip as it is at call time, so the trip must be set first for its account to
        // be picked. The repository's selected account is used when no trip account is found.
        selectedAccount = driver.getTripAccount(trip) ?: accountRepository.selectedAccount
    }

    fun getEstimatesAndVehicleAvailability(trip: Trip) {
        // Progress is written to the view state before the coroutine is launched, so observers see
        // it before the body runs.
        viewState = viewState.copy(operationInProgress = true)
        // The body runs on the main dispatcher and is cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            estimatesAndVehicleAvailabilityBody(tools, this@DriveViewModel, trip)
        }
    }

    fun goToBleDebugView() {
        doNavigationRequest(BleDebugNavigationRequest)
    }

    fun goToTripDetailScreen(trip: Trip?) {
        // The trip may be null and is passed through unchanged.
        viewModelScope.launch(Dispatchers.Main) { goToTripDetailScreenBody(tools, this@DriveViewModel, trip) }
    }

    fun endTripButtonClicked(trip: Trip) {
        // Tracking happens before any check, so taps blocked below are still counted.
        tracker.track(Tracker.TrackableAction.TAPPED_END_TRIP_BUTTON, tripAttributeMap(trip))

        // The BLE check runs before the registration check. Either early return also skips the
        // parking warning and leaves its flag unset.
        if (stopActionDueToBle()) return
        if (deviceNotRegistered()) return showVerificationRequired()

        // Only floating trips with the flag on get this warning. The first such tap shows the
        // dialog and stops, so the next tap goes on to the end-trip screen.
        if (featureSwitch.isEnabled(FeatureFlag.AVOID_PARKING_FINES) &&
            trip.isFloating &&
            !hasSeenParkingFinesWarning
        ) {

            showParkingFinesDialogAction.call()
            // The flag is set after the dialog is requested and lives only in this instance, so a
            // new ViewModel shows the warning again.
            hasSeenParkingFinesWarning = true
            return
        }

        navigateToEndTripScreen(trip)
    }

    // The parking fines warning is shown only once, on the first end-trip tap
    private var hasSeenParkingFinesWarning = false

    fun doReportAction() {
        // A suspended account gets the alert instead of the report flow.
        if (shouldShowAccountSuspended()) return showAccountSuspendedAlert()

        // Nothing is posted without a trip, and a missing driver or country is sent as an empty
        // string. postValue hands the value to the main thread later, so this may run off it.
        trip?.let { navigateToHelpAction.postValue(HelpNavigationRequest(it, EventAttribute.Attribute.DIRTY_CAR_REPORT_TAPPED, driver?.homeCountryIso.orEmpty(), true, it.isNorthAmericanElectricVehicle)) }
    }
}
