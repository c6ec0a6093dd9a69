/*
 * Holds the same class-name string as the BindsModule key, here for the KeyModule binding. Both
 * name one class and must change together.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation;

public final class VehicleLocationDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VehicleLocationDetailsViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsViewModel";
}
