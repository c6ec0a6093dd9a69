package com.dranoza.dranoza.ui.account.credits;

/**
 * Holds the lazy map key for {@link RedeemPromoViewModel}.
 */
public final class RedeemPromoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings({"UnusedVariable", "unused", "WeakerAccess"})
  static RedeemPromoViewModel keepFieldType;

  /**
   * Same name as the binds key, so both maps index this view model identically.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.credits.RedeemPromoViewModel";
}
