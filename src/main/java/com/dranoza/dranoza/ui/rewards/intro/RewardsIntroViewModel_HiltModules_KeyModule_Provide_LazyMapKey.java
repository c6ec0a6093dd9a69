/*
 * String form of the RewardsIntroViewModel class key for the key-set map. The typed field keeps
 * the class referenced.
 */
package com.dranoza.dranoza.ui.rewards.intro;

public final class RewardsIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.rewards.intro.RewardsIntroViewModel";

  static RewardsIntroViewModel keepFieldType;
}
