package com.dranoza.dranoza.ui.drive

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CancelTripRepository
import com.dranoza.dranoza.api.repositories.CurrentTripRepository
import com.dranoza.dranoza.api.repositories.FusedLocationRepository
import com.dranoza.dranoza.helpers.CheckForEstimateAndVehicleAvailabilityUseCase
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleActionsListener
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, separate from viewModelScope: work launched through this scope
 * runs on the default dispatcher under job.
 */
class DriveFragmentViewModel(
  val context: Context,
  private val dispatcherFactory: CoroutineDispatcherFactory,
  private val featureSwitch: FeatureSwitch,
  private val locationRepository: FusedLocationRepository,
  val registrationCredentialsHelper: RegistrationCredentialsHelper,
  private val bleAndCellularVehicleActions: BleAndCellularVehicleActions,
  private val accountRepository: AccountRepository,
  private val checkForEstimateAndVehicleAvailabilityUseCase: CheckForEstimateAndVehicleAvailabilityUseCase,
  private val sharingHelper: SharingHelper,
  private val currentTripRepository: CurrentTripRepository,
  private val cancelTripRepository: CancelTripRepository
) : BaseViewModel(), CoroutineScope {

  private var trip: Trip? = null
  private var driver: Driver? = null

  val hideLocationDotAction: SingleLiveAction
  val actionShowAddHoldTimeDialog : SingleLiveEvent

  private val showParkingFinesDialogAction: SingleLiveAction
  val countdownTimerEvent: SingleLiveEvent
  val goToTripDetailsAction: SingleLiveEvent
  val goToMyTripsAction: SingleLiveAction
  val doPickupCancelVehicleAction: SingleLiveEvent

  val showBleNeeded: SingleLiveAction
  val actionRangeCheck: SingleLiveAction
  val actionShowFloatingDrive: SingleLiveAction
  val actionShowGetCloser: SingleLiveAction
  val actionShowNoHandsetConnection: SingleLiveAction
  val actionShowError: SingleLiveEvent

  val actionTroubleConnecting: SingleLiveAction
  val actionShowLocationServicesPrompt: SingleLiveAction

  val actionRequestExtendVehicleAvailability: SingleLiveAction
  val goToExtendTripDialogFragment: SingleLiveEvent
  val extendNotAvailableAction: SingleLiveAction
  val enableExtendTripButtonAction: SingleLiveAction
  val showAdyenPaymentMethodDialog: SingleLiveEvent

  val notifyAvailabilityRequestEndedAction: SingleLiveEvent
  val removeNoActiveReservationFragmentAction: SingleLiveAction
  val showDirectionButtonAction: SingleLiveAction
  val addVehicleMarkerAction: SingleLiveEvent
  val notifyBottomSheetStateChangedAction: SingleLiveAction
  val notifyExtensionRequestStartedAction: SingleLiveAction

  val callEstimateAndAvailabilityApiAction: SingleLiveEvent

  val showDriveRetryFragmentAction: SingleLiveEvent

  val showAllMarkersAction: SingleLiveAction

  val centreMapAction: SingleLiveEvent
  val addMapAction: SingleLiveAction

  val setLocationTextAction: SingleLiveEvent
  val cancelTripAction: SingleLiveEvent

  val redirectToWebAccountPageAction: SingleLiveAction

  val navigateToCheckInAction: SingleLiveEvent
  val navigateToHelpAction: SingleLiveEvent

  val navigateToElectricVehicleHelpCenterAction: SingleLiveEvent
  val navigateToReportingHubEvent: SingleLiveEvent
  val navigateToZapmapEvent: SingleLiveEvent
  val navigateToCheckListEndTrip: SingleLiveEvent

  val inspectionTimerFlow: StateFlow<*>
  val inspectionStateFlow: StateFlow<*>

  val actionShowBleNotConnectedTooltip: SingleLiveAction
  val actionDismissBleNotConnectedTooltip: SingleLiveAction
  val showEndTripInfoEvent: SingleLiveEvent
  val showEvChargingTooltipEvent : SingleLiveEvent
  val showEvChargingButtonView : SingleLiveAction

  val navigateToOverdueBalanceEvent : SingleLiveEvent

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

  /**
   * Per-instance state: it lasts only as long as this view model and starts over with a new one.
   */
  private var hasSeenParkingFinesWarning = false
  private var memberServicesPhoneNumber: String? = null
  private var vehicleActionsListener: VehicleActionsListener? = null
  var map: GoogleMap? = null
  var operationInProgress = false

  /**
   * Only clearTrip() in this class changes it, setting it back to false.
   */
  var pickedUp = false
    private set
  private var selectedAccount: DriverAccount? = null

  private val job: CompletableJob

  val shouldShowNewDriveBottomSheet: Boolean
    get() = trip?.isUpdatedCheckinEnabled == true

  override val coroutineContext: CoroutineContext
    get() = dispatcherFactory.default + job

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
}
