/*
 * Supplies the TripDetailViewModel class name as a string, for use as a lazy class key in a Dagger
 * map binding.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

public final class TripDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Only the declared type matters; this class never assigns it a value.
   */
  static TripDetailViewModel keepFieldType;

  /**
   * Lazy key class name for {@link com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailViewModel}.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailViewModel";
}
