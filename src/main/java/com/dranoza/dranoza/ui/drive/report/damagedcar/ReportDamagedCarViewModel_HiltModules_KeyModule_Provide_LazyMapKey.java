/*
 * Holds the view model's class name as the lazy key for the KeyModule set entry of this view
 * model.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

public final class ReportDamagedCarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarViewModel";

  static ReportDamagedCarViewModel keepFieldType;
}
