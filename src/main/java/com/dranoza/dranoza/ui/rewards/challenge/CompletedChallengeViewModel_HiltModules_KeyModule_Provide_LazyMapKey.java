/*
 * Supplies the class-name string for CompletedChallengeViewModel's key-set entry, and keeps the
 * view model type referenced.
 */
package com.dranoza.dranoza.ui.rewards.challenge;

public final class CompletedChallengeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.rewards.challenge.CompletedChallengeViewModel";

  static CompletedChallengeViewModel keepFieldType;
}
