/*
 * Holds the fully qualified name used as the lazy string key for the BindsModule entry, tied to
 * the real class by the field's type.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip;

public final class ChangeCarOrCancelTripViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ChangeCarOrCancelTripViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripViewModel";
}
