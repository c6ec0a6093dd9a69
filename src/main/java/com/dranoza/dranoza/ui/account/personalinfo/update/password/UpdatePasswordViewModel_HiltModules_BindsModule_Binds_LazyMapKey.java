/*
 * Keeps the view model's class name as a string, so the map key can be named without loading the
 * class.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password;

public final class UpdatePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.personalinfo.update.password.UpdatePasswordViewModel";

  static UpdatePasswordViewModel keepFieldType;
}
