/*
 * Declares the single method a component implements to inject VehicleFeaturesFragment.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

public interface VehicleFeaturesFragment_GeneratedInjector {

  void injectVehicleFeaturesFragment(VehicleFeaturesFragment vehicleFeaturesFragment);
}
