/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule binding of
 * FuelAndEarnViewModel.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public final class FuelAndEarnViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FuelAndEarnViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.fuel.FuelAndEarnViewModel";
}
