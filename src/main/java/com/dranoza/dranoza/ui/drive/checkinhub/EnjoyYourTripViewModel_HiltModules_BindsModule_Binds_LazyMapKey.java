package com.dranoza.dranoza.ui.drive.checkinhub;

public final class EnjoyYourTripViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type so the key name stays valid after shrinking.
  static EnjoyYourTripViewModel keepFieldType;

  /**
   * Must equal EnjoyYourTripViewModel's fully qualified name. Moving or renaming the class means
   * updating this string.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.checkinhub.EnjoyYourTripViewModel";
}
