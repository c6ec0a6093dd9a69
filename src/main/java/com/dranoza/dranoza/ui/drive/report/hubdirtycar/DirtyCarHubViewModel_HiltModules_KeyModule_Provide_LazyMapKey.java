/*
 * Keeps DirtyCarHubViewModel referenced and records its full class name as KeyModule's map key.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar;

public final class DirtyCarHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DirtyCarHubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.hubdirtycar.DirtyCarHubViewModel";
}
