package com.dranoza.dranoza.ui.account.credits;

/**
 * Holds the lazy map key for {@link RedeemPromoViewModel}.
 */
public final class RedeemPromoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings({"UnusedVariable", "unused", "WeakerAccess"})
  static RedeemPromoViewModel keepFieldType;

  /**
   * Must equal RedeemPromoViewModel's fully qualified name, or the keyed lookup won't match.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.credits.RedeemPromoViewModel";
}
