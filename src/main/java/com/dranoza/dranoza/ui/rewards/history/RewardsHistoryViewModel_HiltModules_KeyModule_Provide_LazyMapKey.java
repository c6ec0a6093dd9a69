/*
 * Supplies the class-name string for RewardsHistoryViewModel's key-set entry, and keeps the view
 * model type referenced.
 */
package com.dranoza.dranoza.ui.rewards.history;

public final class RewardsHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.rewards.history.RewardsHistoryViewModel";

  static RewardsHistoryViewModel keepFieldType;
}
