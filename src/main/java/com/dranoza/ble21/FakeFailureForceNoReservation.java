/*
 * A stateless type with one shared instance, INSTANCE, and a private constructor.
 */
package com.dranoza.ble21;

public final class FakeFailureForceNoReservation {
    public static final FakeFailureForceNoReservation INSTANCE = new FakeFailureForceNoReservation();

    private FakeFailureForceNoReservation() {
    }
}
