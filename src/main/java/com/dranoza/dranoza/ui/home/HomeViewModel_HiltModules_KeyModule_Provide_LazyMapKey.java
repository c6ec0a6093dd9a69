/*
 * Gives HomeViewModel's qualified class name as the string key for the key-module map entry.
 */
package com.dranoza.dranoza.ui.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.home.HomeViewModel";
}
