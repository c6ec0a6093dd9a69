/*
 * Supplies FloatingParkingRulesRepository objects to Dagger from providers for the REST helper,
 * resource helper and time helper. create wraps the three providers, and get reads one value from
 * each and passes them to newInstance, which calls the constructor. Every get call produces a new
 * repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class FloatingParkingRulesRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private final Provider resourceHelperProvider;

    private final Provider timeHelperProvider;

    /**
     * Private, so factories come only from create; the providers are kept in the same order as the
     * repository constructor's parameters.
     */
    private FloatingParkingRulesRepository_Factory(Provider restAdapterHelperProvider,
            Provider resourceHelperProvider, Provider timeHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.timeHelperProvider = timeHelperProvider;
    }

    public static FloatingParkingRulesRepository_Factory create(Provider restAdapterHelperProvider,
                                                                Provider resourceHelperProvider, Provider timeHelperProvider) {

        return new FloatingParkingRulesRepository_Factory(
                restAdapterHelperProvider,
                resourceHelperProvider,
                timeHelperProvider
        );
    }

    public static FloatingParkingRulesRepository newInstance(RestAdapterHelper restAdapterHelper,
            ResourceHelper resourceHelper, TimeHelper timeHelper) {

        return new FloatingParkingRulesRepository(
                restAdapterHelper,
                resourceHelper,
                timeHelper
        );
    }

    @Override
    public FloatingParkingRulesRepository get() {

        // The casts turn the raw provider results into the constructor's types; a provider of the
        // wrong type fails here with ClassCastException, before the repository is constructed.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get(),
                (TimeHelper) timeHelperProvider.get());
    }
}
