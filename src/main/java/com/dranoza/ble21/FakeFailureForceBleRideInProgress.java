/*
 * A stateless type with one shared instance, INSTANCE, and a private constructor.
 */
package com.dranoza.ble21;

public final class FakeFailureForceBleRideInProgress {
    public static final FakeFailureForceBleRideInProgress INSTANCE = new FakeFailureForceBleRideInProgress();

    private FakeFailureForceBleRideInProgress() {
    }
}
