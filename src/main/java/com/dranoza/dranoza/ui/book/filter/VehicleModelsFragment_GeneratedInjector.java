/*
 * Declares the hook through which a VehicleModelsFragment receives its injected members.
 */
package com.dranoza.dranoza.ui.book.filter;

public interface VehicleModelsFragment_GeneratedInjector {
    void injectVehicleModelsFragment(VehicleModelsFragment fragment);
}
