package com.dranoza.ble21.io

import com.juul.kable.Advertisement
import com.juul.kable.AndroidPeripheral
import com.juul.kable.Scanner
import com.juul.kable.ScannerBuilder

/** The Android peripheral that sent [advertisement]. */
fun KableBluetooth.peripheral(advertisement: Advertisement): AndroidPeripheral =
    makePeripheral(advertisement) as AndroidPeripheral

/** A scanner set up by [builderAction] (filters of the advertisements wanted). */
fun KableBluetooth.scanner(builderAction: ScannerBuilder.() -> Unit): Scanner<*> = makeScanner(builderAction)
