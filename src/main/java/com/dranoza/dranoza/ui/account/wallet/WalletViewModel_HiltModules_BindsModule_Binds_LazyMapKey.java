/*
 * Holds the string key naming WalletViewModel for BindsModule's map entry.
 */
package com.dranoza.dranoza.ui.account.wallet;

public final class WalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WalletViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.wallet.WalletViewModel";
}
