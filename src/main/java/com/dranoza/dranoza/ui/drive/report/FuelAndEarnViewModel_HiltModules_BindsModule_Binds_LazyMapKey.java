package com.dranoza.dranoza.ui.drive.report;

public final class FuelAndEarnViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of FuelAndEarnViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.FuelAndEarnViewModel";

  static FuelAndEarnViewModel keepFieldType;
}
