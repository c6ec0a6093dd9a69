/*
 * String form of the RewardDetailsViewModel class key for the binds map. The field's type keeps
 * that class referenced.
 */
package com.dranoza.dranoza.ui.rewards.history.details;

public final class RewardDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.rewards.history.details.RewardDetailsViewModel";

  static RewardDetailsViewModel keepFieldType;
}
