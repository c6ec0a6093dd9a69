/*
 * Holds the string key naming AddCreditDialogViewModel for BindsModule's map entry.
 */
package com.dranoza.dranoza.ui.account.wallet;

public final class AddCreditDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddCreditDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.wallet.AddCreditDialogViewModel";
}
