package com.dranoza.ble21;

public final class FakeFailure$ForceBleTimeOut {
    /**
     * A stateless singleton. The constructor is private, so compare by identity with INSTANCE.
     */
    public static final FakeFailure$ForceBleTimeOut INSTANCE = new FakeFailure$ForceBleTimeOut();

    private FakeFailure$ForceBleTimeOut() {
    }
}
