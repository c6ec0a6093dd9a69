/*
 * Holds the fully qualified view model class name used as the string key for KeyModule's lazy map
 * binding.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public final class HoldExpiredDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.dialogs.HoldExpiredDialogViewModel";

  static HoldExpiredDialogViewModel keepFieldType;
}
