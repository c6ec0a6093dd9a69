/*
 * Holds CleanCarHubViewModel's fully qualified name as the string key for BindsModule's map entry,
 * plus a static field of that type.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

public final class CleanCarHubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CleanCarHubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.report.hubcleancar.CleanCarHubViewModel";
}
