package com.dranoza.dranoza.ui.drive

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.notifiers.FloatingRideNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CancelTripRepository
import com.dranoza.dranoza.api.repositories.CurrentTripRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.TripRepository
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.helpers.CheckForEstimateAndVehicleAvailabilityUseCase
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionsListener
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rx.Subscription

// View model of the drive screen: holds the trip and driver state, the dependencies,
// and the LiveData and action holders that the screen observes.
class DriveFragmentViewModel(
    private val context: Context,
    private val dispatcherFactory: CoroutineDispatcherFactory,
    private val permissionsHelper: PermissionsHelper,
    private val locationHelper: LocationHelper,
    private val holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
    private val timeHelper: TimeHelper,
    private val formatHelper: FormatHelper,
    private val featureSwitch: FeatureSwitch,
    private val mapLocationsManager: MapLocationsManager,
    private val mapHelper: MapHelper,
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
    private val savedReservationHelper: SavedReservationHelper,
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
    private val floatingRideNotifier: FloatingRideNotifier,
    private val cancelTripRepository: CancelTripRepository,
    private val updatePauseMembershipRepository: PausedMembershipRepository,
    private val errorHelper: ErrorHelper,
    private val reportManager: ReportManager,
    private val sessionManager: SessionManager
) : BaseViewModel(), CoroutineScope {
    private var driver: Driver? = null
    private var trip: Trip? = null
    private var previousDevicePosition: GeoPosition? = null
    private var isDriverAPILoaded = false
    private var isDriverAPICalled = false
    private var pickedUp = false
    private var rangeChecked = false
    private var bleAlreadyPrompted = false
    // This is null when no tracking job has been started. Replacing it does not cancel the job it
    // held.
    private var bleStateTracker: Job? = null
    private var showBleNotConnectedTooltip = false
    private var inspectionButtonTappedOnce = false
    private var isPendingFirstRoundTripUnlock = false
    private var locationUpdatesStartedFlag = false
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

    // This is lateinit, so reading it before it is assigned throws
    // UninitializedPropertyAccessException.
    private lateinit var map: GoogleMap
    // This is null when there is no location subscription. The Rx subscription keeps delivering
    // until it is unsubscribed, even after this field is cleared.
    private var locationSubscription: Subscription? = null
    // This is null when there is no current-trip subscription. Clearing the field alone does not
    // unsubscribe it.
    private var currentTripSubscription: Subscription? = null
    // This is lateinit. Reading it before a listener is assigned throws
    // UninitializedPropertyAccessException.
    private lateinit var vehicleActionsListener: VehicleActionsListener
    private val updateDeviceLocationLiveAction = SingleLiveAction()
    private val hideLocationDotAction = SingleLiveAction()
    private val actionShowAddHoldTimeDialog = SingleLiveEvent<Trip>()
    private val showParkingFinesDialogAction = SingleLiveAction()
    private val showHoldExpiredDialogAction = SingleLiveAction()
    private val countdownTimerEvent = SingleLiveEvent<String>()
    private val goToTripDetailsAction = SingleLiveEvent<Trip>()
    private val showLocationDetailsAction = SingleLiveEvent<Trip>()
    private val showNoActiveReservationAction = SingleLiveAction()
    private val goToMyTripsAction = SingleLiveAction()
    private val doPickupCancelVehicleAction = SingleLiveEvent<Trip>()
    private val updateReservationSuccessAction = SingleLiveAction()
    private val updateReservationFailureAction = SingleLiveEvent<String>()
    private val showBleNeeded = SingleLiveAction()
    private val actionRangeCheck = SingleLiveAction()
    private val actionShowFloatingDrive = SingleLiveAction()
    private val showLockError = SingleLiveEvent<String>()
    private val actionShowGetCloser = SingleLiveAction()
    private val actionShowNoHandsetConnection = SingleLiveAction()
    private val actionShowError = SingleLiveEvent<String>()
    private val actionTroubleConnecting = SingleLiveAction()
    private val actionShowLocationServicesPrompt = SingleLiveAction()
    private val vehicleActionAnimationViewState = SingleLiveEvent<VehicleActionAnimationViewState>()
    private val actionRequestExtendVehicleAvailability = SingleLiveAction()
    private val goToExtendTripDialogFragment = SingleLiveEvent<Trip>()
    private val updateVehicleAvailabilitySuccessAction = SingleLiveEvent<Trip>()
    private val updateVehicleAvailabilityFailureAction = SingleLiveEvent<String>()
    private val updateFailureAction = SingleLiveAction()
    private val showUseZipcardDialogAction = SingleLiveEvent<String>()
    private val extendNotAvailableAction = SingleLiveAction()
    private val enableExtendTripButtonAction = SingleLiveAction()
    private val showAdyenPaymentMethodDialog = SingleLiveEvent<String>()
    private val showPermissionsSoftPrompt = SingleLiveEvent<PermissionsState>()
    private val notifyAvailabilityRequestEndedAction = SingleLiveEvent<Boolean>()
    private val showGoToLocationSettingsDialogAction = SingleLiveAction()
    private val removeNoActiveReservationFragmentAction = SingleLiveAction()
    private val showDirectionButtonAction = SingleLiveAction()
    private val addVehicleMarkerAction = SingleLiveEvent<Trip>()
    private val notifyBottomSheetStateChangedAction = SingleLiveAction()
    private val notifyExtensionRequestStartedAction = SingleLiveAction()
    private val callEstimateAndAvailabilityApiAction = SingleLiveEvent<Trip>()
    private val showDriveRetryFragmentAction = SingleLiveEvent<String>()
    private val showAllMarkersAction = SingleLiveAction()
    private val centreMapAction = SingleLiveEvent<GeoPosition>()
    private val addMapAction = SingleLiveAction()
    private val showRoundTripDriveScreenAction = SingleLiveAction()
    private val showInspectionDriveScreenAction = SingleLiveAction()
    private val setLocationTextAction = SingleLiveEvent<String>()
    private val showPickUpScreenAction = SingleLiveAction()
    private val updateBookingTimeAction = SingleLiveEvent<Trip>()
    private val updateTripAction = SingleLiveEvent<Trip>()
    private val cancelTripAction = SingleLiveEvent<Trip>()
    private val updateLicenseAction = SingleLiveAction()
    private val redirectToWebAccountPageAction = SingleLiveAction()
    private val navigateToCheckInAction = SingleLiveEvent<Trip>()
    private val navigateToHelpAction = SingleLiveEvent<Trip>()
    private val navigateToElectricVehicleHelpCenterAction = SingleLiveEvent<String>()
    private val navigateToReportingHubEvent = SingleLiveEvent<Trip>()
    private val navigateToZapmapEvent = SingleLiveEvent<String>()
    private val navigateToCheckListEndTrip = SingleLiveEvent<Trip>()
    // This is typed read-only but backed by a MutableStateFlow. Collectors see null first, before
    // any timer value arrives.
    private val inspectionTimerFlow: StateFlow<Long?> = MutableStateFlow(null)
    // This starts at false. A StateFlow only emits when the value differs from the current one, so
    // setting the same value twice reaches collectors once.
    private val inspectionStateFlow: StateFlow<Boolean> = MutableStateFlow(false)
    private val actionShowBleNotConnectedTooltip = SingleLiveAction()
    private val actionDismissBleNotConnectedTooltip = SingleLiveAction()
    private val showEndTripInfoEvent = SingleLiveEvent<Trip>()
    private val showInspectionSavedMessageAction = SingleLiveAction()
    private val showEvChargingTooltipEvent = SingleLiveEvent<Boolean>()
    private val showEvChargingButtonView = SingleLiveAction()
    private val navigateToOverdueBalanceEvent = SingleLiveEvent<String>()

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
    // including null, because the delegate below copies every assignment without comparing it to
    // the old value.
    private val viewStateLiveData = MutableLiveData<DriveViewState?>()

    // Every new view state is pushed to the screen's observers
    private var viewState: DriveViewState? by Delegates.observable(null) { _, _, newState ->
        viewStateLiveData.value = newState
    }
    // This starts false for each new view model instance.
    private var permissionsPromptchecked: Boolean = false
    private var selectedAccount: DriverAccount? = null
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
}
