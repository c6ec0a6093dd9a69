/*
 * Supplies LatestInternalVersionRepository objects to Dagger from providers for the REST helper,
 * resource helper and time helper. create stores the providers, and each get call reads them once
 * in that order and builds a new repository through newInstance.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class LatestInternalVersionRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private final Provider resourceHelperProvider;

    private final Provider timeHelperProvider;

    /**
     * Private, so only create builds a factory; the providers are kept in constructor order.
     */
    private LatestInternalVersionRepository_Factory(Provider restAdapterHelperProvider,
            Provider resourceHelperProvider, Provider timeHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.timeHelperProvider = timeHelperProvider;
    }

    public static LatestInternalVersionRepository_Factory create(Provider restAdapterHelperProvider,
                                                                 Provider resourceHelperProvider, Provider timeHelperProvider) {

        return new LatestInternalVersionRepository_Factory(
                restAdapterHelperProvider,
                resourceHelperProvider,
                timeHelperProvider
        );
    }

    public static LatestInternalVersionRepository newInstance(RestAdapterHelper restAdapterHelper,
            ResourceHelper resourceHelper, TimeHelper timeHelper) {

        return new LatestInternalVersionRepository(
                restAdapterHelper,
                resourceHelper,
                timeHelper
        );
    }

    @Override
    public LatestInternalVersionRepository get() {

        // Each raw provider result is cast to its constructor type; a wrong type throws
        // ClassCastException here, before construction.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get(),
                (TimeHelper) timeHelperProvider.get());
    }
}
