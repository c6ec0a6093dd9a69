/*
 * Declares the hook through which a VehicleLocationDetailsFragment's injected fields get filled.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation;

public interface VehicleLocationDetailsFragment_GeneratedInjector {
  void injectVehicleLocationDetailsFragment(VehicleLocationDetailsFragment fragment);
}
