/*
 * Hook that a Hilt component implements to fill an AccountFragment's injected fields.
 */
package com.dranoza.dranoza.ui.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
