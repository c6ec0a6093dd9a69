/*
 * Declares the one call a component implements to fill a TermsDialog's injected fields.
 */
package com.dranoza.dranoza.ui.account;

public interface TermsDialog_GeneratedInjector {
  void injectTermsDialog(TermsDialog termsDialog);
}
