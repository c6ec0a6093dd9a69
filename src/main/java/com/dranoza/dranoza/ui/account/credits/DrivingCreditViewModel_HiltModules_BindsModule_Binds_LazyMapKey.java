package com.dranoza.dranoza.ui.account.credits;

/**
 * Holds the lazy map key for {@link DrivingCreditViewModel}.
 */
public final class DrivingCreditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings({"UnusedVariable", "unused", "WeakerAccess"})
  static DrivingCreditViewModel keepFieldType;

  /**
   * Must equal DrivingCreditViewModel's fully qualified name, or the keyed lookup won't match.
   */
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.credits.DrivingCreditViewModel";
}
