package com.dranoza.dranoza.ui.onboarding;

public final class RulesOfRoadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of RulesOfRoadViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.onboarding.RulesOfRoadViewModel";

  static RulesOfRoadViewModel keepFieldType;
}
