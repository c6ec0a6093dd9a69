/*
 * Holds the fully qualified view model class name used as the string key for BindsModule's
 * binding.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public final class ParkingFinesDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.dialogs.ParkingFinesDialogViewModel";

  static ParkingFinesDialogViewModel keepFieldType;
}
