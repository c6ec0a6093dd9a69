/*
 * Enumerates BLE events and requested actions, each carrying a human-readable label in
 * displayName.
 */
package com.dranoza.dranoza.ui.dev.ble

/**
 * Entries mix connection lifecycle states, scan states, command requests such as honk, lock or
 * sync, and error, unavailable or idle states.
 */
enum class BleOperation(val displayName: String) {
    SEND("Send"),
    ENABLE_NOTIFICATION("Enable notification"),
    NOTIFCATION_RECEIVED("Notification Received"),
    DISCOVERED("Brain discovered"),
    CONNECTING("Connecting"),
    CONNECTED("Connected"),
    DISCONNECTING("Disconnecting"),
    DISCONNECTED("Disconnected"),
    STARTED_SCANNING("Started scanning"),
    SCANNING("Scanning"),
    SCAN_TIMED_OUT("Scan timed out"),
    ERROR("Error"),
    UNAVAILABLE("BLE not available"),
    HONK_ACTION("Honk Requested"),
    LOCK_ACTION("Lock Requested"),
    UNLOCK_ACTION("Unlock Requested"),
    END_ACTION("End requested"),
    SYNC_ACTION("Sync requested"),
    STATUS_ACTION("Status requested"),
    IDLE("Idle"),
    FOUND("Found");
}
