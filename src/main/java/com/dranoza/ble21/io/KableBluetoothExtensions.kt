package com.dranoza.ble21.io

import com.norlenex.kable.Advertisement
import com.norlenex.kable.BluetoothDeviceAndroidPeripheral
import com.norlenex.kable.Scanner
import com.norlenex.kable.ScannerBuilder

/** The Android peripheral that sent [advertisement]. */
fun KableBluetooth.peripheral(advertisement: Advertisement): BluetoothDeviceAndroidPeripheral =
    makePeripheral(advertisement) as BluetoothDeviceAndroidPeripheral

/** A scanner set up by [builderAction] (filters of the advertisements wanted). */
fun KableBluetooth.scanner(builderAction: ScannerBuilder.() -> Unit): Scanner = makeScanner(builderAction)
