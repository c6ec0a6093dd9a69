/*
 * Holds the class-name string used as BindsModule's lazy map key for ExtendTripDialogViewModel.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public final class ExtendTripDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ExtendTripDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.dialogs.ExtendTripDialogViewModel";
}
