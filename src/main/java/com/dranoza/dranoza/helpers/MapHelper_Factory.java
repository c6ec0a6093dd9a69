/*
 * Supplies MapHelper objects built from a Context, a LoggingHelper and a LocationHelper. Each one
 * comes from a provider that is stored by create() and resolved on every get().
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class MapHelper_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<LoggingHelper> loggingHelperProvider;
    private final Provider<LocationHelper> locationHelperProvider;

    private MapHelper_Factory(Provider<Context> contextProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<LocationHelper> locationHelperProvider) {
        this.contextProvider = contextProvider;
        this.loggingHelperProvider = loggingHelperProvider;
        this.locationHelperProvider = locationHelperProvider;
    }

    public static MapHelper_Factory create(Provider<Context> contextProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<LocationHelper> locationHelperProvider) {
        return new MapHelper_Factory(contextProvider, loggingHelperProvider, locationHelperProvider);
    }

    public static MapHelper newInstance(Context context, LoggingHelper loggingHelper, LocationHelper locationHelper) {
        return new MapHelper(context, loggingHelper, locationHelper);
    }

    @Override
    public MapHelper get() {
        // Resolving these providers may build a new LoggingHelper or LocationHelper too, depending
        // on how those providers are scoped.
        return newInstance(contextProvider.get(), loggingHelperProvider.get(), locationHelperProvider.get());
    }
}
