/*
 * Holds the fully qualified class name used as the string key for KeyModule's binding.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public final class LowChargeDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.dialogs.LowChargeDialogViewModel";

  static LowChargeDialogViewModel keepFieldType;
}
