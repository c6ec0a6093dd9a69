/*
 * Builds analytics events for drive-screen actions describing how Bluetooth and location services
 * and permissions changed since the screen opened. The caller must assign initialState first. Each
 * later track call then compares that snapshot with the current ServicesState and labels every
 * item "Already", "Turned on", "Turned off" or "Left off". trackAllAlreadyOn and
 * trackNotShowingNoBle send fixed extras and do not read the snapshot.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject

class DriveScreenPermissionsTracker @Inject constructor(
    private val tracker: Tracker,
    private val featureSwitch: FeatureSwitch
) {

    /**
     * Snapshot of services and permissions captured when the screen opened. Later states are
     * compared against it.
     */
    data class PermissionsInitialState(
        val locationService: ServiceState,
        val bluetoothService: ServiceState,
        val locationPermission: PermissionsState,
        val bluetoothPermission: PermissionsState
    )

    /**
     * vehicleAction is null for screen-entry events, so no "Action" extra is added for them.
     */
    enum class ActionType(val trackableAction: Tracker.TrackableAction, val vehicleAction: String?) {
        LOCK(Tracker.TrackableAction.BLE_ACTION_ATTEMPTED, "Lock"),
        UNLOCK(Tracker.TrackableAction.BLE_ACTION_ATTEMPTED, "Unlock"),
        END(Tracker.TrackableAction.BLE_ACTION_ATTEMPTED, "End"),
        DRIVE_SCREEN_ENTERED(Tracker.TrackableAction.DRIVE_SCREEN_ENTERED, null),
        SEARCH_SCREEN_ENTERED(Tracker.TrackableAction.SEARCH_SCREEN_ENTERED, null)
    }

    /**
     * Must be set before track is called. Otherwise track throws in debug builds and sends nothing
     * in other builds.
     */
    lateinit var initialState: PermissionsInitialState

    fun track(actionType: ActionType, services: ServicesState) {
        track(services, actionType.trackableAction, actionType.vehicleAction)
    }

    /**
     * Used when everything was enabled from the start. All four items are reported as "Already"
     * without consulting initialState.
     */
    fun trackAllAlreadyOn(actionType: ActionType) {
        val mapOfExtras = mutableMapOf(
            "Location Permission" to "Already",
            "Location Services" to "Already",
            "Bluetooth Permission" to "Already",
            "Bluetooth Services" to "Already",
            "Car Has BLE" to true
        )
        val vehicleAction = actionType.vehicleAction
        vehicleAction?.let {
            mapOfExtras["Action"] = vehicleAction
        }
        tracker.track(actionType.trackableAction, mapOfExtras)
    }

    /**
     * Sends a drive-screen entry event that records only that the car has no BLE.
     */
    fun trackNotShowingNoBle() {
        tracker.track(Tracker.TrackableAction.DRIVE_SCREEN_ENTERED, EventAttribute("Car Has BLE", false))
    }

    /**
     * Example: if the location service started DISABLED and is now anything else, the value is
     * "Turned on". If it started enabled and is now DISABLED, the value is "Turned off".
     */
    private fun track(state: ServicesState, action: Tracker.TrackableAction, vehicleAction: String? = null) {
        if (!::initialState.isInitialized) {
            if (featureSwitch.isDebugBuild()) {
                throw IllegalStateException("InitialState not initialized for DriveScreenPermissionsTracker!")
            }
            return
        }

        val locationService = state.location
        val bluetoothService = state.bluetooth

        val mapOfExtras = mutableMapOf<String, Any?>()
        vehicleAction?.let {
            mapOfExtras["Action"] = vehicleAction
        }
        mapOfExtras["Location Services"] =
            when (initialState.locationService) {
                ServiceState.DISABLED -> if (locationService == ServiceState.DISABLED) "Left off" else "Turned on"
                else -> if (locationService == ServiceState.DISABLED) "Turned off" else "Already"
            }
        mapOfExtras["Bluetooth Services"] =
            when (initialState.bluetoothService) {
                ServiceState.DISABLED -> if (bluetoothService == ServiceState.DISABLED) "Left off" else "Turned on"
                else -> if (bluetoothService == ServiceState.DISABLED) "Turned off" else "Already"
            }
        // The current permission is read from the service state. It counts as granted only when
        // the service equals PERMISSION_GRANTED. So if the initial permission was ALL_GRANTED but
        // the service is now DISABLED, the value is "Turned off".
        mapOfExtras["Location Permission"] =
            when (initialState.locationPermission) {
                PermissionsState.ALL_GRANTED -> if (locationService == ServiceState.PERMISSION_GRANTED) "Already" else "Turned off"
                else -> if (locationService == ServiceState.PERMISSION_GRANTED) "Turned on" else "Left off"
            }
        mapOfExtras["Bluetooth Permission"] =
            when (initialState.bluetoothPermission) {
                PermissionsState.ALL_GRANTED -> if (bluetoothService == ServiceState.PERMISSION_GRANTED) "Already" else "Turned off"
                else -> if (bluetoothService == ServiceState.PERMISSION_GRANTED) "Turned on" else "Left off"
            }
        // The ServicesState path always reports the car as having BLE.
        mapOfExtras["Car Has BLE"] = true

        tracker.track(action, mapOfExtras)
    }
}
