/*
 * Contract the activity's component is cast to when injecting a FuelCardActivity.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public interface FuelCardActivity_GeneratedInjector {
  void injectFuelCardActivity(FuelCardActivity fuelCardActivity);
}
