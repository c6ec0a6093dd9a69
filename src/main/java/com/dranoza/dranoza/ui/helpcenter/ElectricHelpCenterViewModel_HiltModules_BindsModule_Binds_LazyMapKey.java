/*
 * Stores ElectricHelpCenterViewModel's qualified name as the string key for BindsModule's lazy map
 * entry.
 */
package com.dranoza.dranoza.ui.helpcenter;

public final class ElectricHelpCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ElectricHelpCenterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.helpcenter.ElectricHelpCenterViewModel";

}
