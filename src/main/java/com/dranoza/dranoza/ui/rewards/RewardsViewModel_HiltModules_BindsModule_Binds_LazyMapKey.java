/*
 * Holds the class-name string for RewardsViewModel's binds-map key, and keeps that type
 * referenced.
 */
package com.dranoza.dranoza.ui.rewards;

public final class RewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.rewards.RewardsViewModel";

  static RewardsViewModel keepFieldType;
}
