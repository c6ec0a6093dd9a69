/*
 * Holds the class-name string used as the lazy map key for BindsModule; the static field keeps the
 * view-model type referenced.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures;

public final class VehicleFeaturesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VehicleFeaturesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesViewModel";
}
