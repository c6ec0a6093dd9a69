/*
 * Supplies the class-name string that serves as ReportingCategoriesViewModel's lazy map key in the
 * BindsModule binding.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public final class ReportingCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReportingCategoriesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.reporting.ReportingCategoriesViewModel";
}
