/*
 * Singleton Bluetooth implementation that hands scanner and peripheral creation straight to
 * Kable's factory functions.
 */
package com.dranoza.ble21.io;

import com.juul.kable.Advertisement;
import com.juul.kable.Peripheral;
import com.juul.kable.PeripheralKt;
import com.juul.kable.Scanner;
import com.juul.kable.ScannerKt;

import kotlin.jvm.functions.Function1;

/**
 * Builds Kable scanners and peripherals with the library's own factories.
 */
public final class KableBluetooth implements Bluetooth {
    public static final KableBluetooth INSTANCE = new KableBluetooth();

    private KableBluetooth() {
    }

    @Override
    public Peripheral makePeripheral(Advertisement advertisement) {
        // The builder lambda does nothing and returns Unit, so the peripheral keeps Kable's
        // default settings.
        return PeripheralKt.Peripheral(advertisement, builder -> kotlin.Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Scanner makeScanner(Function1 initCallback) {
        // The raw Function1 is passed through untouched, which is why the unchecked warning is
        // suppressed.
        return ScannerKt.Scanner(initCallback);
    }
}
