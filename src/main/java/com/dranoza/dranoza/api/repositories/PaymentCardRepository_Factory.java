/*
 * Supplies PaymentCardRepository objects to Dagger from a REST helper provider and a resource
 * helper provider. create keeps both, and each get call reads them in that order and builds a new
 * repository through newInstance.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class PaymentCardRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private final Provider resourceHelperProvider;

    private PaymentCardRepository_Factory(Provider restAdapterHelperProvider,
            Provider resourceHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    public static PaymentCardRepository_Factory create(Provider restAdapterHelperProvider,
                                                       Provider resourceHelperProvider) {

        return new PaymentCardRepository_Factory(restAdapterHelperProvider, resourceHelperProvider);
    }

    public static PaymentCardRepository newInstance(RestAdapterHelper restAdapterHelper,
            ResourceHelper resourceHelper) {

        return new PaymentCardRepository(restAdapterHelper, resourceHelper);
    }

    @Override
    public PaymentCardRepository get() {

        // Both raw results are cast to the constructor's types; a wrong type from either provider
        // throws ClassCastException before construction.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get(),
                (ResourceHelper) resourceHelperProvider.get());
    }
}
