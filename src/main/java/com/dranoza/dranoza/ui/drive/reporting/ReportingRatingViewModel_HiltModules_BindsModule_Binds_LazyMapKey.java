package com.dranoza.dranoza.ui.drive.reporting;

/**
 * This key must equal ReportingRatingViewModel's full class name, so a rename or package move must
 * update it.
 */
public final class ReportingRatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Get a map key for lazily injecting {@code ReportingRatingViewModel}.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.reporting.ReportingRatingViewModel"
  ;

  /**
   * Keeps a reference to the view model type.
   */
  static ReportingRatingViewModel keepFieldType;
}
