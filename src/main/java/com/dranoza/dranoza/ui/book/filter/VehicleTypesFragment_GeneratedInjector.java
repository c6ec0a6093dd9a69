/*
 * Declares the hook through which a VehicleTypesFragment receives its injected members.
 */
package com.dranoza.dranoza.ui.book.filter;

public interface VehicleTypesFragment_GeneratedInjector {
    void injectVehicleTypesFragment(VehicleTypesFragment fragment);
}
