/*
 * Keeps the view model's full class name as a string map key, so renaming or moving the class
 * requires updating it.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation;

public final class VehicleLocationDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleLocationDetailsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsViewModel";
}
