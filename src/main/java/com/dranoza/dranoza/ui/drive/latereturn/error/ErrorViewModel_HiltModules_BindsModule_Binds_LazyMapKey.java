/*
 * Holds the ErrorViewModel class name used as the lazy map key for the binds entry.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

public final class ErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.error.ErrorViewModel";
}
