/*
 * Supplies PersistenceHelper objects from a SharedPreferencesProvider and a LoggingHelper. Both
 * come from providers stored by create() and resolved on each get().
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.shared.SharedPreferencesProvider;

import dagger.internal.Provider;

public final class PersistenceHelper_Factory implements Provider {
    /**
     * This is a Dagger provider whose value is itself a SharedPreferencesProvider, so get()
     * returns that object and not the preferences.
     */
    private final Provider<SharedPreferencesProvider> preferencesProvider;
    private final Provider<LoggingHelper> loggingHelperProvider;

    private PersistenceHelper_Factory(Provider<SharedPreferencesProvider> preferencesProvider, Provider<LoggingHelper> loggingHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.loggingHelperProvider = loggingHelperProvider;
    }

    public static PersistenceHelper_Factory create(Provider<SharedPreferencesProvider> preferencesProvider, Provider<LoggingHelper> loggingHelperProvider) {
        return new PersistenceHelper_Factory(preferencesProvider, loggingHelperProvider);
    }

    public static PersistenceHelper newInstance(SharedPreferencesProvider sharedPreferencesProvider, LoggingHelper loggingHelper) {
        return new PersistenceHelper(sharedPreferencesProvider, loggingHelper);
    }

    @Override
    public PersistenceHelper get() {
        // Each call builds a new PersistenceHelper from whatever the two providers return at that
        // moment.
        return newInstance(preferencesProvider.get(), loggingHelperProvider.get());
    }
}
