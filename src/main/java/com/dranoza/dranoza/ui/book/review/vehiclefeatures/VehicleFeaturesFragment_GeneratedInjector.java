/*
 * Declares the hook a component uses to fill a VehicleFeaturesFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures;

public interface VehicleFeaturesFragment_GeneratedInjector {
  void injectVehicleFeaturesFragment(VehicleFeaturesFragment vehicleFeaturesFragment);
}
