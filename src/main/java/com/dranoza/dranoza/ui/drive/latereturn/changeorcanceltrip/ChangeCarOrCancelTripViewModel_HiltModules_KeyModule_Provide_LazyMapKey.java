/*
 * Carries the lazy string key for the KeyModule entry. It must stay identical to the BindsModule
 * key string for the same ViewModel.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip;

public final class ChangeCarOrCancelTripViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangeCarOrCancelTripViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip.ChangeCarOrCancelTripViewModel";
}
