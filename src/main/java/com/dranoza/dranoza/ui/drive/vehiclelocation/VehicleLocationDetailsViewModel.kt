/*
 * Backs a screen that shows a trip's start location and lets the driver honk the vehicle, open
 * directions or reach support. initialize(trip) fills the view state from the start location, sets
 * the honk button to ACTIVE and loads the driver in the background. onResume should supply the
 * permission states before onHonk, because the services check reads them. A honk passes suspension
 * and registration checks, then collects the VehicleInteractor flow into handleHonkState, which
 * drives the button through updateHonkState. The directions and support sheets share one
 * view-state field, and optionSelected clears it before acting.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.SharingHelper
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.model.ACTION
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryData
import com.dranoza.dranoza.ui.drive.ServicesState
import com.dranoza.dranoza.ui.drive.VehicleAction
import com.dranoza.dranoza.ui.drive.vehicleactions.ActionState
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor
import com.dranoza.dranoza.ui.shared.LocationAndSupportViewState
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VehicleLocationDetailsViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val driverRepository: DriverRepository,
    private val accountRepository: AccountRepository,
    private val sharingHelper: SharingHelper,
    private val externalAppHelper: ExternalAppHelper,
    private val locationHelper: LocationHelper,
    private val bleHelper: BleHelper,
    private val statusHelper: StatusHelper,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val logoutNotifier: LogoutNotifier,
    internal val vehicleInteractor: VehicleInteractor,
    private val alertDialogHelper: AlertDialogHelper
) : BaseViewModel(tools) {

    /**
     * Stays null until fetchDriver returns a success, and a failed result leaves it unchanged, so
     * the support call option does nothing until then.
     */
    private var driver: Driver? = null
    private var selectedAccount: DriverAccount? = null
    /**
     * Set by initialize; while it is null, copying the address, opening maps, the suspension check
     * and honking all do nothing.
     */
    private var trip: Trip? = null

    private val _viewState = MutableStateFlow(VehicleLocationDetailsViewState())
    val viewState = _viewState.asStateFlow()

    val closeAction = SingleLiveAction()
    val navigateToLocationGalleryEvent = SingleLiveEvent<LocationGalleryData>()
    val openDialerEvent = SingleLiveEvent<String>()
    val chatWithSupportAction = SingleLiveAction()
    val showPermissionsSoftPromptAction = SingleLiveAction()
    val actionGetConnectionHelp = SingleLiveAction()

    /**
     * These stay NOT_REQUESTED until onResume updates them, and determineServicesState hands them
     * to the location and BLE helpers.
     */
    private var locationPermissionsState = PermissionsState.NOT_REQUESTED
    private var bluetoothPermissionsState = PermissionsState.NOT_REQUESTED

    /**
     * Setting the shared sheet state to null hides whichever sheet, directions or support, is
     * currently shown.
     */
    fun closeBottomSheet() {
        _viewState.value = _viewState.value.copy(locationSupportViewState = null)
    }

    fun closeScreen() = closeAction.call()

    /**
     * Pairs the location and Bluetooth service states, and checkPermissions honks only when
     * allEnabled is true for the pair.
     */
    private fun determineServicesState(): ServicesState {
        val serviceState = locationHelper.serviceState(locationPermissionsState)
        val bleState = bleHelper.serviceState(bluetoothPermissionsState)
        return ServicesState(serviceState, bleState)
    }

    /**
     * Works only when the trip's start location has a street address; otherwise nothing is copied
     * and no message appears.
     */
    private fun copyAddressToClipboard() {
        trip?.startLocation?.streetAddress?.let { address ->
            sharingHelper.copyPlainText(address)
            showMessage(resourceHelper.getString(R.string.copy_address, address))
        }
    }

    /**
     * If either service is off, the soft prompt is shown and the honk is not retried here; the
     * user must tap again.
     */
    private fun checkPermissions() =
        if (!determineServicesState().allEnabled) {
            showPermissionsSoftPromptAction.call()
        } else {
            requestHonk()
        }

    private fun deviceNotRegistered(): Boolean =
        !registrationCredentialsHelper.containsTokenForCurrentUser()

    /**
     * Loading is cleared even when the result is a failure, so the screen never stays stuck on a
     * spinner.
     */
    fun handleDriverResult(result: DriverResult) {
        _viewState.value = _viewState.value.copy(isLoading = false)
        if (result is DriverResult.Success) {
            driver = result.driver

            // Prefers the account tied to the current trip and falls back to the repository's
            // selected account when the driver gives none.
            selectedAccount = driver?.getTripAccount(trip) ?: accountRepository.selectedAccount
        }
    }

    /**
     * Re-enables the button first so the user can retry once the trouble-connection alert is
     * dismissed.
     */
    private fun handleHonkFailure() {
        updateHonkState(HonkButtonState.ACTIVE)
        showTroubleConnectionAlert()
    }

    /**
     * Each state emitted by the honk action flow ends up here; only the cases below change the
     * button or show a dialog.
     */
    fun handleHonkState(actionState: ActionState) {
        when (actionState) {
            // States that leave the honk button unchanged
            ActionState.Idle,
            ActionState.InProgress,
            ActionState.SuccessActionState.RideStarted,
            ActionState.PromptForBle,
            ActionState.PromptForLocation,
            ActionState.FailureActionState.HomeZoneError,
            ActionState.FailureActionState.IgnitionOnError,
            ActionState.FailureActionState.OpenDoorError,
            ActionState.FailureActionState.KeyNotInVehicleError,
            ActionState.FailureActionState.NotLockedError,
            ActionState.FailureActionState.BleConnectionFailed,
            ActionState.RangeCheckRequired,
            ActionState.DoorCheckRequired,
            ActionState.FailureActionState.CarNotFound -> Unit

            // A ride already in progress counts as a honk failure, so it restores the button and
            // shows the connection alert.
            ActionState.PreviousRideInProgress -> handleHonkFailure()

            // Another operation running leaves the button exactly as it is.
            ActionState.OtherOperationInProgress -> Unit

            // Shows the suspension alert without changing the button state.
            ActionState.FailureActionState.AccountSuspended -> showAccountSuspendedAlert()
            ActionState.SuccessActionState.BleSuccess,
            ActionState.SuccessActionState.CellularSuccess -> {
                // Only a finished operation shows the check icon. For example, COMPLETED is shown
                // for 1000 ms and then the button returns to ACTIVE; a success with the operation
                // still running keeps the spinner.
                if (actionState.operationEnded) {
                    viewModelScope.launch(Dispatchers.Main) {
                        updateHonkState(HonkButtonState.COMPLETED)
                        delay(1000L)
                        updateHonkState(HonkButtonState.ACTIVE)
                    }
                }
            }

            ActionState.FailureActionState.NoActiveReservation -> handleHonkFailure()

            is ActionState.FailureActionState.VehicleOffline -> handleHonkFailure()

            is ActionState.FailureActionState.HandsetNoConnection -> handleHonkFailure()

            // Re-enables the button without showing any alert.
            ActionState.UserTryAgain -> updateHonkState(HonkButtonState.ACTIVE)

            is ActionState.FailureActionState.Error -> handleHonkFailure()

        }
    }

    /**
     * Needs a loaded trip; the suspension test itself, including the case where the driver has not
     * loaded yet, is left to statusHelper.
     */
    private fun shouldShowAccountSuspended(): Boolean =
        trip != null && statusHelper.isAccountSuspended(
            driver,
            ACTION.PERFORM_VEHICLE_ACTION
        )

    private fun openGoogleMap() {
        trip?.startLocation?.position?.let {
            externalAppHelper.sendToMaps(it)
        }
    }

    /**
     * Suspension is checked before device registration, so a suspended user sees that alert even
     * on an unregistered device. The button turns IN_PROGRESS before collection starts, and every
     * emitted state then goes through handleHonkState.
     */
    private fun requestHonk() {
        when {
            shouldShowAccountSuspended() -> showAccountSuspendedAlert()
            deviceNotRegistered() -> showVerificationRequired()
            else -> trip?.let {
                viewModelScope.launch(Dispatchers.Main) {
                    updateHonkState(HonkButtonState.IN_PROGRESS)
                    vehicleInteractor.doAction(it, VehicleAction.HONK, false)
                        .collect { event -> handleHonkState(event) }
                }
            }
        }
    }

    /**
     * Keeps the helper's honk trouble dialog but replaces its confirm action so it fires
     * actionGetConnectionHelp.
     */
    private fun showTroubleConnectionAlert() {
        val data = alertDialogHelper.getHonkTroubleData().copy(confirmAction = {
            actionGetConnectionHelp.call()
        })

        showAlert(data)
    }

    /**
     * The sheet's button sends a LogoutEvent(true) through logoutNotifier; the sheet can be
     * dismissed without acting.
     */
    private fun showVerificationRequired() {
        val data = bottomSheetHelper.getBottomSheetData(
            R.string.device_verification_needed_title,
            R.string.device_verification_needed_text,
            buttonLabelId = R.string.device_verification_needed_action,
            buttonListener = {
                logoutNotifier.notify(LogoutEvent(true))
            },
            isCancelable = true
        )

        showBottomSheet(data)
    }

    /**
     * ACTIVE gives the honk label, no icon, clickable and not loading. IN_PROGRESS gives empty
     * text and loading, and is not clickable. COMPLETED gives empty text with the check icon and
     * is not clickable.
     */
    fun updateHonkState(honkButtonState: HonkButtonState) {
        val text =
            if (honkButtonState == HonkButtonState.ACTIVE) resourceHelper.getString(R.string.vehicle_location_details_support_honk)
            else ""
        val successIcon =
            if (honkButtonState == HonkButtonState.COMPLETED) R.drawable.ic_check_brand
            else null

        val honkButtonViewState = HonkButtonViewState(
            Objects.requireNonNull<String>(text),
            successIcon,
            isLoading = honkButtonState == HonkButtonState.IN_PROGRESS,
            isClickable = honkButtonState == HonkButtonState.ACTIVE
        )

        _viewState.value = _viewState.value.copy(honkButtonState = honkButtonViewState)
    }

    /**
     * A missing address or description becomes an empty string. The driver fetch starts last,
     * after the state and button are set.
     */
    fun initialize(trip: Trip) {
        this.trip = trip
        with(trip) {
            _viewState.value = _viewState.value.copy(
                address = startLocation.streetAddress ?: "",
                description = startLocation.description ?: "",
                images = startLocation.fullPhotoUrls,
                isLoading = false
            )
        }

        updateHonkState(HonkButtonState.ACTIVE)

        fetchDriver()
    }

    /**
     * Posts the tapped index with the location's full photo list; nothing happens before
     * initialize.
     */
    fun navigateToLocationGallery(index: Int) {
        trip?.startLocation?.let {
            navigateToLocationGalleryEvent.postValue(LocationGalleryData(index, it.fullPhotoUrls))
        }
    }

    /**
     * Every honk tap starts from the permission check rather than going straight to the vehicle
     * action.
     */
    fun onHonk() = checkPermissions()

    /**
     * Only stores the states; nothing is re-evaluated until the next honk tap.
     */
    fun onResume(locationPermissionsState: PermissionsState, bluetoothPermissionsState: PermissionsState) {
        this.locationPermissionsState = locationPermissionsState
        this.bluetoothPermissionsState = bluetoothPermissionsState
    }

    /**
     * The sheet is closed before any option runs, so an option that does nothing still dismisses
     * it.
     */
    fun optionSelected(action: HelpAction) {
        closeBottomSheet()

        when (action) {
            HelpAction.COPY_ADDRESS -> copyAddressToClipboard()
            HelpAction.GOOGLE_MAP -> openGoogleMap()
            // Does nothing if the driver has not loaded or has no member services phone.
            HelpAction.CALL_SUPPORT -> driver?.memberServicesPhone?.let { openDialerEvent.postValue(it) }
            HelpAction.CHAT_WITH_SUPPORT -> chatWithSupportAction.call()
        }
    }

    private fun fetchDriver() {
        // The result is handled on the main dispatcher, where the flow-backed view state is
        // updated.
        viewModelScope.launch(Dispatchers.Main) { handleDriverResult(driverRepository.getDriver()) }
    }

    /**
     * Shares the field used by the support sheet, so opening this sheet replaces any sheet already
     * shown.
     */
    fun showDirectionBottomSheet() {
        val locationAndSupportViewState = LocationAndSupportViewState(
            Objects.requireNonNull<String>(resourceHelper.getString(R.string.get_direction_title)),
            HelpAction.directionNavigationActions(),
            Objects.requireNonNull<String>(resourceHelper.getString(R.string.cancel))
        )
        _viewState.value = _viewState.value.copy(locationSupportViewState = locationAndSupportViewState)
    }

    /**
     * Same shape as the directions sheet but with support actions; both use the cancel string as
     * the last label.
     */
    fun showSupportBottomSheet() {
        val locationAndSupportViewState = LocationAndSupportViewState(
            Objects.requireNonNull<String>(resourceHelper.getString(R.string.get_support_title)),
            HelpAction.supportNavigationActions(),
            Objects.requireNonNull<String>(resourceHelper.getString(R.string.cancel))
        )

        _viewState.value = _viewState.value.copy(locationSupportViewState = locationAndSupportViewState)
    }

}
