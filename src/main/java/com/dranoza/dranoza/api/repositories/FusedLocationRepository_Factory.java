/*
 * Supplies FusedLocationRepository objects to Dagger from a Context provider and a
 * PermissionsHelper provider. create keeps both providers, and each get call reads them in that
 * order and builds a new repository through newInstance.
 */
package com.dranoza.dranoza.api.repositories;

import android.content.Context;

import com.dranoza.dranoza.shared.helpers.PermissionsHelper;

import dagger.internal.Provider;

public final class FusedLocationRepository_Factory implements Provider {
    private final Provider contextProvider;

    private final Provider permissionsHelperProvider;

    private FusedLocationRepository_Factory(Provider contextProvider,
            Provider permissionsHelperProvider) {

        this.contextProvider = contextProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
    }

    public static FusedLocationRepository_Factory create(Provider contextProvider,
                                                         Provider permissionsHelperProvider) {

        return new FusedLocationRepository_Factory(contextProvider, permissionsHelperProvider);
    }

    public static FusedLocationRepository newInstance(Context context,
            PermissionsHelper permissionsHelper) {

        return new FusedLocationRepository(context, permissionsHelper);
    }

    @Override
    public FusedLocationRepository get() {

        // The casts are needed because the providers are raw; a mismatched type throws
        // ClassCastException here.
        return newInstance(
                (Context) contextProvider.get(),
                (PermissionsHelper) permissionsHelperProvider.get());
    }
}
