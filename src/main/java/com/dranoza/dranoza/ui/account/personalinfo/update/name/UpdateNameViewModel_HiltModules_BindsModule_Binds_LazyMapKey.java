/*
 * Holds the view model's class name as a string, so the map key can be named without loading the
 * class.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.name;

public final class UpdateNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.update.name.UpdateNameViewModel";

  static UpdateNameViewModel keepFieldType;
}
