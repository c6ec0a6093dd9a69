/*
 * Supplies the string map key naming the view model for BindsModule's lazy class key entry.
 */
package com.dranoza.dranoza.ui.book.filter;

public final class VehicleModelsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleModelsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.filter.VehicleModelsViewModel";
}
