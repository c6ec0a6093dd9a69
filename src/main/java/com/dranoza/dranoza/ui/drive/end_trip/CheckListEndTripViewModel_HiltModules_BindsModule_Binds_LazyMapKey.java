/*
 * Supplies the class-name string that serves as the lazy map key for BindsModule's binding.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

public final class CheckListEndTripViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CheckListEndTripViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.end_trip.CheckListEndTripViewModel";
}
