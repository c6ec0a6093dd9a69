/*
 * One void method taking a PrivacyAndLegalFragment, which a Dagger component can implement to
 * inject that fragment.
 */
package com.dranoza.dranoza.ui.account.delete_account;

public interface PrivacyAndLegalFragment_GeneratedInjector {
  void injectPrivacyAndLegalFragment(PrivacyAndLegalFragment privacyAndLegalFragment);
}
