package com.dranoza.dranoza.ui.drive

import dagger.hilt.android.qualifiers.ApplicationContext
import android.bluetooth.BluetoothAdapter
import com.dranoza.dranoza.ble.helpers.VehicleBleConnectionOutcome
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import android.app.Application
import android.content.Context
import android.location.Location
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.theme.bgWarning
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.bridge.ApiDriverDelayStatusRequest
import com.dranoza.dranoza.api.bridge.ApiResult
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.ChargingRepository
import com.dranoza.dranoza.api.repositories.DriverDelayStatusRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.BleState.BLE_CONNECTION_ERROR
import com.dranoza.dranoza.ble.BleState.BLE_NOT_AVAILABLE
import com.dranoza.dranoza.ble.BleState.CONNECTED
import com.dranoza.dranoza.ble.BleState.CONNECTING
import com.dranoza.dranoza.ble.BleState.DISCONNECTED
import com.dranoza.dranoza.ble.BleState.NO_RESERVATION
import com.dranoza.dranoza.ble.BleState.RECONNECTING
import com.dranoza.dranoza.ble.BleState.RESERVATION_HELD_NOT_SCANNING
import com.dranoza.dranoza.ble.BleState.RIDING
import com.dranoza.dranoza.ble.BleState.SCANNING
import com.dranoza.dranoza.ble.BleState.UNKNOWN
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.ble.helpers.BleUsability.LOCATION_SERVICES_REQUIRED
import com.dranoza.dranoza.ble.helpers.BleUsability.NOT_SUPPORTED_FOR_TRIP
import com.dranoza.dranoza.ble.helpers.BleUsability.READY
import com.dranoza.dranoza.ble.helpers.BleUsability.TURNED_OFF
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.CheckForEstimateAndVehicleAvailabilityUseCase
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.EstimateAndVehicleAvailabilityResult
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.geoPosition
import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.ACTION
import com.dranoza.dranoza.model.DelayStatusAction
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.DriverDelayResponse
import com.dranoza.dranoza.model.ExtendabilityViewState
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.VehicleMarkerData
import com.dranoza.dranoza.model.areNext30MinutesAvailable
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.dev.ble.BleDebugNavigationRequest
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.dev.ble.BleInteraction
import com.dranoza.dranoza.ui.drive.BleDisplayState.BLUETOOTH_CONNECTED
import com.dranoza.dranoza.ui.drive.BleDisplayState.BLUETOOTH_CONNECTING
import com.dranoza.dranoza.ui.drive.BleDisplayState.BLUETOOTH_NOT_IN_RANGE
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker.ActionType
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import com.dranoza.dranoza.ui.drive.dialogs.LateReturn
import com.dranoza.dranoza.ui.drive.dialogs.LateReturnData
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import com.dranoza.dranoza.ui.drive.zapmap.GracePeriodViewState
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapNavigationRequest
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.widgets.VehicleActionState
import com.dranoza.dranoza.widgets.VehicleButtonState
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import rx.subscriptions.Subscriptions
import timber.log.Timber

class DriveViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val permissionsHelper: PermissionsHelper,
    internal val locationHelper: LocationHelper,
    private val holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
    internal val timeHelper: TimeHelper,
    internal val featureSwitch: FeatureSwitch,
    private val mapLocationsManager: MapLocationsManager,
    internal val mapHelper: MapHelper,
    internal val homeZoneHelper: HomeZoneHelper,
    internal val locationRepository: FusedLocationRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    internal val driverRepository: DriverRepository,
    internal val parkingRulesUseCase: ParkingRulesUseCase,
    private val tools: BaseViewModelTools,
    private val bleHistoryRepository: BleHistoryRepository,
    internal val accountRepository: AccountRepository,
    internal val savedReservationHelper: SavedReservationHelper,
    internal val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    internal val vehicleInteractor: VehicleInteractor,
    private val persistenceHelper: PersistenceHelper,
    private val loggingHelper: LoggingHelper,
    internal val checkForEstimateAndVehicleAvailabilityUseCase: CheckForEstimateAndVehicleAvailabilityUseCase,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    internal val bleHelper: BleHelper,
    private val sharingHelper: SharingHelper,
    private val externalAppHelper: ExternalAppHelper,
    private val logoutNotifier: LogoutNotifier,
    private val networkHelper: NetworkHelper,
    private val driveScreenPermissionsTracker: DriveScreenPermissionsTracker,
    cancelTripNotifier: CancelTripNotifier,
    internal val reservationRepository: ReservationRepository,
    internal val updatePauseMembershipRepository: PausedMembershipRepository,
    private val errorHelper: ErrorHelper,
    private val reportManager: ReportManager,
    private val sessionManager: SessionManager,
    internal val chargingRepository: ChargingRepository,
    private val alertDialogHelper: AlertDialogHelper,
    internal val cantFindCarUseCase: CantFindCarUseCase,
    internal val driverDelayStatusRepository: DriverDelayStatusRepository
) : BaseViewModel(tools) {
    // Setting this to true calls reservationRepository.pickupTrip() on every assignment, even when
    // it was already true; setting false only changes the field. While it is true, device
    // positions move the floating vehicle marker (onGeoPositionUpdated,
    // centerOnLocationDotOrVehiclePin) and centreForFloating may centre on the device instead of
    // the vehicle.
    internal var pickedUp = false
        set(value) {
            field = value
            if (value) {
                reservationRepository.pickupTrip()
            }
        }

    // Written only by showBleTooltip: true while BLE is READY and the vehicle is scanning,
    // connecting, reconnecting, disconnected or held-not-scanning. shouldShowBleConnectingTooltip
    // also requires that the inspection button has not been tapped yet.
    internal var showBleNotConnectedTooltip = false

    // Last device position handed to onLocationUpdated. Each new fix is compared with this one,
    // not with the last fix that actually moved the marker.
    private var previousDevicePosition: GeoPosition? = null

    // Copied from the driver in driverSuccess and passed to openDialer; it stays null until a
    // driver has loaded.
    private var memberServicesPhoneNumber: String? = null

    // Only ever unsubscribed, in onPause.
    private var locationSubscription: Subscription? = null

    // Starts as an already-unsubscribed Subscription, so suspend() can call unsubscribe() before
    // anything real has been assigned.
    private var currentTripSubscription: Subscription = Subscriptions.unsubscribed()

    // True from onResume until suspend(). sheetStateChanged moves the camera only while it is
    // true.
    private var active = false

    // Paired with pendingOperationFirstAttempted: the lambda is the deferred work and the Instant
    // records its first attempt. The lambda starts null and the Instant starts at EPOCH.
    private var pendingOperation: (() -> Unit)? = null

    private var pendingOperationFirstAttempted: Instant = Instant.EPOCH

    // Set to true by setInProgress when an action reports InProgress, and writable through
    // setOperationInProgress.
    internal var operationInProgress = false

    // Guards getLocationUpdatesWhenFloatingDrive so only one delayed start is scheduled. onPause
    // resets it so the next onResume can schedule again.
    private var locationUpdatesStartedFlag = false

    // Hold-expiration countdown loop from holdCountDownTimer, cancelled by
    // unsubscribePickupScreenTimer or replaced through setTimerCoroutineJob.
    private var timerCoroutineJob: Job? = null

    // Delayed trip refresh from setDelayDurationForUpdateTripData. It is replaced on each call and
    // cancelled by unsubscribeDriveScreenTimer and handleCantFindCarResult.
    private var timerGracePeriodJob: Job? = null

    // Cancelled in handleCantFindCarResult before the result is routed.
    internal var timerCoroutineJobForCantFindCar: Job? = null

    // Adapter-state collector started by trackBleState. A new call cancels the old one, so only
    // one collector runs at a time.
    private var bleStateTracker: Job? = null

    // Collector of bleHelper.isUsable started by resumeBleWhenAvailable.
    private var bleUsableWatcher: Job? = null

    // One-shot java.util.Timer that starts floating location updates after 5 seconds. Its task
    // runs on the timer's own thread, not in viewModelScope, and onPause cancels it.
    private var locationUpdatesTimer: Timer? = null

    // Current reservation. setTrip is the path that runs handleNewTripDetails when the value
    // changes; a direct assignment skips those side effects. Most handlers read it and do nothing
    // while it is null.
    internal var trip: Trip? = null

    // Set by setMap or setupFloatingDriveScreen. Camera and marker helpers either return early or
    // pass null on while it is unset.
    internal var map: GoogleMap? = null

    // Scoped to this view model instance: the parking-fines warning interrupts only the first
    // end-trip tap of a floating trip.
    private var hasSeenParkingFinesWarning = false

    // Set from a push or by lateReturnTryAgain. While it is true, showNoActiveReservationsScreen
    // opens the search screen instead of the no-reservation screen. resetLateReturnPushFlag clears
    // it.
    private var showLateReturnBottomSheetView = false

    // Becomes true on the first AT_THE_CAR tap and stays true, which turns the BLE connecting
    // tooltip off for the rest of this instance.
    private var inspectionButtonTappedOnce = false

    // Makes showPermissionsPromptIfRequired act only once per view model, even when later trips
    // arrive.
    private var permissionsPromptchecked = false

    // Makes promptForBle show the enable-Bluetooth alert only once. Later calls only set the
    // BLUETOOTH_OFF state and return false.
    internal var bleAlreadyPrompted = false

    // Reset to 0 on every successful current-trip load. refetchTrip picks its delay from this
    // count and stops at 3, and refetchTripIfNecessary passes failureMismatchIsOk as true once the
    // count is above 0.
    internal var refetchesCount = 0

    // Default parking-rules link. A Local parking-rules result replaces it, and
    // showFloatingParkingRules opens it.
    private var flexDriveParkingRulesUrl: String =
        "https://help.example/hc/en-gb/articles/approved-flex-parking"

    // Tracking attribute paired with flexDriveParkingRulesUrl. It stays GENERIC until a Local
    // result supplies its own.
    private var flexParkingRulesUsed: FlexParkingRulesAttribute =
        FlexParkingRulesAttribute.GENERIC

    // onCameraIdle turns the locate-me button on only when the idle camera position equals this
    // value.
    internal var myLocationCenteredPosition: GeoPosition? = null

    // showUseZipcardDialog sets it back to false after showing either of its alerts.
    var isPendingFirstRoundTripUnlock = false

    // Null until driverSuccess. Status checks, payment dialogs and homeCountryIso lookups all have
    // to cope with the null case.
    internal var driver: Driver? = null

    // The account used for status checks and payment dialogs. driverSuccess fills it; until then
    // it holds the empty account.
    internal var selectedAccount: DriverAccount = emptyDriverAccount

    // Stored by onResume. determineServicesState hands it to bleHelper.serviceState.
    internal var bluetoothPermissionsState = PermissionsState.NOT_REQUESTED

    // Stored by onResume. addFloatingVehicleMarker and getLocationUpdatesWhenFloatingDrive use
    // device location only when it is ALL_GRANTED.
    private var locationPermissionsState = PermissionsState.NOT_REQUESTED

    val updateDeviceLocationLiveAction = SingleLiveAction()

    val hideLocationDotAction = SingleLiveAction()

    val actionShowAddHoldTimeDialog = SingleLiveEvent<List<HoldTimeCategory>>()

    val showParkingFinesDialogAction = SingleLiveAction()

    val showHoldExpiredDialogAction = SingleLiveAction()

    // Gets the formatted time left on the hold once a second, or ZERO_TIMER_STRING when the hold
    // had already expired at setup.
    val countdownTimerEvent = SingleLiveEvent<String>()

    val goToTripDetailsEvent = SingleLiveEvent<Trip>()

    val showLocationDetailsAction = SingleLiveEvent<String>()

    val showNoActiveReservationAction = SingleLiveAction()

    val goToMyTripsAction = SingleLiveAction()

    val doPickupCancelVehicleAction = SingleLiveAction()

    val updateReservationSuccessAction = SingleLiveAction()

    val stopLoadingButtonAnimationAction = SingleLiveAction()

    val actionRangeCheck = SingleLiveAction()

    val actionShowFloatingDrive = SingleLiveAction()

    val showLockError = SingleLiveEvent<ActionState>()

    val vehicleActionAnimationViewState = SingleLiveEvent<VehicleButtonState>()

    val actionRequestExtendVehicleAvailability = SingleLiveAction()

    val goToExtendTripDialogFragment = SingleLiveEvent<TripExtensionViewState>()

    val updateVehicleAvailabilitySuccessAction = SingleLiveEvent<VehicleAvailabilityEvent.VehicleAvailabilitySuccess>()

    val updateVehicleAvailabilityFailureAction = SingleLiveAction()

    val updateFailureAction = SingleLiveAction()

    val extendNotAvailableAction = SingleLiveAction()

    val enableExtendTripButtonAction = SingleLiveAction()

    val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()

    // Carries the action whose missing permissions or services the screen should explain. The
    // answer comes back through onPermissionsResult.
    val showPermissionsSoftPrompt = SingleLiveEvent<DriveScreenPermissionsTracker.ActionType>()

    // Posted with UNKNOWN_AVAILABILITY and extension allowed when offline or on an availability
    // failure, and with the computed state after a successful availability check.
    val notifyAvailabilityRequestEndedAction = SingleLiveEvent<ExtendabilityViewState>()

    val showGoToLocationSettingsDialogAction = SingleLiveAction()

    val showDirectionButtonAction = SingleLiveAction()

    val addVehicleMarkerAction = SingleLiveEvent<VehicleMarkerData>()

    val notifyBottomSheetStateChangedAction = SingleLiveAction()

    val notifyExtensionRequestStartedAction = SingleLiveAction()

    // Asks the screen to call the estimate and availability API for the posted trip. It is only
    // posted while the network is available.
    val callEstimateAndAvailabilityApiAction = SingleLiveEvent<Trip>()

    val showDriveRetryFragmentAction = SingleLiveEvent<String>()

    val showAllMarkersAction = SingleLiveAction()

    val centreMapAction = SingleLiveEvent<GeoPosition>()

    val addMapAction = SingleLiveAction()

    val showRoundTripDriveScreenAction = SingleLiveAction()

    val showInspectionDriveScreenAction = SingleLiveAction()

    val setLocationTextAction = SingleLiveEvent<String>()

    val showPickUpScreenAction = SingleLiveAction()

    val updateBookingTimeAction = SingleLiveEvent<String>()

    val updateTripEvent = SingleLiveEvent<Trip>()

    // Relays each cancellation result from CancelTripNotifier, which init collects for the life of
    // viewModelScope.
    val cancelTripAction = SingleLiveEvent<Result<*>>()

    val updateLicenseAction = SingleLiveAction()

    val redirectToWebAccountPageAction = SingleLiveAction()

    val navigateToCheckInAction = SingleLiveEvent<CheckInNavigationRequest>()

    val navigateToHelpAction = SingleLiveEvent<HelpNavigationRequest>()

    val navigateToElectricVehicleHelpCenterAction = SingleLiveEvent<String>()

    val navigateToReportingHubEvent = SingleLiveEvent<ReportingNavigationRequest>()

    val navigateToZapmapEvent = SingleLiveEvent<ZapmapNavigationRequest>()

    val navigateToCheckListEndTrip = SingleLiveEvent<CheckListEndTripNavigationRequest>()

    val inspectionTimerFlow = reportManager.inspectionTimerFlow

    // handleInspectionButtonClick and trackAtTheCarDriveSheetViewed read the current value of this
    // same reportManager StateFlow to decide what a tap means.
    val inspectionStateFlow = reportManager.inspectionStateFlow

    val actionShowBleNotConnectedTooltip = SingleLiveAction()

    val actionDismissBleNotConnectedTooltip = SingleLiveAction()

    val showEndTripInfoEvent = SingleLiveEvent<CheckListEndTripNavigationRequest>()

    val showInspectionSavedMessageAction = SingleLiveAction()

    val showEvChargingTooltipEvent = SingleLiveEvent<Boolean>()

    val showEvChargingButtonView = SingleLiveEvent<Boolean>()

    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()

    val showStopChargingTooltipEvent = SingleLiveEvent<Boolean>()

    val navigateToEnjoyYourDriveEvent = SingleLiveEvent<EnjoyYourTripNavigationRequest>()

    val tryEnableBluetoothAction = SingleLiveAction()

    val actionToLocationSettings = SingleLiveAction()

    val actionUseZipcard = SingleLiveAction()

    val actionGetConnectionHelp = SingleLiveAction()

    // A null value is posted to close the late-return sheet before a submit result is handled.
    val eventShowLateReturnBottomSheet = SingleLiveEvent<LateReturnData?>()

    val actionNavigateToSearchScreen = SingleLiveAction()

    val actionShowLateReturnFailedSnackBar = SingleLiveAction()

    val showGracePeriodEvent = SingleLiveEvent<GracePeriodViewState>()

    val showCantFindCarInlineProgressEvent = SingleLiveEvent<Boolean>()

    val showCantFindCarFullProgressPageAction = SingleLiveAction()

    val actionShowLateReturnNotifyBottomSheet = SingleLiveAction()

    val navigateToVehicleLocationDetailsEvent = SingleLiveEvent<Trip>()

    val navigateToLateReturnHelpOptionsEvent = SingleLiveEvent<String>()

    val navigateToErrorScreenAction = SingleLiveAction()

    // Holds the banner on screen, or null for none. Its tag is read back to tell whether the
    // waiting-for-car, still-waiting or late-return banner is showing, so each banner must keep
    // its tag.
    val driveViewBannerEvent = SingleLiveEvent<BannerData?>()

    val navigateToStillWaitingScreenEvent = SingleLiveEvent<ChangeCarOrCancelTripData>()

    val navigateToThankYouWaitingEvent = SingleLiveEvent<ThankYouWaitingData>()

    // The viewState delegate below writes this with setValue, and LiveData throws when setValue
    // runs off the main thread. So every viewState assignment must happen on the main thread,
    // which is why results that finish elsewhere are moved there with
    // viewModelScope.launch(Dispatchers.Main).
    val viewStateLiveData: MutableLiveData<DriveViewState> = MutableLiveData()

    // Every assignment to the view state is published to viewStateLiveData.
    internal var viewState: DriveViewState by Delegates.observable(DriveViewState()) { _, _, newValue ->
        viewStateLiveData.value = newValue
    }

    // Set by setCheckInDialogWantedDueToDeepLink and consumed by getAndSet(false). One deep-link
    // request therefore leads to at most one check-in dialog, and is dropped if it cannot be shown
    // when first checked.
    private val checkInDialogWantedDueToDeepLink = AtomicBoolean(false)

    var rangeChecked: Boolean = false

    // Paired with isDriverAPILoaded. setDriverAPICalled sets this flag and handleDriverResult sets
    // the other. While online, isDriverApiLoading treats called-but-not-loaded as loading, and
    // handleNewTripDetails starts the driver request only while this is false.
    internal var isDriverAPICalled = false

    var isDriverAPILoaded = false

    // Key passed to locationRepository.removeLocationUpdates in onPause to remove the location
    // requests made under this instance.
    @VisibleForTesting
    val identityHashCode: Int = System.identityHashCode(this)

    // Each interaction is copied with the current trip's serviceType as tripType, and
    // showBleInteraction is switched on so the debug data shows.
    private val bleInteractionObserver = Observer<BleInteraction> { interaction ->
        viewState = viewState.copy(
            showBleInteraction = true,
            bleDebugData =
            BleInteraction(
                interaction.timeStamp,
                interaction.operation,
                interaction.characteristic,
                interaction.data,
                interaction.success,
                tripType = trip?.serviceType
            )
        )
    }

    init {
        // The debug observer is added only under DEBUG_DRIVE_BLE. It uses observeForever, so
        // onPause and onCleared remove it by hand and onResume adds it back under the same flag.
        if (featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE)) {
            bleHistoryRepository.latestBleInteraction
                .observeForever(bleInteractionObserver)
        }

        // Collection is bound to viewModelScope and ends when the view model is cleared.
        cancelTripNotifier.collect(viewModelScope) {
            cancelTripAction.postValue(it)
        }
    }

    // With full location permission the marker goes at the device's last known position, otherwise
    // at the vehicle's stored position. The third argument tells the marker whether that position
    // lies inside the trip's home zone.
    private fun addFloatingVehicleMarker() {
        if (locationPermissionsState == PermissionsState.ALL_GRANTED) {
            withLastKnownPosition { position ->
                trip?.let {
                    mapLocationsManager.addFloatingDriveVehicleMarker(map, position, inValidZipzone(position, it))
                }
            }
            // Returning here keeps the vehicle-position fallback below from also running; the
            // position lookup above finishes later in its own coroutine.
            return
        }
        trip?.let { trip ->
            mapLocationsManager.addFloatingDriveVehicleMarker(
                map,
                trip.vehicle.position,
                inValidZipzone(trip.vehicle.position, trip)
            )
        }
    }

    // Rebuilt on every read from the stored permission states, so it reflects the values from the
    // latest onResume.
    private val determineServicesState: ServicesState
        get() = ServicesState(
            locationHelper.serviceState(locationPermissionsState),
            bleHelper.serviceState(bluetoothPermissionsState)
        )

    // True when the trip has started or a first unlock was saved for it; false without a trip.
    internal val hasAlreadyBeenUnlocked: Boolean
        get() = trip?.let { it.hasBeenStarted() || savedReservationHelper.hasFirstUnlockTrip(it) } ?: false

    // This and the two getters below fall back to the text unknown while there is no trip, so BLE
    // prompt tracking still sends all three attributes.
    private val reservationIdAttribute: EventAttribute
        get() = EventAttribute("Reservation ID", trip?.reservationId ?: "unknown")

    private val tripTypeAttribute: EventAttribute
        get() = EventAttribute("Trip Type", trip?.serviceType?.trackableName ?: "unknown")

    private val vehicleIdAttribute: EventAttribute
        get() = EventAttribute("Vehicle ID", trip?.vehicle?.id ?: "unknown")

    internal fun dismissBleNotConnectedTooltip() {
        actionDismissBleNotConnectedTooltip.call()
    }

    // Only the latest parked operation survives: a second call while services are off replaces the
    // first one and restarts its 30-second window.
    private fun checkPermissions(action: DriveScreenPermissionsTracker.ActionType, operation: () -> Unit) {
        // With every service on, the call is tracked as already on and the operation runs
        // synchronously, before this method returns.
        if (determineServicesState.allEnabled) {
            driveScreenPermissionsTracker.trackAllAlreadyOn(action)
            operation.invoke()
        } else {
            // The parked work and its timestamp are read later by onPermissionsResult through
            // shouldExecutePendingResult.
            pendingOperation = operation
            pendingOperationFirstAttempted = timeHelper.currentInstant

            showPermissionsSoftPrompt.postValue(action)
        }
    }

    private fun checkForReportUpdates() {
        // testAndClearUnnotifiedChanges both reads and clears, so the saved-inspection message
        // appears once per batch of changes.
        if (reportManager.testAndClearUnnotifiedChanges()) {
            showInspectionSavedMessageAction.call()
        }
    }

    private fun handleCurrentTripSuccess(trip: Trip?) {
        // The back-off count restarts on every successful load. setTrip may run
        // handleNewTripDetails before the loading flag and the layout choice below.
        refetchesCount = 0
        setTrip(trip)
        // isLoading stays true only while the driver request is still pending and the network is
        // available.
        viewState = viewState.copy(isLoading = isDriverApiLoading())

        val currentTrip = this.trip
        if (currentTrip == null) {
            showNoActiveReservationsScreen()
            return
        }

        // The start time is saved in a separate main-thread coroutine; the screen setup below does
        // not wait for it.
        currentTrip.startTime?.also {
            viewModelScope.launch(Dispatchers.Main) {
                savedReservationHelper.saveTripStartTime(currentTrip, it)
            }
        }

        // Grace is checked before isActive, and that check can also schedule a delayed refresh of
        // the trip.
        when (showScreenType(currentTrip)) {
            // Drive layout, in order: availability and extension data, direction button, map and
            // layout setup, any deep-linked check-in, the EV charging UI and the can't-find-car
            // view.
            DriveScreenType.SHOW_DRIVE -> {
                requestEstimateAndVehicleAvailability()
                showDirectionButtonAction.call()
                setupForActiveTrip()
                showCheckInDialogWantedDueToDeeplink()
                showEvChargingToolTip(currentTrip)
                showCantFindCar()
            }

            DriveScreenType.SHOW_GRACE_PERIOD -> {
                // The title uses the vehicle name and the formatted start time, or an empty string
                // when there is no start time.
                val data = GracePeriodViewState(
                    imageUrl = currentTrip.vehicle.imageUrl,
                    title = resourceHelper.getString(
                        R.string.grace_period_title,
                        currentTrip.vehicle.name,
                        currentTrip.startTime()?.let { timeHelper.friendlyTimeFormatWithExtension(it) } ?: ""
                    )
                )
                showGracePeriodEvent.postValue(data)
            }

            DriveScreenType.SHOW_NO_TRIP -> {
                showNoActiveReservationsScreen()
            }
        }
    }

    // Without a map nothing happens. A picked-up trip moves the floating marker to the device
    // position. Otherwise the camera animates to the vehicle position of this.trip, not of the
    // parameter.
    private fun centerOnLocationDotOrVehiclePin(trip: Trip?) {
        val map = this.map ?: return
        if (pickedUp) {
            withLastKnownPosition { deviceLocation ->
                if (trip != null) {
                    updateDriveVehicleMarker(
                        map,
                        trip.homeZone,
                        deviceLocation
                    )
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                this@DriveViewModel.trip?.vehicle?.position?.let { mapHelper.animateCameraToPosition(map, it, true) }
            }
        }
    }

    // Used when location permission is not fully granted, so only the trip's stored vehicle
    // position is available.
    private fun centerOnVehicleUsingTrip(trip: Trip?) {
        if (trip != null) {
            mapHelper.animateCameraToPosition(map, trip.vehicle.position, true)
        }
    }

    // Shows BLUETOOTH_OFF with a callback that re-posts the drive-screen permissions prompt, then
    // starts watching for BLE to become usable so resumeBle can run.
    private fun bleNeeded() {
        showBleState(BleDisplayState.BLUETOOTH_OFF) {
            showPermissionsSoftPrompt.setValue(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED)
        }
        resumeBleWhenAvailable()
    }

    // One connection attempt with a 15-second timeout, and nothing without a trip. Error outcomes
    // change nothing on screen.
    internal fun checkBleConnection() {
        trip?.let {
            viewModelScope.launch(Dispatchers.Main) {
                val connection = bleHelper.requestVehicleBleConnection(
                    trip = it,
                    maxConnectionAttempts = 1,
                    vehicleConnectionTimeoutSeconds = 15
                )
                when (connection) {
                    is VehicleBleConnectionOutcome.Connected -> {
                        // Connected: show the connected state, then resync only when the saved
                        // reservation data says a force sync is needed.
                        showBleState(BLUETOOTH_CONNECTED)
                        checkSyncStatus()
                    }

                    is VehicleBleConnectionOutcome.MeSharing -> {
                        // MeSharing ends the BLE check, shows the trip contents and drops the
                        // BLE-at-start state, then re-evaluates the can't-find-car view.
                        viewState = viewState.copy(
                            isLoading = isDriverApiLoading(),
                            isCheckBleState = false,
                            isShowTripContents = true,
                            isBleAtTripStart = false
                        )
                        showCantFindCar()
                    }

                    is VehicleBleConnectionOutcome.Error -> Unit
                }
            }
        }
    }

    // Reads the force-sync marker from SavedReservationHelper and resyncs the user in a coroutine
    // only when it says so.
    internal fun checkSyncStatus() {
        trip?.let { trip ->
            if (savedReservationHelper.isForceSyncNeeded(trip)) {
                resyncBle(trip)
            }
        }
    }

    // True when no registration token is stored for the current user. Honk, lock, unlock and end
    // trip then show the verification sheet instead of acting.
    private fun deviceNotRegistered(): Boolean {
        return !registrationCredentialsHelper.containsTokenForCurrentUser()
    }

    // Resets the in-progress state set by setInProgress. Each action handler calls it as soon as
    // its ActionState reports operationEnded.
    private fun clearInProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            clearInProgressLaunch(onError = null, onFinally = null)
        }
    }

    // Called on each geo position update of a round trip and on location timeout.
    private fun completePendingCellularRoundTripUnlock(trip: Trip) {
        viewModelScope.launch(Dispatchers.Main) {
            completePendingCellularRoundTripUnlockLaunch(trip, onFinally = null)
        }
    }

    private fun doorsOpenCheckCancelLock() {
        viewModelScope.launch(Dispatchers.Main) {
            bleHelper.cancelLock()
        }
    }

    // Debug aid behind SHOW_VEHICLE_ACTION_RESULTS. It shows the prefix and the state's simple
    // class name, for example honk: InProgress.
    private fun debugActionState(prefix: String = "Debug", actionState: ActionState) {
        if (featureSwitch.isEnabled(FeatureFlag.SHOW_VEHICLE_ACTION_RESULTS)) {
            showMessage("$prefix: ${actionState.javaClass.simpleName}")
        }
    }

    // Per-user key: userId u1 with EV_RESERVATION_COUNTER gives u1_EV_RESERVATION_COUNTER. A null
    // userId gives the prefix null_, because Kotlin string templates print null.
    private fun deriveKeyCounter(userId: String?, counterKey: String): String = "${userId}_$counterKey"

    // Per-reservation key: reservation R9 with DRIVER_DELAY_BOTTOM_SHEET gives
    // R9_DRIVER_DELAY_BOTTOM_SHEET.
    private fun deriveKeyToken(reservationId: String, reservationIdKey: String): String =
        "${reservationId}_$reservationIdKey"

    private fun goToUpdatePaymentScreen() {
        // Without a driver nothing happens. With one, the payment method dialog opens only if the
        // selected account allows card updates; otherwise the generic failure message shows.
        driver?.let {
            if (selectedAccount.canUpdateCC()) {
                showAdyenPaymentMethodDialog.postValue(
                    AdyenPaymentMethodNavigationRequest(
                        selectedAccount.primaryBillingOption,
                        EventAttribute.Attribute.DRIVE_SOURCE,
                        it.homeCountryIso
                    )
                )
            } else {
                showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    private fun handleCategoriesReceived(categories: List<HoldTimeCategory>) {
        // An empty list is handled like a failed request and only shows the generic failure
        // message.
        if (categories.isEmpty()) {
            handleNoCategories()
        } else {
            actionShowAddHoldTimeDialog.postValue(categories)
        }
    }

    private fun extendTrip(trip: Trip?) {
        // extendInProgress is set before the coroutine starts, so the view can show progress at
        // once. handleEstimate... and handleTripUpdateResult set it back to false.
        viewState = viewState.copy(extendInProgress = true)

        viewModelScope.launch(Dispatchers.Main) {
            extendTripWork(trip ?: return@launch, onError = null, onFinally = null)
        }
    }

    private fun getExpiredHoldTime(trip: Trip): Boolean {
        // True only once the current local time is strictly after the hold expiration; an equal
        // time still counts as not expired.
        return timeHelper.currentLocalDateTime.isAfter(trip.holdExpirationTime)
    }

    // Needs a trip. With a trip but no driver yet, it starts the deep-link check-in launch instead
    // and answers false.
    private fun canShowCheckInDialogAfterStart(actionState: ActionState? = null): Boolean {
        return if (trip != null) {
            if (driver != null) {
                shouldShowCheckInDialog(actionState)
            } else {
                showCheckInDialogFromDeeplink()
                false
            }
        } else {
            false
        }
    }

    // The deep-link source is added only once. After the first drive-screen view event the tracker
    // flag is reset, so later views leave it out.
    private fun getViewedAttributes(trip: Trip?, isExtendAvailable: Boolean): Map<String, Any?> {
        val attributes = HashMap<String, Any?>()
        trip?.let {
            attributes.putAll(trip.tripAttributeMap())
        }
        attributes["Extend Available"] = isExtendAvailable

        if (tracker.isFromDriveDeepLink) {
            val deepLinkSource = EventAttribute.Attribute.DEEP_LINK_SOURCE
            attributes[deepLinkSource.name] = deepLinkSource.value as String
            tracker.isFromDriveDeepLink = false
        }

        return attributes
    }

    // errorReason is the failure detail, succeeded on success, or an empty string after a network
    // failure.
    private fun getExtendAttemptedAttributes(
        trip: Trip?, timeFrame: Int, extendSuccess: Boolean, errorReason: String?
    ): Map<String, Any?> {
        val attributes = HashMap<String, Any?>()
        trip?.let {
            attributes.putAll(trip.tripAttributeMap())
        }
        attributes["Selected Extension Timeframe"] = timeFrame
        attributes["Extend Success"] = extendSuccess
        attributes["Reason"] = errorReason

        return attributes
    }

    // Case-insensitive under Locale.US: ONGOING becomes In Progress, upcoming becomes Upcoming,
    // and null or any other status becomes an empty string.
    private fun getTripDetailStatusText(status: String?): String =
        when (status?.lowercase(Locale.US)) {
            "upcoming" -> "Upcoming"
            "ongoing" -> "In Progress"
            else -> ""
        }

    // Round trips centre here, on the trip's start location, when moveCamera runs.
    private fun centreMapOnStartLocation() {
        trip?.let {
            centreMapAction.postValue(it.startLocation().position)
        }
    }

    // Needs full location permission, a picked-up floating trip and no start already scheduled.
    // The TimerTask fires once after 5000 ms, starts the updates and cancels its own timer.
    private fun getLocationUpdatesWhenFloatingDrive() {
        if (locationPermissionsState == PermissionsState.ALL_GRANTED && pickedUp) {
            val trip = trip
            if (trip != null && trip.isFloating && !locationUpdatesStartedFlag) {
                locationUpdatesStartedFlag = true
                val timer = Timer()
                locationUpdatesTimer = timer
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        startLocationUpdates()
                        timer.cancel()
                    }
                }, 5000)
            }
        }
    }

    // Posts the start location and whether the trip is floating; the view draws the marker from
    // that.
    internal fun addVehicleMarker() {
        trip?.let {
            addVehicleMarkerAction.postValue(
                VehicleMarkerData(
                    geoPosition = it.startLocation.position,
                    isFloating = it.isFloating()
                )
            )
        }
    }

    private fun centreForFloating() {
        // Device location is used only when the vehicle is picked up and the location permissions
        // are granted; otherwise the map centres on the vehicle.
        if (pickedUp && permissionsHelper.granted(context, *locationPermissions())) {
            centreMapOnMe()
            return
        }
        centreMapOnVehicle()
    }

    private fun centreMapOnVehicle() {
        trip?.vehicle?.position?.let {
            centreMapAction.postValue(it)
        }
    }

    private fun centreMapOnMe() {
        viewModelScope.launch(Dispatchers.Main) {
            withLastKnownPosition { centreMapAction.postValue(it) }
        }
    }

    // Whole metres from getDistanceInMeters, truncated: 12.7 becomes 12.
    private fun Location.formattedDistanceTo(position: GeoPosition): String =
        locationHelper.getDistanceInMeters(position, geoPosition()).toInt().toString()

    // Location.accuracy is in metres and is truncated here: 35.8 becomes 35.
    private fun Location.formattedAccuracy() = accuracy.toInt().toString()

    // Confirming retries the lock with checkStatus false and afterDoorCheck true. Cancelling tells
    // bleHelper to cancel the pending lock.
    private fun handleOpenDoorStatus() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                R.string.doors_open_status_question,
                R.string.doors_open_status_message,
                "",
                "",
                "",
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

    internal fun handleHonkState(actionState: ActionState) {
        // operationEnded clears the in-progress state first. The button animation state is then
        // set from the same ActionState before the outcome itself is handled.
        if (actionState.operationEnded) {
            clearInProgress()
        }

        debugActionState("honk", actionState)

        val action = VehicleAction.HONK
        setVehicleButtonState(actionState, action)

        // For honk, successes and vehicle-side errors are silent. Only prompts, account and
        // connection problems and UserTryAgain produce UI.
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
                showTroubleConnectionWithCarAlert()
            }
        }
    }

    private fun handleOffline(actionState: ActionState, fallbackHandler: () -> Unit) {
        // bleConnectionFailed takes priority: the out-of-range alert replaces the fallback, so a
        // failed BLE link is reported as distance rather than vehicle trouble.
        if (actionState.bleConnectionFailed) {
            showNotInRangeAlert()
        } else {
            fallbackHandler()
        }
    }

    private fun handleHandsetNoConnection(actionState: ActionState) {
        if (actionState.bleConnectionFailed) {
            showNotInRangeAlert()
        } else {
            showNoHandsetConnectionAlert()
        }
    }

    // Unlike honk, the lock logs every state, posts showLockError for ignition-on and open-door
    // errors, and answers a door check with a confirmation sheet.
    internal fun handleLockState(actionState: ActionState) {
        Timber.tag(TAG).d(actionState.toString())
        debugActionState("lock", actionState)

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

            // The door check asks the user to confirm before a second lock attempt (see
            // handleOpenDoorStatus).
            ActionState.DoorCheckRequired -> {
                handleOpenDoorStatus()
            }
            else -> {
                // Every state not listed above, such as BLE connection failure, range check or car
                // not found, falls back to the trouble-connecting alert.
                showTroubleConnectionWithCarAlert()
            }
        }
    }

    // Only setTrip calls this, and only when the trip changes to a non-null value.
    private fun handleNewTripDetails(
        trip: Trip,
        previousTripValue: Trip?
    ) {
        // Order: one-time permissions prompt, clearing of stale persisted flags and BLE resume, a
        // first driver request, end-button state, report manager, then the refetch check.
        showPermissionsPromptIfRequired(trip)
        handleTripChange(trip, previousTripValue)

        //check if driver details api is called
        if (!isDriverAPICalled) {
            // The driver request starts only while isDriverAPICalled is false, so a driver already
            // requested elsewhere is not fetched again.
            viewModelScope.launch(Dispatchers.Main) {
                handleNewTripDetailsWork(onError = null, onFinally = null)
            }
        }

        updateDriveButtonsState(trip)
        reportManager.onTripLoaded(trip)

        // Runs last, so the refetch decision sees the trip already handed to the report manager
        // and the updated buttons.
        refetchTripIfNecessary(trip)
    }

    internal fun handleDelayStatusResult(result: Result<ApiResult>, selectedOption: LateReturn?) {
        // Closes the late-return sheet first by posting null.
        eventShowLateReturnBottomSheet.postValue(null)
        // Success means a Success whose ApiResult is present and isSuccessful. ON_TIME gets its
        // own message, and the notify banner is then removed.
        if (result is Result.Success<*> && (result.data as ApiResult?)?.isSuccessful == true) {
            val message = if (selectedOption == LateReturn.ON_TIME) {
                resourceHelper.getString(R.string.late_return_success_on_time)
            } else {
                resourceHelper.getString(R.string.late_return_success_message)
            }

            showMessage(message)
            hideLateReturnNotifyBannerIfPresented()
        } else if (result is Result.NetworkFailure) {
            // Both failure paths put the notify banner back (round trips only) before showing the
            // no-internet dialog or the failure snackbar.
            checkForLateReturnNotifyBanner()
            actionShowNoInternetDialog.call()
        } else {
            checkForLateReturnNotifyBanner()
            actionShowLateReturnFailedSnackBar.call()
        }
    }

    private fun handleExtendFailure() {
        // Also asks the view to request vehicle availability again and tracks the unavailable
        // screen before the sheet opens.
        actionRequestExtendVehicleAvailability.call()
        track(Tracker.TrackableAction.EXTENSION_UNAVAILABLE_SCREEN_VIEWED)
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                R.string.extend_trip_dialog_title_unavailable,
                R.string.extend_trip_dialog_text_unavailable,
                "",
                "",
                "",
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

    internal fun handleHoldTimeCategoriesResult(result: Result<List<HoldTimeCategory>>) {
        // A Success with null data counts as an empty list and shows the same failure message as a
        // failed request.
        if (result is Result.Success) {
            handleCategoriesReceived(result.data ?: emptyList())
        } else {
            handleNoCategories()
        }
    }

    private fun handleNoCategories() {
        showMessage(R.string.generic_failure_message)
    }

    internal fun handleGetDriverDelayStatus(result: Result<DriverDelayResponse>) {
        // isLoading is cleared for every result. Failures and network failures then end silently;
        // only a Success on a round trip is acted on.
        viewState = viewState.copy(isLoading = false)

        if (result is Result.Failure) {
            return
        } else {
            if (result is Result.Success) {
                if (lateReturnEnabled) {
                    val driverDelayResponse: DriverDelayResponse? =
                        result.data as DriverDelayResponse?
                    when (driverDelayResponse?.currentDelayStatus) {
                        DelayStatusAction.Unknown -> {
                            // The bottom sheet is shown once per reservation, the banner afterwards
                            trip?.run {
                                if (persistenceHelper.readBooleanEntry(
                                        deriveKeyToken(
                                            reservationId,
                                            "DRIVER_DELAY_BOTTOM_SHEET"
                                        )
                                    )
                                ) {

                                    // The sheet was already shown for this reservation, so the
                                    // banner is shown instead.
                                    showLateReturnNotifyBanner()

                                } else {
                                    // The flag is saved before the sheet is requested, so even a
                                    // sheet the user never sees counts as shown.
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
                            // Any known delay status means the driver already answered, so the
                            // notify banner is removed if it is the one showing.
                            hideLateReturnNotifyBannerIfPresented()
                        }
                    }
                }
            } else if (result is Result.NetworkFailure) {
                return
            }
        }
    }

    // Background refresh path. It only publishes availability success or failure and never opens
    // the extend dialog, unlike handleEstimateVehicleAvailabilityActionResult.
    internal fun handleEstimateAndVehicleAvailability(estimateAndVehicleAvailabilityState: EstimateAndVehicleAvailabilityResult?) {
        viewState = viewState.copy(extendInProgress = false)

        when (estimateAndVehicleAvailabilityState) {
            is EstimateAndVehicleAvailabilityResult.Success -> {
                estimateAndVehicleAvailabilityState.vehicleAvailability?.run {
                    updateVehicleAvailabilitySuccessAction.postValue(this)
                }
            }

            is EstimateAndVehicleAvailabilityResult.VehicleAndCostEstimateFail -> {
                // Availability failures are reported only when a failure availability object came
                // back; cost-estimate failures alone map to updateFailureAction.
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
                // Network failure re-enables the extend button and shows the connection message.
                enableExtendTripButtonAction.call()
                showMessage(resourceHelper.getString(R.string.connect_failure_message))
            }

            else -> {}
        }
    }

    // Extend-button path. With availability data, the 30 minutes after the trip end decide: not
    // available blocks extension, unknown opens the edit-trip screen, anything else opens the
    // extend dialog with the cost estimates. Partial failures also lead to the edit screen, and a
    // general failure says extension is not available.
    internal fun handleEstimateVehicleAvailabilityActionResult(estimateAndVehicleAvailabilityResult: EstimateAndVehicleAvailabilityResult?,trip:Trip) {
        viewState = viewState.copy(extendInProgress = false)

        when (estimateAndVehicleAvailabilityResult) {
            is EstimateAndVehicleAvailabilityResult.Success -> {
                estimateAndVehicleAvailabilityResult.vehicleAvailability?.run {
                    updateVehicleAvailabilitySuccessAction.postValue(this)
                    // Precondition: trip.endTime is non-null here. requestTripExtensionDetails
                    // only starts a request when the trip has both start and end times.
                    when (availability.areNext30MinutesAvailable(trip.endTime!!)) {

                        VehicleAvailabilityState.IS_NOT_AVAILABLE -> {
                            extendNotAvailableAction.call()
                        }
                        VehicleAvailabilityState.UNKNOWN_AVAILABILITY -> {
                            redirectToEditTripScreen(trip)
                        }
                        else -> {
                            goToExtendTripDialogFragment.postValue(
                                    TripExtensionViewState(
                                            extendList = estimateAndVehicleAvailabilityResult.costEstimateList,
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
                extendNotAvailableAction.call()
            }

            is EstimateAndVehicleAvailabilityResult.NetworkFailure -> {
                enableExtendTripButtonAction.call()
                showMessage(resourceHelper.getString(R.string.connect_failure_message))
            }

            else -> {}
        }
    }

    internal fun handleParkingRulesResult(result: ParkingRulesUseCase.ResultType) {
        // Only Local results change the link, the tracking attribute and the municipality shown.
        // Every result still adds the floating marker.
        if (result is ParkingRulesUseCase.ResultType.Local) {
            flexDriveParkingRulesUrl = result.url
            flexParkingRulesUsed = result.linkTypeTrackingAttribute
            viewState = viewState.copy(
                floating = FloatingDriveViewState(result.municipality)
            )
        }
        addFloatingVehicleMarker()
    }

    internal fun handlePauseMemberShipResult(result: Result<*>) {
        // Success shows the resumed toast and reloads the driver with the cache cleared. Any other
        // result shows the resume error sheet.
        when (result) {
            is Result.Success<*> -> {
                showMessage(resourceHelper.getString(R.string.resume_toast_title))
                refreshDriver(true)
            }
            else -> showResumeErrorBottomSheet()
        }
    }

    private fun handlePaymentFailure(viewStatus: PaymentFailureViewStatus) {
        // The two writes reach observers as separate emissions: the charges dialog flag clears
        // now, and the failure status follows once the launched coroutine runs on the main thread.
        viewState = viewState.copy(showAdditionalChargesDialog = false)
        viewModelScope.launch(Dispatchers.Main) {
            viewState = viewState.copy(paymentFailureViewStatus = viewStatus)
        }
    }

    // Floating pickup. The button animates as UNLOCK, but the in-progress marker uses
    // START_FLOATING. On any success the check-in dialog may open, the floating drive view shows
    // and the trips cache is cleared.
    internal fun handlePickupUnlockActionState(actionState: ActionState, wasInitialUnlock: Boolean = true) {
        debugActionState("floating pickup", actionState)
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
                // wasInitialUnlock defaults to true here, so the check-in decision rests on
                // canShowCheckInDialogAfterStart unless the always-show flag is on.
                if (isCheckinWanted(wasInitialUnlock, actionState)) {
                    showCheckInDialog()
                }
                actionShowFloatingDrive.call()

                reservationRepository.clearTripsCache()
            }
            ActionState.PromptForBle -> promptForBle()
            ActionState.PromptForLocation -> showLocationServicesPrompt()
            ActionState.OtherOperationInProgress -> Unit
            ActionState.FailureActionState.NoActiveReservation -> showNoActiveReservationAction.call()
            ActionState.FailureActionState.AccountSuspended -> showAccountSuspendedAlert()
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

    internal fun handleTripDetailResult(result: Result<Trip>) {
        viewState = viewState.copy(isLoading = false)
        // Only a non-null, non-cancelled trip that has a status opens its details; everything else
        // goes to the trips list.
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
        // The delay request wins when the trip is ongoing, started, near its end and the car is
        // not available afterwards. Otherwise round trips hide the late-return banner.
        when {
            shouldShowDriverDelayRequest(
                currentTrip,
                isCarAvailableForNextThirtyMinutes
            ) -> showDriverDelayRequest(currentTrip)
            lateReturnEnabled -> hideLateReturnNotifyBannerIfPresented()
        }
    }

    // Main unlock handler. wasInitialUnlock marks the trip's first unlock and controls the
    // check-in and end-of-trip banner logic below.
    internal fun handleUnlockState(actionState: ActionState, wasInitialUnlock: Boolean) {
        debugActionState("unlock", actionState)
        if (actionState.operationEnded) {
            clearInProgress()
        }
        setVehicleButtonState(actionState, VehicleAction.UNLOCK)
        when (actionState) {
            ActionState.RangeCheckRequired -> actionRangeCheck.call()
            ActionState.PreviousRideInProgress -> showRideInProgressDialog(R.string.action_unlock)
            ActionState.InProgress -> {
                setInProgress(VehicleAction.UNLOCK)

                // The report manager hears about the first unlock attempt only for trips with the
                // updated check-in that have not been unlocked yet.
                trip?.let {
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
                // True when the waiting-for-car or still-waiting banner is the one currently held
                // by driveViewBannerEvent.
                fun shouldShowEndTripBanners(): Boolean {
                    return driveViewBannerEvent.value?.tag == BANNER_TAG_WAITING_FOR_CAR ||
                            driveViewBannerEvent.value?.tag == BANNER_TAG_STILL_WAITING_FOR_CAR
                }

                // Only after a first unlock while a waiting banner shows: availability for the
                // next thirty minutes, fetched in a coroutine, decides whether the delay request
                // appears.
                if (wasInitialUnlock && shouldShowEndTripBanners()) {
                    trip?.let { tripDetails ->
                        viewModelScope.launch(Dispatchers.Main) {
                            val isCarAvailable = reservationRepository
                                .isCarAvailableForNextThirtyMinutes(tripDetails)

                            handleTripEndBannerDisplay(tripDetails, isCarAvailable)
                        }
                    }
                }

                // Trips with the updated check-in go through the report manager and the
                // car-unlocked sheet. The older path may open the check-in dialog, but never while
                // the new drive bottom sheet is in use.
                if (reportManagerCheckinWanted()) {
                    // onStartTrip runs on the first unlock, or on every unlock when
                    // ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK is on; the trip data is reloaded
                    // either way.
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
                reservationRepository.clearTripsCache()
            }
            ActionState.Idle -> Unit
            // These states produce no UI here; setVehicleButtonState above has already marked the
            // action COMPLETED.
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

    // Each branch shows its own UI and yields a short label, which is then logged as a
    // RuntimeException. Pre-authorisation failures are logged twice: once with the mapped details,
    // once with the label.
    private fun handleUpdateReservationFailure(tripFailure: TripUpdateResult.Failure) {
        val errorMessage = when (tripFailure) {
            is TripUpdateResult.Failure.PreAuthenticationFailure -> {
                handlePaymentFailure(PaymentFailureViewStatus.PREAUTH_FAILURE)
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
                // Any other failure shows the edit-trip failure alert with the server detail,
                // stops the button animation, and logs that detail as the message.
                showReservationCreationFailedAlert(
                    resourceHelper.getString(R.string.edit_trip_failure), tripFailure.detail
                )
                stopLoadingButtonAnimationAction.call()
                tripFailure.detail
            }
        }
        loggingHelper.logException(RuntimeException(errorMessage))
    }

    // The ride counts as just started when it was started now or within the last 30 minutes.
    private fun hasRideJustBeenStarted(
        rideTrip: Trip,
        actionState: ActionState?,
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
        // Only the late-return banner is cleared; any other banner on screen stays. The check
        // works because this constant and LATE_RETURN_NOTIFY_TAG hold the same text.
        if (driveViewBannerEvent.value?.tag == BANNER_TAG_LATE_RETURN_NOTIFY) {
            driveViewBannerEvent.postValue(null)
        }
    }

    internal fun hideWaitingForCarBanner() {
        // setValue needs the main thread, hence the launch.
        viewModelScope.launch(Dispatchers.Main) {
            driveViewBannerEvent.value = null
        }
    }

    // Posts once per second until getExpiredHoldTime turns true, then fires the expired dialog.
    // Cancelling timerCoroutineJob ends the loop at its delay, and the dialog does not show.
    private fun holdCountDownTimer(time: LocalDateTime, trip: Trip) {
        timerCoroutineJob = viewModelScope.launch {
            while(!getExpiredHoldTime(trip)) {
                val countdownValue = timeHelper.formatHoldExpirationDuration(time)
                countdownTimerEvent.postValue(countdownValue)
                delay(1000)
            }
            showHoldExpiredDialogAction.call()
        }
    }

    // True when the position lies inside the trip's home zone. A null trip passes a null zone on
    // to homeZoneHelper.
    private fun inValidZipzone(position: GeoPosition, trip: Trip?) =
        homeZoneHelper.inAValidZone(position, trip?.homeZone)

    private fun isCheckinWanted(wasInitialUnlock: Boolean, actionState: ActionState): Boolean {
        // && binds tighter than ||: the flag alone is enough; otherwise it needs a first unlock
        // and canShowCheckInDialogAfterStart.
        return featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK) ||
            wasInitialUnlock && canShowCheckInDialogAfterStart(actionState = actionState)
    }

    // Tags compared against driveViewBannerEvent.value to tell which banner is showing.
    companion object {
        private const val BANNER_TAG_WAITING_FOR_CAR = "WAITING_FOR_CAR_TAG"
        private const val BANNER_TAG_STILL_WAITING_FOR_CAR = "STILL_WAITING_FOR_CAR_TAG"
        private const val BANNER_TAG_LATE_RETURN_NOTIFY = "LATE_RETURN_NOTIFY_TAG"
    }

    private fun isTripStarted(): Boolean {
        // Started if the trip says so or a first unlock was saved. A null trip is still passed on
        // to hasFirstUnlockTrip.
        return (trip?.hasBeenStarted() ?: false) || savedReservationHelper.hasFirstUnlockTrip(trip)
    }

    // Only trips with the updated check-in qualify, and then only when the report manager needs a
    // check-in or the always-show flag is on.
    private fun reportManagerCheckinWanted(): Boolean = trip?.isUpdatedCheckinEnabled() == true && (reportManager.checkinNeeded() || featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK))

    // Reached for UNLOCK button states. When an unlock ends without success (state COMPLETED)
    // while a check-in is still needed, the report manager state is reset.
    private fun resetReportManagerIfRequired(actionState: VehicleActionState) {
        if (reportManager.checkinNeeded() && actionState == VehicleActionState.COMPLETED) {
            reportManager.resetState()
        }
    }

    private fun resetLateReturnPushFlag() {
        showLateReturnBottomSheetView = false
    }

    // Both the trip and the ENABLE_ZAP_MAP flag must allow it.
    private fun isZapMapEnabled(trip: Trip) = trip.hasZapMap() && featureSwitch.isEnabled(FeatureFlag.ENABLE_ZAP_MAP)

    // Log details for a pre-authorisation failure. A missing driver id or error code becomes
    // unknown, and account_status_normal is the inverse of accountStatusIsNotNormal.
    private fun mapPreAutFailure(
        preAuthFailure: TripUpdateResult.Failure.PreAuthenticationFailure,
    ): Map<String, String> {
        return mapOf(
            "driver_id" to (driver?.id ?: "unknown"),
            "account_id" to selectedAccount.id,
            "status_code" to preAuthFailure.status.toString(),
            "error_code" to (preAuthFailure.code ?: "unknown"),
            "account_status_normal" to selectedAccount.accountStatusIsNotNormal.not().toString()
        )
    }

    // Replaces any earlier scheduled refresh. The delay runs from now to tripEndTime: at 10:00
    // with a target of 10:45 it waits 2,700,000 ms. A target in the past gives a zero or negative
    // delay, and delay then returns at once. After the wait the trip is reloaded with the cache
    // cleared.
    private fun setDelayDurationForUpdateTripData(tripEndTime: LocalDateTime) {
        unsubscribeDriveScreenTimer()

        val duration = Duration.between(timeHelper.getCurrentLocalDateTime(), tripEndTime)

        timerGracePeriodJob = viewModelScope.launch {
            delay(duration.toMillis())
            updateTripData(true)
        }
    }

    // InProgress maps to ACTIVE and the three successes to SUCCESS. Every other state, prompts and
    // failures alike, maps to COMPLETED.
    private fun setVehicleButtonState(actionState: ActionState, vehicleAction: VehicleAction) {
        when (actionState) {
            ActionState.InProgress -> setVehicleAction(vehicleAction, VehicleActionState.ACTIVE)
            ActionState.SuccessActionState.RideStarted,
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess -> setVehicleAction(
                vehicleAction,
                VehicleActionState.SUCCESS
            )
            else -> setVehicleAction(vehicleAction, VehicleActionState.COMPLETED)
        }
    }

    private fun setInProgress(vehicleAction: VehicleAction) {
        // The flag is set before the view state, and setViewState goes through the same
        // main-thread-only viewState delegate.
        operationInProgress = true
        setViewState(
            viewState.copy(
                showButtonInProgress = vehicleAction
            )
        )
    }

    private fun setupForActiveTrip() {
        // Shows the toolbar help icon and asks for the map before choosing the floating or the
        // round-trip layout.
        updateToolbar(true)
        addMapAction.call()
        if (isFloating()) {
            setupFloatingTrip()
        } else {
            setUpNonFloatingTrip()
        }
    }

    private fun setupFloatingTrip() {
        // Relies on trip being set; setupForActiveTrip is only reached from the drive branch of
        // handleCurrentTripSuccess, after the null check there.
        trip!!.let { fnLetTrip ->
            if (fnLetTrip.isOngoing) {
                setupOngoingFloatingTrip()
            } else {
                setupUpcomingFloatingTrip()
            }
        }
    }

    private fun setupOngoingFloatingTrip() {
        // Ongoing floating trips count as picked up, which also calls
        // reservationRepository.pickupTrip() through the setter.
        pickedUp = true
        actionShowFloatingDrive.call()
    }

    private fun setUpNonFloatingTrip() {
        // Layout first, then destination address, booking time, vehicle marker and camera.
        if (shouldShowNewDriveBottomSheet) {
            showInspectionDriveScreenAction.call()
        } else {
            showRoundTripDriveScreenAction.call()
        }

        trip?.endLocation?.getStreetAddressOrDescription()?.let { address ->
            setLocationTextAction.postValue(address)
        }
        setBookingTime()
        addVehicleMarker()
        moveCamera()
    }

    private fun setBookingTime() {
        // Needs both start and end times; otherwise no booking text is posted.
        trip?.let { fnLetTrip ->
            if (fnLetTrip.startTime() != null && fnLetTrip.endTime() != null) {
                val timeText = timeHelper.friendlyFormatStartEndDateTime(
                    fnLetTrip.startTime()!!,
                    fnLetTrip.endTime()!!,
                    resourceHelper
                )
                updateBookingTimeAction.postValue(timeText)
            }
        }
    }

    private fun moveCamera() {
        // Floating trips centre on the device or the vehicle. One-way trips fit all markers, and
        // round trips centre on the start location.
        if (isFloating()) {
            centreForFloating()
        } else {
            if (trip?.isNotRoundTrip == true) {
                showAllMarkersAction.call()
            } else {
                centreMapOnStartLocation()
            }
        }
    }

    private fun navigateToReportingHub() {
        // Storing the reservation id under first_unlock_click_flag stops shouldShowCheckInDialog
        // from offering check-in again for this reservation.
        persistenceHelper.saveEntry("first_unlock_click_flag", trip?.reservationId)
        trip?.let { navigateToReportingHubEvent.postValue(ReportingNavigationRequest(it, ReportingMode.INTERIOR, ReportingNavigationSource.DRIVE)) }
    }

    private fun redirectToEditTripScreen(trip: Trip) {
        updateTripEvent.postValue(trip)
    }

    private fun onPausedMembershipButtonTapped(pauseStatus: String) {
        // Every tap is tracked; only owners or admins go on to resume the membership.
        trackAccountPauseMembershipAction(pauseStatus)

        if (!selectedAccount.isOwnerOrAdmin()) return
        onResumeMembershipClicked()
    }

    private fun onResumeMembershipClicked() {
        viewModelScope.launch(Dispatchers.Main) { resumeMembership() }
    }

    internal fun onUpdateCardButtonClicked() {
        goToUpdatePaymentScreen()
    }

    internal fun onUpdateLicenseButtonClicked() {
        updateLicenseAction.call()
    }

    internal fun Location.isNotLegitimate(): Boolean {
        return !(locationHelper.isLegitimate(this))
    }

    // The tolerance is the unlock range plus the fix accuracy. With no mobileUnlockRange (500) and
    // an accuracy of 35.8 m, the pickup position must be within 535 m.
    internal fun isNearWithinWhateverAccuracy(trip: Trip, deviceLocation: Location): Boolean {
        val unlockRangeMeters = trip.unlockRange()

        return locationHelper.areNearWithinTolerance(
            trip.pickupPosition(),
            deviceLocation.geoPosition(),
            unlockRangeMeters + deviceLocation.accuracy.toInt()
        )
    }

    private fun Trip.pickupPosition() = startLocation.position

    private fun processDriveScreenViewedTracking(trip: Trip, isExtendAvailable: Boolean) {
        tracker.track(Tracker.TrackableAction.VIEWED_DRIVE_SCREEN, getViewedAttributes(trip, isExtendAvailable))
    }

    // BLUETOOTH_OFF is set on every call, but the alert and its tracking only on the first. The
    // return value tells stopActionDueToBle whether a prompt was shown.
    private fun promptForBle(): Boolean {
        setViewState(
            viewState.copy(
                bleState = BleDisplayState.BLUETOOTH_OFF,
            )
        )
        if (!bleAlreadyPrompted) {
            bleAlreadyPrompted = true
            trip?.let { trackBlePromptShown(it) }
            showEnableBluetoothAlert()
            return true
        }
        return false
    }

    // READY starts adapter tracking and a trip refetch. TURNED_OFF and LOCATION_SERVICES_REQUIRED
    // show BLUETOOTH_OFF and wait for BLE to become usable. Unsupported trips only log, and a
    // missing trip is logged and ignored.
    internal fun resumeBle() {
        trip?.let { nnTrip ->
            bleHelper.findBleUsability(nnTrip).run {
                when (this) {
                    BleUsability.READY -> {
                        Timber.tag(TAG).d("BLE resumed")
                        trackBleState()
                        viewModelScope.launch(Dispatchers.Main) {
                            refetchTrip()
                        }
                    }
                    BleUsability.NOT_SUPPORTED_FOR_TRIP -> {
                        Timber.tag(TAG).d("BLE turned off when requested BLE")
                    }
                    BleUsability.TURNED_OFF, BleUsability.LOCATION_SERVICES_REQUIRED -> {
                        Timber.tag(TAG).d("BLE turned off when requested BLE")
                        bleNeeded()
                    }
                }
            }
        } ?: Timber.tag(TAG).d("BLE Resume requested before trip data retrieved. ignoring.")
    }

    /**
     * Handles each value from bleHelper.isUsable until a later call replaces it or viewModelScope
     * ends. It
     * resumes only while the UI still shows BLUETOOTH_OFF, so later true values do nothing once
     * that state has changed.
     */
    private fun resumeBleWhenAvailable() {
        // One watcher at a time: the previous collector is cancelled before a new one starts.
        bleUsableWatcher?.cancel()
        bleUsableWatcher = viewModelScope.launch(Dispatchers.Main) {
            bleHelper.isUsable.consumeEach { usable ->
                if (usable && viewState.bleState == BleDisplayState.BLUETOOTH_OFF) {
                    resumeBle()
                }
            }
        }
    }

    private fun resyncBle(trip: Trip) {
        viewModelScope.launch(Dispatchers.Main) {
            bleHelper.resyncUser(trip)
        }
    }

    private fun requestRoundTripInitialUnlock(existingPermissionState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) {
            runRequestRoundTripInitialUnlockCatchFinally(onError = null, onFinally = null, existingPermissionState)
        }
    }

    internal fun roundTripInitialCellularUnlock() {
        viewModelScope.launch(Dispatchers.Main) { RoundTripInitialCellularUnlockLaunch(this@DriveViewModel)() }
    }

    // Shows the system dialog for the location permissions and tracks granted or denied through
    // the two callbacks.
    internal suspend fun requestPermissions(): PermissionsState {
        return permissionsHelper.requestPermissionsViaSystemDialog(
            actionRequestPermissions,
            locationPermissions(),
            {
                track(
                    Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                    listOf(
                        EventAttribute.Attribute.DRIVE_SOURCE,
                        EventAttribute.Attribute.PERMISSION_GRANTED
                    )
                )
            },
            {
                track(
                    Tracker.TrackableAction.LOCATION_PERMISSION_REQUESTED,
                    listOf(
                        EventAttribute.Attribute.DRIVE_SOURCE,
                        EventAttribute.Attribute.PERMISSION_DENIED
                    )
                )
            }
        )
    }

    private fun refetchTripIfNecessary(trip: Trip) {
        // failureMismatchIsOk is passed as true once at least one refetch has been counted since
        // the last successful load.
        if (bleHelper.syncDataIndicatesTripRequiresRefetching(
                trip = trip,
                failureMismatchIsOk = refetchesCount > 0
            )
        ) {
            refetchTrip()
        }
    }

    // The delay is chosen from refetchesCount before anything starts. With a count of 3 or more
    // this returns before launching, so no further refetch happens until handleCurrentTripSuccess
    // resets the count.
    internal fun refetchTrip() {
        // Back off progressively; stop after the third attempt
        val delayMillis = when (refetchesCount) {
            0 -> 500L
            1 -> 1000L
            2 -> 2000L
            else -> {
                return
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            refetchTripLaunch(onError = null, onFinally = null, refetchDelay = delayMillis, model = this@DriveViewModel)
        }
    }

    // Returns the flag and clears it in one atomic step.
    private fun isStillWaitingToShowDeepLink(): Boolean = checkInDialogWantedDueToDeepLink.getAndSet(false)

    // Null fixes are ignored. previousDevicePosition changes on every fix, so the 5 m threshold
    // applies between consecutive fixes: steps of 3 m each never move the marker.
    internal fun onLocationUpdated(location: Location?) {
        if (location != null) {
            if (shouldUpdateVehiclePosition(location.geoPosition())) {
                onGeoPositionUpdated(location.geoPosition())
            }
            previousDevicePosition = location.geoPosition()
        }
    }

    private fun requestEstimateAndVehicleAvailability() {
        // Offline, availability is reported as unknown with extension still allowed, instead of
        // calling the API.
        if (networkHelper.isNetworkAvailable()) {
            trip?.let { callEstimateAndAvailabilityApiAction.postValue(it) }
        } else {
            notifyAvailabilityRequestEndedAction.postValue(
                ExtendabilityViewState(
                    availabilityState = VehicleAvailabilityState.UNKNOWN_AVAILABILITY,
                    isBookingExtendable = true
                )
            )
        }
    }

    internal fun navigateToZapmapScreen(currentLocation: GeoPosition) {
        trip?.let {
            navigateToZapmapEvent.postValue(ZapmapNavigationRequest(it, currentLocation))
        }
    }

    private fun setupUpcomingFloatingTrip() {
        showPickUpScreenAction.call()
        addVehicleMarker()
    }

    // A pending operation is only carried out within 30 seconds of its first attempt
    private fun shouldExecutePendingResult(continuePending: Boolean): Boolean {
        // Example: an operation first tried 29 seconds ago runs. At 30 seconds or more, or when
        // continuePending is false, it is dropped.
        if (!continuePending
            || timeHelper.secondsSince(pendingOperationFirstAttempted) >= 30L
        ) {
            return false
        }

        return true
    }

    // Only checked when there is a trip; a null driver is passed to statusHelper as is.
    private fun shouldShowAccountSuspended() = trip != null && statusHelper.isAccountSuspended(
        driver,
        ACTION.PERFORM_VEHICLE_ACTION
    )

    // True only while no first_unlock_click_flag is stored, the trip supports dirty-car reports
    // and the ride has just started.
    internal fun shouldShowCheckInDialog(actionState: ActionState? = null,): Boolean {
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

    // All four must hold: ongoing, started, ending soon, and car not available afterwards.
    private fun shouldShowDriverDelayRequest(
        currentTrip: Trip,
        isCarAvailable: Boolean
    ): Boolean =
        currentTrip.isOngoing() && isTripStarted() && shouldShowTripEndSoonBanner(currentTrip) && !isCarAvailable

    // Floating trips never get the grace screen. isInGracePeriod asks isEqualOrAfter about now
    // plus 15 minutes against the start time.
    private fun shouldShowGrace(currentTrip: Trip): Boolean {
        if (currentTrip.isFloating()) return false

        val currentTime = timeHelper.currentLocalDateTime
        val graceStart = currentTime.plusMinutes(15L)

        val isInGracePeriod: Boolean =
            currentTrip.startTime?.let { timeHelper.isEqualOrAfter(graceStart, it) } ?: false

        // An upcoming trip outside that window schedules a refresh for 15 minutes before its start
        // and shows the grace screen.
        if (currentTrip.isUpcoming() && !isInGracePeriod) {
            setDelayDurationForUpdateTripData(
                currentTrip.startTime!!.minusMinutes(15L)
            )
            return true
        }

        // An upcoming trip whose vehicle is not available schedules the refresh for the start time
        // itself and also shows the grace screen.
        if (currentTrip.isUpcoming() && (currentTrip.isVehicleAvailable == false)) {
            setDelayDurationForUpdateTripData(currentTrip.startTime!!)
            return true
        }
        return false
    }

    private fun shouldShowTripEndSoonBanner(currentTrip: Trip): Boolean {
        // Floating trips and trips without an end time never show it. Otherwise
        // isDurationLessThanOrEqualTo compares now with the end time against 36.
        if (currentTrip.isFloating()) return false
        currentTrip.endTime?.let {
            val currentTime = timeHelper.currentLocalDateTime
            return timeHelper.isDurationLessThanOrEqualTo(currentTime, it, 36L)
        }
        return false
    }

    private fun shouldUpdateVehiclePosition(
        devicePosition: GeoPosition,
    ) = !locationHelper.areNearWithinTolerance(devicePosition, previousDevicePosition, 5)

    private fun showAnotherTripScheduledDialog() {
        // Also re-enables the extend button before the sheet opens.
        enableExtendTripButtonAction.call()
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.another_trip_scheduled_dialog_title,
                promptTextId = R.string.another_trip_scheduled_dialog_message,
                buttonLabelId = R.string.another_trip_scheduled_dialog_button_label,
                isCancelable = true
            )
        )
    }

    // Each call replaces the callback, and omitting it clears the previous one. tripInfos is
    // switched on every time.
    internal fun showBleState(
        displayState: BleDisplayState,
        bleStateCallback: (() -> Unit)? = null
    ) {
        viewState = viewState.copy(
            tripInfos = true,
            bleState = displayState,
            bleStateCallback = bleStateCallback
        )
    }

    // The flag is reset first, so any usability other than READY leaves it false. With READY,
    // not-yet-connected states set it, and connected or other states dismiss the tooltip.
    internal fun showBleTooltip(bleState: BleState) {
        trip?.let { trip ->
            showBleNotConnectedTooltip = false
            when (bleHelper.findBleUsability(trip)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP -> showBleNotConnectedTooltip = false
                BleUsability.TURNED_OFF -> showBleNotConnectedTooltip = false
                BleUsability.LOCATION_SERVICES_REQUIRED -> showBleNotConnectedTooltip = false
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
        // Visible only for round trips that have not started.
        viewState = viewState.copy(showCantFindCarView = !isTripStarted() && lateReturnEnabled)
    }

    internal fun showCheckInDialog(
        isFromDeeplink: Boolean = false,
    ) {
        // The flag is stored before navigation, so check-in is not offered again for this
        // reservation. isFromDeeplink picks the tracking attributes.
        persistenceHelper.saveEntry("first_unlock_click_flag", trip?.reservationId)

        trip?.let {
            navigateToCheckInAction.postValue(
                CheckInNavigationRequest(
                    trip = it,
                    trackingSourceAttribute = if (isFromDeeplink) EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_DEEPLINK else EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_CHECKLIST,
                    trackingEntryMethodAttribute = if (isFromDeeplink) EventAttribute.Attribute.CHECK_IN_DEEPLINK else EventAttribute.Attribute.CHECK_IN_APP_UNLOCK,
                    homeCountryIso = driver?.homeCountryIso
                )
            )
        }
    }

    private fun showCheckInDialogFromDeeplink() {
        viewModelScope.launch(Dispatchers.Main) { CheckInDialogFromDeeplinkLaunch(this@DriveViewModel)() }
    }

    private fun showCheckInDialogWantedDueToDeeplink() {
        // The deep-link request is consumed first. If canShowCheckInDialogAfterStart then says no,
        // the request is gone anyway.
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
                confirmLabel = resourceHelper.getString(R.string.got_it),
                cancelable = true
            )
        )
    }

    private fun showDriveOrPickupReportButton(showDriveReportButton: Boolean) {
        this.viewState = viewState.copy(
            showReportButton = showDriveReportButton
        )
    }

    private fun showDriverDelayRequest(trip: Trip) {
        viewModelScope.launch(Dispatchers.Main) { runDriverDelayRequest(trip) }
    }

    // Each way of closing the alert is tracked with its own reason; only Turn On asks the view to
    // enable Bluetooth.
    private fun showEnableBluetoothAlert() {
        showAlert(
            data = AlertDialogData(
                tag = "ENABLE_BLUETOOTH_ALERT",
                message = resourceHelper.getString(R.string.bluetooth_enable_message),
                title = resourceHelper.getString(R.string.turn_on_bluetooth),
                confirmLabel = resourceHelper.getString(R.string.turn_on),
                cancelLabel = resourceHelper.getString(R.string.not_now_button_text),
                cancelable = true,
                confirmAction = {
                    trackBlePromptClosed("Turn On")
                    tryEnableBluetoothAction.call()
                },
                cancelAction = {
                    trackBlePromptClosed("Not Now")
                },
                onDismissAction = {
                    trackBlePromptClosed("Dismissed")
                }
            )
        )
    }

    internal fun showEnableLocationServiceAlert() {
        // Reuses the standard location-services dialog data and replaces its confirm action with
        // navigation to the location settings.
        showAlert(
            alertDialogHelper.getEnableLocationServicesData().copy(
                confirmAction = {
                    actionToLocationSettings.call()
                }
            )
        )
    }

    // The title names the action, and the message prefers the ActionState's own message over the
    // given resource.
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
            viewModelScope.launch(Dispatchers.Main) { runEvChargingStatusCheck(trip) }
        }
    }

    // The charging view follows isZapMapEnabled. The tooltip is considered once per reservation
    // and shown at most three times per user. Example: a user with counter 2 on a new reservation
    // sees it and the counter becomes 3; on the next new reservation the counter stays 3, so only
    // the button shows. A reservation already handled shows the button only for electric vehicles.
    private fun showEvChargingToolTip(trip: Trip) {
        this@DriveViewModel.viewState =
            viewState.copy(
                showEvChargingView = isZapMapEnabled(trip)
            )
        if (isZapMapEnabled(trip)) {
            val reservationIdStored = persistenceHelper.readStringEntry("EV_RESERVATION_ID_KEY")
            val evChargingTooltipPersistenceKey = deriveKeyToken(
                reservationId = trip.reservationId, "EV_RESERVATION"
            )
            val evChargingTooltipCounterPersistenceKey = deriveKeyCounter(
                userId = sessionManager.userId, "EV_RESERVATION_COUNTER"
            )
            // A different stored reservation means a new trip, so the old seen flag and stored id
            // are cleared before the new id is saved.
            if (trip.reservationId != reservationIdStored) {
                persistenceHelper.deleteEntry(evChargingTooltipPersistenceKey)
                persistenceHelper.deleteEntry("EV_RESERVATION_ID_KEY")
            }
            persistenceHelper.saveEntry("EV_RESERVATION_ID_KEY", trip.reservationId)
            if (!persistenceHelper.readBooleanEntry(evChargingTooltipPersistenceKey)) {
                persistenceHelper.saveEntry(evChargingTooltipPersistenceKey, true)
                val tooltipCount = persistenceHelper.readIntEntry(evChargingTooltipCounterPersistenceKey)
                if (tooltipCount < 3) {
                    persistenceHelper.saveIntEntry(evChargingTooltipCounterPersistenceKey, tooltipCount + 1)
                    showEvChargingTooltipEvent.postValue(trip.isUpdatedCheckinEnabled())
                    showEvChargingButton()
                } else {
                    showEvChargingButton()
                }
            } else {
                if(trip.vehicle.electric)
                    showEvChargingButton()
            }
        }
    }

    private fun showHonkFailure(result: ActionState) {
        showError(result, R.string.action_honk, R.string.honk_failed)
    }

    // Always true, so stopActionDueToBle stops the action after prompting.
    private fun showLocationServicesPrompt(): Boolean {
        showEnableLocationServiceAlert()
        return true
    }

    private fun showLockFailure(result: ActionState) {
        showError(result, R.string.action_lock, R.string.cellular_something_went_wrong_message)
    }

    private fun showMembershipPauseBookingConflictError() {
        // Both membership sheets let the user resume; the tap is tracked as Future here and as
        // Current in showMembershipPauseError.
        errorHelper.showMembershipPauseBookingConflictError(selectedAccount,
            eventShowBottomSheetDialog
        ) { onPausedMembershipButtonTapped("Future") }
    }

    private fun showMembershipPauseError() {
        errorHelper.showMembershipPauseError(selectedAccount,
            eventShowBottomSheetDialog
        ) { onPausedMembershipButtonTapped("Current") }
    }

    // launch only schedules its body, so the push-flag branch below runs first. In the launched
    // check, ongoing trips get the another-trip dialog and upcoming non-floating trips finish the
    // screen.
    private fun showNoActiveReservationsScreen() {
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                trip?.let {
                    if (it.isOngoing()) {
                        showAnotherTripScheduledDialog()
                    } else if (!it.isFloating()) {
                        actionFinish.call()
                    }
                }
            }
        }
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
                confirmLabel = resourceHelper.getString(R.string.got_it),
                cancelable = true
            )
        )
    }

    private fun showPermissionsPromptIfRequired(trip: Trip) {
        // Checked once per instance. Trips without BLE actions and devices with every service on
        // are only tracked; otherwise the soft prompt is set synchronously.
        if (permissionsPromptchecked) return
        permissionsPromptchecked = true

        if (!trip.supportsBleVehicleActions()) {
            driveScreenPermissionsTracker.trackNotShowingNoBle()

            return
        }

        if (determineServicesState.allEnabled) {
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
            hours = durationLimit,
            actionShowBottomSheetDialog = eventShowBottomSheetDialog
        )
    }

    private fun showResumeErrorBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.resume_failure_title,
                promptTextId = R.string.resume_failure_message,
                buttonLabelId = R.string.dialog_got_it,
                isCancelable = true,
                showCrossButton = false
            )
        )
    }

    private fun showRideInProgressDialog(actionResId: Int) {
        val message = trip?.let {
            // Falls back to the current time when the trip has no start time yet
            val startTime = it.startTime?.toLocalTime() ?: LocalDateTime.now().toLocalTime()
            // The message uses the vehicle name and the formatted start time; without a trip the
            // generic failure message is used.
            resourceHelper.getString(
                R.string.previous_ride_in_progress_message,
                arrayOf(it.vehicle.name, timeHelper.formatTime(startTime))
            ).format()
        } ?: resourceHelper.getGenericFailureMessage()

        showDriveActionFailedAlert(
            resourceHelper.getString(R.string.car_action_failed, arrayOf(resourceHelper.getString(actionResId))),
            message
        )
    }

    // Order matters: shouldShowGrace runs first and may schedule a refresh as a side effect.
    private fun showScreenType(currentTrip: Trip): DriveScreenType = when {
        shouldShowGrace(currentTrip) -> DriveScreenType.SHOW_GRACE_PERIOD
        currentTrip.isActive(timeHelper) -> DriveScreenType.SHOW_DRIVE
        else -> DriveScreenType.SHOW_NO_TRIP
    }

    // Same pattern as the EV tooltip: once per reservation and at most three times per user.
    // Nothing happens while not charging or without a trip.
    internal fun showStopChargingTooltipIfNeeded(isCharging: Boolean) {
        trip?.let {
            if (!isCharging) {
                return
            }

            val showTooltipToken = deriveKeyToken(it.reservationId, "STOP_CHARGING_TOOLTIP_RESERVATION")
            val counter = deriveKeyCounter(sessionManager.userId, "STOP_CHARGING_TOOLTIP_COUNTER")

            // If reservation has changed then clear previous record
            if (it.reservationId != persistenceHelper.readStringEntry("STOP_CHARGING_TOOLTIP_RESERVATION")) {
                persistenceHelper.deleteEntry(showTooltipToken)
                persistenceHelper.deleteEntry("STOP_CHARGING_TOOLTIP_RESERVATION")
            }

            persistenceHelper.saveEntry("STOP_CHARGING_TOOLTIP_RESERVATION", it.reservationId)

            if (!persistenceHelper.readBooleanEntry(showTooltipToken)) {
                persistenceHelper.saveEntry(showTooltipToken, true)
                var expeditions = persistenceHelper.readIntEntry(counter)
                if (expeditions < 3) {
                    // The prefix increment stores the new count: 0, 1 and 2 allow the tooltip and
                    // become 1, 2 and 3.
                    persistenceHelper.saveIntEntry(counter, ++expeditions)
                    showStopChargingTooltipEvent.postValue(it.isUpdatedCheckinEnabled)
                }
            }
        }
    }

    // Confirm leads to connection help; the OK button just closes.
    internal fun showTroubleConnectionWithCarAlert() {
        showAlert(
            AlertDialogData(
                "TROUBLE_CONNECTION_WITH_CAR_ALERT",
                title = resourceHelper.getString(R.string.trouble_connection_title),
                message = resourceHelper.getString(R.string.trouble_connection_message),
                confirmLabel = resourceHelper.getString(R.string.trouble_connection_help),
                cancelLabel = resourceHelper.getString(R.string.dialog_ok),
                cancelable = true,
                confirmAction = actionGetConnectionHelp::call
            )
        )
    }

    private fun showUnlockFailure(result: ActionState) {
        showError(
            result,
            R.string.action_unlock,
            R.string.cellular_something_went_wrong_message
        )
    }

    private fun showUseZipcardAlert() {
        showAlert(
            AlertDialogData(
                "USE_ZIPCARD_ALERT",
                resourceHelper.getString(R.string.cannot_unlock_car),
                resourceHelper.getString(R.string.this_car_not_near_you),
                resourceHelper.getString(R.string.dialog_ok),
                null,
                cancelable = true,
                confirmAction = actionUseZipcard::call
            )
        )
    }

    /**
     * If trip is BLE enabled, show Bluetooth range alert as default.
     */
    internal fun showUseZipcardDialog() {
        if (trip?.let { bleHelper.isBleEnabled(it) } == true) {
            showNotInRangeAlert()
        } else {
            showUseZipcardAlert()
        }
        // The pending first round-trip unlock ends here, whichever alert was shown.
        isPendingFirstRoundTripUnlock = false
    }

    private fun showVerificationRequired() {
        // Dismissing the sheet posts a logout event created with true.
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.device_verification_needed_title,
                promptTextId = R.string.device_verification_needed_text,
                buttonLabelId = R.string.device_verification_needed_action,
                dismissListener = {
                    logoutNotifier.notify(LogoutEvent(true))
                },
                isCancelable = true
            )
        )
    }

    private fun startLocationUpdates() {
        // Collection is tied to viewModelScope, so it stops when the view model is cleared.
        runLocationUpdates(viewModelScope)
    }

    /**
     * Returns true when the BLE workflow can't continue yet: there is no trip, or Bluetooth
     * or device location services have to be enabled first.
     */
    private fun stopActionDueToBle(): Boolean =
        trip?.let { trip ->
            // Only prompt for BLE when it's needed.
            when (bleHelper.findBleUsability(trip)) {
                // promptForBle returns false after its first prompt, so later attempts with
                // Bluetooth off go ahead without a prompt.
                TURNED_OFF -> promptForBle()
                LOCATION_SERVICES_REQUIRED -> showLocationServicesPrompt()
                // Trips that do not use BLE, and trips with BLE already ready, need nothing more.
                NOT_SUPPORTED_FOR_TRIP, READY -> false
            }
        } ?: true

    private fun trackAccountPauseMembershipAction(pauseStatus: String) {
        track(
            Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED,
            mapOf(
                Pair("Screen", "Drive"),
                Pair("Pause Status", pauseStatus),
                Pair("Resume Requested", selectedAccount!!.isOwnerOrAdmin()),
                Pair("Trip Type", trip!!.vehicle.serviceType.trackableName),
                Pair("Trip Status", getTripDetailStatusText(trip?.status))
            )
        )
    }

    private fun trackBlePromptShown(trip: Trip) {
        this.trip = trip
        tracker.track(
            Tracker.TrackableAction.TURN_ON_BLUETOOTH_SHOWN,
            reservationIdAttribute,
            vehicleIdAttribute,
            tripTypeAttribute
        )
    }

    // Distance and accuracy are recorded as truncated strings for the cannot-unlock alert.
    internal fun trackCannotUnlockCar(trip: Trip, deviceLocation: Location) {
        trackCellularUnlock(
            action = Tracker.TrackableAction.CANNOT_UNLOCK_CAR_ALERT_DISPLAYED,
            reservationID = trip.reservationId,
            gpsAccuracy = deviceLocation.formattedAccuracy(),
            distance = deviceLocation.formattedDistanceTo(trip.pickupPosition())
        )
    }

    // The accuracy slot carries the fixed text Mocked Location instead of a number.
    internal fun trackCannotUnlockCarWithIllegitimateLocation(trip: Trip, deviceLocation: Location) {
        trackCellularUnlock(
            action = Tracker.TrackableAction.CANNOT_UNLOCK_CAR_ALERT_DISPLAYED,
            reservationID = trip.reservationId,
            gpsAccuracy = "Mocked Location",
            distance = deviceLocation.formattedDistanceTo(trip.pickupPosition())
        )
    }

    private fun trackCarUnlockBottomsheetAction(action: String) {
        track(
            Tracker.TrackableAction.START_INSPECTION_SHEET_DISMISSED,
            mapOf(Pair("Action", action))
        )
    }

    private fun trackCellularUnlock(action: Tracker.TrackableAction, reservationID: String, gpsAccuracy: String, distance: String) {
        track(
            action,
            EventAttribute("Reservation ID", reservationID),
            EventAttribute("GPS Accuracy", gpsAccuracy),
            EventAttribute("Estimated Distance", distance)
        )
    }

    internal fun trackInitialCellularUnlock(trip: Trip, deviceLocation: Location) {
        trackCellularUnlock(
            action = Tracker.TrackableAction.INITIAL_CELLULAR_UNLOCK_ALLOWED,
            reservationID = trip.reservationId,
            gpsAccuracy = deviceLocation.formattedAccuracy(),
            distance = deviceLocation.formattedDistanceTo(trip.pickupPosition())
        )
    }

    // No fix arrived in time, so accuracy and distance are both tracked as Unknown.
    internal fun trackInitialCellularUnlockForLocationTimeout(trip: Trip) {
        trackCellularUnlock(
            action = Tracker.TrackableAction.INITIAL_CELLULAR_UNLOCK_ALLOWED,
            reservationID = trip.reservationId,
            gpsAccuracy = "Unknown",
            distance = "Unknown"
        )
    }

    private fun trackInspectionAction(inspectionState: InspectionState) {
        // Every state other than start or finish is tracked as an edit tap.
        val action = when (inspectionState) {
            InspectionState.START_INSPECTION -> Tracker.TrackableAction.START_INSPECTION_TAPPED
            InspectionState.FINISH_INSPECTION -> Tracker.TrackableAction.FINISH_INSPECTION_TAPPED
            else -> Tracker.TrackableAction.EDIT_INSPECTION_TAPPED
        }
        track(action, EventAttribute.Attribute.DRIVE_SOURCE)
    }

    // 500 when the trip sets no mobile unlock range; isNearWithinWhateverAccuracy treats the value
    // as metres.
    private fun Trip.unlockRange(): Int =
        mobileUnlockRange ?: 500

    private fun unsubscribeDriveScreenTimer() {
        timerGracePeriodJob?.cancel()
    }

    internal fun updateBleStateView(bleState: BleState) {
        trip?.let {
            // BLE that is off or lacks location services asks to be turned on, and unsupported
            // trips hide the state. With READY, the BleState maps to out of range, connecting or
            // connected, and the state is hidden on no reservation, errors or unknown.
            when (bleHelper.findBleUsability(it)) {
                LOCATION_SERVICES_REQUIRED,
                TURNED_OFF -> bleNeeded()
                NOT_SUPPORTED_FOR_TRIP -> hideBleState()
                READY -> {
                    when (bleState) {
                        NO_RESERVATION,
                        BLE_CONNECTION_ERROR,
                        UNKNOWN -> hideBleState()
                        BLE_NOT_AVAILABLE -> bleNeeded()
                        DISCONNECTED,
                        RESERVATION_HELD_NOT_SCANNING,
                        SCANNING -> showBleState(BLUETOOTH_NOT_IN_RANGE)
                        CONNECTING,
                        RECONNECTING -> showBleState(BLUETOOTH_CONNECTING)
                        CONNECTED,
                        RIDING -> {
                            showBleState(BLUETOOTH_CONNECTED)
                            dismissBleNotConnectedTooltip()
                        }
                    }
                }
            }
        }
    }

    private fun updateDriveButtonsState(trip: Trip) {
        // || has lower precedence than &&: the SHOW_DRIVE_END_BUTTON flag alone shows the buttons;
        // otherwise the trip must be endable and started or first-unlocked.
        val showEndButton = (trip.hasBeenStarted() || savedReservationHelper.hasFirstUnlockTrip(trip)).let {
            featureSwitch.isEnabled(FeatureFlag.SHOW_DRIVE_END_BUTTON) || trip.isEndable && it
        }

        viewState = viewState.copy(showDriveButtons = showEndButton)
    }

    private fun updateDriveVehicleMarker(map: GoogleMap, homeZone: HomeZone?, devicePosition: GeoPosition?) {
        // Without a device position the marker stays where it is.
        devicePosition?.let {
            val inHomeZone = homeZoneHelper.inAValidZone(it, homeZone)
            mapLocationsManager.moveFloatingDriveVehicleMarker(map, it, inHomeZone)
        }
    }

    internal fun updateLocateMeButton(isActive: Boolean) {
        // Writes only when the value changes, so an unchanged camera state causes no new emission.
        if (isActive != viewState.mapCameraCenteredOnMyLocation) {
            viewState = viewState.copy(
                mapCameraCenteredOnMyLocation = isActive
            )
        }
    }

    private fun withLastKnownPosition(block: (GeoPosition) -> Unit) {
        // With no last known position the block is skipped.
        viewModelScope.launch(Dispatchers.Main) {
            withLastKnownPositionLaunch(onError = null, onFinally = null, block = block)
        }
    }

    /**
     * Deletes the current reservation; nothing happens without a trip.
     */
    fun cancelTrip() {
        viewModelScope.launch(Dispatchers.Main) { runCancelTrip() }
    }

    fun cellularUnlockWithProximityCheck(existingPermissionState: PermissionsState) {
        requestRoundTripInitialUnlock(existingPermissionState)
    }

    fun checkForLateReturnNotifyBanner() {
        // Round trips only.
        if (lateReturnEnabled) {
            showLateReturnNotifyBanner()
        }
    }

    fun clearTrip() {
        // Runs before the coroutine starts, so the saved trip is cleared even if the step below
        // fails.
        reservationRepository.clearSavedTrip()
        viewModelScope.launch(Dispatchers.Main) { clearTripLaunch(onFinally = null) }
    }

    fun copyAddressToClipboard(address: String) {
        sharingHelper.copyPlainText(address)
        showMessage(resourceHelper.getString(R.string.copy_address, arrayOf(address)))
    }

    fun copyIds(reservationId: String?) {
        // Debug builds only: the reservation id and the session access token are copied to the
        // clipboard, comma-separated.
        if (!featureSwitch.isDebugBuild) return
        val ids = "$reservationId,${sessionManager.getAuthSession().accessToken}"
        sharingHelper.copyPlainText(ids)
        showMessage("IDS copied")
    }

    fun doPickupCancelAction() {
        // Suspended accounts see the alert; otherwise the cancel action needs a reservation id.
        if (shouldShowAccountSuspended()) {
            showAccountSuspendedAlert()
        } else if (trip?.reservationId != null) {
            doPickupCancelVehicleAction.call()
        }
    }

    // Late-return features are tied to round trips.
    val lateReturnEnabled: Boolean
        get() = trip?.isRoundTrip == true

    val shouldShowNewDriveBottomSheet: Boolean
        get() = trip?.isUpdatedCheckinEnabled == true

    val vehicle: Vehicle?
        get() = trip?.vehicle

    // Fills memberServicesPhoneNumber, driver and selectedAccount together. The trip's own account
    // wins over the repository's selected account.
    fun driverSuccess(driver: Driver) {
        memberServicesPhoneNumber = driver.memberServicesPhone
        this.driver = driver
        selectedAccount = driver.getTripAccount(trip) ?: accountRepository.selectedAccount
    }

    fun getEstimatesAndVehicleAvailability(trip: Trip) {
        viewState = viewState.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            getEstimatesAndVehicleAvailabilityWork(trip, onError = null, onFinally = null)
        }
    }

    fun goToBleDebugView() {
        doNavigationRequest(BleDebugNavigationRequest)
    }

    fun goToTripDetailScreen(trip: Trip?) {
        viewModelScope.launch(Dispatchers.Main) { goToTripDetailScreenWork(trip, onError = null, onFinally = null) }
    }

    // Gates in order: BLE usability, device registration, then a one-time parking-fines warning
    // for floating trips. The tap after the warning goes on to the end-trip screen.
    fun endTripButtonClicked(trip: Trip) {
        tracker.track(Tracker.TrackableAction.TAPPED_END_TRIP_BUTTON, trip.tripAttributeMap())

        if (stopActionDueToBle()) return
        if (deviceNotRegistered()) return showVerificationRequired()

        if (featureSwitch.isEnabled(FeatureFlag.AVOID_PARKING_FINES) &&
            trip.isFloating &&
            !hasSeenParkingFinesWarning
        ) {

            showParkingFinesDialogAction.call()
            hasSeenParkingFinesWarning = true
            return
        }

        navigateToEndTripScreen(trip)
    }

    fun doReportAction() {
        // Suspended accounts only get the alert.
        if (shouldShowAccountSuspended()) return showAccountSuspendedAlert()

        trip?.let { navigateToHelpAction.postValue(HelpNavigationRequest(it, EventAttribute.Attribute.DIRTY_CAR_REPORT_TAPPED, driver?.homeCountryIso.orEmpty(), true, it.isNorthAmericanElectricVehicle)) }
    }

    fun handleCantFindCarResult(result: CantFindCarResultEvent) {
        // Both timers are cancelled before routing, so neither the can't-find-car countdown nor a
        // delayed trip refresh fires after the user moves on.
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
                        helpOptionType = WaitForCarOptionType.ACTIVE_WAIT,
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
        // Both failure kinds reset the push flag and show the retry fragment; network failures use
        // a message built from an IOException.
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
        // The loaded flag is set for every result; only Success updates the driver.
        isDriverAPILoaded = true
        viewState = viewState.copy(isLoading = false)

        if (result is DriverResult.Success) {
            driverSuccess(result.driver)
        }

    }

    fun handleInspectionButtonClick() {
        // AT_THE_CAR either shows the BLE tooltip or tries the unlock, and the first tap turns the
        // tooltip off afterwards. Inspection states track the tap and open the reporting hub, and
        // the remaining states do nothing.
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

    // Persisted flags are cleared when they belong to another reservation. BLE resumes when the
    // sync data changed, which includes a first trip that carries sync data.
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

    // Every outcome is tracked as an extend attempt with the requested minutes. A network failure
    // is tracked as not succeeded with an empty reason.
    fun handleTripUpdateResult(
        tripUpdateResult: TripUpdateResult,
        extendedTime: Int,
    ) {
        viewState = viewState.copy(extendInProgress = false)
        var succeeded = false
        var reason = ""
        when (tripUpdateResult) {
            is TripUpdateResult.Success -> {
                viewState = viewState.copy(isLoading = false)
                succeeded = true
                reason = "succeeded"
                updateReservationSuccessAction.call()
                // The BLE resync runs only for an active trip and uses the updated trip from the
                // result.
                if(trip?.isActive(timeHelper) == true) resyncBle(tripUpdateResult.trip)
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
            customAttributes = getExtendAttemptedAttributes(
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
        // Offline never counts as loading; online it counts while the driver request was made and
        // has not been answered.
        if (!networkHelper.isNetworkAvailable()) return false
        return !isDriverAPILoaded && isDriverAPICalled
    }

    fun isFloating(): Boolean = trip?.isFloating ?: false

    fun isUnlockAllowed(): Boolean {

        // With no network and no driver data nothing can be checked, so the unlock goes ahead.
        // Otherwise the status check decides, and each refusal shows its own sheet.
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
                    showNoPaymentMethod(UpdateCardButtonActionFirst(this), R.string.unlock_trip_pay_no_payment_method)
                    false
                }
                StatusType.DELINQUENT_ERROR -> {
                    showOverDueBalanceSheet(selectedAccount, { onOverDueButtonClicked() })
                    false
                }
                StatusType.LICENSE_EXPIRED_ERROR -> {
                    showExpiredLicense(UpdateLicenseButtonAction(this))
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
            // Ongoing floating trips skip the marker and camera here.
            if (!it.isFloating || !it.isOngoing) {
                addVehicleMarker()
                moveCamera()
            }
        }
    }

    fun navigateToEndTripScreen(trip : Trip) {
        // North American trips first see an info screen; others go straight to the checklist.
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
                    homeCountryIso = driver?.homeCountryIso.orEmpty())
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
        // Position equality decides the locate-me state, and null camera positions are ignored.
        newCameraPosition?.let {
            updateLocateMeButton(
                myLocationCenteredPosition == newCameraPosition
            )
        }
    }

    fun onCancelButtonClicked() {
        viewModelScope.launch(Dispatchers.Main) { runCancelTrip() }
    }

    fun onCantFindCarClicked(trip: Trip?) {
        viewModelScope.launch(Dispatchers.Main) { runCantFindCarClicked(trip, onError = null, onFinally = null) }
    }

    override fun onCleared(){
        // The observer was added with observeForever, so it has to be removed by hand.
        bleHistoryRepository.latestBleInteraction.removeObserver(bleInteractionObserver)
        super.onCleared()
    }

    fun onClickGetDirections() {
        trip?.let {
            // Floating trips that were already unlocked show the parking rules; otherwise the
            // pickup address. onClickLocationRow makes the same choice.
            if (it.isFloating && hasAlreadyBeenUnlocked) {
                showFloatingParkingRules()
            } else {
                val streetAddressOrDescription = it.startLocation.getStreetAddressOrDescription()
                showLocationDetailsAction.setValue(streetAddressOrDescription)
            }
        }
    }

    fun onClickLocationRow() {
        trip?.let {
            if (it.isFloating && hasAlreadyBeenUnlocked) {
                showFloatingParkingRules()
            } else {
                val streetAddressOrDescription = it.startLocation.getStreetAddressOrDescription()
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
            // End trip passes the permission gate, so it may run later from onPermissionsResult.
            checkPermissions(DriveScreenPermissionsTracker.ActionType.END) {
                endTripButtonClicked(trip)
            }
        }
    }

    fun onEvChargingButtonClick(
        permissionsState: PermissionsState
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            runEvChargingButtonClick(this, permissionsState, onError = null, onFinally = null)
        }
    }

    fun onExtendButtonClick(trip: Trip) {
        // Only ALLOWED extends. Other statuses show their sheet, and any status not listed shows a
        // message that depends on connectivity.
        when (statusHelper.checkStatus(driver, selectedAccount)) {
            StatusType.ALLOWED ->
                extendTrip(trip)

            StatusType.PAYMENT_METHOD_EXPIRED_ERROR ->
                showPaymentMethodExpired(selectedAccount, UpdateCardButtonActionSecond(this))

            StatusType.NO_PAYMENT_METHOD_ERROR ->
                showNoPaymentMethod(UpdateCardButtonActionFirst(this), R.string.extend_trip_pay_no_payment_method)

            StatusType.DELINQUENT_ERROR ->
                showOverDueBalanceSheet(selectedAccount) { onOverDueButtonClicked() }

            StatusType.LICENSE_EXPIRED_ERROR ->
                showExpiredLicense(UpdateLicenseButtonAction(this))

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
        // Picked-up trips move the floating marker, and round trips also retry the pending
        // cellular unlock on every update.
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
                    entryMethodAttribute = eventAttribute,
                    homeCountryISO = driver?.homeCountryIso.orEmpty(),
                    showEVHelpCenter = trip.isNorthAmericanElectricVehicle
                ))
        }
    }

    fun onHoldTimeClicked() {
        subscribe(holdTimeCategoriesRepository.getHoldTimeCategories(), OnHoldTimeClickedAction(this))
    }

    fun onHonkTapped() {
        checkPermissions(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED, OnHonkTappedAction(this))
    }

    fun onLocateMeButtonClick(permissionsState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) {
            locateMe(permissionsState = permissionsState)
        }
    }

    fun onLockTapped() = checkPermissions(ActionType.LOCK, DriveViewModelOnLockTapped(this))

    fun onOverDueButtonClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }

    // Stops both timers, the location subscription and the debug observer, makes one BLE check,
    // and clears the started flag so the next onResume can start location updates again.
    fun onPause() {
        unsubscribePickupScreenTimer()
        unsubscribeDriveScreenTimer()
        locationSubscription?.unsubscribe()

        // BLE
        bleHistoryRepository.latestBleInteraction.removeObserver(bleInteractionObserver)
        checkBleConnection()

        // Location
        locationUpdatesStartedFlag = false
        locationUpdatesTimer?.cancel()
        locationRepository.removeLocationUpdates(identityHashCode)

        dismissBleNotConnectedTooltip()
    }

    fun onPermissionsResult(continuePending: Boolean) {

        TAG.toString()
        pendingOperation.toString()

        // The parked operation is dropped after this call whether or not it ran.
        if (shouldExecutePendingResult(continuePending)) {
            pendingOperation?.invoke()
        }

        pendingOperation = null
    }

    fun onPickupUnlockTapped() =
        checkPermissions(ActionType.UNLOCK, DriveViewModelOnPickupUnlockTapped(this))

    fun onResume(locationPermissionsState: PermissionsState, bluetoothPermissionsState: PermissionsState) {
        // The launched resume work runs after the rest of this method. The permission states are
        // stored before getLocationUpdatesWhenFloatingDrive reads them.
        viewModelScope.launch(Dispatchers.Main) { onResume(onError = null, onFinally = null) }
        tracker.trackScreenView(trackingScreen())
        this.locationPermissionsState = locationPermissionsState
        this.bluetoothPermissionsState = bluetoothPermissionsState

        getLocationUpdatesWhenFloatingDrive()

        if (featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE)) {
            bleHistoryRepository.latestBleInteraction.observeForever(bleInteractionObserver)
        }

        if (trip != null) { resumeBle() }

        active = true
        updateTripData()
        checkForReportUpdates()
    }

    fun onSearchButtonClicked() = actionNavigateToSearchScreen.call()

    fun onSubmitLateReturn(selectedOption: LateReturn) {
        // Without a trip, a null reservation id is sent.
        val request = ApiDriverDelayStatusRequest(trip?.reservationId, selectedOption.key)
        viewModelScope.launch(Dispatchers.Main) { submitLateReturn(request = request, selectedOption = selectedOption) }
    }

    fun onUpdateTripSuccess() = updateTripData(true)

    fun onVehicleAvailabilityFailure() {
        // Availability is reported as unknown with extension allowed, and the failure is logged.
        trip?.let { processDriveScreenViewedTracking(it, isExtendAvailable = false) }
        val availability = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
        notifyAvailabilityRequestEndedAction.postValue(ExtendabilityViewState(availability, true))
        loggingHelper.logException(RuntimeException("Vehicle availability failure $availability"))
    }

    // With no end time, the state stays UNKNOWN_AVAILABILITY and the dialog is allowed.
    // IS_NOT_AVAILABLE blocks the dialog and also passes false as car availability to the
    // end-of-trip banner logic.
    fun onVehicleAvailabilitySuccess(event: VehicleAvailabilityEvent.VehicleAvailabilitySuccess) {
        var shouldShowDialog = true
        var state = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
        val endTime = trip?.endTime

        if (endTime != null) {
            state = event.availability.areNext30MinutesAvailable(endTime)

            if (state == VehicleAvailabilityState.IS_NOT_AVAILABLE) {
                shouldShowDialog = false
            }
        }

        val viewState = ExtendabilityViewState(state, shouldShowDialog)

        trip?.let { handleTripEndBannerDisplay(it, shouldShowDialog) }

        trip?.let { processDriveScreenViewedTracking(it, shouldShowDialog) }

        notifyAvailabilityRequestEndedAction.postValue(viewState)
    }

    fun onVehicleLocateMeClicked(permissionsState: PermissionsState, trip: Trip) = when (permissionsState) {
        PermissionsState.ALL_GRANTED -> centerOnLocationDotOrVehiclePin(trip)
        else -> centerOnVehicleUsingTrip(trip)
    }

    fun openGoogleMap() {
        // Tracked only when there is a pickup position.
        trip?.pickupPosition()?.let {
            track(Tracker.TrackableAction.TAPPED_FOR_MAP, EventAttribute.Attribute.TRIP_DETAIL_SOURCE)
            externalAppHelper.sendToMaps(it)
        }
    }

    fun refreshDriver(clearCache: Boolean) {
        viewModelScope.launch(Dispatchers.Main) { refreshDriverLaunch(null, null, this@DriveViewModel, clearCache) }
    }

    fun requestHonk() {
        // Suspension and registration are checked before any honk request.
        if (shouldShowAccountSuspended()) {
            showAccountSuspendedAlert()
        } else if (deviceNotRegistered()) {
            showVerificationRequired()
        } else {
            trip?.let {
                viewModelScope.launch(Dispatchers.Main) { requestHonkLaunch(null, null, this@DriveViewModel, it) }
            }
        }
    }

    fun requestLock(checkStatus: Boolean, afterDoorCheck: Boolean) {
        // Only registration is checked before locking.
        if (deviceNotRegistered()) {
            showVerificationRequired()
        } else {
            trip?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    requestLockLaunch(null, null, this@DriveViewModel, it, checkStatus, afterDoorCheck)
                }
            }
        }
    }

    fun requestPickupUnlock() {
        // isUnlockAllowed may show its own sheet and answer false.
        if (isUnlockAllowed()) {
            trip?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    runRequestPickupUnlockCatchFinally(it, onError = null, onFinally = null)
                }
            }
        }
    }

    fun requestTripExtensionDetails() {
        // Both times are required; otherwise nothing happens.
        trip?.let { if (it.startTime != null && it.endTime != null) {
            notifyExtensionRequestStartedAction.call()
            requestEstimateAndVehicleAvailability()
        } }
    }

    fun requestUnlock() {
        if (isUnlockAllowed()) {
            // Location services must be active before the unlock request starts.
            if (!locationHelper.activeLocationServicesEnabled()) {
                showLocationServicesPrompt()

                return
            }

            trip?.let {
                viewModelScope.launch(Dispatchers.Main) { runRequestUnlockCatchFinally(it, onError = null, onFinally = null) }
            }
        }
    }

    fun seeAvailableTimes() {
        trip?.let { redirectToEditTripScreen(it) }
    }

    fun setCheckInDialogWantedDueToDeepLink(wanted: Boolean) =
        checkInDialogWantedDueToDeepLink.set(wanted)

    fun setDriverAPICalled(isDriverAPICalled: Boolean) { this.isDriverAPICalled = isDriverAPICalled }

    fun setMap(map: GoogleMap?) {
        this.map = map
    }

    fun setOperationInProgress(operationInProgress: Boolean) {
        this.operationInProgress = operationInProgress
    }

    fun setShowLateReturnSheetFromPush(showLateReturnSheetFromPush: Boolean) {
        showLateReturnBottomSheetView = showLateReturnSheetFromPush
    }

    fun setTimerCoroutineJob(timerCoroutineJob: Job?) {
        this.timerCoroutineJob = timerCoroutineJob
    }

    fun setTimerGracePeriodJob(timerGracePeriodJob: Job?) {
        this.timerGracePeriodJob = timerGracePeriodJob
    }

    fun setTrip(value: Trip?) {
        val previousTripValue = trip
        trip = value
        // Compared with !=. An equal trip does not re-run handleNewTripDetails, and null clears
        // the trip without side effects.
        if (previousTripValue != value && value != null) {
            handleNewTripDetails(value, previousTripValue)
        }
    }

    fun setVehicleAction(action: VehicleAction, state: VehicleActionState) {
        // Unlock states may reset the report manager before the button state is published with
        // setValue, which needs the main thread.
        if (action == VehicleAction.UNLOCK) resetReportManagerIfRequired(state)

        vehicleActionAnimationViewState.value = VehicleButtonState(action, state)
    }

    fun setViewState(state: DriveViewState) { viewState = state }

    fun setupFloatingDriveScreen(map: GoogleMap?, trip: Trip?) {
        // Order: map, trip, parking rules, stop the pickup countdown, hide the location dot,
        // schedule location updates.
        this.map = map
        setTrip(trip)
        updateParkingRules()
        unsubscribePickupScreenTimer()
        hideDeviceLocationDot()
        getLocationUpdatesWhenFloatingDrive()
    }

    fun setupPickupScreenCountdownTimer(trip: Trip?) {
        unsubscribePickupScreenTimer()
        trip?.let {
            val time = trip.holdExpirationTime
            // A hold already in the past posts ZERO_TIMER_STRING and the expired action; otherwise
            // the per-second countdown starts.
            if (time?.isBefore(timeHelper.currentLocalDateTime) == true) {
                countdownTimerEvent.postValue(ZERO_TIMER_STRING)
                showHoldExpiredDialogAction.call()
            } else {
                holdCountDownTimer(time!!, trip)
            }
        }
    }

    fun sheetStateChanged() {
        // The camera moves only while active; the view is notified either way.
        if (active) { moveCamera() }
        notifyBottomSheetStateChangedAction.call()
    }

    fun shouldShowBleConnectingTooltip() = !inspectionButtonTappedOnce && showBleNotConnectedTooltip

    fun showCarIsCleanMessage() = resourceHelper.getString(R.string.snackbar_car_is_clean).let {
        showMessage(it)
    }

    fun showCarUnlockedBottomSheet() {
        trip?.let {
            // The check-in window minutes fill the message, and the button opens the reporting
            // hub.
            bottomSheetHelper.getBottomSheetData(
                R.string.car_is_unlocked, R.string.car_is_unlocked_message,
                it.checkInWindowMinutes.toString(),
                buttonLabelId = R.string.inspection_start_button_title,
                buttonListener = ::navigateToReportingHub,
                isCancelable = true
            )
        }?.also { showBottomSheet(it) }
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }

    fun showDirtyCarSuccessMessage() =
        resourceHelper.getString(R.string.snackbar_problem_report_thanks).let { showMessage(it) }

    fun showFloatingParkingRules() {
        track(
            Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
            EventAttribute.Attribute.DRIVE_SOURCE,
            flexParkingRulesUsed!!.eventAttribute
        )
        openCustomTabsUrl(flexDriveParkingRulesUrl)
    }

    fun showLateReturnNotifyBanner() {
        val title = resourceHelper.getString(R.string.banner_title_notify_late_return)
        // Tapping the banner or its chevron opens the late-return sheet.
        val data = BannerData(
            tag = LATE_RETURN_NOTIFY_TAG,
            bgColor = bgWarning,
            titleText = title,
            descriptionText = "",
            rightIcon = BannerRightIcon.CHEVRON,
            onActionClick = { showLateReturnSheet() },
            onRightIconClick = { showLateReturnSheet() }
        )
        driveViewBannerEvent.postValue(data)
    }

    fun showLateReturnSheet() {
        // Only for started trips. ON_TIME is preselected, and the push flag is cleared after
        // posting.
        if (!isTripStarted()) return

        val endDate = trip?.endTime?.let { timeHelper.friendlyTimeFormatWithExtension(it) } ?: ""

        val description = resourceHelper.getString(R.string.late_return_dialog_description, endDate)

        eventShowLateReturnBottomSheet.postValue(
            LateReturnData(
                titleText = requireNotNull(resourceHelper.getString(R.string.late_return_dialog_title)),
                promptText = requireNotNull(description),
                buttonLabel = requireNotNull(resourceHelper.getString(R.string.submit_button_label)),
                options = listOf(LateReturn.ON_TIME, LateReturn.UNDER_TIME, LateReturn.OVER_TIME),
                selectedOption = LateReturn.ON_TIME
            )
        )

        resetLateReturnPushFlag()
    }

    fun trackBleState() {
        // Each adapter state becomes showTurnOnBluetoothPrompt, true only for STATE_OFF, with the
        // write moved to the main thread.
        bleStateTracker?.cancel()
        bleStateTracker = viewModelScope.launch {
            bleHelper.observeAdapterState()
                .collect { bleState ->
                    Timber.tag(TAG).d("DriveVM - Got new Bluetooth adapter state: $bleState")
                    viewModelScope.launch(Dispatchers.Main) {
                        viewState = viewState.copy(showTurnOnBluetoothPrompt = bleState == BluetoothAdapter.STATE_OFF)
                    }
                }
        }
    }

    // Screen views are tracked in onResume through tracker.trackScreenView instead.
    override fun trackScreenView() {
        // Do nothing.
    }

    fun trackAtTheCarDriveSheetViewed() {
        if (shouldShowNewDriveBottomSheet &&
            reportManager.inspectionStateFlow.value == InspectionState.AT_THE_CAR
        ) {
            track(TrackableAction.AT_THE_CAR_DRIVE_SHEET_VIEWED)
        }
    }

    fun trackBlePromptClosed(actionSelected: String) = tracker.track(
        TrackableAction.TURN_ON_BLUETOOTH_CLOSED,
        reservationIdAttribute,
        vehicleIdAttribute,
        tripTypeAttribute,
        EventAttribute(name = "Reason", value = actionSelected),
    )

    // The default keeps the current visibility, so calling it without an argument only re-emits
    // the state.
    fun updateToolbar(
        helpIconVisible: Boolean = viewState.showToolbarHelpButton,
    ) {
        viewState = viewState.copy(showToolbarHelpButton = helpIconVisible)
    }

    fun suspend() {
        // Clearing active stops sheet changes from moving the camera.
        active = false
        currentTripSubscription.unsubscribe()
    }

    /**
     * Updates the trip data.
     * @param clearCache whether or not to clear the cache.
     * */
    fun updateTripData(clearCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            updateTripDataLaunch(clearCache, onError = null, onFinally = null)
        }
    }

    fun updateReportButton(showReportButton: Boolean) {
        showDriveOrPickupReportButton(showReportButton)
    }

    // Refreshes the parking rules.
    fun updateParkingRules() {
        viewModelScope.launch(Dispatchers.Main) { updateParkingRulesLaunch(onError = null, onFinally = null) }
    }

    fun vehiclePickedUp() {
        pickedUp = true
    }

    fun unsubscribePickupScreenTimer() {
        timerCoroutineJob?.cancel()
    }

    fun showWaitingForCarBanner() {
        viewModelScope.launch(Dispatchers.Main) {
            viewState = viewState.copy(showWaitingForCarBanner = true)
        }
    }

    // Example: an end of 14:00 with extendedTime 30 asks for 14:30. The status check sees the same
    // new end before the request is built.
    fun updateReservation(extendedTime: Int) {
        trip?.let { operation ->
            when (
                statusHelper.canModifyExistingBooking(
                    driver,
                    selectedAccount,
                    operation.startTime,
                    operation.endTime?.plusMinutes(extendedTime.toLong()),
                )
            ) {
                StatusType.ALLOWED -> {
                    viewState = viewState.copy(isLoading = true)
                    val updateReservationRequest = UpdateReservationRequest(
                        serviceType = operation.vehicle.serviceType,
                        reservationId = operation.reservationId,
                        startTime = operation.startTime?.toZoned(operation),
                        endTime = operation.endTime?.plusMinutes(extendedTime.toLong())?.toZoned(operation),
                        endLocationId = operation.endLocation.id,
                        memo = operation.memo,
                        deviceId = registrationCredentialsHelper.getDeviceId(),
                        estimateId = estimateIdentifierHelper.estimateId,
                        originalTripDetails = operation,
                        promoSessionId = operation.coupon?.promoSessionId,
                    )
                    viewModelScope.launch(Dispatchers.Main) {
                        updateReservationLaunch(updateReservationRequest, extendedTime, onError = null, onFinally = null)
                    }
                }
                StatusType.MEMBERSHIP_PAUSED_ERROR -> showMembershipPauseError()
                StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> showMembershipPauseBookingConflictError()
                else -> showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    fun tryUnlock() {
        // ASSUME_UNLOCK_SUCCEEDS skips the vehicle and handles a successful first BLE unlock
        // directly.
        if (featureSwitch.isEnabled(FeatureFlag.ASSUME_UNLOCK_SUCCEEDS)) {
            handleUnlockState(ActionState.SuccessActionState.BleSuccess, wasInitialUnlock = true) // assume a successful unlock
        } else {
            if (trip != null) {
                // The unlock request runs once the permission check passes.
                checkPermissions(ActionType.UNLOCK, ::requestUnlock)
            }
        }
    }

    fun tripCompleted() {
        // Clearing through setTrip skips handleNewTripDetails because the new value is null.
        setTrip(null)
    }

    internal fun navigateToCheckListEndTrip(trip: Trip) {
        val homeCountryIso = driver?.homeCountryIso ?: ""

        navigateToCheckListEndTrip.postValue(CheckListEndTripNavigationRequest(trip, homeCountryIso))
    }
}

/**
 * Same text as the companion's BANNER_TAG_LATE_RETURN_NOTIFY, which is how
 * hideLateReturnNotifyBannerIfPresented recognises this banner.
 */
private const val LATE_RETURN_NOTIFY_TAG = "LATE_RETURN_NOTIFY_TAG"

/**
 * Shown when the hold had already expired at countdown setup.
 */
private const val ZERO_TIMER_STRING = "00:00:00"
