/*
 * Holds the class-name string used for KeyModule's lazy key-set entry, and a field referencing
 * GlobalHelpCenterViewModel.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter;

public final class GlobalHelpCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter.GlobalHelpCenterViewModel";

  static GlobalHelpCenterViewModel keepFieldType;
}
