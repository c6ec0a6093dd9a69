/*
 * Holds LoginViewModel's class name as a plain string, matching the LazyClassKey on the ViewModel
 * map binding.
 */
package com.dranoza.dranoza.ui.account;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static com.dranoza.dranoza.ui.account.LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.LoginViewModel";
}
