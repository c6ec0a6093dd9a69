/*
 * Validates GATT responses. checkResponse throws GattStatusException, carrying the response text
 * and its status, whenever the status differs from the success status 0.
 */
package com.juul.kable;

import com.juul.kable.android.GattStatus;
import com.juul.kable.gatt.Response;

public abstract class ConnectionKt {
    private static final int GattSuccess = GattStatus.constructor_impl(0);

    static final void checkResponse(Response response) throws GattStatusException {
        if (!GattStatus.equals_impl0(response.getStatus_kSaxIAM(), GattSuccess)) {
            throw new GattStatusException(response.toString(), null, response.getStatus_kSaxIAM(), 2, null);
        }
    }
}
