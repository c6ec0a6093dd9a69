/*
 * Pairs the fully qualified ThankYouWaitingViewModel name, used as the BindsModule map key, with a
 * static field of that type.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting;

public final class ThankYouWaitingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ThankYouWaitingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingViewModel";
}
