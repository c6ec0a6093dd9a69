package com.dranoza.ble21.io;

import com.norlenex.kable.Advertisement;
import com.norlenex.kable.Peripheral;
import com.norlenex.kable.PeripheralsKt;
import com.norlenex.kable.Scanner;
import com.norlenex.kable.ScannersKt;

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
        return PeripheralsKt.Peripheral(advertisement, builder -> kotlin.Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Scanner makeScanner(Function1 initCallback) {
        return ScannersKt.Scanner(initCallback);
    }
}
