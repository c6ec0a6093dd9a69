/*
 * Holds the class name used as the lazy map key for the KeyModule entry.
 */
package com.dranoza.dranoza.ui.account;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.AccountViewModel";

  static AccountViewModel keepFieldType;
}
