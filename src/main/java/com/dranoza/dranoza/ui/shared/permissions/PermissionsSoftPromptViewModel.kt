/*
 * Drives a soft prompt that asks for location and Bluetooth access. Incoming PermissionsState
 * values go through the location and BLE helpers to become a ServicesState, which is stored in
 * servicesState and mapped into per-item states inside uiState. Continue is enabled only when that
 * state reports allEnabled. Item taps dispatch on the current ServiceState to one-shot events the
 * screen observes, such as opening settings, requesting permissions or showing a service prompt.
 * Only the first initialPermissions call records the tracker's initial state, and close and
 * continue track the latest state before emitting a dismiss flag.
 */
package com.dranoza.dranoza.ui.shared.permissions

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.ble.helpers.BleHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.BLUETOOTH_PERMISSIONS
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker
import com.dranoza.dranoza.ui.drive.ServiceState
import com.dranoza.dranoza.ui.drive.ServicesState
import javax.inject.Inject

class PermissionsSoftPromptViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val buildConfigAdapter: BuildConfigAdapter,
    private val bleHelper: BleHelper,
    private val locationHelper: LocationHelper,
    private val driveScreenPermissionsTracker: DriveScreenPermissionsTracker
) : BaseViewModel(baseViewModelTools) {

    val goToSettingsEvent = SingleLiveAction()
    /**
     * Carries the permission names the screen should request: BLUETOOTH_PERMISSIONS or the result
     * of locationPermissions().
     */
    val requestPermissionsEvent = SingleLiveEvent<Array<String>>()
    val actionShowEnableBluetoothPrompt = SingleLiveAction()
    val actionAttemptToTurnOnBluetooth = SingleLiveAction()
    val actionShowLocationServicesPrompt = SingleLiveAction()
    val actionShowCantConnectHelp = SingleLiveAction()
    val actionUpdateServicesState = SingleLiveAction()
    /**
     * Emits false when the prompt is closed and true when the user continues.
     */
    val actionDismissEvent = SingleLiveEvent<Boolean>()

    /**
     * Both services start as PERMISSION_NOT_REQUESTED, so both items show NEEDS_ENABLING until the
     * first update arrives.
     */
    val servicesState: MutableState<ServicesState> = mutableStateOf(
        ServicesState(
            location = ServiceState.PERMISSION_NOT_REQUESTED,
            bluetooth = ServiceState.PERMISSION_NOT_REQUESTED
        )
    )

    /**
     * Mirrors servicesState.allEnabled after each updateServicesState(ServicesState) call.
     */
    private val canContinue = mutableStateOf(false)

    /**
     * Property initializers run in declaration order, so servicesState and canContinue must stay
     * declared above this one. The first content therefore shows both items as NEEDS_ENABLING,
     * continue disabled and loading set to true.
     */
    var uiState by mutableStateOf(
        PermissionsSoftPromptUiState(
            loading = true,
            content = PermissionsSoftPromptUiContent(
                locationState = locationItemState(servicesState.value),
                bluetoothState = bluetoothItemState(servicesState.value),
                continueEnabled = canContinue.value
            )
        )
    )
        /**
         * Only updateUiContent replaces the state.
         */
        private set

    /**
     * Update initial permissions for tracking and set on the [servicesState] state for the initial state.
     */
    fun initialPermissions(
        locationPermissions: PermissionsState,
        bluetoothPermissions: PermissionsState
    ) {
        // Later calls skip this block, so the tracker keeps the state from the first call even if
        // permissions change afterwards.
        if (!initialStateSaved) {
            initialStateSaved = true
            saveInitialStateForTracking(locationPermissions, bluetoothPermissions)
        }
        // Runs on every call, so a repeated initialPermissions call still refreshes the UI.
        updateServicesState(locationPermissions, bluetoothPermissions)
    }

    /**
     * Sync the ServiceState based on a PermissionState.
     */
    fun updateServicesState(
        locationPermissions: PermissionsState,
        bluetoothPermissions: PermissionsState
    ) {
        // Delegates to the ServicesState overload, which also recomputes canContinue and the UI
        // content.
        updateServicesState(
            ServicesState(
                location = locationHelper.serviceState(locationPermissions),
                bluetooth = bleHelper.serviceState(bluetoothPermissions)
            )
        )
    }

    fun onBluetoothItemAction() {
        // With PERMISSION_PERMANENTLY_DENIED this opens settings; with PERMISSION_DENIED it
        // requests permissions; with DISABLED it asks for Bluetooth to be turned on.
        handleAction(
            state = servicesState.value.bluetooth,
            appSettings = { goToSettingsEvent.call() },
            permissionsPrompt = { requestPermissionsEvent.value = BLUETOOTH_PERMISSIONS },
            servicePrompt = {
                if (buildConfigAdapter.SDK_INT >= Build.VERSION_CODES.S) {
                    actionAttemptToTurnOnBluetooth.call()
                } else {
                    actionShowEnableBluetoothPrompt.call()
                }
            }
        )
    }

    fun onClose(actionType: DriveScreenPermissionsTracker.ActionType) {
        driveScreenPermissionsTracker.track(actionType, servicesState.value)
        actionDismissEvent.value = false
    }

    fun onContinue(actionType: DriveScreenPermissionsTracker.ActionType) {
        driveScreenPermissionsTracker.track(actionType, servicesState.value)
        actionDismissEvent.value = true
    }

    fun onLocationItemAction() {
        handleAction(
            state = servicesState.value.location,
            appSettings = { goToSettingsEvent.call() },
            permissionsPrompt = { requestPermissionsEvent.value = locationPermissions() },
            servicePrompt = { actionShowLocationServicesPrompt.call() }
        )
    }

    fun onTroubleShootingGuideAction() {
        tracker.track(Tracker.TrackableAction.PERMISSIONS_TROUBLESHOOT_TAPPED)
        actionShowCantConnectHelp.call()
    }

    /**
     * track BLE prompt closed or action taken.
     */
    fun trackBlePromptClosed(actionSelected: String) {
        // The chosen action is sent under the "Reason" attribute.
        val attributes = arrayOf(
            EventAttribute("Reason", actionSelected)
        )
        tracker.track(Tracker.TrackableAction.TURN_ON_BLUETOOTH_CLOSED, *attributes)
    }

    /**
     * Sets [servicesState] and refreshes the UI content.
     */
    fun updateServicesState(servicesState: ServicesState) {
        // Both fields are set before updateUiContent, because its default arguments read them.
        this.servicesState.value = servicesState
        canContinue.value = servicesState.allEnabled
        updateUiContent()
    }

    /**
     * Declared below uiState, but it is still false before any public method can run.
     */
    private var initialStateSaved = false

    /**
     * A DISABLED Bluetooth service maps to NEEDS_ENABLING, which differs from location, where
     * DISABLED maps to NEEDS_SETTINGS.
     */
    private fun bluetoothItemState(servicesState: ServicesState) =
        when (servicesState.bluetooth) {
            ServiceState.PERMISSION_GRANTED -> ItemState.ENABLED
            ServiceState.PERMISSION_NOT_REQUESTED,
            ServiceState.PERMISSION_DENIED,
            ServiceState.DISABLED -> ItemState.NEEDS_ENABLING
            ServiceState.PERMISSION_PERMANENTLY_DENIED -> ItemState.NEEDS_SETTINGS
            ServiceState.NOT_REQUIRED -> ItemState.ENABLED
        }

    private fun handleAction(
        state: ServiceState,
        appSettings: () -> Unit,
        permissionsPrompt: () -> Unit,
        servicePrompt: () -> Unit
    ) {
        // The when is exhaustive over ServiceState. PERMISSION_GRANTED and NOT_REQUIRED emit no
        // event, so tapping an enabled item does nothing.
        when (state) {
            ServiceState.PERMISSION_PERMANENTLY_DENIED -> appSettings()
            ServiceState.PERMISSION_NOT_REQUESTED,
            ServiceState.PERMISSION_DENIED -> permissionsPrompt()
            ServiceState.PERMISSION_GRANTED,
            ServiceState.NOT_REQUIRED -> {
                // do nothing
            }
            ServiceState.DISABLED -> servicePrompt()
        }
    }

    /**
     * Unlike Bluetooth, a DISABLED location service is shown as NEEDS_SETTINGS. On tap, however,
     * handleAction still routes DISABLED to servicePrompt.
     */
    private fun locationItemState(servicesState: ServicesState) =
        when (servicesState.location) {
            ServiceState.PERMISSION_GRANTED -> ItemState.ENABLED
            ServiceState.PERMISSION_NOT_REQUESTED,
            ServiceState.PERMISSION_DENIED -> ItemState.NEEDS_ENABLING
            ServiceState.PERMISSION_PERMANENTLY_DENIED,
            ServiceState.DISABLED -> ItemState.NEEDS_SETTINGS
            ServiceState.NOT_REQUIRED -> ItemState.ENABLED
        }

    private fun saveInitialStateForTracking(
        locationPermissions: PermissionsState,
        bluetoothPermissions: PermissionsState
    ) {
        // Computes the service states from the helpers a second time and also keeps the raw
        // PermissionsState values for later tracking.
        driveScreenPermissionsTracker.initialState =
            DriveScreenPermissionsTracker.PermissionsInitialState(
                locationService = locationHelper.serviceState(locationPermissions),
                bluetoothService = bleHelper.serviceState(bluetoothPermissions),
                locationPermission = locationPermissions,
                bluetoothPermission = bluetoothPermissions
            )
    }

    /**
     * The defaults read the current field values, so callers can pass nothing to redraw from the
     * stored state.
     */
    private fun updateUiContent(
        servicesState: ServicesState = this.servicesState.value,
        canContinue: Boolean = this.canContinue.value
    ) {
        // copy clears the loading flag and replaces the content.
        uiState = uiState.copy(
            loading = false,
            content = PermissionsSoftPromptUiContent(
                locationState = locationItemState(servicesState),
                bluetoothState = bluetoothItemState(servicesState),
                continueEnabled = canContinue
            )
        )
    }
}
