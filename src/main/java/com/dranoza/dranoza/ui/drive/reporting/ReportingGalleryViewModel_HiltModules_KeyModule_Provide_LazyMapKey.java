/*
 * Provides the class-name string used as ReportingGalleryViewModel's lazy map key for the
 * KeyModule set entry.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public final class ReportingGalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportingGalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.reporting.ReportingGalleryViewModel";
}
