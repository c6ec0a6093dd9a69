package com.dranoza.dranoza.ble.services;

import com.dranoza.dranoza.ble2.Characteristic;

import rx.Observable;

/**
 * The car lock link offered by BleService to its bound clients.
 */
public interface BLE {
    BleConnectionState getBleConnectionState();

    /**
     * Emits once (null) when the notification setting was written.
     */
    Observable<byte[]> enableNotifications(Characteristic characteristic, boolean enabled);

    /**
     * Writes command and emits the car's reply notification.
     */
    Observable<byte[]> sendCommand(Characteristic characteristic, byte[] command);

    void closeBleConnection();

    void abortConnection();

    boolean establishBrainConnection(String address, BleService.BleServiceReadyForUseListener listener);

    Observable<byte[]> getData(Characteristic characteristic);

    void onBleError(int ble);

    void onUnexpectedCallback(GattAction action, String message);
}
