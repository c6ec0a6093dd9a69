// Stand-in for the renamed Kable Bluetooth library (com.norlenex.kable): access to the platform
// Bluetooth adapter used by the library's checks (src/main/java/com/norlenex/kable/bluetooth).
package com.norlenex.kable.bluetooth

import android.bluetooth.BluetoothAdapter

/** The device's Bluetooth adapter, or null when the device has no Bluetooth. */
@Suppress("DEPRECATION")
internal fun bluetoothAdapterOrNull(): BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

internal fun isSupported(): Boolean = bluetoothAdapterOrNull() != null
