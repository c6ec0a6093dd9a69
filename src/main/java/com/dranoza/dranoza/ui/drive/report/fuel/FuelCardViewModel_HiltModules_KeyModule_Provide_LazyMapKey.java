/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule binding of
 * FuelCardViewModel.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public final class FuelCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FuelCardViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.fuel.FuelCardViewModel";
}
