/*
 * String form of the RewardsIntroViewModel class key for the binds map. The typed field keeps the
 * class referenced.
 */
package com.dranoza.dranoza.ui.rewards.intro;

public final class RewardsIntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.rewards.intro.RewardsIntroViewModel";

  static RewardsIntroViewModel keepFieldType;
}
