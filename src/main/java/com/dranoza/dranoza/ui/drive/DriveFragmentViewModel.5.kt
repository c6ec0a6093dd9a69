package com.dranoza.dranoza.ui.drive

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.notifiers.FloatingRideNotifier
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.PauseMembershipResult
import com.dranoza.dranoza.api.repositories.TripDetailResult
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.reporting.ReportManager
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import com.dranoza.dranoza.ui.shared.BottomSheetData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private val TAG = DriveFragmentViewModel::class.java.simpleName

class DriveFragmentViewModel(
    private val featureSwitch: FeatureSwitch = FeatureSwitch.instance,
    private val driverRepository: DriverRepository = DranozaApplication.instance.applicationModule.driverRepository,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper = PaymentFailureHelperProvider.paymentFailureMessageHelper,
    private val floatingRideNotifier: FloatingRideNotifier,
    private val reportManager: ReportManager = ReportManager.instance
) : BaseViewModel(), CoroutineScope {

    /**
     * Delegating to viewModelScope ties every coroutine launched through this scope to the
     * ViewModel, so they are cancelled when it is cleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    private val actionRangeCheck = SingleLiveAction()
    val actionShowGetCloser = SingleLiveAction()
    private val actionShowFloatingDrive = SingleLiveAction()
    private val showNoActiveReservationAction: SingleLiveAction = SingleLiveAction()
    val showLockError: SingleLiveEvent<ActionState> = SingleLiveEvent()
    private var driver: Driver? = null
    private var trip: Trip? = null
    var viewState = DriveViewState(showUpload = true, showDriveButton = true)

    /**
     * This is derived from viewState, so it reflects the last setVehicleButtonState result rather
     * than a separate flag.
     */
    private val hasAlreadyBeenUnlocked: Boolean
        get() = viewState.hasBeenUnlocked

    private val goToMyTripsAction: SingleLiveAction = SingleLiveAction()
    private val goToTripDetailsAction: SingleLiveEvent<Trip> = SingleLiveEvent()
    var flexDriveParkingRulesUrl: String? = null
        private set
    private var flexParkingRulesUsed: FlexParkingRulesAttribute? = null
    private var isDriverAPICalled = false
        private set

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

    /**
     * Every non-success result clears the cached driver. DriverBlocked also shows the blocked
     * dialog first.
     */
    fun handleDriverResult(driverRepositoryResult: DriverRepositoryResult) {
        when (driverRepositoryResult) {
            DriverRepositoryResult.DriverBlocked -> {
                getActionShowDriverBlocked().call()
                driver = null
            }
            DriverRepositoryResult.DriverError -> {
                driver = null
            }
            is DriverRepositoryResult.Success -> {
                driver = driverRepositoryResult.driver

                // When the pending page is shown, the eligibility check and the drive button or
                // bottom sheet update below are all skipped. The driver is still stored.
                if (repliqValidationConfirmationUseCase.shouldShowIDValidationPendingPage(driverRepositoryResult.driver)
                ) {
                    goToValidationPendingScreen.value = true
                    return
                }

                // Both flags must be on to run the eligibility check before any unlock.
                val shouldCallEligibilityAPIInitially =
                    featureSwitch.isEnabled(FeatureFlag.NEW_CHECKINS_REPORT_API)
                            && featureSwitch.isEnabled(FeatureFlag.PING_CHECK_ELIGIBILITY_INITIALLY)

                if (shouldCallEligibilityAPIInitially) {
                    viewModelScope.launch {
                        val checkInEligibilityResult =
                            reportManager.checkReportEligibility(allowProgressBar = false)
                        // trip is read after the eligibility call returns, so the trip current at
                        // that moment is used. If no trip is set by then, the result is dropped.
                        trip?.let {
                            reportManager.handleCheckInEligibilityResult(checkInEligibilityResult, it)
                        }
                    }
                }

                if (shouldShowNewDriveBottomSheet) {
                    getActionShowingBottomSheetBookedCar().call()
                } else if (trip != null && !shouldShowNewDriveBottomSheet) {
                    updateDriveButtonsState(trip!!)
                }
            }
            is DriverRepositoryResult.ServerError -> {
                driver = null
            }

            else -> {
                driver = null
            }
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

    private fun addFloatingVehicleMarker() {
        viewState =
            viewState.copy(
                shouldAddVehicleMarker = true
            )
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
        this.trip = trip

        showPermissionsPromptIfRequired(trip)

        if (trip.canStartRide || trip.isActive) {
            if (trip.canStartRide) {
                if (trip.vehicle.isFlexVehicle) {
                    // Parking rules are fetched only while floatingDriveViewState is unset. Only a
                    // Local result sets it, so other results cause a new fetch on the next trip
                    // change.
                    if (viewState.floatingDriveViewState == null) {
                        viewModelScope.launch {
                            val state = parkingRulesUseCase.checkForVehicleParkingRules(trip.vehicle.id)
                            handleParkingRulesResult(state)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        // Non-flex trips that can start a ride are scanned as a non-pickup check.
                        // isPickup=false means FreeFloatingSuccess does nothing there.
                        val state = carActionsUseCase.scanForPickupCar()
                        handleRentalChecksResult(state, false)
                    }
                }
            }
        }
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
                positiveClick = { requestLock(removeDoorsOpenSourceOnSuccess = false, forceOpenDoor = true) },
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

    fun requestLock(removeDoorsOpenSourceOnSuccess: Boolean, forceOpenDoor: Boolean = false) {
        viewModelScope.launch {
            // Open messages are closed before the lock request. trip may be null here and is
            // passed on as is.
            carActionsUseCase.closeMessages()
            val state = carActionsUseCase.closeCar(removeDoorsOpenSourceOnSuccess, forceOpenDoor, trip)
            handleLockState(state)
        }
    }

    /**
     * Calls the driver API only once.
     */
    private fun refreshDriver() {
        viewModelScope.launch {
            // The check and set both happen before the first suspension. A second launch that
            // starts while the fetch is pending sees the flag and skips it. Once set, the flag is
            // never cleared in this class, so later refreshes do nothing.
            if (!isDriverAPICalled) {
                isDriverAPICalled = true
                val responseDriver = driverRepository.getDriver(true)
                handleDriverResult(responseDriver)
            }
        }
    }

    fun showCarUnlockedBottomSheet() {
        // Example: the unlocked message, then a space, then the help text built with the door
        // diagnostic URL.
        val lockedByDoorsMessage = resourceHelper.getString(R.string.car_unlocked_push_and_lock_string) +
            " " + resourceHelper.getString(R.string.help_link, bleConnectConfig.getDoorDiagnosticUrl())
        trip?.let {
            val checkInWanted = reportManager.reportCheckinEligibility.checkInWanted

            // Whether check-in is wanted picks the CTA. Only that variant navigates to check-in
            // and is tracked below. Nothing is shown while no trip is set.
            bottomSheetDialog = if (checkInWanted)
                bottomSheetHelper.getBottomSheetDialog(
                    title = lockedByDoorsMessage,
                    buttonText = resourceHelper.getString(R.string.drive_tab_located_and_bottom_sheet_confirm_cta),
                    hyperLinkText = resourceHelper.getString(R.string.bottom_sheet_trouble_locking),
                    primaryButtonClick = {
                        getActionNavigateToCheckIn().call()
                    }
                )
            else
                bottomSheetHelper.getBottomSheetDialog(
                    title = lockedByDoorsMessage,
                    buttonText = resourceHelper.getString(R.string.bottom_sheet_ok_button),
                    hyperLinkText = resourceHelper.getString(R.string.bottom_sheet_trouble_locking)
                )

            bottomSheetDialog?.show()

            // Track car unlocked bottom sheet
            if (checkInWanted)
                reportManager.onSuccessfulUnlockBottomSheetShown()
        }
    }

    private fun promptForBle(): Boolean {
        if (!bluetoothHelper.isBluetoothEnabled()) {
            getActionShowBottomSheetDialog().postValue(
                bottomSheetHelper.getBottomSheetData(
                    headerRes = R.string.please_turn_bluetooth_on,
                    messageRes = R.string.turn_bluetooth_on_message,
                    positiveButtonRes = R.string.app_open_settings,
                    negativeButtonRes = R.string.app_cancel,
                    positiveClick = { openBluetoothSettings() },
                    negativeClick = { },
                    cancelClick = {}
                )
            )
            // true means a prompt was posted, so callers skip their own failure handling.
            return true
        }

        return false
    }

    private fun showLocationServicesPrompt(): Boolean = if (handleLocationServicesPromptRequired()) {
        locationBottomSheetHelperDeprecated.getLocationBottomSheetData(
            messageRes = R.string.location_services_message,
            grantButtonText = R.string.location_services_grant_access_text,
            openSettingsText = R.string.location_services_open_settings_text,
            onLocationEnabled = LocationFeatureSwitch.instance.allowLocationServicesInSettings {
                getActionShowBottomSheetDialog().postValue(it)
            },
            callBack = { getActionShowBottomSheetDialog().postValue(it) },
            onLocationServiceEnableContinueClick = { requestLock(false) })

        true
    } else false

    private fun showRideInProgressDialog(@StringRes lockAction: Int) {
        getActionShowBottomSheetDialog().postValue(
            bottomSheetHelper.getBottomSheetData(
                headerRes = R.string.trip_in_progress,
                message = resourceHelper.getString(R.string.in_progress, resourceHelper.getString(lockAction)),
                positiveButtonRes = R.string.dialog_go_to_trip,
                negativeButtonRes = R.string.dialog_cancel_button,
                positiveClick = { goToInProgressActivity() },
                negativeClick = { }
            )
        )
    }

    private fun handleHandsetNoConnection(actionState: ActionState, handsetFun: (ActionState) -> Unit) =
        if (actionState.bleConnectionFailed && promptForBle()) { } else handsetFun(actionState)

    private fun showUnlockFailure(actionState: ActionState) {
        if (actionState is ActionState.UserTryAgain) {
            actionState.message.ifActionIsNotHandled { message ->
                showMessage(message)
            }
        } else {
            showMessage(R.string.action_failure_message_default)
        }
    }

    /**
     * Every call here leaves shouldCheckIn false, so "later" only dismisses the sheet.
     */
    private fun showCheckInDialog(shouldCheckIn: Boolean = false) {
        getActionShowBottomSheetDialog().postValue(
            bottomSheetHelper.getBottomSheetData(
                headerRes = R.string.check_in_title,
                messageRes = R.string.check_in_needed_message,
                positiveButtonRes = R.string.start_check_in,
                negativeButtonRes = R.string.later,
                positiveClick = { getActionNavigateToCheckIn().call() },
                negativeClick = { if (shouldCheckIn) checkInAction.call() },
                clearInputs = { }
            )
        )
    }

    private fun doorsOpenCheckCancelLock() {
        getActionShowBottomSheetDialog().postValue(
            bottomSheetHelper.getBottomSheetData(
                headerRes = R.string.doors_open_status_recommendation,
                message = resourceHelper.getString(R.string.help_link, bleConnectConfig.getDoorDiagnosticUrl()),
                buttonText = R.string.vtp_ok_button,
                positiveClick = { getActionShowBottomSheetDialog().postValue(BottomSheetData.NullData) }
            )
        )
    }

    private fun updateDriveButtonsState(trip: Trip) {
        viewState = if (trip.isActive) {
            viewState.copy(
                waitingForTripToBeAvailable = !trip.canStartRide,
                showDriveButton = true,
                driveButtonText = R.string.unlock_my_car,
                heroTagPrefix = if (trip.isFlexibleParking()) {
                    FLOATING_TRANSITION_TAG_PREFIX
                } else {
                    ACTIVE_TRIP_TRANSITION_TAG_PREFIX
                }
            )
        } else {
            viewState.copy(
                waitingForTripToBeAvailable = !trip.canStartRide,
                showDriveButton = true,
                driveButtonText = R.string.free_floating_unlock_vehicle_button_text,
                heroTagPrefix = RESERVATION_TRANSITION_TAG_PREFIX
            )
        }
    }

    /**
     * All three loaders are cleared and checkout is restored, whichever action ended.
     */
    private fun clearInProgress() {
        viewState =
            viewState.copy(
                showLockLoader = false,
                showUnlockLoader = false,
                showDriveLoader = false,
                showCheckout = true
            )
    }

    /**
     * Only the loader for the given action is turned on. Other loaders keep their current value.
     */
    private fun setInProgress(action: VehicleAction) {
        viewState = when (action) {
            VehicleAction.LOCK -> {
                viewState.copy(
                    showCheckout = false,
                    showLockLoader = true
                )
            }
            VehicleAction.START_FLOATING -> {
                viewState.copy(
                    showCheckout = false,
                    showDriveLoader = true
                )
            }
            else -> {
                viewState.copy(
                    showCheckout = false,
                    showUnlockLoader = true
                )
            }
        }
    }

    /**
     * The flags change only once an operation has ended; in-progress states leave them as they
     * are. For example, a failed unlock gives isRangeCheckSuccessful=true, hasBeenLocked=false and
     * hasBeenUnlocked=false.
     */
    private fun setVehicleButtonState(actionState: ActionState, action: VehicleAction) {
        if (actionState.operationEnded) {
            viewState = when (action) {
                VehicleAction.LOCK -> {
                    // A lock clears hasBeenUnlocked whether it succeeded or not. hasBeenLocked is
                    // true only on a SuccessActionState.
                    viewState.copy(
                        isRangeCheckSuccessful = false,
                        hasBeenLocked = (actionState is ActionState.SuccessActionState),
                        hasBeenUnlocked = false
                    )
                }
                VehicleAction.START_FLOATING -> {
                    viewState.copy(
                        isRangeCheckSuccessful = false,
                        hasBeenLocked = false,
                        hasBeenUnlocked = (actionState is ActionState.SuccessActionState)
                    )
                }
                else -> {
                    // This branch covers UNLOCK and any other action. It marks the range check as
                    // successful even when the unlock failed.
                    viewState.copy(
                        isRangeCheckSuccessful = true,
                        hasBeenLocked = false,
                        hasBeenUnlocked = (actionState is ActionState.SuccessActionState)
                    )
                }
            }
        }
    }
}
