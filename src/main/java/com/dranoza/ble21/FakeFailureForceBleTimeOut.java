/*
 * A stateless type whose single instance is INSTANCE; the constructor is private.
 */
package com.dranoza.ble21;

public final class FakeFailureForceBleTimeOut {
    public static final FakeFailureForceBleTimeOut INSTANCE = new FakeFailureForceBleTimeOut();

    private FakeFailureForceBleTimeOut() {
    }
}
