package com.dranoza.ble21;

public final class FakeFailure$ForceNoReservation {
    /**
     * A stateless singleton. The constructor is private, so compare by identity with INSTANCE.
     */
    public static final FakeFailure$ForceNoReservation INSTANCE = new FakeFailure$ForceNoReservation();

    private FakeFailure$ForceNoReservation() {
    }
}
