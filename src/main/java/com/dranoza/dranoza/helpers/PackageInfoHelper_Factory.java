/*
 * Supplies PackageInfoHelper objects built from a Context. The Context provider is stored by
 * create() and resolved on each get().
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class PackageInfoHelper_Factory implements Provider {
    private final Provider<Context> contextProvider;

    private PackageInfoHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PackageInfoHelper_Factory create(Provider<Context> contextProvider) {
        return new PackageInfoHelper_Factory(contextProvider);
    }

    public static PackageInfoHelper newInstance(Context context) {
        return new PackageInfoHelper(context);
    }

    @Override
    public PackageInfoHelper get() {
        // Each call builds a new PackageInfoHelper, using whatever Context the provider returns at
        // that moment.
        return newInstance(contextProvider.get());
    }
}
