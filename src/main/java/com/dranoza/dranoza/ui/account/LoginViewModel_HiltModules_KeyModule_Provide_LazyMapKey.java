/*
 * Holds LoginViewModel's class name as a plain string, matching the LazyClassKey on the key-set
 * provider.
 */
package com.dranoza.dranoza.ui.account;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static com.dranoza.dranoza.ui.account.LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.LoginViewModel";
}
