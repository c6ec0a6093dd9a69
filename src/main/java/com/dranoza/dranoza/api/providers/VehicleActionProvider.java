/*
 * Abstract base for providers whose request bodies identify the current user and device; the
 * credentials helper arrives by field injection after the constructor has run.
 */
package com.dranoza.dranoza.api.providers;

import com.squareup.otto.Bus;
import com.dranoza.dranoza.api.bridge.CellularVehicleActionsRequest;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;

import javax.inject.Inject;

public abstract class VehicleActionProvider<T> extends StatelessProvider<T>  {

    @Inject RegistrationCredentialsHelper registrationCredentialsHelper;

    public VehicleActionProvider(Bus bus) {
        super(bus);
    }

    /**
     * Reads the injected helper, so it works only after member injection; calling it from a
     * constructor would hit a null field.
     */
    CellularVehicleActionsRequest makeApiRequestBody() {
        return new CellularVehicleActionsRequest(
                registrationCredentialsHelper.readRegistrationTokenForCurrentUser(),
                registrationCredentialsHelper.getDeviceId());
    }
}
