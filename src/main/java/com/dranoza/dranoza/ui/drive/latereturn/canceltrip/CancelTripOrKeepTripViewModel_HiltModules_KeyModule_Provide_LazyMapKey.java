/*
 * Carries the string class key for the KeyModule entry. It equals the BindsModule key string, so
 * both registrations name the same class.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip;

public final class CancelTripOrKeepTripViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CancelTripOrKeepTripViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.canceltrip.CancelTripOrKeepTripViewModel";
}
