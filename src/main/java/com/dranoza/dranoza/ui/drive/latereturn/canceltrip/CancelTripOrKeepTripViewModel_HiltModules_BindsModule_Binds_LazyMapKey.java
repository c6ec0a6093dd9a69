/*
 * Holds the ViewModel's fully qualified name as the string form of the lazy class key for the
 * BindsModule entry.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip;

public final class CancelTripOrKeepTripViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CancelTripOrKeepTripViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.canceltrip.CancelTripOrKeepTripViewModel";
}
