/*
 * A stateless type with one shared instance, INSTANCE; the constructor is private.
 */
package com.dranoza.ble21;

public final class FakeFailureConnectionError {
    public static final FakeFailureConnectionError INSTANCE = new FakeFailureConnectionError();

    private FakeFailureConnectionError() {
    }
}
