/*
 * Holds the ErrorViewModel class name used as the lazy map key for the key-set entry.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

public final class ErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.error.ErrorViewModel";
}
