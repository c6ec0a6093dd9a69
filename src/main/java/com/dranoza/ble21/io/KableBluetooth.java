package com.dranoza.ble21.io;

public final class KableBluetooth {
    public static final KableBluetooth INSTANCE = new KableBluetooth();

    private KableBluetooth() {
    }
}
