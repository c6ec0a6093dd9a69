package com.dranoza.ble21;

public final class FakeFailure$ForceBleRideInProgress {
    /**
     * A stateless singleton. The constructor is private, so compare by identity with INSTANCE.
     */
    public static final FakeFailure$ForceBleRideInProgress INSTANCE = new FakeFailure$ForceBleRideInProgress();

    private FakeFailure$ForceBleRideInProgress() {
    }
}
