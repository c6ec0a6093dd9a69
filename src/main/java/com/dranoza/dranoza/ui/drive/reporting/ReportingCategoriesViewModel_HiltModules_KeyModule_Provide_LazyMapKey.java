/*
 * Supplies the class-name string that serves as ReportingCategoriesViewModel's lazy map key in the
 * KeyModule set entry.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public final class ReportingCategoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportingCategoriesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.reporting.ReportingCategoriesViewModel";
}
