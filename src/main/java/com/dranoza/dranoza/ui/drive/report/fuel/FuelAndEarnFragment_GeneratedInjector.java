/*
 * Declares the single method a component calls to inject dependencies into a FuelAndEarnFragment.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public interface FuelAndEarnFragment_GeneratedInjector {
  void injectFuelAndEarnFragment(FuelAndEarnFragment fuelAndEarnFragment);
}
