package com.dranoza.dranoza.ui.overdue;

public final class OverdueBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds the type that the lazy class key refers to.
  static OverdueBalanceViewModel keepFieldType = null;

  /**
   * Matches OverdueBalanceViewModel's fully qualified name, so it must change if the class moves
   * or is renamed.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.overdue.OverdueBalanceViewModel";
}
