/*
 * Pairs the view model's fully qualified name, used as the lazy map key, with a field of its type
 * so that type stays referenced.
 */
package com.dranoza.dranoza.ui.book.trips.cancel;

public final class CancelTripViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.trips.cancel.CancelTripViewModel";

  @SuppressWarnings("unused")
  static CancelTripViewModel keepFieldType;
}
