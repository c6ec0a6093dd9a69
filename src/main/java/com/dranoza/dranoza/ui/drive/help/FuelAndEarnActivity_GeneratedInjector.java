/*
 * Hilt_FuelAndEarnActivity casts its component to this type to inject a FuelAndEarnActivity
 * instance.
 */
package com.dranoza.dranoza.ui.drive.help;

public interface FuelAndEarnActivity_GeneratedInjector {
  void injectFuelAndEarnActivity(FuelAndEarnActivity fuelAndEarnActivity);
}
