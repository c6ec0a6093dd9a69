/*
 * Abstracts creation of Kable BLE objects: a Peripheral from a scan Advertisement, and a
 * configured Scanner.
 */
package com.dranoza.ble21.io;

import com.juul.kable.Advertisement;
import com.juul.kable.Peripheral;
import com.juul.kable.Scanner;

import kotlin.jvm.functions.Function1;

public interface Bluetooth {

    Peripheral makePeripheral(Advertisement advertisement);

    Scanner makeScanner(Function1 initCallback);
}
