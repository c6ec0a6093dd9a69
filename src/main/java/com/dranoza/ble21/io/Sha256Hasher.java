package com.dranoza.ble21.io;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Hasher {
    public static final Sha256Hasher INSTANCE = new Sha256Hasher();

    private Sha256Hasher() {
    }

    /**
     * The 32-byte SHA-256 digest of data.
     */
    public final byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform provides SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
