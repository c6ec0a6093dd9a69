/*
 * String form of the RewardDetailsViewModel class key for the key-set map. The typed field keeps
 * that class referenced.
 */
package com.dranoza.dranoza.ui.rewards.history.details;

public final class RewardDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.rewards.history.details.RewardDetailsViewModel";

  static RewardDetailsViewModel keepFieldType;
}
