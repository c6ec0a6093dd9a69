/*
 * Holds the same name string as the lazy class key for the key-set module's map entry.
 */
package com.dranoza.dranoza.ui.dev.featureflags;

public final class FeatureFlagsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FeatureFlagsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.dev.featureflags.FeatureFlagsViewModel";
}
