/*
 * Holds the string key naming AddCreditDialogViewModel for KeyModule's key-set entry.
 */
package com.dranoza.dranoza.ui.account.wallet;

public final class AddCreditDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddCreditDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.wallet.AddCreditDialogViewModel";
}
