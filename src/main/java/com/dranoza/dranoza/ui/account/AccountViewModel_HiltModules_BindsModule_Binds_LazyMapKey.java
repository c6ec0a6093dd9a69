/*
 * Holds the class name used as the lazy map key for the BindsModule binding.
 */
package com.dranoza.dranoza.ui.account;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.AccountViewModel";

  static AccountViewModel keepFieldType;
}
