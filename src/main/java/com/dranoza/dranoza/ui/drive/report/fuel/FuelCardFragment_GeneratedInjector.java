/*
 * Declares the single method a component calls to inject dependencies into a FuelCardFragment.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public interface FuelCardFragment_GeneratedInjector {
  void injectFuelCardFragment(FuelCardFragment fuelCardFragment);
}
