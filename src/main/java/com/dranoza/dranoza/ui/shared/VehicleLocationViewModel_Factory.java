/*
 * Dagger provider for VehicleLocationViewModel. Each get builds a new view model from a fresh
 * BaseViewModelTools value, cast from the raw provider. newInstance builds one directly from a
 * given tools object.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class VehicleLocationViewModel_Factory implements Provider {
    private final Provider toolsProvider;

    private VehicleLocationViewModel_Factory(Provider toolsProvider) {
        this.toolsProvider = toolsProvider;
    }

    public static VehicleLocationViewModel_Factory create(Provider toolsProvider) {
        return new VehicleLocationViewModel_Factory(toolsProvider);
    }

    public static VehicleLocationViewModel newInstance(BaseViewModelTools baseViewModelTools) {
        return new VehicleLocationViewModel(baseViewModelTools);
    }

    @Override
    public VehicleLocationViewModel get() {
        return newInstance((BaseViewModelTools) this.toolsProvider.get());
    }
}
