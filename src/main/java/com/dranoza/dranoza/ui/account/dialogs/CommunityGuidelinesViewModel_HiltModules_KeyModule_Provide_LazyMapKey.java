package com.dranoza.dranoza.ui.account.dialogs;

public final class CommunityGuidelinesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of CommunityGuidelinesViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.dialogs.CommunityGuidelinesViewModel";

  static CommunityGuidelinesViewModel keepFieldType;
}
