package com.dranoza.dranoza.ui.drive.reporting;

/**
 * This key string must equal ReportingHubViewModel's full class name, so renaming or moving the
 * class must update it.
 */
public final class ReportingHubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Get a map key for lazily injecting {@code ReportingHubViewModel}.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.reporting.ReportingHubViewModel"
  ;

  /**
   * Keeps a reference to the view model type.
   */
  static ReportingHubViewModel keepFieldType;
}
