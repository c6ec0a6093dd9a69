package com.dranoza.dranoza.ui.drive

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.ChargingRepository
import com.dranoza.dranoza.api.repositories.DriverDelayStatusRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.Result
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
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import java.time.Instant
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Subscription
import rx.subscriptions.Subscriptions

class DriveViewModel @Inject constructor(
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
    private val tools: BaseViewModelTools,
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
    cancelTripNotifier: CancelTripNotifier,
    private val reservationRepository: ReservationRepository,
    private val updatePauseMembershipRepository: PausedMembershipRepository,
    private val errorHelper: ErrorHelper,
    private val reportManager: ReportManager,
    private val sessionManager: SessionManager,
    private val chargingRepository: ChargingRepository,
    private val alertDialogHelper: AlertDialogHelper,
    private val cantFindCarUseCase: CantFindCarUseCase,
    private val driverDelayStatusRepository: DriverDelayStatusRepository
) : BaseViewModel(tools) {

    private val updateDeviceLocationLiveAction = SingleLiveAction<Unit>()

    private val hideLocationDotAction =
        SingleLiveAction<Unit>()

    private val actionShowAddHoldTimeDialog =
        SingleLiveEvent<Unit>()

    private val showParkingFinesDialogAction =
        SingleLiveAction<Unit>()

    private val showHoldExpiredDialogAction =
        SingleLiveAction<Unit>()

    private val countdownTimerEvent =
        SingleLiveEvent<Long>()

    private val goToTripDetailsEvent = SingleLiveEvent<Unit>()

    private val showLocationDetailsAction =
        SingleLiveEvent<Location>()

    private val showNoActiveReservationAction =
        SingleLiveAction<Unit>()

    private val goToMyTripsAction =
        SingleLiveAction<Unit>()

    private val doPickupCancelVehicleAction =
        SingleLiveAction<Unit>()

    private val updateReservationSuccessAction =
        SingleLiveAction<Unit>()

    private val stopLoadingButtonAnimationAction =
        SingleLiveAction<Unit>()

    private val actionRangeCheck = SingleLiveAction<Boolean>()

    private val actionShowFloatingDrive = SingleLiveAction<GeoPosition>()

    private val showLockError =
        SingleLiveEvent<Unit>()

    private val vehicleActionAnimationViewState =
        SingleLiveEvent<AnimationViewState>()

    private val actionRequestExtendVehicleAvailability = SingleLiveAction<RequestExtendVehicleAvailability>()

    private val goToExtendTripDialogFragment =
        SingleLiveEvent<DriverAccount>()

    private val updateVehicleAvailabilitySuccessAction =
        SingleLiveEvent<Unit>()

    private val updateVehicleAvailabilityFailureAction =
        SingleLiveAction<Unit>()

    private val updateFailureAction =
        SingleLiveAction<Unit>()

    private val extendNotAvailableAction =
        SingleLiveAction<Unit>()

    private val enableExtendTripButtonAction =
        SingleLiveAction<Unit>()

    private val showAdyenPaymentMethodDialog =
        SingleLiveEvent<String>()

    private val showPermissionsSoftPrompt =
        SingleLiveEvent<PermissionRequestContext>()

    private val notifyAvailabilityRequestEndedAction =
        SingleLiveEvent<Boolean>()

    private val showGoToLocationSettingsDialogAction =
        SingleLiveAction<Unit>()

    private val showDirectionButtonAction = SingleLiveAction<Boolean>()

    private val addVehicleMarkerAction = SingleLiveEvent<GeoPosition?>()

    private val notifyBottomSheetStateChangedAction = SingleLiveAction<BottomSheetState>()

    private val notifyExtensionRequestStartedAction = SingleLiveAction<RentalExtension?>()

    private val callEstimateAndAvailabilityApiAction = SingleLiveEvent<Unit>()

    private val showDriveRetryFragmentAction = SingleLiveEvent<DriveRetryFragmentType>()

    private val showAllMarkersAction = SingleLiveAction<Unit>()

    private val centreMapAction = SingleLiveEvent<GeoPosition>()

    private val addMapAction = SingleLiveAction<Unit>()

    private val showRoundTripDriveScreenAction = SingleLiveAction<Trip>()

    private val showInspectionDriveScreenAction = SingleLiveAction<Trip>()

    private val setLocationTextAction = SingleLiveEvent<String>()

    private val showPickUpScreenAction = SingleLiveAction<Unit>()

    private val updateBookingTimeAction = SingleLiveEvent<String>()

    private val updateTripEvent = SingleLiveEvent<Unit>()

    private val cancelTripAction = SingleLiveEvent<Result>()

    private val updateLicenseAction = SingleLiveAction<Unit>()

    private val redirectToWebAccountPageAction = SingleLiveAction<Unit>()

    private val navigateToCheckInAction = SingleLiveEvent<Unit>()

    private val navigateToHelpAction =
        SingleLiveEvent<Unit?>()

    private val navigateToElectricVehicleHelpCenterAction =
        SingleLiveEvent<Unit?>()

    private val navigateToReportingHubEvent = SingleLiveEvent<String>()

    private val navigateToZapmapEvent = SingleLiveEvent<Unit?>()

    private val navigateToCheckListEndTrip = SingleLiveEvent<Unit?>()

    // Expose the inspection timer flow
    val inspectionTimerFlow = reportManager.getInspectionTimerFlow()

    // Expose the inspection state flow
    val inspectionStateFlow = reportManager.getInspectionStateFlow()

    private val actionShowBleNotConnectedTooltip = SingleLiveAction<Unit>()

    private val actionDismissBleNotConnectedTooltip = SingleLiveAction<Unit>()

    private val showEndTripInfoEvent =
        SingleLiveEvent<WelcomeInfoBundle>()

    private val showInspectionSavedMessageAction =
        SingleLiveAction<Unit?>()

    private val showEvChargingTooltipEvent =
        SingleLiveEvent<Unit>()

    private val showEvChargingButtonView =
        SingleLiveEvent<Unit>()

    private val navigateToOverdueBalanceEvent =
        SingleLiveEvent<Location?>()

    private val showStopChargingTooltipEvent =
        SingleLiveEvent<Location?>()

    private val navigateToEnjoyYourDriveEvent =
        SingleLiveEvent<String>()

    private val tryEnableBluetoothAction =
        SingleLiveAction<Unit>()

    private val actionToLocationSettings =
        SingleLiveAction<Unit>()

    private val actionUseZipcard =
        SingleLiveAction<Unit>()

    private val actionGetConnectionHelp =
        SingleLiveAction<Unit>()

    private val eventShowLateReturnBottomSheet =
        SingleLiveEvent<Unit>()

    private val actionNavigateToSearchScreen =
        SingleLiveAction<Unit>()

    private val actionShowLateReturnFailedSnackBar =
        SingleLiveAction<Unit>()

    private val showGracePeriodEvent = SingleLiveEvent<GracePeriodData?>()

    private val showCantFindCarInlineProgressEvent = SingleLiveEvent<UiReservationId?>()

    private val showCantFindCarFullProgressPageAction = SingleLiveAction<UiReservationId?>()

    private val actionShowLateReturnNotifyBottomSheet = SingleLiveAction<Unit>()

    private val navigateToVehicleLocationDetailsEvent = SingleLiveEvent<Location?>()

    private val navigateToLateReturnHelpOptionsEvent = SingleLiveEvent<UiReservationId?>()

    private val navigateToErrorScreenAction = SingleLiveAction<Unit>()

    private val driveViewBannerEvent = SingleLiveEvent<DriveViewBanner?>()

    private val navigateToStillWaitingScreenEvent = SingleLiveEvent<Pair<GracePeriodData, SubmitFeedbackIssueType>?>()

    private val navigateToThankYouWaitingEvent = SingleLiveEvent<Pair<GracePeriodData, SubmitFeedbackIssueType>?>()

    // Defaults to the generic rules page, paired with the GENERIC attribute below. Both are vars,
    // so change them together to keep them matching.
    private var flexDriveParkingRulesUrl: String =
        "https://help.example/hc/en-gb/articles/approved-flex-parking"

    private var flexParkingRulesUsed: FlexParkingRulesAttribute =
        FlexParkingRulesAttribute.GENERIC

    // This gets a value only when viewState is reassigned. The observable delegate does not push
    // its initial value, so observers see nothing until the first copy is assigned. The push uses
    // setValue, so viewState must be changed on the main thread.
    private val viewStateLiveData = MutableLiveData<DriveViewState>()

    // Every change of the view state is pushed to viewStateLiveData
    private var viewState: DriveViewState by Delegates.observable(
        DriveViewState(
            isDebugBuild = featureSwitch.isDebugBuild()
        )
    ) { _, _, newValue ->
        viewStateLiveData.value = newValue
    }

    // Holds emptyDriverAccount instead of null until an account is chosen, so readers need no null
    // check.
    private var selectedAccount: DriverAccount = emptyDriverAccount

    // An AtomicBoolean lets the flag be tested and changed in one step, for example with
    // compareAndSet, from any thread.
    private val checkInDialogWantedDueToDeepLink = AtomicBoolean(false)

    // Identity hash of this instance. Two instances are not guaranteed to get different values.
    private val identityHashCode = System.identityHashCode(this)

    // Both stay null until set. trip is read through ?.let, so marker work is skipped while it is
    // absent, and map is passed on as a nullable value.
    private var map: GoogleMap? = null
    private var trip: Trip? = null

    // True only when the latest interaction's award is CACHING_CARDS. A null interaction sets it
    // to false.
    private val bleInteractionObserver = Observer<BleInteractionEntity?> {
        viewState = viewState.copy(bleConnectedWithoutCards = it?.award == CACHING_CARDS)
    }

    // Both start as NOT_REQUESTED. Until location reaches ALL_GRANTED, the floating marker uses
    // the vehicle's position.
    private var locationPermissionsState = PermissionsState.NOT_REQUESTED
    private var bluetoothPermissionsState = PermissionsState.NOT_REQUESTED

    // EPOCH instead of null, so any elapsed time measured against it is very large until a real
    // attempt time is stored.
    private var pendingOperationFirstAttempted: Instant = Instant.EPOCH

    // Starts as an already unsubscribed no-op, so unsubscribing before a real trip subscription is
    // assigned has no effect and needs no null check.
    private var currentTripSubscription: Subscription = Subscriptions.unsubscribed()

    init {
        // observeForever has no lifecycle owner, so the observer stays active until it is removed
        // explicitly. With the flag off, bleConnectedWithoutCards keeps its default.
        if (featureSwitch.isEnabled(FeatureFlag.DEBUG_DRIVE_BLE)) {
            bleHistoryRepository.getLatestBleInteraction()
                .observeForever(bleInteractionObserver)
        }

        // Collection is tied to viewModelScope and stops when the ViewModel is cleared. postValue
        // lets results arrive from a background thread. If several arrive before the main thread
        // runs, only the last is delivered.
        cancelTripNotifier.collect(viewModelScope) {
            cancelTripAction.postValue(it)
        }
    }

    // Places the floating vehicle marker at the device's last known position when every location
    // permission is granted, and otherwise at the trip's vehicle position. Nothing is added while
    // trip is null.
    private fun addFloatingVehicleMarker() {
        if (locationPermissionsState == PermissionsState.ALL_GRANTED) {
            // The zone check runs against the device position here, so the marker's in-zone flag
            // follows where the phone is, not where the vehicle was reported.
            withLastKnownPosition { position ->
                trip?.let {
                    // trip is read inside the callback, so if it has been cleared by the time the
                    // position arrives, no marker is placed.
                    mapLocationsManager.addFloatingDriveVehicleMarker(map, position, inValidZipzone(position, it))
                }
            }
            // Returning here keeps the vehicle-position branch below from adding a second marker
            // when permissions are granted.
            return
        }
        // Reached for every permission state other than ALL_GRANTED, including NOT_REQUESTED, the
        // starting state.
        trip?.let { trip ->
            mapLocationsManager.addFloatingDriveVehicleMarker(
                map,
                trip.vehicle.position,
                inValidZipzone(trip.vehicle.position, trip)
            )
        }
    }

}
