/*
 * Supplies the fully qualified view model name as the string key for the KeyModule map entry.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption;

public final class WaitForCarOptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.latereviewoption.WaitForCarOptionViewModel";

  static WaitForCarOptionViewModel keepFieldType;
}
