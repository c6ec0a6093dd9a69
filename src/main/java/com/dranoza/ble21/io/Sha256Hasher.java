package com.dranoza.ble21.io;

public final class Sha256Hasher {
    public static final Sha256Hasher INSTANCE = new Sha256Hasher();

    private Sha256Hasher() {
    }
}
