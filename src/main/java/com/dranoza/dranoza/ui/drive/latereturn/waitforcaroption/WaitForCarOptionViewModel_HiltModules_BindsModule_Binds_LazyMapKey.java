/*
 * Pairs the fully qualified WaitForCarOptionViewModel name, used as the BindsModule map key, with
 * a static field of that type.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption;

public final class WaitForCarOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WaitForCarOptionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionViewModel";
}
