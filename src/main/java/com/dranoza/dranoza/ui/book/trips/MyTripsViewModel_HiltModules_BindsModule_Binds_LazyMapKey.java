/*
 * Holds the class-name string used as the lazy key for the BindsModule binding.
 */
package com.dranoza.dranoza.ui.book.trips;

public final class MyTripsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MyTripsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.trips.MyTripsViewModel";
}
