/*
 * Ties TroubleShootingViewModel to its fully qualified class name, which serves as the string key
 * for its lazily keyed map entry.
 */
package com.dranoza.dranoza.ui.helpcenter;

public final class TroubleShootingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TroubleShootingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.helpcenter.TroubleShootingViewModel";
}
