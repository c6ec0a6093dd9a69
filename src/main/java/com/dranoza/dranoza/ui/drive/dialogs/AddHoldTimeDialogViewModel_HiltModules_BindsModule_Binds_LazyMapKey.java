/*
 * Holds the class-name string that serves as BindsModule's lazy map key for
 * AddHoldTimeDialogViewModel.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public final class AddHoldTimeDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddHoldTimeDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.dialogs.AddHoldTimeDialogViewModel";
}
