/*
 * Holds the class name that serves as the lazy map key for the provide entry.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating;

public final class ReportRatingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReportRatingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingViewModel";
}
