package com.dranoza.dranoza.ui.drive.reporting;

/**
 * This holds the same key as the Binds variant, so both entries name the same view model class.
 */
public final class ReportingHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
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
