/*
 * A stateless type whose only instance is INSTANCE; the constructor is private.
 */
package com.dranoza.ble21;

public final class FakeFailureForceBleError {
    public static final FakeFailureForceBleError INSTANCE = new FakeFailureForceBleError();

    private FakeFailureForceBleError() {
    }
}
