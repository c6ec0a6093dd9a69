package com.dranoza.ble21;

public final class FakeFailure$ConnectionError {
    /**
     * A stateless singleton. The constructor is private, so compare by identity with INSTANCE.
     */
    public static final FakeFailure$ConnectionError INSTANCE = new FakeFailure$ConnectionError();

    private FakeFailure$ConnectionError() {
    }
}
