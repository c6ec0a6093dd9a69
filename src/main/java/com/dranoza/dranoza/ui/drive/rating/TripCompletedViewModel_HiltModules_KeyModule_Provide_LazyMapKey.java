/*
 * Holds the view model's class name as the lazy key for the KeyModule set entry.
 */
package com.dranoza.dranoza.ui.drive.rating;

public final class TripCompletedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.rating.TripCompletedViewModel";

  static TripCompletedViewModel keepFieldType;
}
