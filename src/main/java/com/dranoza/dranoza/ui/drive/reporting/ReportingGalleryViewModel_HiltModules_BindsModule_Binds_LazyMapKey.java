/*
 * Provides the class-name string used as ReportingGalleryViewModel's lazy map key for the
 * BindsModule binding.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public final class ReportingGalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReportingGalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.reporting.ReportingGalleryViewModel";
}
