package com.dranoza.dranoza.ui.drive

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier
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
import com.dranoza.dranoza.model.getEmptyDriverAccount
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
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
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import rx.Subscription
import rx.subscriptions.Subscriptions
import timber.log.Timber

/**
 * This suppresses the lint warning about ignored return values for the whole class, including
 * subscriptions whose results are not kept.
 */
@SuppressLint("CheckResult")
class DriveFragmentViewModel @Inject constructor(
    private val context: Context,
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

    private val updateDeviceLocationLiveAction = SingleLiveAction()

    private val hideLocationDotAction = SingleLiveAction()

    private val actionShowAddHoldTimeDialog = SingleLiveEvent()

    private val showParkingFinesDialogAction = SingleLiveAction()

    private val showHoldExpiredDialogAction = SingleLiveAction()

    private val countdownTimerEvent = SingleLiveEvent()

    private val goToTripDetailsAction = SingleLiveEvent()

    private val showLocationDetailsAction = SingleLiveEvent()

    private val showNoActiveReservationAction = SingleLiveAction()

    private val goToMyTripsAction = SingleLiveAction()

    private val doPickupCancelVehicleAction = SingleLiveEvent()

    private val updateReservationSuccessAction = SingleLiveAction()

    private val updateReservationFailureAction = SingleLiveEvent()

    private val showBleNeeded = SingleLiveAction()

    private val actionRangeCheck = SingleLiveAction()

    private val actionShowFloatingDrive = SingleLiveAction()

    private val showLockError = SingleLiveEvent()

    private val actionShowGetCloser = SingleLiveAction()

    private val actionShowNoHandsetConnection = SingleLiveAction()

    private val actionShowError = SingleLiveEvent()

    private val actionTroubleConnecting = SingleLiveAction()

    private val actionShowLocationServicesPrompt = SingleLiveAction()

    private val vehicleActionAnimationViewState = SingleLiveEvent()

    private val actionRequestExtendVehicleAvailability = SingleLiveAction()

    private val goToExtendTripDialogFragment = SingleLiveEvent()

    private val updateVehicleAvailabilitySuccessAction = SingleLiveEvent()

    private val updateVehicleAvailabilityFailureAction = SingleLiveEvent()

    private val updateFailureAction = SingleLiveAction()

    private val showUseZipcardDialogAction = SingleLiveEvent()

    private val extendNotAvailableAction = SingleLiveAction()

    private val enableExtendTripButtonAction = SingleLiveAction()

    private val showAdyenPaymentMethodDialog = SingleLiveEvent()

    private val showPermissionsSoftPrompt = SingleLiveEvent()

    private val notifyAvailabilityRequestEndedAction = SingleLiveEvent()

    private val showGoToLocationSettingsDialogAction = SingleLiveAction()

    private val removeNoActiveReservationFragmentAction = SingleLiveAction()

    private val showDirectionButtonAction = SingleLiveAction()

    private val addVehicleMarkerAction = SingleLiveEvent()

    val notifyBottomSheetStateChangedAction = SingleLiveAction()

    val notifyExtensionRequestStartedAction = SingleLiveAction()

    private val callEstimateAndAvailabilityApiAction = SingleLiveEvent()

    private val showDriveRetryFragmentAction = SingleLiveEvent()

    private val showAllMarkersAction = SingleLiveAction()

    private val centreMapAction = SingleLiveEvent()

    val addMapAction = SingleLiveAction()

    val showRoundTripDriveScreenAction = SingleLiveAction()

    val showInspectionDriveScreenAction = SingleLiveAction()

    val setLocationTextAction = SingleLiveEvent()

    val showPickUpScreenAction = SingleLiveAction()

    private val updateBookingTimeAction = SingleLiveEvent()

    private val updateTripAction = SingleLiveEvent()

    val cancelTripAction = SingleLiveEvent()

    private val updateLicenseAction = SingleLiveAction()

    private val redirectToWebAccountPageAction = SingleLiveAction()

    private val navigateToCheckInAction = SingleLiveEvent()

    private val navigateToHelpAction = SingleLiveEvent()

    private val navigateToElectricVehicleHelpCenterAction = SingleLiveEvent()

    private val navigateToReportingHubEvent = SingleLiveEvent()

    private val navigateToZapmapEvent = SingleLiveEvent()

    private val navigateToCheckListEndTrip = SingleLiveEvent()

    // This is exposed directly from reportManager, so collectors observe the same flow the manager
    // updates.
    val inspectionTimerFlow = reportManager.inspectionTimerFlow

    // This is exposed the same way as the timer flow, straight from reportManager.
    val inspectionStateFlow = reportManager.inspectionStateFlow

    private val actionShowBleNotConnectedTooltip = SingleLiveAction()
    private val actionDismissBleNotConnectedTooltip = SingleLiveAction()
    private val showEndTripInfoEvent = SingleLiveEvent()
    private val showInspectionSavedMessageAction = SingleLiveAction()
    private val showEvChargingTooltipEvent = SingleLiveEvent()
    private val showEvChargingButtonView = SingleLiveAction()
    private val navigateToOverdueBalanceEvent = SingleLiveEvent()

    // The getter rebuilds the context on each access from the same job. Coroutines launched
    // through this scope run on the main dispatcher and become children of the SupervisorJob. One
    // failing child therefore does not cancel its siblings or the scope.
    override val coroutineContext: CoroutineContext
        get() = job + dispatcherFactory.Main

    // Typed as CompletableJob so that onCleared can complete it.
    private val job: CompletableJob = SupervisorJob()

    private var flexDriveParkingRulesUrl = "https://support.example/hc/en-gb/articles/approved-flex-parking"

    private var flexParkingRulesUsed = FlexParkingRulesAttribute.GENERIC

    private val viewStateLiveData = MutableLiveData<DriveViewState>()

    // Every new state is pushed to viewStateLiveData.
    var viewState: DriveViewState by Delegates.observable(DriveViewState()) { _, _, newState ->
        viewStateLiveData.value = newState
    }

    var selectedPaymentMethod: Int = 0

    var selectedAccount = getEmptyDriverAccount()

    // The boolean is read and written atomically. The reference itself is a var and can be
    // replaced.
    private var checkInDialogWantedDueToDeepLink = AtomicBoolean(false)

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

    // This is computed once per instance so that BLE log lines can show which view model logged
    // them when more than one exists.
    private val identityHashCode = System.identityHashCode(this)

    // Each BLE interaction triggers a reservation refresh before it is logged. LiveData calls
    // observers on the main thread, so updateReservation runs there.
    private val bleInteractionObserver = Observer<BleInteraction> { bleInteraction ->
        updateReservation()
        Timber.tag("BLE").v("${bleInteraction.type.name} (Within DriveFragment-scoped viewModel with identityHashCode $identityHashCode)")
    }

    private var cancelled = false

    // Both permission states start as NOT_REQUESTED for each new view model instance and are set
    // from outside through these public properties.
    var bluetoothPermissionsState = PermissionsState.NOT_REQUESTED
    var locationPermissionsState = PermissionsState.NOT_REQUESTED

    // This stays null until an auto-lock update job is assigned.
    var autoLockUpdateJob: Job? = null

    // When we first tried the pending operation
    private var pendingOperationFirstAttempted = Instant.EPOCH

    // Starting from an already-unsubscribed subscription lets onCleared call unsubscribe without a
    // null check, even if no trip subscription was ever made.
    var currentTripSubscription: Subscription = Subscriptions.unsubscribed()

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

}
