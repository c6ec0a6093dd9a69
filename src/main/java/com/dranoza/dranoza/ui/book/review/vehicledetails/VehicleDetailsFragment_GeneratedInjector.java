/*
 * Contract for a component that fills a VehicleDetailsFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

public interface VehicleDetailsFragment_GeneratedInjector {
  void injectVehicleDetailsFragment(VehicleDetailsFragment vehicleDetailsFragment);
}
