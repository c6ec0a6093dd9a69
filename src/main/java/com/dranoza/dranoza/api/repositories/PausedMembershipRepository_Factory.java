/*
 * Supplies PausedMembershipRepository objects to Dagger from a single REST helper provider. create
 * wraps the provider, and each get call reads it once and builds a new repository through
 * newInstance.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;

import dagger.internal.Provider;

public final class PausedMembershipRepository_Factory implements Provider {
    private final Provider restAdapterHelperProvider;

    private PausedMembershipRepository_Factory(Provider restAdapterHelperProvider) {

        this.restAdapterHelperProvider = restAdapterHelperProvider;
    }

    public static PausedMembershipRepository_Factory create(Provider restAdapterHelperProvider) {

        return new PausedMembershipRepository_Factory(restAdapterHelperProvider);
    }

    public static PausedMembershipRepository newInstance(RestAdapterHelper restAdapterHelper) {

        return new PausedMembershipRepository(restAdapterHelper);
    }

    @Override
    public PausedMembershipRepository get() {

        // The cast is needed because the provider is raw; a provider of another type throws
        // ClassCastException.
        return newInstance(
                (RestAdapterHelper) restAdapterHelperProvider.get());
    }
}
