package com.dranoza.dranoza.ui.drive

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.ChargingRepository
import com.dranoza.dranoza.api.repositories.DriverDelayStatusRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.CheckForEstimateAndVehicleAvailabilityUseCase
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.ExternalAppHelper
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
import com.dranoza.dranoza.ui.dev.ble.BleInteraction
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import rx.Subscription

/**
 * View model for the drive screen. Every collaborator comes in through the constructor, and tools
 * is supplied to satisfy BaseViewModel.
 */
class DriveViewModel(
    private val context: Context,
    private val permissionsHelper: PermissionsHelper,
    private val locationHelper: LocationHelper,
    private val holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
    private val timeHelper: TimeHelper,
    private val featureSwitch: FeatureSwitch,
    private val mapLocationsManager: MapLocationsManager,
    private val mapHelper: MapHelper,
    private val homeZoneHelper: HomeZoneHelper,
    private val locationRepository: FusedLocationRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val driverRepository: DriverRepository,
    private val parkingRulesUseCase: ParkingRulesUseCase,
    override val tools: BaseViewModelTools,
    private val bleHistoryRepository: BleHistoryRepository,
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
    private val reservationRepository: ReservationRepository,
    private val updatePauseMembershipRepository: PausedMembershipRepository,
    private val errorHelper: ErrorHelper,
    private val reportManager: ReportManager,
    private val sessionManager: SessionManager,
    private val chargingRepository: ChargingRepository,
    private val alertDialogHelper: AlertDialogHelper,
    private val cantFindCarUseCase: CantFindCarUseCase,
    private val driverDelayStatusRepository: DriverDelayStatusRepository,
) : BaseViewModel() {

    private var pickedUp = false
    private var showBleNotConnectedTooltip = false
    private var previousDevicePosition: GeoPosition? = null
    private var memberServicesPhoneNumber: String? = null
    // RxJava subscriptions are held so they can be unsubscribed later. Both are null until a
    // subscription is assigned.
    private var locationSubscription: Subscription? = null
    private var currentTripSubscription: Subscription? = null
    private var active = false
    // Paired with pendingOperationFirstAttempted: the lambda is the deferred work and the Instant
    // records its first attempt. Both start null.
    private var pendingOperation: (() -> Unit)? = null
    private var pendingOperationFirstAttempted: Instant? = null
    private var operationInProgress = false
    private var locationUpdatesStartedFlag = false
    // Coroutine jobs are kept so each can be cancelled on its own. Each stays null until a job is
    // launched and assigned.
    private var timerCoroutineJob: Job? = null
    private var timerGracePeriodJob: Job? = null
    private var timerCoroutineJobForCantFindCar: Job? = null
    private var bleStateTracker: Job? = null
    private var trip: Trip? = null
    private var map: GoogleMap? = null
    private var hasSeenParkingFinesWarning = false
    private var showLateReturnBottomSheetView = false
    private var inspectionButtonTappedOnce = false
    private var permissionsPromptchecked = false
    private var bleAlreadyPrompted = false
    private var refetchesCount = 0
    private var flexDriveParkingRulesUrl: String? = null
    private var flexParkingRulesUsed: FlexParkingRulesAttribute? = null
    private var myLocationCenteredPosition: GeoPosition? = null
    var isPendingFirstRoundTripUnlock = false
    var driver: Driver? = null

    // lateinit has no default, so reading selectedAccount before its first assignment throws
    // UninitializedPropertyAccessException rather than yielding null.
    private lateinit var selectedAccount: DriverAccount

    private var bluetoothPermissionsState: PermissionsState? = null
    private var locationPermissionsState: PermissionsState? = null

    // Actions carry no payload. The SingleLiveEvent fields below carry a value of their type
    // parameter, such as a Trip, a String or a GeoPosition, and the ones typed Any accept any
    // payload.
    val updateDeviceLocationLiveAction = SingleLiveAction()
    val hideLocationDotAction = SingleLiveAction()
    val actionShowAddHoldTimeDialog = SingleLiveEvent<Trip>()
    val showParkingFinesDialogAction = SingleLiveAction()
    val showHoldExpiredDialogAction = SingleLiveAction()
    val countdownTimerEvent = SingleLiveEvent<String>()
    val goToTripDetailsEvent = SingleLiveEvent<Trip>()
    val showLocationDetailsAction = SingleLiveEvent<Trip>()
    val showNoActiveReservationAction = SingleLiveAction()
    val goToMyTripsAction = SingleLiveAction()
    val doPickupCancelVehicleAction = SingleLiveAction()
    val updateReservationSuccessAction = SingleLiveAction()
    val stopLoadingButtonAnimationAction = SingleLiveAction()
    val actionRangeCheck = SingleLiveAction()
    val actionShowFloatingDrive = SingleLiveAction()
    val showLockError = SingleLiveEvent<String>()
    val vehicleActionAnimationViewState = SingleLiveEvent<Any>()
    val actionRequestExtendVehicleAvailability = SingleLiveAction()
    val goToExtendTripDialogFragment = SingleLiveEvent<Trip>()
    val updateVehicleAvailabilitySuccessAction = SingleLiveEvent<Any>()
    val updateVehicleAvailabilityFailureAction = SingleLiveAction()
    val updateFailureAction = SingleLiveAction()
    val extendNotAvailableAction = SingleLiveAction()
    val enableExtendTripButtonAction = SingleLiveAction()
    val showAdyenPaymentMethodDialog = SingleLiveEvent<Any>()
    val showPermissionsSoftPrompt = SingleLiveEvent<Any>()
    val notifyAvailabilityRequestEndedAction = SingleLiveEvent<Any>()
    val showGoToLocationSettingsDialogAction = SingleLiveAction()
    val showDirectionButtonAction = SingleLiveAction()
    val addVehicleMarkerAction = SingleLiveEvent<GeoPosition>()
    val notifyBottomSheetStateChangedAction = SingleLiveAction()
    val notifyExtensionRequestStartedAction = SingleLiveAction()
    val callEstimateAndAvailabilityApiAction = SingleLiveEvent<Any>()
    val showDriveRetryFragmentAction = SingleLiveEvent<Any>()
    val showAllMarkersAction = SingleLiveAction()
    val centreMapAction = SingleLiveEvent<GeoPosition>()
    val addMapAction = SingleLiveAction()
    val showRoundTripDriveScreenAction = SingleLiveAction()
    val showInspectionDriveScreenAction = SingleLiveAction()
    val setLocationTextAction = SingleLiveEvent<String>()
    val showPickUpScreenAction = SingleLiveAction()
    val updateBookingTimeAction = SingleLiveEvent<Any>()
    val updateTripEvent = SingleLiveEvent<Trip>()
    val cancelTripAction = SingleLiveEvent<Trip>()
    val updateLicenseAction = SingleLiveAction()
    val redirectToWebAccountPageAction = SingleLiveAction()
    val navigateToCheckInAction = SingleLiveEvent<Any>()
    val navigateToHelpAction = SingleLiveEvent<Any>()
    val navigateToElectricVehicleHelpCenterAction = SingleLiveEvent<Any>()
    val navigateToReportingHubEvent = SingleLiveEvent<Any>()
    val navigateToZapmapEvent = SingleLiveEvent<Any>()
    val navigateToCheckListEndTrip = SingleLiveEvent<Any>()
    // Both flows are read from vehicleInteractor once, at construction. These properties keep
    // pointing at those same flow objects, and collectors observe the interactor's state through
    // them.
    val inspectionTimerFlow: StateFlow<*> = vehicleInteractor.inspectionTimerFlow
    val inspectionStateFlow: StateFlow<*> = vehicleInteractor.inspectionStateFlow
    val actionShowBleNotConnectedTooltip = SingleLiveAction()
    val actionDismissBleNotConnectedTooltip = SingleLiveAction()
    val showEndTripInfoEvent = SingleLiveEvent<Any>()
    val showInspectionSavedMessageAction = SingleLiveAction()
    val showEvChargingTooltipEvent = SingleLiveEvent<Any>()
    val showEvChargingButtonView = SingleLiveEvent<Any>()
    val navigateToOverdueBalanceEvent = SingleLiveEvent<Any>()
    val showStopChargingTooltipEvent = SingleLiveEvent<Any>()
    val navigateToEnjoyYourDriveEvent = SingleLiveEvent<Any>()
    val tryEnableBluetoothAction = SingleLiveAction()
    val actionToLocationSettings = SingleLiveAction()
    val actionUseZipcard = SingleLiveAction()
    val actionGetConnectionHelp = SingleLiveAction()
    val eventShowLateReturnBottomSheet = SingleLiveEvent<Any>()
    val actionNavigateToSearchScreen = SingleLiveAction()
    val actionShowLateReturnFailedSnackBar = SingleLiveAction()
    val showGracePeriodEvent = SingleLiveEvent<Any>()
    val showCantFindCarInlineProgressEvent = SingleLiveEvent<Any>()
    val showCantFindCarFullProgressPageAction = SingleLiveAction()
    val actionShowLateReturnNotifyBottomSheet = SingleLiveAction()
    val navigateToVehicleLocationDetailsEvent = SingleLiveEvent<Any>()
    val navigateToLateReturnHelpOptionsEvent = SingleLiveEvent<Any>()
    val navigateToErrorScreenAction = SingleLiveAction()
    val driveViewBannerEvent = SingleLiveEvent<Any>()
    val navigateToStillWaitingScreenEvent = SingleLiveEvent<Any>()
    val navigateToThankYouWaitingEvent = SingleLiveEvent<Any>()

    // The viewState delegate below writes here with setValue, so viewState must be assigned on the
    // main thread, because LiveData.setValue throws elsewhere. Delegates.observable fires only on
    // assignment, so the initial DriveViewState() is never published. Observers see no value until
    // viewState is first set.
    private val viewStateLiveData = MutableLiveData<DriveViewState>()

    // Every assignment to the view state is published to viewStateLiveData.
    private var viewState: DriveViewState by Delegates.observable(DriveViewState()) { _, _, newValue ->
        viewStateLiveData.value = newValue
    }

    // Starts false. Being atomic, it can be read and cleared in one getAndSet, so a set flag is
    // consumed by exactly one caller even when checked from more than one thread.
    private val checkInDialogWantedDueToDeepLink = AtomicBoolean(false)

    var rangeChecked: Boolean = false

    var isDriverAPICalled = false
    var isDriverAPILoaded = false

    // Identifies this view model instance.
    private val identityHashCode = System.identityHashCode(this)

    // Kept as a single field so the same Observer instance can be passed to both observe and
    // removeObserver, since LiveData removes observers by identity.
    private val bleInteractionObserver = Observer<BleInteraction> { }
}
