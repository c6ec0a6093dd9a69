/*
 * Enumerates the BLE operations and events, from sends and notifications through connection and
 * scan states to honk, lock, unlock, end, sync and status requests, each with a readable label.
 */
package com.dranoza.ble21;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BleOperation {
    SEND("Send"),
    ENABLE_NOTIFICATION("Enable notification"),
    NOTIFICATION_RECEIVED("Notification Received"),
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

    FOUND("Found"),
    RESPONSE("Response");

    /**
     * Kotlin's entries list, built once from values() in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Label text, which need not match the constant name; for example, DISCOVERED reads "Brain
     * discovered".
     */
    private final String displayName;

    BleOperation(String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
