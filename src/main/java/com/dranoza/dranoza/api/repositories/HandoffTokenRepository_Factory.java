/*
 * Supplies HandoffTokenRepository objects to Dagger from one REST helper provider. create wraps
 * the provider, and every get call reads it once and builds a new repository through newInstance.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;

import dagger.internal.Provider;

public final class HandoffTokenRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private HandoffTokenRepository_Factory(Provider restAdapterHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
    }

    public static HandoffTokenRepository_Factory create(Provider restAdapterHelperProvider) {

        return new HandoffTokenRepository_Factory(restAdapterHelperProvider);
    }

    public static HandoffTokenRepository newInstance(RestAdapterHelper restAdapterHelper) {

        return new HandoffTokenRepository(restAdapterHelper);
    }

    @Override
    public HandoffTokenRepository get() {

        // The raw provider returns Object, so the cast is required; a provider of another type
        // throws ClassCastException.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get());
    }
}
