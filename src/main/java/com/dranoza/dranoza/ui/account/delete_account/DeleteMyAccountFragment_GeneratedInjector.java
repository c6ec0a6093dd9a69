/*
 * One void method taking a DeleteMyAccountFragment, which a Dagger component can implement to
 * inject that fragment.
 */
package com.dranoza.dranoza.ui.account.delete_account;

public interface DeleteMyAccountFragment_GeneratedInjector {
  void injectDeleteMyAccountFragment(DeleteMyAccountFragment deleteMyAccountFragment);
}
