/*
 * Carries the lazy string key for the KeyModule entry. It matches the BindsModule key string.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

public final class HelpOptionErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HelpOptionErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.error.HelpOptionErrorViewModel";
}
