/*
 * Keeps the class-key name as a string for the BindsModule map entry, so the key can be read
 * without loading the class.
 */
package com.dranoza.dranoza.ui.shared;

public final class VehicleLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleLocationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.shared.VehicleLocationViewModel";
}
