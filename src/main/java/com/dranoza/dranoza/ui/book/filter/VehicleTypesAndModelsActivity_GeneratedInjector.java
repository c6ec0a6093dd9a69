/*
 * Declares the method Hilt's component implements to inject dependencies into a
 * VehicleTypesAndModelsActivity.
 */
package com.dranoza.dranoza.ui.book.filter;

public interface VehicleTypesAndModelsActivity_GeneratedInjector {
  void injectVehicleTypesAndModelsActivity(VehicleTypesAndModelsActivity vehicleTypesAndModelsActivity);
}
