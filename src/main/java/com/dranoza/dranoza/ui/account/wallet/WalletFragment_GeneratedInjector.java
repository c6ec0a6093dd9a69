/*
 * Declares the injection entry point that fills a WalletFragment's dependencies.
 */
package com.dranoza.dranoza.ui.account.wallet;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(WalletFragment walletFragment);
}
