package com.dranoza.dranoza.ui.account;

public final class PushSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay equal to the fully qualified name of PushSettingsViewModel.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.PushSettingsViewModel";

  static PushSettingsViewModel keepFieldType;
}
