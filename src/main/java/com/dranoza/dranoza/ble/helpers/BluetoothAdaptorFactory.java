/*
 * Fetches the device's Bluetooth adapter from the system Bluetooth service, as one shared
 * injectable object.
 */
package com.dranoza.dranoza.ble.helpers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BluetoothAdaptorFactory {

    @Inject
    public BluetoothAdaptorFactory() {
    }

    public BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Yields null instead of throwing when the service is absent, so callers must check the
        // result.
        return (bluetoothManager != null) ? bluetoothManager.getAdapter() : null;
    }
}
