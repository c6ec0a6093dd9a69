/*
 * Keeps the class name that serves as KeyModule's lazy map key, plus a field typed as the
 * ViewModel.
 */
package com.dranoza.dranoza.ui.account.dialogs;

public final class AccountSwitchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountSwitchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.dialogs.AccountSwitchViewModel";
}
