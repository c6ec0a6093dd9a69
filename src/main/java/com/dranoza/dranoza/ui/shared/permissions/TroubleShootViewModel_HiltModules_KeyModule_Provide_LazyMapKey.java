package com.dranoza.dranoza.ui.shared.permissions;

public final class TroubleShootViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced alongside its lazy class key.
  static TroubleShootViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name, and must be kept in step on rename or
   * move.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.shared.permissions.TroubleShootViewModel";
}
