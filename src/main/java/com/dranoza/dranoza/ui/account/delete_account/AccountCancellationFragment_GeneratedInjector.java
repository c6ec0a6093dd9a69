/*
 * One void method taking an AccountCancellationFragment, which a Dagger component can implement to
 * inject that fragment.
 */
package com.dranoza.dranoza.ui.account.delete_account;

public interface AccountCancellationFragment_GeneratedInjector {
  void injectAccountCancellationFragment(AccountCancellationFragment accountCancellationFragment);
}
