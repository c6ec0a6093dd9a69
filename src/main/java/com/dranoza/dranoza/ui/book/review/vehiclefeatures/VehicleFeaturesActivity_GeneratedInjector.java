/*
 * The one method a component implements to inject VehicleFeaturesActivity.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures;

public interface VehicleFeaturesActivity_GeneratedInjector {

  void injectVehicleFeaturesActivity(VehicleFeaturesActivity vehicleFeaturesActivity);
}
