/*
 * Defines a log tag taken from BleActions' simple class name and two public millisecond timeouts,
 * 30000 and 12000.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

public final class BleActionsKt {
    static final String TAG = BleActions.class.getSimpleName();
    public static final long BLE_TIMEOUT_MS = 30000;
    public static final long NO_SYNC_BLE_TIMEOUT_MS = 12000;
}
