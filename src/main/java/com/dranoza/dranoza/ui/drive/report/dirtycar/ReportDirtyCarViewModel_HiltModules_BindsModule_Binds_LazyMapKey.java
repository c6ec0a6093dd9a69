/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule binding
 * of ReportDirtyCarViewModel.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar;

public final class ReportDirtyCarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ReportDirtyCarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarViewModel";
}
