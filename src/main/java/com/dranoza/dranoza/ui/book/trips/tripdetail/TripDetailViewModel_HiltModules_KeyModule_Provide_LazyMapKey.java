/*
 * Gives the same TripDetailViewModel class name string as a lazy class key, matching the other
 * holder's value exactly.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

public final class TripDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Only the declared type matters; this class never assigns it a value.
   */
  static TripDetailViewModel keepFieldType;

  /**
   * Lazy key class name for {@link com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailViewModel}.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailViewModel";
}
