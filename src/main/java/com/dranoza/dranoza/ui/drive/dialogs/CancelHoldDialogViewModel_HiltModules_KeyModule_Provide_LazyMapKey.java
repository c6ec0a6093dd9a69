/*
 * Holds the class-name string used as KeyModule's lazy key-set entry for
 * CancelHoldDialogViewModel.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public final class CancelHoldDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CancelHoldDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.dialogs.CancelHoldDialogViewModel";
}
