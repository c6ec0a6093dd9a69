/*
 * Pairs TimelinessViewModel's fully qualified name, used as the lazy map key, with a field of its
 * type so that type stays referenced.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness;

public final class TimelinessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessViewModel";

  @SuppressWarnings("unused")
  static TimelinessViewModel keepFieldType;
}
