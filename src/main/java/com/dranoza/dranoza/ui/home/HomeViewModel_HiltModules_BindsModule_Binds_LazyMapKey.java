/*
 * Gives HomeViewModel's qualified class name as the string key for the binds-module map entry.
 */
package com.dranoza.dranoza.ui.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.home.HomeViewModel";
}
