/*
 * Keeps the class name that serves as BindsModule's lazy map key, plus a field typed as the
 * ViewModel.
 */
package com.dranoza.dranoza.ui.account.dialogs;

public final class AccountSwitchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountSwitchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.dialogs.AccountSwitchViewModel";
}
