/*
 * Supplies ParkingRulesRepository objects to Dagger from providers for the REST helper, time
 * helper and session manager. create stores them, and each get call reads the three providers in
 * that order and builds a new repository through newInstance.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class ParkingRulesRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private final Provider timeHelperProvider;

    private final Provider sessionManagerProvider;

    /**
     * Private, so only create builds a factory; providers are kept in constructor order.
     */
    private ParkingRulesRepository_Factory(Provider restAdapterHelperProvider,
            Provider timeHelperProvider, Provider sessionManagerProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.timeHelperProvider = timeHelperProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static ParkingRulesRepository_Factory create(Provider restAdapterHelperProvider,
                                                        Provider timeHelperProvider, Provider sessionManagerProvider) {

        return new ParkingRulesRepository_Factory(
                restAdapterHelperProvider,
                timeHelperProvider,
                sessionManagerProvider
        );
    }

    public static ParkingRulesRepository newInstance(RestAdapterHelper restAdapterHelper,
            TimeHelper timeHelper, SessionManager sessionManager) {

        return new ParkingRulesRepository(
                restAdapterHelper,
                timeHelper,
                sessionManager
        );
    }

    @Override
    public ParkingRulesRepository get() {

        // Arguments are evaluated left to right, so the REST helper provider is asked first and
        // the session manager provider last; a wrong type fails at its cast.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (TimeHelper) timeHelperProvider.get(),
                (SessionManager) sessionManagerProvider.get());
    }
}
