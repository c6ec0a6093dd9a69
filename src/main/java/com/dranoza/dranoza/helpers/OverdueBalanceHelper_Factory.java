/*
 * Supplies OverdueBalanceHelper objects whose only dependency is a ResourceHelper, taken from a
 * provider stored by create().
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class OverdueBalanceHelper_Factory implements Provider {
    private final Provider<ResourceHelper> resourceHelperProvider;

    private OverdueBalanceHelper_Factory(Provider<ResourceHelper> resourceHelperProvider) {
        this.resourceHelperProvider = resourceHelperProvider;
    }

    public static OverdueBalanceHelper_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
        return new OverdueBalanceHelper_Factory(resourceHelperProvider);
    }

    public static OverdueBalanceHelper newInstance(ResourceHelper resourceHelper) {
        return new OverdueBalanceHelper(resourceHelper);
    }

    @Override
    public OverdueBalanceHelper get() {
        // The ResourceHelper is resolved on every call, and a new OverdueBalanceHelper is built
        // around it each time.
        return newInstance(resourceHelperProvider.get());
    }
}
