/*
 * Supplies the class-name string that serves as the lazy map key for KeyModule's provide method.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

public final class EndTripProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EndTripProgressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.end_trip.EndTripProgressViewModel";
}
