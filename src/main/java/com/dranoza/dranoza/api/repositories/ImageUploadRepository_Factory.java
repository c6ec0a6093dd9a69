/*
 * Supplies ImageUploadRepository objects to Dagger from providers for the REST helper, resource
 * helper and logging helper. create wraps the three providers, and each get call reads them in
 * that order and builds a new repository through newInstance.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class ImageUploadRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private final Provider resourceHelperProvider;

    private final Provider loggingHelperProvider;

    /**
     * Private, so factories come only from create; providers are kept in constructor order.
     */
    private ImageUploadRepository_Factory(Provider restAdapterHelperProvider,
            Provider resourceHelperProvider, Provider loggingHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.loggingHelperProvider = loggingHelperProvider;
    }

    public static ImageUploadRepository_Factory create(Provider restAdapterHelperProvider,
                                                       Provider resourceHelperProvider, Provider loggingHelperProvider) {

        return new ImageUploadRepository_Factory(
                restAdapterHelperProvider,
                resourceHelperProvider,
                loggingHelperProvider
        );
    }

    public static ImageUploadRepository newInstance(RestAdapterHelper restAdapterHelper,
            ResourceHelper resourceHelper, LoggingHelper loggingHelper) {

        return new ImageUploadRepository(
                restAdapterHelper,
                resourceHelper,
                loggingHelper
        );
    }

    @Override
    public ImageUploadRepository get() {

        // Each raw provider result is cast to the type the constructor expects; a provider of the
        // wrong type throws ClassCastException here, before construction.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get(),
                (LoggingHelper) loggingHelperProvider.get());
    }
}
