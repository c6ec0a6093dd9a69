package com.dranoza.dranoza.ui.drive.checkinhub;

public final class CheckInHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type so the key name stays valid after shrinking.
  static CheckInHubViewModel keepFieldType;

  /**
   * Must equal CheckInHubViewModel's fully qualified name. Moving or renaming the class means
   * updating this string.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.checkinhub.CheckInHubViewModel";
}
