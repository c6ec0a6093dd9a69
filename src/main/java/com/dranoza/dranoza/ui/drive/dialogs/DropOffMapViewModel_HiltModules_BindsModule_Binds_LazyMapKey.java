/*
 * Holds the class-name string used as BindsModule's lazy map key for DropOffMapViewModel.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public final class DropOffMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DropOffMapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.dialogs.DropOffMapViewModel";
}
