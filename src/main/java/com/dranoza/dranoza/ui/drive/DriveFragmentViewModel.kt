package com.dranoza.dranoza.ui.drive

import dagger.hilt.android.qualifiers.ApplicationContext
import com.dranoza.dranoza.ui.drive.zapmap.ZapmapNavigationRequest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier
import com.dranoza.dranoza.api.notifiers.FloatingRideNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CancelTripRepository
import com.dranoza.dranoza.api.repositories.CurrentTripRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesResult
import com.dranoza.dranoza.api.repositories.PauseMembershipResult
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.TripDetailResult
import com.dranoza.dranoza.api.repositories.TripRepository
import com.dranoza.dranoza.api.repositories.TripUpdateResult
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.ble.helpers.BleUsability
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.helpers.CheckForEstimateAndVehicleAvailabilityUseCase
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.EstimateAndVehicleAvailabilityResult
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.FormatHelper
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
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.ExtendabilityViewState
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.VehicleMarkerData
import com.dranoza.dranoza.model.areNext30MinutesAvailable
import com.dranoza.dranoza.model.getEmptyDriverAccount
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.trackingName
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.dev.ble.BleDebugNavigationRequest
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.dev.ble.BleInteraction
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest
import com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripNavigationRequest
import com.dranoza.dranoza.ui.drive.dialogs.ActionFailedMessageData
import com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest
import com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionsListener
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.widgets.VehicleActionState
import com.dranoza.dranoza.widgets.VehicleButtonState
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.fullstory.FS
import com.google.android.gms.maps.GoogleMap
import io.reactivex.functions.Consumer
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import rx.Subscription
import rx.subscriptions.Subscriptions
import timber.log.Timber

/**
 * This suppresses the lint warning about ignored return values for the whole class, including
 * subscriptions whose results are not kept.
 */
@SuppressLint("CheckResult")
private val TAG = DriveFragmentViewModel::class.java.simpleName

class DriveFragmentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherFactory: CoroutineDispatcherFactory,
    private val permissionsHelper: PermissionsHelper,
    internal val locationHelper: LocationHelper,
    private val holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
    private val timeHelper: TimeHelper,
    private val formatHelper: FormatHelper,
    private val featureSwitch: FeatureSwitch,
    private val mapLocationsManager: MapLocationsManager,
    internal val mapHelper: MapHelper,
    private val homeZoneHelper: HomeZoneHelper,
    private val locationRepository: FusedLocationRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val driverRepository: DriverRepository,
    private val parkingRulesUseCase: ParkingRulesUseCase,
    private val tools: BaseViewModelTools,
    private val bleHistoryRepository: BleHistoryRepository,
    private val tripRepository: TripRepository,
    private val bleAndCellularVehicleActions: BleAndCellularVehicleActions,
    private val accountRepository: AccountRepository,
    internal val savedReservationHelper: SavedReservationHelper,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    private val vehicleInteractor: VehicleInteractor,
    private val persistenceHelper: PersistenceHelper,
    private val loggingHelper: LoggingHelper,
    private val checkForEstimateAndVehicleAvailabilityUseCase: CheckForEstimateAndVehicleAvailabilityUseCase,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val bleHelper: BleHelper,
    private val sharingHelper: SharingHelper,
    private val externalAppHelper: ExternalAppHelper,
    private val logoutNotifier: LogoutNotifier,
    private val networkHelper: NetworkHelper,
    private val driveScreenPermissionsTracker: DriveScreenPermissionsTracker,
    private val currentTripRepository: CurrentTripRepository,
    cancelTripNotifier: CancelTripNotifier,
    private val floatingRideNotifier: FloatingRideNotifier,
    private val cancelTripRepository: CancelTripRepository,
    private val updatePauseMembershipRepository: PausedMembershipRepository,
    private val errorHelper: ErrorHelper,
    private val reportManager: ReportManager,
    private val sessionManager: SessionManager
) : BaseViewModel(tools), CoroutineScope {
    private var driver: Driver? = null

    var trip: Trip? = null

    private var previousDevicePosition: GeoPosition? = null

    private var isDriverAPILoaded = false

    private var isDriverAPICalled = false

  /**
   * Only clearTrip() in this class changes it, setting it back to false.
   */
  var pickedUp = false
    private set

    private var rangeChecked = false

    private var bleAlreadyPrompted = false

    // This is null when no tracking job has been started. Replacing it does not cancel the job it
    // held.
    private var bleStateTracker: Job? = null

    private var showBleNotConnectedTooltip = false

    private var inspectionButtonTappedOnce = false

    internal var isPendingFirstRoundTripUnlock: Boolean = false

    private var locationUpdatesStartedFlag = false

    private var locationUpdatesTimer: Timer? = null

    private var bleAdapterStateJob: Job? = null

    private var memberServicesPhoneNumber: String? = null

    private var operationInProgress = false

    private var hasSeenParkingFinesWarning = false

    // This holds at most one deferred operation. Assigning a new one drops any earlier one that
    // has not run.
    private var pendingOperation: (() -> Unit)? = null

    // This is null until a first attempt time is recorded.
    private var pendingOperationFirstAttempted: Instant? = null

    private var timerCoroutineJob: Job? = null

    private var active = false

    var map: GoogleMap? = null

    // This is null when there is no location subscription. The Rx subscription keeps delivering
    // until it is unsubscribed, even after this field is cleared.
    private var locationSubscription: Subscription? = null

    // Starting from an already-unsubscribed subscription lets onCleared call unsubscribe without a
    // null check, even if no trip subscription was ever made.
    var currentTripSubscription: Subscription = Subscriptions.unsubscribed()

  private var vehicleActionsListener: VehicleActionsListener? = null

    val updateDeviceLocationLiveAction = SingleLiveAction()

    val hideLocationDotAction = SingleLiveAction()

    val actionShowAddHoldTimeDialog = SingleLiveEvent<List<HoldTimeCategory>>()

    val showParkingFinesDialogAction = SingleLiveAction()

    val showHoldExpiredDialogAction = SingleLiveAction()

    val countdownTimerEvent = SingleLiveEvent<String>()

    val goToTripDetailsAction = SingleLiveEvent<Trip>()

    val showLocationDetailsAction = SingleLiveEvent<Any>()

    val showNoActiveReservationAction = SingleLiveAction()

    val goToMyTripsAction = SingleLiveAction()

    val doPickupCancelVehicleAction = SingleLiveEvent<Trip>()

    val updateReservationSuccessAction = SingleLiveAction()

    val updateReservationFailureAction = SingleLiveEvent<String>()

    val showBleNeeded = SingleLiveAction()

    val actionRangeCheck = SingleLiveAction()

    val actionShowFloatingDrive = SingleLiveAction()

    val showLockError = SingleLiveEvent<ActionState>()

    val actionShowGetCloser = SingleLiveAction()

    val actionShowNoHandsetConnection = SingleLiveAction()

    val actionShowError = SingleLiveEvent<ActionFailedMessageData>()

    val actionTroubleConnecting = SingleLiveAction()

    val actionShowLocationServicesPrompt = SingleLiveAction()

    val vehicleActionAnimationViewState = SingleLiveEvent<VehicleButtonState>()

    val actionRequestExtendVehicleAvailability = SingleLiveAction()

    val goToExtendTripDialogFragment = SingleLiveEvent<TripExtensionViewState>()

    val updateVehicleAvailabilitySuccessAction = SingleLiveEvent<VehicleAvailabilityEvent.VehicleAvailabilitySuccess>()

    val updateVehicleAvailabilityFailureAction = SingleLiveEvent<VehicleAvailabilityEvent.VehicleAvailabilityFailure>()

    val updateFailureAction = SingleLiveAction()

    val showUseZipcardDialogAction = SingleLiveEvent<String>()

    val extendNotAvailableAction = SingleLiveAction()

    val enableExtendTripButtonAction = SingleLiveAction()

    val showAdyenPaymentMethodDialog = SingleLiveEvent<AdyenPaymentMethodNavigationRequest>()

    val showPermissionsSoftPrompt = SingleLiveEvent<DriveScreenPermissionsTracker.ActionType>()

    val notifyAvailabilityRequestEndedAction = SingleLiveEvent<Boolean>()

    val showGoToLocationSettingsDialogAction = SingleLiveAction()

    val removeNoActiveReservationFragmentAction = SingleLiveAction()

    val showDirectionButtonAction = SingleLiveAction()

    val addVehicleMarkerAction = SingleLiveEvent<VehicleMarkerData>()

    val notifyBottomSheetStateChangedAction = SingleLiveAction()

    val notifyExtensionRequestStartedAction = SingleLiveAction()

    val callEstimateAndAvailabilityApiAction = SingleLiveEvent<Trip>()

    val showDriveRetryFragmentAction = SingleLiveEvent<Any>()

    val showAllMarkersAction = SingleLiveAction()

    val centreMapAction = SingleLiveEvent<GeoPosition>()

    val addMapAction = SingleLiveAction()

    val showRoundTripDriveScreenAction = SingleLiveAction()

    val showInspectionDriveScreenAction = SingleLiveAction()

    val setLocationTextAction = SingleLiveEvent<String>()

    val showPickUpScreenAction = SingleLiveAction()

    val updateBookingTimeAction = SingleLiveEvent<String>()

    val updateTripAction = SingleLiveEvent<Trip>()

    val cancelTripAction = SingleLiveEvent<Trip>()

    val updateLicenseAction = SingleLiveAction()

    val redirectToWebAccountPageAction = SingleLiveAction()

    val navigateToCheckInAction = SingleLiveEvent<CheckInNavigationRequest>()

    val navigateToHelpAction = SingleLiveEvent<HelpNavigationRequest>()

    val navigateToElectricVehicleHelpCenterAction = SingleLiveEvent<String>()

    val navigateToReportingHubEvent = SingleLiveEvent<ReportingNavigationRequest>()

    val navigateToZapmapEvent = SingleLiveEvent<Any>()

    val navigateToCheckListEndTrip = SingleLiveEvent<Any>()

    // This is typed read-only but backed by a MutableStateFlow. Collectors see null first, before
    // any timer value arrives.
    private val inspectionTimerFlow: StateFlow<Long?> = MutableStateFlow(null)

    // This starts at false. A StateFlow only emits when the value differs from the current one, so
    // setting the same value twice reaches collectors once.
    private val inspectionStateFlow: StateFlow<Boolean> = MutableStateFlow(false)

    val actionShowBleNotConnectedTooltip = SingleLiveAction()

    val actionDismissBleNotConnectedTooltip = SingleLiveAction()

    val showEndTripInfoEvent = SingleLiveEvent<Any>()

    val showInspectionSavedMessageAction = SingleLiveAction()

    val showEvChargingTooltipEvent = SingleLiveEvent<Boolean>()

    val showEvChargingButtonView = SingleLiveAction()

    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()

    // This is the parent of all coroutines started through this scope. Once it is cancelled or
    // completed, later launches in this scope do not run.
    private val job: CompletableJob = Job()

    // Every coroutine launched in this scope runs on the main thread and is a child of job.
    // Cancelling job cancels all of them at once. A new context is built on each read, but it
    // always holds the same job.
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private var myLocationCenteredPosition: GeoPosition? = null

    private var flexDriveParkingRulesUrl: String? = null

    private var flexParkingRulesUsed: FlexParkingRulesAttribute? = null

    // This has no value until viewState is first assigned. After that it mirrors viewState,
    // because the delegate below copies every assignment without comparing it to the old value.
    private val viewStateLiveData = MutableLiveData<DriveViewState?>()

    // Every new view state is pushed to the screen's observers
    private var viewState: DriveViewState by Delegates.observable(DriveViewState()) { _, _, newState ->
        viewStateLiveData.value = newState
    }

    // This starts false for each new view model instance.
    private var permissionsPromptchecked: Boolean = false

    private var selectedAccount: DriverAccount = getEmptyDriverAccount()

    // An AtomicBoolean lets this flag be read and changed from any thread. It can also be tested
    // and cleared in one atomic step, such as compareAndSet(true, false).
    private val checkInDialogWantedDueToDeepLink = AtomicBoolean(false)

    // This is taken once, at construction, from this instance's identity. It stays fixed for the
    // life of the view model, but two instances are not guaranteed to get different values.
    private val identityHashCode = System.identityHashCode(this)

    // Re-publishes the current view state whenever a BLE interaction happens
    private val bleInteractionObserver = Observer<Any?> {
        // This sets the same state object again. LiveData still notifies its observers even though
        // nothing changed, so the screen redraws after each BLE interaction. setValue must be
        // called on the main thread.
        viewStateLiveData.value = viewState
    }

    // This is null until a location permissions state is stored.
    private var locationPermissionsState: PermissionsState? = null

    // This is null until a Bluetooth permissions state is stored.
    private var bluetoothPermissionsState: PermissionsState? = null

    var selectedPaymentMethod: Int = 0

    // The flag is read on every access, so a change to IMMEDIATE_ZIPCARD_ACTIVATION takes effect
    // without recreating the view model. The result is true only while that flag is off.
    val showHyperWallet: Boolean
        get() = !featureSwitch.isEnabled(FeatureFlag.IMMEDIATE_ZIPCARD_ACTIVATION)

    // The teardown mirrors init. It drops the Rx trip subscription and removes the forever
    // observer under the same flag that added it. Without the removal, the BLE repository would
    // keep a reference to this view model after it is cleared.
    override fun onCleared() {
        currentTripSubscription.unsubscribe()
        if (featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE)) {
            // This uses the same DEBUG_DRIVE_BLE check as init, so removal is attempted only when
            // registration would have happened.
            bleHistoryRepository.getLatestBleInteraction()?.removeObserver(bleInteractionObserver)
        }
        // Completing the job does not cancel coroutines already running on this scope; it lets
        // them finish. Coroutines launched on this scope after this point do not run.
        job.complete()
        super.onCleared()
    }

    private var cancelled = false

    // This stays null until an auto-lock update job is assigned.
    var autoLockUpdateJob: Job? = null

    // Runs after every property initializer above it, so bleInteractionObserver already exists
    // when it is registered. Keep this block below that property or observeForever would receive
    // null. The observer is not tied to a lifecycle and stays registered until onCleared removes
    // it. The cancel-trip collection runs in viewModelScope, which is cancelled when the view
    // model is cleared. postValue lets the notifier deliver from any thread.
    init {
        if (featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE)) {
            bleHistoryRepository.getLatestBleInteraction().observeForever(bleInteractionObserver)
        }
        cancelTripNotifier.collect(viewModelScope) {
            cancelTripAction.postValue(it)
        }
    }

    private fun debugActionState(title: String = "Debug", state: ActionState) {
        if (featureSwitch.isEnabled(FeatureFlag.SHOW_VEHICLE_ACTION_RESULTS)) {
            showMessage("$title: ${state.javaClass.simpleName}")
        }
    }

    /**
     * Unlocks the car for the first round-trip unlock when the last location is unknown, or is
     * legitimate and near the car; otherwise asks the user to use the Zipcard instead.
     */
    private fun completePendingRoundTripUnlock(trip: Trip): Job = viewModelScope.launch {
        if (!isPendingFirstRoundTripUnlock) return@launch
        val location = locationRepository.getLastLocation()
        if (location == null) {
            rangeChecked = true
            roundTripInitialUnlock()
            trackInitialCellularUnlockForLocationTimeout(trip)
        } else if (isNotLegitimate(location)) {
            showUseZipcardDialog()
            trackCannotUnlockCarWithIllegitimateLocation(trip, location)
        } else if (isNearWithinWhateverAccuracy(trip, location)) {
            rangeChecked = true
            roundTripInitialUnlock()
            trackInitialCellularUnlock(trip, location)
        } else {
            showUseZipcardDialog()
            trackCannotUnlockCar(trip, location)
        }
    }

    private fun addVehicleMarker() {
        trip?.let { t ->
            addVehicleMarkerAction.postValue(
                VehicleMarkerData(t.startLocation.position, t.isFloating)
            )
        }
    }

    private fun addFloatingVehicleMarker() {
        if (locationPermissionsState == PermissionsState.ALL_GRANTED) {
            withLastKnownPosition {
                mapLocationsManager.addFloatingDriveVehicleMarker(
                    map,
                    it,
                    inValidZipzone(it, trip)
                )
            }
        } else {
            trip?.let {
                mapLocationsManager.addFloatingDriveVehicleMarker(
                    map,
                    it.vehicle.position,
                    inValidZipzone(it.vehicle.position, it)
                )
            }
        }
    }

    private fun bleNeeded() {
        showBleState(BleDisplayState.BLUETOOTH_OFF) {
            showPermissionsSoftPrompt.value = DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED
        }
        waitForBleToBeTurnedOn()
    }

    /**
     * Holds the in-progress state briefly before clearing it.
     */
    private fun clearInProgress() {
        viewModelScope.launch {
            delay(600L)
            operationInProgress = false
            viewState =
                viewState.copy(lastActionProcessed = true, vehicleActionInProgress = VehicleAction.NONE)
        }
    }

    private fun checkSyncStatus() {
        trip?.let { t ->
            if (savedReservationHelper.isForceSyncNeeded(t)) {
                Log.d(TAG, "Resyncing the Reservation to BLE")
                resyncBle(t)
            }
        }

    }

    private fun centerOnLocationDotOrVehiclePin(trip: Trip) {
        map?.let {
            if (pickedUp) {
                withLastKnownPosition { position ->
                    if (inValidZipzone(position, trip)) {
                        mapHelper.animateCameraToPosition(it, position, false)
                    } else {
                        mapHelper.animateCameraToPosition(it, trip.vehicle.position, false)
                    }
                }
            } else launch {
                locationHelper.bestLastKnownPosition().ifPresent { validPos ->
                    mapHelper.animateCameraToPosition(
                        it,
                        validPos, false
                    )
                }
            }
        }
    }

    private fun centerOnVehicleUsingTrip(trip: Trip?) {
        if (trip != null) {
            mapHelper.animateCameraToPosition(map, trip.vehicle.position, true)
        }
    }

    private fun centreForFloating() {
        when {
            pickedUp && permissionsHelper.granted(
                context,
                *locationPermissions()
            ) -> centreMapOnMe()
            else -> centreMapOnVehicle()
        }
    }

    private fun centreMapOnStartLocation() {
        trip?.let {
            centreMapAction.postValue(it.startLocation().position)
        }
    }

    private fun centreMapOnMe() = viewModelScope.launch {
        locationHelper.bestLastKnownPosition().ifPresent { position ->
            centreMapAction.postValue(position)
        }
    }

    private fun centreMapOnVehicle() {
        trip?.vehicle?.let { vehicle ->
            vehicle.position?.let { position ->
                centreMapAction.postValue(position)
            }
        }
    }

    private fun checkBleConnection() {
        trip?.let { t ->
            Log.d(TAG, "Checking connection. trip imei is ${t.carImei?.toLong(16)}")
            vehicleInteractor.checkBleConnection(t)
        }
    }

    private fun checkForReportUpdates() {
        if (reportManager.testAndClearUnnotifiedChanges()) {
            showInspectionSavedMessageAction.call()
        }
    }

    private fun canShowCheckInDialogAfterStart(state: ActionState? = null): Boolean {
        trip?.let {
            driver?.let {
                return shouldShowCheckInDialog(state)
            } ?: run {
                showCheckInDialogFromDeeplink()
            }
        }
        return false
    }

    private fun deriveKeyCounter(key: String): String = "${key}_EV_RESERVATION_COUNTER"

    private fun deriveKeyToken(key: String): String = "${key}_EV_RESERVATION"

    private fun deviceNotRegistered(): Boolean =
        !registrationCredentialsHelper.containsTokenForCurrentUser()

    private fun dismissBleNotConnectedTooltip() {
        actionDismissBleNotConnectedTooltip.call()
    }

    private fun checkPermissions(
        type: DriveScreenPermissionsTracker.ActionType,
        pendingOperation: () -> Unit
    ) {
        when {
            determineServicesState.allEnabled -> {
                driveScreenPermissionsTracker.trackAllAlreadyOn(type)
                pendingOperation()
            }
            else -> {
                this@DriveFragmentViewModel.pendingOperation = pendingOperation
                pendingOperationFirstAttempted = timeHelper.currentInstant
                showPermissionsSoftPrompt.value = type
            }
        }
    }

    private fun doorsOpenCheckCancelLock() {
        viewModelScope.launch {
            vehicleInteractor.actionCancelledAtDoorsCheck(VehicleAction.LOCK)
        }
    }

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
        val timer = Timer()
        locationUpdatesTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                startLocationUpdates()
                timer.cancel()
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
        // Without a driver nothing is shown. Until driverSuccess sets it, selectedAccount is the
        // empty account.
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

    private fun getRentalchecks(isPickup: Boolean = false) {
        viewState = viewState.copy(driveButtonEnabled = false)
        viewModelScope.launch {
            val state =
                if (isPickup) {
                    carActionsUseCase.scanForPickupCar()
                } else {
                    carActionsUseCase.getAllRentalChecksAndScanForCar(false)
                }

            // The result is handled before the button is re-enabled. UserTryAgain and
            // PendingAction retries call getRentalchecks again, which disables the button and
            // launches a new scan.
            handleRentalChecksResult(state, isPickup)
            // Early returns in handleRentalChecksResult (Idle, InProgress) only leave that
            // function, so the button is still re-enabled here.
            viewState = viewState.copy(driveButtonEnabled = true)
        }
    }

    private fun handleRentalChecksResult(rentalChecksResult: ActionState, isPickup: Boolean) {
        debugActionState("rental", rentalChecksResult)
        when (rentalChecksResult) {
            ActionState.Idle, ActionState.InProgress -> {
                return
            }
            ActionState.FailureActionState.ChargeFlagPresent ->
            {
                showPaymentFailure()
            }
            ActionState.FailureActionState.NoFreeFloatingCars ->
            {
                showMessage(R.string.no_nearby_cars_message) {
                    goToMapView.call()
                }
            }

            is ActionState.FailureActionState.Error -> {
                showUnhandledPermanentFailure()
            }
            ActionState.FailureActionState.NoActiveAgreement, ActionState.FailureActionState.DriverError ->
            {
                getActionShowAccountSuspendedDialog().call()
            }
            is ActionState.FailureActionState.OfflineVehicles ->
            {
                actionShowGetCloser.call()
            }

            ActionState.FailureActionState.Offline ->
            {
                showMessage(R.string.vehicle_offline_generic_message)
            }
            ActionState.FailureActionState.OverQuotaReservation ->
            {
                showMessage(R.string.drive_tab_over_quota_reservation_message)
            }
            ActionState.FailureActionState.IgnitionOnError , ActionState.FailureActionState.OpenDoorError ->
            {
                showLockError.value = rentalChecksResult
            }

            ActionState.BookedCarsSuccess.Inspection ->
            {
                handleInspectionTrips(isPickup)
            }
            ActionState.BookedCarsSuccess.Unlock -> {
                actionShowUnlockCar.call()
            }
            ActionState.BookedCarsSuccess.Drive -> {
                actionShowDrive.call()
            }
            is ActionState.BookedCarsFailure.PendingAction ->
            {
                getActionShowBottomSheetDialog()
                    .postValue(
                        bottomSheetHelper.getBottomSheetData(
                            headerRes = R.string.vehicle_booked_pending_error_title,
                            messageRes = R.string.vehicle_booked_pending_error_desc,
                            clearInputs = {
                                getRentalchecks(isPickup)
                            }
                        )
                    )
            }
            ActionState.FreeFloatingSuccess ->
            {
                // A free-floating success only leads to unlock during pickup; otherwise no action
                // is taken.
                if (isPickup) {
                    actionShowUnlockCar.call()
                }
            }
            is ActionState.FailureActionState.NonDriver ->
            {
                showDriverNowBottomSheet()
            }

            ActionState.PaymentNeedsVerification ->
            {
                getActionShowingBottomSheetNeedingVerification()
                    .postValue(
                        ProfilePaymentVerificationView.bottomSheetVerifyCreditCardDialog(
                            activity = requireActivity(),
                            resourceHelper = resourceHelper,
                            notifier = DranozaApplication.instance.globalNotifier
                        )
                    )
            }

            is ActionState.UserTryAgain ->
            {
                getRentalchecks(isPickup)
            }

            is ActionState.FailureActionState.VehicleOffline ->{
                // Whether the sheet's button retries pickup or inspect/reserve depends on the mode
                // the checks ran in.
                val onButtonClick = {
                    if (isPickup) {
                        pickUpCar()
                    } else {
                        handleInspectReserve()
                    }
                }

                val stateFromAction = rentalChecksResult.getBottomSheetState(resourceHelper, onButtonClick = onButtonClick)
                // A null state means no bottom sheet could be built, so a generic failure message
                // is shown instead.
                if (stateFromAction == null) {
                    handleNoCategories()
                } else {
                    getActionShowBottomSheetDialog().postValue(
                        BottomSheetHelper.getBottomSheetDataFromState(bottomSheetHelper, stateFromAction)
                    )
                }
            }

            else -> {
                showUnhandledPermanentFailure()
            }
        }
    }

    /**
     * Only a Local result stores the rules URL, tracking attribute and municipality. Other results
     * leave the previous values, but the vehicle marker is still requested.
     */
    private fun handleParkingRulesResult(resultType: ParkingRulesUseCase.ResultType) {
        if (resultType is ParkingRulesUseCase.ResultType.Local) {
            flexDriveParkingRulesUrl = resultType.url
            flexParkingRulesUsed = resultType.linkTypeTrackingAttribute
            viewState =
                viewState.copy(
                    floatingDriveViewState =
                    FloatingDriveViewState(
                        municipality = resultType.municipality
                    )
                )
        }
        addFloatingVehicleMarker()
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

    private fun handleTripDetailResult(tripDetailResult: TripDetailResult) {
        viewState = viewState.copy(showCarInfo = false)
        val trip = tripDetailResult.trip
        // A missing trip, a missing status or a cancelled trip goes to My Trips; only other trips
        // open trip details. The car info is hidden either way.
        if (trip == null || trip.status == null || !trip.isNotCancelled) {
            goToMyTripsAction.call()
        } else {
            goToTripDetailsAction.postValue(trip)
        }
    }

    /**
     * A null result is treated like any other failure and shows the resume error sheet.
     */
    private fun handlePauseMemberShipResult(result: PauseMembershipResult?) =
        if (result is PauseMembershipResult.Success) {
            showMessage(resourceHelper.getString(R.string.resume_toast_title))
            // Because refreshDriver runs only once, this refresh does nothing if the driver API
            // was already called, for example by handleNewTripDetails.
            refreshDriver()
        } else {
            showResumeErrorBottomSheet()
        }

    private fun handlePaymentFailure(paymentFailureViewStatus: PaymentFailureViewStatus) {
        // The loader is hidden before the message data is fetched, so nothing shows progress while
        // it loads.
        viewState = viewState.copy(showDriveLoader = false)
        viewModelScope.launch {
            val data = paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(paymentFailureViewStatus, getActionNavigate(), getActionShowMessage())
            showBottomSheet(data)
        }
    }

    private fun handlePickupUnlockActionState(actionState: ActionState, hasBeenUnlockedAtPickup: Boolean = true) {
        logging.d(TAG, actionState.toString())

        debugActionState("floating pickup", actionState)

        if (actionState.operationEnded) clearInProgress()

        // This passes UNLOCK even though the in-progress loader below uses START_FLOATING. So
        // setVehicleButtonState takes its UNLOCK branch here, and a finished pickup sets
        // isRangeCheckSuccessful to true.
        setVehicleButtonState(actionState, VehicleAction.UNLOCK)

        when (actionState) {
            ActionState.InProgress -> setInProgress(VehicleAction.START_FLOATING)

            is ActionState.PreviousRideInProgress -> showRideInProgressDialog(R.string.action_unlock)

            ActionState.PromptForBle -> promptForBle()

            ActionState.PromptForLocation -> showLocationServicesPrompt()

            ActionState.OtherOperationInProgress -> return

            // In the pickup flow these failures end silently; only the loader and button state
            // above are updated.
            ActionState.FailureActionState.HomeZoneError,
            ActionState.FailureActionState.IgnitionOnError,
            ActionState.FailureActionState.OpenDoorError,
            ActionState.FailureActionState.KeyNotInVehicleError,
            ActionState.FailureActionState.NotLockedError -> return

            ActionState.FailureActionState.NoActiveReservation -> showNoActiveReservationAction.call()

            ActionState.FailureActionState.AccountSuspended -> getActionShowAccountSuspendedDialog().call()

            is ActionState.UserTryAgain -> showUnlockFailure(actionState)

            is ActionState.FailureActionState.VehicleOffline -> {
                handleOffline(actionState, ::showTroubleConnecting)
            }

            is ActionState.FailureActionState.HandsetNoConnection -> {
                handleHandsetNoConnection(
                    actionState,
                    ::showTroubleConnecting
                )
            }

            is ActionState.FailureActionState.Error -> showTroubleConnecting(actionState)

            ActionState.SuccessActionState.RideStarted,
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess -> {
                // The check-in prompt is posted before the floating-drive screen is shown and the
                // ride notifier fires.
                if (isCheckinWanted(hasBeenUnlockedAtPickup, actionState)) {
                    showCheckInDialog()
                }

                actionShowFloatingDrive.call()

                floatingRideNotifier.notify()
            }

            ActionState.Idle -> { }

            else -> { }
        }
    }

    private fun handleLockState(actionState: ActionState) {
        logging.d(TAG, actionState.toString())

        debugActionState("lock", actionState)

        val action = VehicleAction.LOCK

        if (actionState.operationEnded) clearInProgress()
        setVehicleButtonState(actionState, action)

        when (actionState) {
            ActionState.Idle -> { }

            ActionState.InProgress -> setInProgress(action)

            is ActionState.PreviousRideInProgress -> showRideInProgressDialog(R.string.action_lock)

            ActionState.PromptForBle -> promptForBle()

            ActionState.PromptForLocation -> showLocationServicesPrompt()

            ActionState.OtherOperationInProgress -> return

            ActionState.FailureActionState.NoActiveReservation -> {
                showNoActiveReservationAction.call()
            }

            ActionState.FailureActionState.AccountSuspended -> {
                getActionShowAccountSuspendedDialog().call()
            }

            // A successful lock has nothing to show beyond the button state already set above.
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess,
            ActionState.SuccessActionState.RideStarted -> {
                return
            }

            ActionState.FailureActionState.IgnitionOnError,
            ActionState.FailureActionState.OpenDoorError -> {
                showLockError.value = actionState
            }

            is ActionState.FailureActionState.VehicleOffline -> {
                handleOffline(actionState, ::showTroubleConnecting)
            }

            is ActionState.FailureActionState.HandsetNoConnection -> {
                handleHandsetNoConnection(actionState, ::showTroubleConnecting)
            }

            is ActionState.UserTryAgain,
            ActionState.FailureActionState.HomeZoneError,
            ActionState.FailureActionState.KeyNotInVehicleError,
            ActionState.FailureActionState.NotLockedError -> showLockFailure(actionState)

            // Confirming retries the lock with forceOpenDoor=true and
            // removeDoorsOpenSourceOnSuccess=false. Cancelling shows the door diagnostic help.
            ActionState.DoorCheckRequired -> handleOpenDoorStatus()

            else -> showTroubleConnecting(actionState)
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

    private fun handleNewTripDetails(trip: Trip) {
        showPermissionsPromptIfRequired(trip)
        handleTripChange(trip)
        viewModelScope.launch {
            // The flag is set before getDriver suspends, so a later refreshDriver sees it and does
            // not fetch the driver a second time.
            isDriverAPICalled = true
            val responseDriver = driverRepository.getDriver(true)
            handleDriverResult(responseDriver)
        }
        // This runs right away, without waiting for the driver result launched above.
        // handleDriverResult may update the buttons again once that result arrives.
        updateDriveButtonsState(trip)
        if (trip.isUpdatedCheckinEnabled) {
            reportManager.onTripLoaded(trip)
        }
    }

    private fun handleOffline(actionState: ActionState, offlineFun: (ActionState) -> Unit) =
        if (actionState.bleConnectionFailed) {
            actionShowGetCloser.call()
        } else {
            offlineFun(actionState)
        }

    private fun handleNoCategories() {
        showMessage(R.string.generic_failure_message)
    }

    private fun handleOpenDoorStatus() {
        getActionShowBottomSheetDialog().postValue(
            bottomSheetHelper.getBottomSheetData(
                headerRes = R.string.doors_open_status_question,
                messageRes = R.string.doors_open_status_message,
                positiveButtonRes = R.string.dialog_confirm_button,
                negativeButtonRes = R.string.dialog_cancel_button,
                positiveClick = { requestLock(checkStatus = false, afterDoorCheck = true) },
                negativeClick = { doorsOpenCheckCancelLock() },
                skipTracking = false,
                hasOuterBorder = true
            )
        )
    }

    private fun handleUnlockState(actionState: ActionState, hasBeenUnlockedAtPickup: Boolean) {
        logging.d(TAG, actionState.toString())

        debugActionState("unlock", actionState)

        val action = VehicleAction.UNLOCK

        if (actionState.operationEnded) clearInProgress()
        setVehicleButtonState(actionState, action)

        when (actionState) {
            ActionState.InProgress -> {
                setInProgress(action)
                // Track the initial unlock attempt
                trip?.let {
                    // hasAlreadyBeenUnlocked reads viewState before this attempt finishes, so only
                    // the first unlock since the last lock or failed unlock is reported.
                    if (it.isUpdatedCheckinEnabled && !hasAlreadyBeenUnlocked) {
                        reportManager.onInitialLockAttempt()
                    }
                }
            }

            is ActionState.PreviousRideInProgress -> {
                showRideInProgressDialog(R.string.action_unlock)
            }

            ActionState.PromptForBle -> promptForBle()

            ActionState.PromptForLocation -> showLocationServicesPrompt()

            ActionState.OtherOperationInProgress -> return

            ActionState.FailureActionState.NoActiveReservation -> {
                showNoActiveReservationAction.call()
            }

            ActionState.FailureActionState.AccountSuspended -> {
                getActionShowAccountSuspendedDialog().call()
            }

            ActionState.RangeCheckRequired -> actionRangeCheck.call()

            ActionState.SuccessActionState.RideStarted,
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess -> {
                // Update the UI on a successful unlock
                trip?.let { updateDriveButtonsState(it) }
                // Track unlocking ride
                if (reportManagerCheckinWanted()) {

                    // onStartTrip is tracked only for an unlock at pickup, unless
                    // ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK forces it for every unlock.
                    if (hasBeenUnlockedAtPickup || featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK)) {
                        reportManager.onStartTrip()
                    }

                    showCarUnlockedBottomSheet()
                } else {
                    // This is the check-in path used when reportManagerCheckinWanted() is false.
                    // It is suppressed whenever the new drive bottom sheet is in use.
                    if (isCheckinWanted(hasBeenUnlockedAtPickup, actionState)
                        && !shouldShowNewDriveBottomSheet) {
                        showCheckInDialog()
                    }
                }
            }

            // These states end the unlock without any message; the loader and button state were
            // already updated above.
            ActionState.Idle,
            ActionState.FailureActionState.HomeZoneError,
            ActionState.FailureActionState.IgnitionOnError,
            ActionState.FailureActionState.OpenDoorError,
            ActionState.FailureActionState.KeyNotInVehicleError,
            ActionState.FailureActionState.NotLockedError,
            ActionState.FailureActionState.BleConnectionFailed,
            ActionState.FailureActionState.CarNotFound,
            ActionState.DoorCheckRequired -> return

            is ActionState.FailureActionState.VehicleOffline -> {
                handleOffline(actionState, ::showTroubleConnecting)
            }

            is ActionState.FailureActionState.HandsetNoConnection -> handleHandsetNoConnection(actionState, ::showTroubleConnecting)

            is ActionState.UserTryAgain -> showUnlockFailure(actionState)

            is ActionState.FailureActionState.Error -> showTroubleConnecting(actionState)

            else -> { }
        }
    }

    fun requestLock(checkStatus: Boolean, afterDoorCheck: Boolean) {
        if (deviceNotRegistered()) {
            showVerificationRequired()
        } else {
            trip?.let {
                viewModelScope.launch {
                    vehicleInteractor
                        .doAction(
                            trip = it,
                            action = VehicleAction.LOCK,
                            bleAlreadyPrompted = bleAlreadyPrompted,
                            checkStatus = checkStatus,
                            afterDoorCheck = afterDoorCheck
                        )
                        .collect {
                            when (it) {
                                Progress -> {
                                    getActionShowProgressDialog().call()
                                }
                                HideProgress -> {
                                    getActionHideProgressDialog().call()
                                }
                                Resume -> {
                                    // Emitted by the interactor to restart the BLE and cellular
                                    // actions with the current trip and listener.
                                    bleAndCellularVehicleActions.resume(trip, vehicleActionsListener)
                                }
                                BleNotConnected -> {
                                    bleAlreadyPrompted = true
                                    val notNullTrip = trip
                                    if (notNullTrip != null) {
                                        collectBleDetailsInactiveTrip(notNullTrip)
                                    }
                                }
                                is Error -> it.error.let { exception ->
                                    loggingHelper.logException(WarningException(exception))
                                    val title: Int
                                    val message: Int
                                    when (exception) {
                                        is TooFar -> {
                                            title = R.string.special_handling_alert_title
                                            message = R.string.special_handling_alert_message
                                        }
                                        else -> {
                                            title = R.string.out_of_bounds_alert_title
                                            message = R.string.out_of_bounds_alert_message
                                        }
                                    }
                                    getActionShowActionAlert()
                                        .call(ActionAlert(title, message, R.string.button_ok))
                                }
                            }
                        }
                }
            }
        }
    }

    private fun refreshDriver() {
        viewModelScope.launch {
            viewState = viewState.copy(isLoading = true)
            // Set before the suspending call, so it stays true even if the fetch fails.
            isDriverAPICalled = true
            handleDriverResult(driverRepository.getDriver(true))
        }
    }

    fun showCarUnlockedBottomSheet() {
        // Without a trip no bottom sheet is shown; the message argument is the trip's check-in
        // window in minutes.
        trip?.let {
            val bottomSheetData = bottomSheetHelper.getBottomSheetData(
                headerResId = R.string.car_is_unlocked,
                messageResId = R.string.car_is_unlocked_message,
                messageArgs = it.checkInWindowMinutes.toString(),
                optionalSingleActionTextResId = R.string.inspection_start_button_title,
                onActionClick = {
                    trackCarUnlockBottomsheetAction("Start Inspection")
                    navigateToReportingHub()
                },
                onClose = { trackCarUnlockBottomsheetAction("Closed") },
                isCancelable = true
            )

            showBottomSheet(bottomSheetData)
        }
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

    private fun showLocationServicesPrompt(): Boolean {
        actionShowLocationServicesPrompt.call()
        return true
    }

    private fun showRideInProgressDialog(rideInProgressMessageId: Int) {
        val rideInProgressMessage = trip?.let { inProgressTripParam ->
            val vehicleName = inProgressTripParam.vehicle.name
            // A trip with no start time is shown with the current time instead.
            val startTime: LocalTime = (inProgressTripParam.startTime.get() as LocalDateTime?)?.toLocalTime()
                    ?: LocalDateTime.now().toLocalTime()
            resourceHelper.getString(
                    R.string.previous_ride_in_progress_message, vehicleName, timeHelper.formatTime(startTime)
            ).run { String.format(this) }
        } ?: resourceHelper.getGenericFailureMessage()
        val actionFailedMessage = resourceHelper.getString(R.string.car_action_failed, resourceHelper.getString(rideInProgressMessageId))

        val messageData = ActionFailedMessageData(
                actionFailedMessage,
                rideInProgressMessage
        )
        actionShowError.value = messageData
    }

    internal fun showUnlockFailure(unlockState: ActionState) {
        showError(unlockState, R.string.action_unlock, R.string.cellular_something_went_wrong_message)
    }

    private fun showCheckInDialog(isFromDeeplink: Boolean = false) {
        val driverOrigin =
            if (isFromDeeplink) EventAttribute.CHECK_IN_DEEPLINK else EventAttribute.CHECK_IN_APP_UNLOCK
        val flowInitialiser =
            if (isFromDeeplink) EventAttribute.DIRTY_CAR_REPORT_FROM_DEEPLINK else EventAttribute.DIRTY_CAR_REPORT_FROM_CHECKLIST
        // Stored before navigating, so a repeat unlock does not reopen the check-in.
        persistenceHelper.saveEntry(key = "first_unlock_click_flag", entry = trip?.reservationId)
        // No navigation is posted when there is no trip.
        trip?.let {
            CheckInNavigationRequest(
                trip = it,
                driverOrigin = driverOrigin,
                flowInitialiser = flowInitialiser,
                homeCountryIso = driver?.homeCountryIso
            )
        }?.let {
            navigateToCheckInAction.postValue(it)
        }
    }

    private fun updateDriveButtonsState(trip: Trip) {
        // A first round-trip unlock counts as started, so the end button can appear before the
        // trip reports having started.
        val hasBeenStartedOrIsFirstRoundTrip = trip.hasBeenStarted() || savedReservationHelper.hasFirstUnlockTrip(trip)
        // With the feature flag on, the end button is shown regardless of the trip's state.
        val shouldShowEndButton = featureSwitch.isEnabled(FeatureFlag.SHOW_DRIVE_END_BUTTON) || (trip.isEndable() && hasBeenStartedOrIsFirstRoundTrip)
        setViewState(getViewState().copy(
                shouldShowEndButton = shouldShowEndButton
        ))
    }

    /**
     * Disables every vehicle action while one runs and records which action is running.
     */
    private fun setInProgress(action: VehicleAction) {
        operationInProgress = true
        viewState = viewState.copy(vehicleActionsEnabled = false, inProgressVehicleAction = action)
    }

    private fun setVehicleButtonState(state: ActionState, vehicleAction: VehicleAction) {
        setVehicleAction(
            vehicleAction,
            when (state) {
                ActionState.InProgress -> VehicleActionState.ACTIVE

                ActionState.SuccessActionState.RideStarted,
                ActionState.SuccessActionState.BleSuccess,
                ActionState.SuccessActionState.CellularSuccess -> VehicleActionState.SUCCESS

                else -> VehicleActionState.COMPLETED
            }
        )
    }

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
        // Reads selectedAccount, which is the empty account until driverSuccess sets it. A missing
        // driver id or error code is logged as "unknown".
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
        if (isFloating()) {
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
                isPendingFirstRoundTripUnlock = true
                updateDeviceLocationLiveAction.call()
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

    internal fun resumeBle() {
        trip?.let {
            when (bleHelper.findBleUsability(it)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP -> FS.log_d(TAG, "Vehicle does not support BLE")

                BleUsability.TURNED_OFF, BleUsability.LOCATION_SERVICES_REQUIRED -> bleNeeded()

                BleUsability.READY -> {
                    trackBleState()

                    bleAndCellularVehicleActions.start(it)

                    // Launched in this class's own CoroutineScope, not viewModelScope like the
                    // other vehicle actions.
                    launch {
                        vehicleInteractor.doAction(it, VehicleAction.CONNECT, bleConfirmation = true)
                            .collect { state -> setVehicleButtonState(state, VehicleAction.CONNECT) }
                    }
                }
            }
        }
    }

    private fun resyncBle(trip: Trip) {
        viewModelScope.launch {
            vehicleInteractor.doAction(
                trip = trip,
                vehicleAction = VehicleAction.SYNC,
                bleConfirmation = true,
                quickAction = false
            ).collect { state -> setVehicleButtonState(state, VehicleAction.SYNC) }
        }
    }

    private fun roundTripInitialUnlock() {
        viewModelScope.launch {
            trip?.let { trip ->
                vehicleInteractor.doAction(
                    trip = trip,
                    vehicleAction = VehicleAction.FIRST_UNLOCK,
                    bleConfirmation = bleAlreadyPrompted,
                    ignoreRangeCheck = !rangeChecked,
                    ignoreReservationNotStarted = false,
                    quickAction = false
                ).collect { state ->
                    setVehicleButtonState(state, VehicleAction.FIRST_UNLOCK)
                    // Checked on every emitted state, so the dialog opens on the state that marks
                    // the ride as just started.
                    if (shouldShowCheckInDialog(state)) {
                        showCheckInDialog()
                    }
                }

                // Cleared only after the action flow finishes collecting, and only when a trip
                // exists. While the flow is still emitting, the first unlock still counts as
                // pending.
                isPendingFirstRoundTripUnlock = false
            }
        }
    }

    private fun setBookingTime() {
        trip?.let {
            // Nothing is posted unless both start and end times are present.
            if (it.startTime().isPresent && it.endTime().isPresent) {
                updateBookingTimeAction.postValue(timeHelper.friendlyFormatStartEndDateTime(it.startTime().get(), it.endTime().get(), resourceHelper))
            }
        }
    }

    private fun setPickedUp(toPickUp: Boolean) {
        // The repository is told only when picking up. Passing false clears the local flag only.
        pickedUp = toPickUp
        if (toPickUp) { currentTripRepository.pickupTrip() }
    }

    private fun setUpNonFloatingTrip() {
        val action =
            if (shouldShowNewDriveBottomSheet) showInspectionDriveScreenAction else showRoundTripDriveScreenAction
        action.call()
        trip?.endLocation?.streetAddressOrDescription?.let { setLocationTextAction.postValue(it) }
        setBookingTime()
        addVehicleMarker()
        moveCamera()
    }

    private fun setupFloatingTrip() {
        // Requires a non-null trip and throws otherwise.
        if (trip!!.isOngoing()) {
            setupOngoingFloatingTrip()
        } else {
            setupUpcomingFloatingTrip()
        }
    }

    private fun setupForActiveTrip() {
        updateToolbar(true)
        addMapAction.call()
        // Floating trips branch on ongoing versus upcoming. Other trips always get the round-trip
        // or inspection screen.
        if (isFloating()) {
            setupFloatingTrip()
        } else {
            setUpNonFloatingTrip()
        }
    }

    private fun setupOngoingFloatingTrip() {
        setPickedUp(true)
        actionShowFloatingDrive.call()
    }

    private fun setupUpcomingFloatingTrip() {
        showPickUpScreenAction.call()
        addVehicleMarker()
    }

    /**
     * True only when a network connection is requested and fewer than 30 seconds have passed since
     * the first attempt. For example, 29 seconds gives true and 30 gives false.
     * pendingOperationFirstAttempted must be assigned before this runs, or the lateinit access
     * throws.
     */
    private fun shouldExecutePendingResult(connectToNetwork: Boolean): Boolean =
        connectToNetwork && timeHelper.secondsSince(pendingOperationFirstAttempted) < 30

    private fun shouldShowAccountSuspended() =
        trip != null && statusHelper.isAccountSuspended(driver, ACTION.PERFORM_VEHICLE_ACTION)

    /**
     * Shows at most once per stored flag, because showCheckInDialog saves the reservation id under
     * the same key. The check fires only when no entry exists yet, the trip is dirty-car
     * reportable and the ride has just started.
     */
    private fun shouldShowCheckInDialog(
        state: ActionState? = null
    ): Boolean =
        persistenceHelper.readStringEntry("first_unlock_click_flag") == null &&
                (trip?.let { it.isDirtyCarReportable() && hasRideJustBeenStarted(it, state) } == true)

    /**
     * True when the new position is outside 5 metres of the previous device position.
     */
    private fun shouldUpdateVehiclePosition(newPosition: GeoPosition): Boolean =
        !locationHelper.areNearWithinTolerance(
            point1 = newPosition,
            point2 = previousDevicePosition,
            toleranceMeters = 5
        )

    private fun showAnotherTripScheduledDialog() {
        // Extend is enabled before the cancelable sheet appears, so it stays available after
        // dismissal.
        enableExtendTripButtonAction.call()
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleRes = R.string.another_trip_scheduled_dialog_title,
                descriptionRes = R.string.another_trip_scheduled_dialog_message,
                positiveButtonTextRes = R.string.another_trip_scheduled_dialog_button_label,
                isCancelable = true
            )
        )
    }

    private fun showBleState(bleDisplayState: BleDisplayState, dismissBleTooltip: (() -> Unit)? = null) {
        viewState = viewState.copy(
            shouldShowBleState = true,
            bleState = bleDisplayState,
            dismissBleState = dismissBleTooltip,
        )
    }

    internal fun showBleTooltip(bleState: BleState) {
        trip?.let {
            // Reset first, so only a READY trip in a scanning, connecting, reconnecting,
            // disconnected or held-not-scanning state leaves the tooltip flag set.
            showBleNotConnectedTooltip = false

            when (bleHelper.findBleUsability(it)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP,
                BleUsability.TURNED_OFF,
                BleUsability.LOCATION_SERVICES_REQUIRED -> {
                    showBleNotConnectedTooltip = false
                }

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

    private fun showCheckInDialogFromDeeplink() = viewModelScope.launch {
        (driverRepository.getDriver() as? DriverRepositoryResult.Success)?.let {
            driver = it.driver
            if (shouldShowCheckInDialog()) {
                showCheckInDialog(isFromDeeplink = true)
            }
        }
    }

    private fun showDriveOrPickupReportButton(shouldShow: Boolean) {
        viewState = viewState.copy(shouldShowDriveOrPickupReportButton = shouldShow)
    }

    private fun showError(state: ActionState, actionId: Int, altId: Int) {
        actionShowError.setValue(
            ActionFailedMessageData(
                title = resourceHelper.getString(
                    R.string.car_action_failed,
                    resourceHelper.getString(actionId)
                ),
                description = state.message ?: resourceHelper.getString(altId)
            )
        )
    }

    private fun showEvChargingButton() {
        showEvChargingButtonView.call()
    }

    /**
     * The tooltip is shown at most once per reservation, and at most three times per user across
     * reservations. A per-reservation flag and a per-user counter track these two limits.
     */
    private fun showEvChargingToolTip(trip: Trip) {
        setViewState(getViewState().copy(shouldShowEvButton = isZapMapEnabled(trip)))
        if (isZapMapEnabled(trip)) {
            // Read before the id is overwritten below, so it still holds the reservation from the
            // previous call.
            val readEvReservationId: String? = persistenceHelper.readStringEntry(EV_RESERVATION_ID_KEY)
            val key = deriveKeyToken(trip.reservationId)
            val counterKey = deriveKeyCounter(sessionManager.userId)
            // A different reservation than last time clears that reservation's shown flag, so it
            // can be counted again.
            if (trip.reservationId != readEvReservationId) {
                persistenceHelper.deleteEntry(key)
                persistenceHelper.deleteEntry(EV_RESERVATION_ID_KEY)
            }

            persistenceHelper.saveEntry(EV_RESERVATION_ID_KEY, trip.reservationId)

            // Setting the flag here means later calls for the same reservation skip the counter
            // and fall to the electric-vehicle branch.
            if(persistenceHelper.readBooleanEntry(key) == false) {
                persistenceHelper.saveEntry(key, true)
                val numberOfTripViews = persistenceHelper.readIntEntry(counterKey)
                // The stored count runs 0, 1, 2, and each of those shows the tooltip and stores 1,
                // 2, 3. Once it reaches 3, only the button is shown.
                if(numberOfTripViews < 3) {
                    persistenceHelper.saveIntEntry(counterKey, numberOfTripViews+1)
                    showEvChargingTooltipEvent.postValue(trip.isUpdatedCheckinEnabled())
                } else  {
                    showEvChargingButton()
                }
            } else if (trip.vehicle.electric){
                showEvChargingButton()
            }
        }
    }

    internal fun showHonkFailure(honkState: ActionState) {
        showError(honkState, R.string.action_honk, R.string.honk_failed)
    }

    internal fun showLockFailure(lockState: ActionState) {
        showError(lockState, R.string.action_lock, R.string.cellular_something_went_wrong_message)
    }

    private fun showMembershipPauseBookingConflictError() {
        // "Future" and "Current" are passed to the tap handler as the pause label, for a booking
        // conflict and a current pause respectively.
        errorHelper.showMembershipPauseBookingConflictError(selectedAccount, actionShowBottomSheetDialog) { onPausedMembershipButtonTapped("Future") }
    }

    private fun showMembershipPauseError() {
        errorHelper.showMembershipPauseError(selectedAccount, actionShowBottomSheetDialog) { onPausedMembershipButtonTapped("Current") }
    }

    private fun showNoActiveReservationsScreen() {
        showNoActiveReservationAction.call()
    }

    private fun showPermissionsPromptIfRequired(trip: Trip) {
        // Runs at most once per ViewModel instance, whichever branch is taken.
        if (permissionsPromptchecked) return
        permissionsPromptchecked = true
        if (trip.supportsBleVehicleActions()) {
            if (getDetermineServicesState().allEnabled) {
                driveScreenPermissionsTracker.trackAllAlreadyOn(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED)
            } else {
                showPermissionsSoftPrompt.value = DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED
            }
        } else {
            driveScreenPermissionsTracker.trackNotShowingNoBle()
        }
    }

    private fun showResumeErrorBottomSheet() {
        showBottomSheet(bottomSheetHelper.getBottomSheetData(
                titleResId = R.string.resume_failure_title,
                messageResId = R.string.resume_failure_message,
                actionResId = R.string.dialog_got_it,
                hasCancelButton = true,
                isCancelable = true,
                hasCloseButton = false
        ))
    }

    internal fun showTroubleConnecting(connectState: ActionState) {
        actionTroubleConnecting.call()
    }

    private fun showUseZipcardDialog() {
        val trip = this.trip
        if (trip != null && bleHelper.isBleEnabled(trip)) {
            actionShowGetCloser.call()
        } else {
            showUseZipcardDialogAction.value = resourceHelper.getString(R.string.this_car_not_near_you)
        }
        // Cleared whichever dialog was shown.
        isPendingFirstRoundTripUnlock = false
    }

    private fun showVerificationRequired() {
        showBottomSheet(bottomSheetHelper.getBottomSheetData(
                titleResId = R.string.device_verification_needed_title,
                messageResId = R.string.device_verification_needed_text,
                actionResId = R.string.device_verification_needed_action,
                actionListener = {
                    // forces a sign out
                    logoutNotifier.notify(LogoutEvent(shouldRefreshDeviceToken = true))
                },
                isCancelable = true
        ))
    }

    private fun startLocationUpdates(): Job {
        // Collection runs in viewModelScope, so it ends when the ViewModel is cleared. The
        // returned Job lets a caller stop it earlier.
        return viewModelScope.launch(Dispatchers.Main) {
            locationRepository.getLocationUpdates(identityHashCode)
                    .onEach(locationUpdatesCollector(this@DriveFragmentViewModel))
                    .launchIn(this)
        }
    }

    /**
     * Returns true when the vehicle action should not go ahead. With no trip it stays true, so the
     * action is stopped.
     */
    private fun stopActionDueToBle(): Boolean {
        var result = true
        trip?.let {
            when (bleHelper.findBleUsability(it)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP,
                BleUsability.READY -> {
                    result = false
                }
                BleUsability.TURNED_OFF -> {
                    result = promptForBle()
                }
                BleUsability.LOCATION_SERVICES_REQUIRED -> {
                    // This always returns true, so the action stops while location services are
                    // needed.
                    result = showLocationServicesPrompt()
                }
            }
        }
        return result
    }

    private fun trackAccountPauseMembershipAction(status: String) {
        track(
                Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED, mapOf(
                    "Screen" to "Drive",
                    "Pause Status" to status,
                    "Resume Requested" to selectedAccount.isOwnerOrAdmin(),
                    "Trip Type" to trip!!.vehicle.serviceType.trackableName,
                    "Trip Status" to getTripDetailStatusText(trip?.status)
            )
        )
    }

    private fun trackCannotUnlockCar(trip: Trip, location: Location) {
        trackCellularUnlock(Tracker.TrackableAction.CANNOT_UNLOCK_CAR_ALERT_DISPLAYED,
                trip.reservationId, formattedAccuracy(location),
                formattedDistanceTo(location, pickupPosition(trip))
        )
    }

    private fun trackCannotUnlockCarWithIllegitimateLocation(trip: Trip, location: Location) {
        trackCellularUnlock(Tracker.TrackableAction.CANNOT_UNLOCK_CAR_ALERT_DISPLAYED,
                trip.reservationId, "Mocked Location",
                formattedDistanceTo(location, pickupPosition(trip))
        )
    }

    private fun trackCarUnlockBottomsheetAction(action: String) {
        track(Tracker.TrackableAction.START_INSPECTION_SHEET_DISMISSED, mapOf(
                "Action" to action
        ))
    }

    private fun trackCellularUnlock(
            action: Tracker.TrackableAction,
            reservationId: String,
            gpsAccuracy: String,
            estimatedDistance: String
    ) {
        track(action,
                EventAttribute("Reservation ID", reservationId),
                EventAttribute("GPS Accuracy", gpsAccuracy),
                EventAttribute("Estimated Distance", estimatedDistance)
        )
    }

    private fun trackInitialCellularUnlock(trip: Trip, location: Location) {
        trackCellularUnlock(Tracker.TrackableAction.INITIAL_CELLULAR_UNLOCK_ALLOWED,
                trip.reservationId, formattedAccuracy(location),
                formattedDistanceTo(location, pickupPosition(trip))
        )
    }

    private fun trackInitialCellularUnlockForLocationTimeout(trip: Trip) {
        trackCellularUnlock(Tracker.TrackableAction.INITIAL_CELLULAR_UNLOCK_ALLOWED,
                trip.reservationId, "Unknown", "Unknown"
        )
    }

    private fun trackInspectionAction(state: InspectionState) {
        val action = when (state) {
            InspectionState.START_INSPECTION -> Tracker.TrackableAction.START_INSPECTION_TAPPED
            InspectionState.FINISH_INSPECTION -> Tracker.TrackableAction.FINISH_INSPECTION_TAPPED
            else -> Tracker.TrackableAction.EDIT_INSPECTION_TAPPED
        }
        track(action, EventAttribute.Attribute.DRIVE_SOURCE)
    }

    private fun unlockRange(trip: Trip): Int {
        // 500 is used when the trip gives no range of its own.
        return trip.mobileUnlockRange ?: 500
    }

    internal fun updateBleStateView(bleState: BleState) {
        // Usability is checked before the connection state, so the state only matters when BLE is
        // READY. With no trip nothing changes.
        trip?.let {
            when (bleHelper.findBleUsability(it)) {
                BleUsability.NOT_SUPPORTED_FOR_TRIP -> hideBleState()
                BleUsability.TURNED_OFF -> bleNeeded()
                BleUsability.LOCATION_SERVICES_REQUIRED -> bleNeeded()
                BleUsability.READY -> when (bleState) {
                    BleState.SCANNING, BleState.DISCONNECTED, BleState.RESERVATION_HELD_NOT_SCANNING -> {
                        showBleState(BleDisplayState.BLUETOOTH_NOT_IN_RANGE)
                    }
                    BleState.CONNECTING, BleState.RECONNECTING ->
                        showBleState(BleDisplayState.BLUETOOTH_CONNECTING)
                    BleState.BLE_NOT_AVAILABLE -> bleNeeded()
                    BleState.UNKNOWN, BleState.BLE_CONNECTION_ERROR, BleState.NO_RESERVATION ->
                        hideBleState()
                    BleState.CONNECTED, BleState.RIDING -> {
                        showBleState(BleDisplayState.BLUETOOTH_CONNECTED)
                        // Once connected, the not-connected tooltip no longer applies.
                        dismissBleNotConnectedTooltip()
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    internal fun updateDriveVehicleMarker(googleMap: GoogleMap, homeZone: HomeZone, geoPosition: GeoPosition?) {
        // A null position leaves the marker where it is.
        geoPosition?.let { position ->
            val inAValidZone = homeZoneHelper.inAValidZone(position, homeZone)
            mapLocationsManager.moveFloatingDriveVehicleMarker(googleMap, position, inAValidZone)
        }
    }

    internal fun updateLocateMeButton(shouldShowMyLocation: Boolean) {
        // The view state is only set on a change, so repeated camera callbacks do not emit
        // duplicate states.
        if (shouldShowMyLocation != getViewState().mapCameraCenteredOnMyLocation) {
            setViewState(getViewState().copy(mapCameraCenteredOnMyLocation = shouldShowMyLocation))
        }
    }

    private fun waitForBleToBeTurnedOn() {
        // The previous collector is cancelled, so only one runs until viewModelScope is cancelled.
        bleAdapterStateJob?.cancel()
        bleAdapterStateJob = viewModelScope.launch {
            bleHelper.observeAdapterState().collect(adapterStateCollector(this@DriveFragmentViewModel))
        }
    }

  fun cancelTrip() {
    // Does nothing when no trip is held. Running in viewModelScope ties the call to this view
    // model's lifetime.
    trip?.let {
      viewModelScope.launch {
        cancelTripRepository.onCancel(it)
      }
    }
  }

  fun cellularUnlockWithProximityCheck(trip: Trip, existingPermissionState: PermissionsState) {
    requestRoundTripInitialUnlock(existingPermissionState)
  }

  fun endTripButtonClicked(trip: Trip) {
    tracker.track(Tracker.TrackableAction.TAPPED_END_TRIP_BUTTON, tripAttributeMap(trip))
    // When stopActionDueToBle() returns true, the tap does nothing beyond the tracking call above.
    if (!stopActionDueToBle()) {
      // Registration is checked before the parking-fines warning, so an unregistered device never
      // sees or uses up that warning.
      when {
        deviceNotRegistered() -> showVerificationRequired()
        // The warning shows at most once per view model instance: the flag is set here and never
        // reset in this class, so the next tap goes to the end-trip screen.
        featureSwitch.isEnabled(FeatureFlag.AVOID_PARKING_FINES) && trip.isFloating && !hasSeenParkingFinesWarning -> {
          showParkingFinesDialogAction.call()
          hasSeenParkingFinesWarning = true
        }
        else -> navigateToEndTripScreen(trip)
      }
    }
  }

  /**
   * The block is skipped when no last position is known.
   */
  private fun withLastKnownPosition(block: (GeoPosition) -> Unit) {
    viewModelScope.launch {
      locationRepository.getLastPosition()?.let { block.invoke(it) }
    }
  }

  fun getEstimatesAndVehicleAvailability(trip: Trip) {
    // The loading state is set before launching, so the view shows loading while the estimate
    // request is still in flight.
    setViewState(getViewState().copy(isLoadingEstimate = true))
    viewModelScope.launch {
      accountRepository.getSelectedAccount(false)
      checkForEstimateAndVehicleAvailabilityUseCase
          .checkForEstimateAndVehicleAvailability(trip)
          .also(::handleEstimateAndVehicleAvailability)
    }
  }

  fun clearTrip() {
    currentTripRepository.clearSavedTrip()
    bleAndCellularVehicleActions.clearTrip()
    // Resetting pickedUp here means the next trip starts as not picked up.
    pickedUp = false
  }

  fun driverSuccess(driver: Driver) {
    memberServicesPhoneNumber = driver.memberServicesPhone
    this.driver = driver
    // Prefers the account tied to the current trip and falls back to the repository's selected
    // account when getTripAccount returns null.
    selectedAccount = driver.getTripAccount(trip) ?: accountRepository.getSelectedAccount()
  }

  fun doReportAction() {
    if (shouldShowAccountSuspended()) {
      getActionShowAccountSuspendedDialog().call()
    } else {
        trip?.let {
          navigateToHelpAction.postValue(
            HelpNavigationRequest(
                it,
                EventAttribute.Attribute.DIRTY_CAR_REPORT_TAPPED,
                driver?.homeCountryIso ?: "",
                true,
                it.isNorthAmericanElectricVehicle
            )
          )
        }
      }
  }

  fun doPickupCancelAction() {
    if (shouldShowAccountSuspended()) {
      getActionShowAccountSuspendedDialog().call()
    } else {
      tracker.track(Tracker.TrackableAction.CANCEL_HOLD_ACTION)
      // No event is sent when there is no trip or it has no reservation id.
      trip?.reservationId?.let {
        doPickupCancelVehicleAction.setValue(it)
      }
    }
  }

  val shouldShowNewDriveBottomSheet: Boolean
    get() = trip?.isUpdatedCheckinEnabled == true

  fun copyAddressToClipboard(address: String) {
    sharingHelper.copyPlainText(address)
    // The copied address is inserted into the confirmation text, so the user sees exactly what was
    // copied.
    val copiedAddressMessage = resourceHelper.getString(R.string.copy_address, address)
    showMessage(copiedAddressMessage)
  }

  fun destroy() {
    vehicleActionsListener = null
  }

    val vehicle: Vehicle? get() = trip?.vehicle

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

    fun onHelpClicked(trip: Trip?) {
        if (trip == null) {
            return
        }
        val source = EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_HELP_DRIVE
        // An unknown driver is passed as an empty country code rather than blocking help.
        val homeCountryIso = driver?.homeCountryIso ?: ""
        val isNorthAmerican = trip.isNorthAmericanElectricVehicle()
        navigateToHelpAction.postValue(
            HelpNavigationRequest(
                trip = trip,
                source = source,
                homeCountryIso = homeCountryIso,
                isNorthAmerican = isNorthAmerican
            )
        )
    }

    fun onHoldTimeClicked() {
        subscribe(
            holdTimeCategoriesRepository.getHoldTimeCategories(),
            HoldTimeClickedAction(this)
        )
    }

    fun onHonkTapped() {
        checkPermissions(DriveScreenPermissionsTracker.ActionType.DRIVE_SCREEN_ENTERED) {
            requestHonk()
        }
    }

    fun onLocateMeButtonClick(permissionsState: PermissionsState) {
        viewModelScope.launch {
            launch {
                // The trip is read when the coroutine runs, not when the button was tapped. A null
                // trip does nothing.
                val trip = trip ?: return@launch
                onVehicleLocateMeClicked(permissionsState, trip)
            }
        }
    }

    fun onLockTapped() {
        checkPermissions(DriveScreenPermissionsTracker.ActionType.LOCK) {
            // A tapped lock checks the status first; only the doors-open sheet confirms a door
            // check.
            requestLock(checkStatus = true, afterDoorCheck = false)
        }
    }

    fun onOverDueButtonClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }

    fun onPause() {
        unsubscribePickupScreenTimer()
        locationSubscription?.unsubscribe()
        // Removed unconditionally although onResume only adds it behind DEBUG_DRIVE_BLE. LiveData
        // ignores removal of an observer it does not hold.
        bleHistoryRepository.getLatestBleInteraction().removeObserver(bleInteractionObserver)
        checkBleConnection()

        // Reset before removing updates so the next onResume starts them again.
        locationUpdatesStartedFlag = false
        locationUpdatesTimer?.cancel()
        locationRepository.removeLocationUpdates(identityHashCode)

        dismissBleNotConnectedTooltip()
    }

    /**
     * This method will deal with what to do when our requested permission request code
     * come back with a result. [continueOrExit] lets us know if we are continuing or
     * exiting
     */
    fun onPermissionsResult(continueOrExit: Boolean) {
        // The pending operation runs only when the result says to continue.
        if (shouldExecutePendingResult(continueOrExit)) {
            pendingOperation?.invoke()
        }
        // Cleared whether or not the operation ran, so a later permission result cannot replay an
        // earlier request.
        pendingOperation = null
    }

    fun onPickupUnlockTapped() {
        checkPermissions(DriveScreenPermissionsTracker.ActionType.UNLOCK) {
            requestPickupUnlock()
        }
    }

    fun onResume(locationPermissionsState: PermissionsState, bluetoothPermissionsState: PermissionsState) {
        tracker.trackScreenView(trackingName())

        this.locationPermissionsState = locationPermissionsState
        this.bluetoothPermissionsState = bluetoothPermissionsState

        getLocationUpdatesWhenFloatingDrive()
        if (featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE)) {
            bleHistoryRepository.getLatestBleInteraction().observeForever(bleInteractionObserver)
        }
        // BLE is only resumed when a trip is set. The vehicle actions below are resumed even with
        // a null trip.
        trip?.let {
            resumeBle()
        }
        // Marked active before vehicle actions resume and trip data refreshes.
        active = true
        bleAndCellularVehicleActions.resume(trip, vehicleActionsListener)
        updateTripData(false)
        checkForReportUpdates()
    }

    fun onUpdateTripSuccess() {
        updateTripData(true)
    }

    fun onVehicleAvailabilityFailure(failureEvent: VehicleAvailabilityEvent.VehicleAvailabilityFailure) {
        processDriveScreenViewedTracking(trip, false)
        val state = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
        notifyAvailabilityRequestEndedAction.postValue(
            ExtendabilityViewState(
                vehicleAvailabilityState = state,
                extensionAvailable = true
            )
        )
        // The state is always UNKNOWN_AVAILABILITY here, so the message carries no per-failure
        // detail.
        loggingHelper.logException(RuntimeException("Vehicle availability failure $state"))
    }

    fun onVehicleAvailabilitySuccess(event: VehicleAvailabilityEvent.VehicleAvailabilitySuccess) {
        // Stays UNKNOWN_AVAILABILITY when there is no trip or no end time. Only IS_NOT_AVAILABLE
        // turns the extension off; UNKNOWN and available both leave it on.
        var availabilityState: VehicleAvailabilityState = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
        val extendabilityViewState: ExtendabilityViewState
        var extensionAvailableForViewState = true

        trip?.let { selectedTrip ->
            selectedTrip.endTime.takeIf { it.isPresent }?.let { endTimePresent ->
                val endTime = endTimePresent.get()
                event.availability.let {
                    availabilityState = areNext30MinutesAvailable(it, endTime)
                }
            }
        }

        if (availabilityState == VehicleAvailabilityState.IS_NOT_AVAILABLE) {
            extensionAvailableForViewState = false
            extendabilityViewState = ExtendabilityViewState(
                vehicleAvailabilityState = availabilityState,
                extensionAvailable = false
            )
        } else {
            extendabilityViewState = ExtendabilityViewState(
                vehicleAvailabilityState = availabilityState,
                extensionAvailable = true
            )
        }
        processDriveScreenViewedTracking(trip, extensionAvailableForViewState)
        notifyAvailabilityRequestEndedAction.postValue(extendabilityViewState)
    }

    fun onVehicleLocateMeClicked(permissionsState: PermissionsState, trip: Trip?) {
        when (permissionsState) {
            // Only full permission uses the user's location. Any partial or denied state centres
            // on the vehicle instead.
            PermissionsState.ALL_GRANTED -> centerOnLocationDotOrVehiclePin(trip)
            else -> centerOnVehicleUsingTrip(trip)
        }
    }

    fun openGoogleMap() {
        // Tracking and the maps hand-off happen only when a pickup position can be derived from
        // the trip.
        val position: GeoPosition? = trip?.let { pickupPosition(it) }
        if (position != null) {
            track(Tracker.TrackableAction.TAPPED_FOR_MAP, EventAttribute.Attribute.TRIP_DETAIL_SOURCE)
            externalAppHelper.sendToMaps(position)
        }
    }

    fun readyForPickUp(): Boolean {
        // Ready only while not yet picked up and the trip has not expired.
        return !pickedUp && trip.notExpired(timeHelper)
    }

    fun requestHonk() {
        if (shouldShowAccountSuspended()) {
            getActionShowAccountSuspendedDialog().call()
        } else {
            if (deviceNotRegistered()) {
                showVerificationRequired()
            } else {
                trip?.let {
                    viewModelScope.launch {
                        vehicleInteractor.doAction(
                            trip = it, action = VehicleAction.HONK,
                            bleAlreadyPrompted = bleAlreadyPrompted,
                            afterDoorCheck = false
                        )
                            .collect {
                                when (it) {
                                    Progress -> getActionShowProgressDialog().call()
                                    HideProgress -> getActionHideProgressDialog().call()
                                    BleNotConnected -> {
                                        // Only honk fires the BleNotConnected UI action; lock,
                                        // unlock and start floating just record the prompt and
                                        // collect BLE details.
                                        getAction<Any>(BleNotConnected::class.java.name)?.call()
                                        // Later actions pass this on so the BLE prompt is not
                                        // shown again for this view model.
                                        bleAlreadyPrompted = true
                                        // The trip property is mutable and can change while the
                                        // flow runs, so it is re-read into a local to allow a
                                        // smart cast before collecting BLE details.
                                        val notNullTrip = trip
                                        if (notNullTrip != null) {
                                            collectBleDetailsInactiveTrip(notNullTrip)
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                    }
                }
            }
        }
    }

    fun requestLocationPermission(permissionsState: PermissionsState) {
        // The flag makes the BLE location prompt run at most once while it stays set, no matter
        // how often this is called.
        if (!isLocationPermissionRequestedForBLE) {
            isLocationPermissionRequestedForBLE = true
            // Prompting touches UI, so it runs on the main dispatcher instead of this scope's
            // default dispatcher.
            viewModelScope.launch(dispatcherFactory.getMain()) {
                launch {
                    bleSettingsPrompterStrategy.promptForBleLocation(
                        locationState = permissionsState
                    )
                }
            }
        }
    }

    /**
     * Request that the current vehicle start floating
     */
    fun requestPickupUnlock() {
        if (isUnlockAllowed()) {
            trip?.let {
                viewModelScope.launch {
                    vehicleInteractor.doAction(
                        it,
                        VehicleAction.START_FLOATING,
                        bleAlreadyPrompted = bleAlreadyPrompted,
                        afterDoorCheck = false
                    )
                        .collect {
                            when (it) {
                                Progress -> getActionShowProgressDialog().call()
                                // Progress ending is treated as the start-floating success. The
                                // success action, timer cleanup and pickup time are emitted
                                // together, with a null time when the trip has no end time.
                                HideProgress -> {
                                    getActionHideProgressDialog().call()
                                    getAction<Any>(
                                        DriveScreenAction.START_FLOATING_SUCCESS
                                    )?.call(
                                        RegisteredState(driver?.phoneNumber)
                                    )
                                    cleanupPickupTimer()
                                    stateManager.emitPickupTime(trip?.endTime?.orNull())
                                }
                                Resume -> bleAndCellularVehicleActions.resume(trip, vehicleActionsListener)
                                BleNotConnected -> {
                                    bleAlreadyPrompted = true
                                    val notNullTrip = trip
                                    if (notNullTrip != null) {
                                        collectBleDetailsInactiveTrip(notNullTrip)
                                    }
                                }
                                is Error -> getActionShowActionAlert().call(
                                    ActionAlert(
                                        R.string.unable_to_start_floating_alert_title,
                                        R.string.unable_to_start_floating_alert_message,
                                        R.string.button_ok
                                    )
                                )
                            }
                        }
                }
            }
        }
    }

    fun requestTripExtensionDetails() {
        trip?.let {
            val getStartTime = it.startTime.takeIf { time -> time.isPresent }?.get()
            val getEndTime = it.endTime.takeIf { time -> time.isPresent }?.get()

            // Both start and end time must be present. Otherwise neither the started notification
            // nor the estimate request happens.
            if (getStartTime != null && getEndTime != null) {
                // The started notification goes out before the request, so the view is told before
                // any result can arrive.
                notifyExtensionRequestStartedAction.call()
                requestEstimateAndVehicleAvailability()
            }
        }
    }

    /**
     * Actual implementation for unlocking the car
     */
    fun requestUnlock() {
        // The unlock-allowed check runs before the location-services check, so a disallowed unlock
        // never shows the location prompt.
        if (!isUnlockAllowed()) {
            return
        }
        if (!locationHelper.activeLocationServicesEnabled()) {
            showLocationServicesPrompt()
            return
        }
        trip?.let {
            viewModelScope.launch {
                // Computed once when the coroutine starts, so every emission below sees the same
                // first-unlock decision even if the unlocked state changes meanwhile.
                val firstUnlock = !getHasAlreadyBeenUnlocked()
                vehicleInteractor
                    .doAction(
                        trip = it,
                        action =
                        if (firstUnlock) VehicleAction.FIRST_UNLOCK
                        else VehicleAction.UNLOCK,
                        bleAlreadyPrompted = bleAlreadyPrompted,
                        checkRange = firstUnlock && !rangeChecked,
                        checkStatus = false,
                        afterDoorCheck = false
                    )
                    .collect {
                        when (it) {
                            Progress -> {
                                getActionShowProgressDialog().call()
                            }
                            HideProgress -> {
                                getActionHideProgressDialog().call()
                                if (firstUnlock) {
                                    // Set when progress ends rather than on success, so a first
                                    // unlock that ends in an error also stops later range checks.
                                    rangeChecked = true
                                }
                            }
                            Resume -> {
                                bleAndCellularVehicleActions.resume(trip, vehicleActionsListener)
                            }
                            BleNotConnected -> {
                                bleAlreadyPrompted = true
                                val notNullTrip = trip
                                if (notNullTrip != null) {
                                    collectBleDetailsInactiveTrip(notNullTrip)
                                }
                            }
                            is Error -> it.error.let { exception ->
                                loggingHelper.logException(WarningException(exception))
                                // Nullable only by declaration; both branches assign a title and
                                // message before the alert is shown.
                                var title: Int? = null
                                var message: Int? = null
                                when (exception) {
                                    is TooFar -> {
                                        title = R.string.special_handling_alert_title
                                        message = R.string.special_handling_alert_message
                                    }
                                    else -> {
                                        title = R.string.out_of_bounds_alert_title
                                        message = R.string.out_of_bounds_alert_message
                                    }
                                }

                                getActionShowActionAlert()
                                    .call(ActionAlert(title, message, R.string.button_ok))
                            }
                        }
                    }
            }
        }
    }

    fun setCheckInDialogWantedDueToDeepLink(checkInWanted: Boolean) {
        checkInDialogWantedDueToDeepLink.set(checkInWanted)
    }

    fun setMap(map: GoogleMap?) {
        this.map = map
    }

    fun setOperationInProgress(operationInProgress: Boolean) {
        this.operationInProgress = operationInProgress
    }

    fun setTimerCoroutineJob(timerCoroutineJob: Job?) {
        this.timerCoroutineJob = timerCoroutineJob
    }

    @JvmName("assignTrip")
    fun setTrip(trip: Trip?) {
        val currentTrip = this.trip
        this.trip = trip
        // Uses equals, so re-setting an equal trip does not reload details. Setting null clears
        // the trip without calling the handler.
        if (currentTrip != trip && trip != null) {
            handleNewTripDetails(trip)
        }
    }

    fun setVehicleAction(action: VehicleAction, state: VehicleActionState) {
        // Only UNLOCK actions may reset the report manager; other actions just update the button
        // state.
        if (action == VehicleAction.UNLOCK) {
            resetReportManagerIfRequired(state)
        }
        this.vehicleActionAnimationViewState.value = VehicleButtonState(
            action,
            state
        )
    }

    fun setView(vehicleActionsListener: VehicleActionsListener) {
        this.vehicleActionsListener = vehicleActionsListener
    }

    fun setupFloatingDriveScreen(map: GoogleMap?, trip: Trip?) {
        this.map = map
        setTrip(trip)
        updateParkingRules()
        // Any pickup countdown is cancelled when switching to the floating drive screen.
        unsubscribePickupScreenTimer()
        hideDeviceLocationDot()
        getLocationUpdatesWhenFloatingDrive()
    }

    fun setupPickupScreenCountdownTimer(trip: Trip?) {
        // Cancelling first keeps at most one countdown running when this is called again.
        unsubscribePickupScreenTimer()
        if (trip != null) {
            val holdExpTime = trip.holdExpirationTime.get()
            // A hold that has already passed shows the zero value and the expired dialog instead
            // of starting a countdown.
            if (holdExpTime.isBefore(timeHelper.currentLocalDateTime)) {
                countdownTimerEvent.value = CURRENT_TIME_DEFAULT_VALUE
                showHoldExpiredDialogAction.call()
            } else {
                holdCountDownTimer(holdExpTime, trip)
            }
        }
    }

    fun sheetStateChanged() {
        // The camera moves only while active, which suspend clears.
        if (active) {
            moveCamera()
        }
        notifyBottomSheetStateChangedAction.call()
    }

    fun shouldShowBleConnectingTooltip(): Boolean {
        // The tooltip shows only while BLE is disconnected and the inspection button has not been
        // tapped yet.
        return !inspectionButtonTappedOnce && showBleNotConnectedTooltip
    }

    fun showCarIsCleanMessage() {
        showMessage(resourceHelper.getString(R.string.snackbar_car_is_clean))
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(
            paymentFailureMessageHelper.bottomSheetCardDeclinedDialog
        )
    }

    fun showCheckInDialogWantedDueToDeeplink() {
        // Both conditions must hold before the check-in dialog opens from a deep link.
        if (isStillWaitingToShowDeepLink() && canShowCheckInDialogAfterStart()) {
            showCheckInDialog(true)
        }
    }

    fun showDirtyCarSuccessMessage() {
        showMessage(resourceHelper.getString(R.string.snackbar_problem_report_thanks))
    }

    fun showFloatingParkingRules() {
        // flexParkingRulesUsed is lateinit and must be assigned before this runs; reading it
        // earlier throws UninitializedPropertyAccessException.
        track(
            Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
            EventAttribute.Attribute.DRIVE_SOURCE,
            flexParkingRulesUsed.getEventAttribute()
        )
        openCustomTabsUrl(flexDriveParkingRulesUrl)
    }

    /**
     * True only for an upcoming or ongoing trip whose start location lacks communications and
     * whose vehicle does not report BLE support; a null bleSupport counts as unsupported. No trip
     * gives false.
     */
    fun showZipcardRequiredWarning(): Boolean {
        return trip?.let {
            it.isUpcomingOrOngoing() &&
                    !it.startLocation.inCommunications &&
                    it.vehicle.bleSupport != true
        } ?: false
    }

    fun suspend() {
        active = false
        // currentTripSubscription is lateinit, so calling suspend before updateTripData has
        // assigned it throws UninitializedPropertyAccessException.
        currentTripSubscription.unsubscribe()
        bleAndCellularVehicleActions.suspend()
    }

    fun trackAtTheCarDriveSheetViewed() {
        // Tracked only when the new drive bottom sheet is enabled and the inspection state is
        // AT_THE_CAR.
        if (shouldShowNewDriveBottomSheet &&
            reportManager.inspectionStateFlow.value == InspectionState.AT_THE_CAR
            ) {
            track(Tracker.TrackableAction.AT_THE_CAR_DRIVE_SHEET_VIEWED)
        }
    }

    fun trackBlePromptClosed(actionSelected: String) {
        val reasonAttribute =
            EventAttribute("Reason", actionSelected)
        tracker.track(
            Tracker.TrackableAction.TURN_ON_BLUETOOTH_CLOSED,
            reservationIdAttribute,
            vehicleIdAttribute,
            tripTypeAttribute,
            reasonAttribute
        )
    }

    fun trackBlePromptShown(trip: Trip?) {
        setTrip(trip)
        tracker.track(
            Tracker.TrackableAction.TURN_ON_BLUETOOTH_SHOWN,
            reservationIdAttribute,
            vehicleIdAttribute,
            tripTypeAttribute
        )
    }

    fun trackBleState() {
        // Cancels the previous collector so repeated calls keep only one flow collection updating
        // the tooltip flag.
        bleStateTracker?.cancel()
        bleStateTracker = viewModelScope.launch {
            bleHelper.trackBleState()
                .collect { isConnected ->
                    showBleNotConnectedTooltip = !isConnected
                }
        }
    }

    override fun trackScreenView() {}

    fun tripCompleted() {
        setTrip(null)
    }

    fun tryUnlock() {
        when {
            // With this flag on, the permission check and the trip null check are skipped and
            // unlock is always reported as a BLE success.
            featureSwitch.isEnabled(FeatureFlag.ASSUME_UNLOCK_SUCCEEDS) ->
                handleUnlockState(
                    ActionState.SuccessActionState.BleSuccess,
                    true
                )
            // With the flag off and no trip, tryUnlock does nothing.
            trip != null -> {
                checkPermissions(DriveScreenPermissionsTracker.ActionType.UNLOCK) {
                    handleUnlockState(ActionState.SuccessActionState.BleSuccess, true)
                }
            }
        }
    }

    fun unsubscribePickupScreenTimer() {
        timerCoroutineJob?.cancel()
    }

    /**
     * Returns the Job so callers can wait for or cancel the parking rules request.
     */
    fun updateParkingRules(): Job = viewModelScope.launch {
        val parkingRulesResultType = parkingRulesUseCase
            .parkingRulesForLocation(ParkingRulesUseCase.RequestType.COST_ESTIMATOR)
        handleParkingRulesResult(parkingRulesResultType)
    }

    fun updateReportButton(isWithinTimeWindow: Boolean) {
        showDriveOrPickupReportButton(isWithinTimeWindow)
    }

    fun updateReservation(extendedTime: Int) {
        trip?.let { currentTrip ->
            when (
                statusHelper.canModifyExistingBooking(
                    driver,
                    selectedAccount,
                    currentTrip.startTime.get(),
                    currentTrip.endTime.get().plusMinutes(extendedTime.toLong())
                )
            ) {
                StatusType.ALLOWED -> {
                    // show loader while processing extend request
                    viewState = viewState.copy(showExtendProgressLoading = true)
                    // The request end date adds the same extendedTime minutes that were checked
                    // above.
                    val request = UpdateReservationRequest(
                        serviceType = currentTrip.vehicle.serviceType,
                        reservationId = currentTrip.reservationId,
                        startDate = currentTrip.startTime.get().toZoned(currentTrip),
                        endDate = currentTrip.endTime.get().plusMinutes(
                            extendedTime.toLong()
                        )?.toZoned(currentTrip),
                        endLocationId = currentTrip.endLocation.id,
                        customerNotes = currentTrip.memo,
                        deviceId = registrationCredentialsHelper.deviceId,
                        estimateIdentifier = estimateIdentifierHelper.estimateId,
                        focusedTrip = currentTrip
                    )

                    viewModelScope.launch {
                        handleTripUpdateResult(
                            tripRepository.updateTrip(request),
                            extendedTime
                        )
                    }
                }
                StatusType.MEMBERSHIP_PAUSED_ERROR -> showMembershipPauseError()
                StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> showMembershipPauseBookingConflictError()
                else -> showMessage(resourceHelper.genericFailureMessage)
            }
        }
    }

    fun updateToolbar(visible: Boolean) {
        viewState = viewState.copy(toolbarEnabled = visible)
    }

    fun updateTripData(forceDownload: Boolean) {
        // The refreshing flag is set before subscribing; results and errors are delivered on the
        // main thread.
        viewState = viewState.copy(bottomSectionRefreshing = true)
        currentTripSubscription =
            currentTripRepository.getData(forceDownload)
                .observeOn(schedulerFactory.mainThread())
                .subscribe({ onCurrentTripResult(it) }, { onCurrentTripError(it) })
    }

    fun vehiclePickedUp() {
        setPickedUp(true)
    }

    companion object {
        private const val ERROR_THRESHOLD_SECONDS = 30L
        private const val EV_RESERVATION_ID_KEY = "EV_RESERVATION_ID_KEY"
        private const val CURRENT_TIME_DEFAULT_VALUE: String = "00:00:00"
    }

    fun navigateToCheckListEndTrip(trip: Trip) {
        val homeCountryIso = driver?.homeCountryIso ?: ""
        val navReq = CheckListEndTripNavigationRequest(trip, homeCountryIso)
        navigateToCheckListEndTrip.postValue(navReq)
    }
}
