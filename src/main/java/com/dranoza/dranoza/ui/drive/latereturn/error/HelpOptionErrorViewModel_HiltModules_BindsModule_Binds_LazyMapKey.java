/*
 * Holds the fully qualified name used as the lazy string key for the BindsModule map entry.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

public final class HelpOptionErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HelpOptionErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.error.HelpOptionErrorViewModel";
}
