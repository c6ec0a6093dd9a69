/*
 * String map key for BindsModule's binding; must equal LocationMapViewModel's fully qualified
 * class name.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

public final class LocationMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocationMapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.trips.tripdetail.LocationMapViewModel";
}
