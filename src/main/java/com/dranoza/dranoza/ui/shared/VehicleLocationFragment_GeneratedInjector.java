/*
 * Lets a Hilt component inject dependencies into a VehicleLocationFragment instance.
 */
package com.dranoza.dranoza.ui.shared;

public interface VehicleLocationFragment_GeneratedInjector {
  void injectVehicleLocationFragment(VehicleLocationFragment vehicleLocationFragment);
}
