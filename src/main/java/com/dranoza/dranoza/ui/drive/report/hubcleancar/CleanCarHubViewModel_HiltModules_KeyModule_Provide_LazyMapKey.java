/*
 * Holds CleanCarHubViewModel's fully qualified name as the string key for KeyModule's map entry,
 * plus a static field of that type.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

public final class CleanCarHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CleanCarHubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.hubcleancar.CleanCarHubViewModel";
}
