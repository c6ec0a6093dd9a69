/*
 * Holds the class-name string used as ReportingCameraViewModel's lazy map key for the KeyModule
 * entry.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public final class ReportingCameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportingCameraViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.reporting.ReportingCameraViewModel";
}
