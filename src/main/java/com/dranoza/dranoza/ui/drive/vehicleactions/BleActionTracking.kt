/*
 * Pairs each BLE action's label with the Tracker action and the failure reason text used when
 * tracking it.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

import com.dranoza.dranoza.tracking.Tracker

enum class BleActionTracking(
    val label: String,
    val trackableAction: Tracker.TrackableAction,
    val reason: String
) {
    LOCK_ACTION_TRACKING("lock", Tracker.TrackableAction.BLE_LOCK_EVENT, "Ble Lock Failed"),
    END_ACTION_TRACKING("end", Tracker.TrackableAction.BLE_END_EVENT, "Ble End Failed")
}
