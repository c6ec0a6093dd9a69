package com.dranoza.ble21;

public final class FakeFailure$ForceBleError {
    /**
     * A stateless singleton. The constructor is private, so compare by identity with INSTANCE.
     */
    public static final FakeFailure$ForceBleError INSTANCE = new FakeFailure$ForceBleError();

    private FakeFailure$ForceBleError() {
    }
}
