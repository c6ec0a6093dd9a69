package com.dranoza.dranoza.ble.services;

/**
 * State of the GATT link kept by BleService.
 */
public enum BleConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    BLE_NOT_AVAILABLE,
    BLE_ERROR
}
