/*
 * Declares the hook through which a VehicleTypesAndModelsFragment receives its injected members.
 */
package com.dranoza.dranoza.ui.book.filter;

public interface VehicleTypesAndModelsFragment_GeneratedInjector {
    void injectVehicleTypesAndModelsFragment(VehicleTypesAndModelsFragment fragment);
}
