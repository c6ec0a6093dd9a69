/*
 * Holds the class-name string used as BindsModule's lazy map key, and a field keeping
 * GlobalHelpCenterViewModel referenced.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter;

public final class GlobalHelpCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter.GlobalHelpCenterViewModel";

  static GlobalHelpCenterViewModel keepFieldType;
}
