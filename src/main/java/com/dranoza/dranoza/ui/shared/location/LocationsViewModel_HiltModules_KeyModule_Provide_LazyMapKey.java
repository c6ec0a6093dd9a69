/*
 * Names the lazy map key for KeyModule.provide; the string must match LocationsViewModel's fully
 * qualified class name.
 */
package com.dranoza.dranoza.ui.shared.location;

public final class LocationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.shared.location.LocationsViewModel";

  static LocationsViewModel keepFieldType;
}
