/*
 * Keeps DamageCarHubViewModel referenced and records its full class name as KeyModule's map key.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar;

public final class DamageCarHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DamageCarHubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.hubdamagecar.DamageCarHubViewModel";
}
