/*
 * Holds the string key naming WalletViewModel for KeyModule's key-set entry.
 */
package com.dranoza.dranoza.ui.account.wallet;

public final class WalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WalletViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dranoza.dranoza.ui.account.wallet.WalletViewModel";
}
