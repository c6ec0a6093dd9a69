/*
 * Supplies NotificationSettingsRepository objects to Dagger from providers for the REST helper,
 * resource helper and time helper. create wraps the three providers, and every get call reads them
 * in that order and passes the results to newInstance for a new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class NotificationSettingsRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private final Provider resourceHelperProvider;

    private final Provider timeHelperProvider;

    /**
     * Private, so factories come only from create; the field order matches the constructor's
     * parameter order.
     */
    private NotificationSettingsRepository_Factory(Provider restAdapterHelperProvider,
            Provider resourceHelperProvider, Provider timeHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.timeHelperProvider = timeHelperProvider;
    }

    public static NotificationSettingsRepository_Factory create(Provider restAdapterHelperProvider,
                                                                Provider resourceHelperProvider, Provider timeHelperProvider) {

        return new NotificationSettingsRepository_Factory(
                restAdapterHelperProvider,
                resourceHelperProvider,
                timeHelperProvider
        );
    }

    public static NotificationSettingsRepository newInstance(RestAdapterHelper restAdapterHelper,
            ResourceHelper resourceHelper, TimeHelper timeHelper) {

        return new NotificationSettingsRepository(
                restAdapterHelper,
                resourceHelper,
                timeHelper
        );
    }

    @Override
    public NotificationSettingsRepository get() {

        // The casts are required because the providers are raw; a mismatched provider fails here
        // with ClassCastException and no repository is built.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get(),
                (TimeHelper) timeHelperProvider.get());
    }
}
