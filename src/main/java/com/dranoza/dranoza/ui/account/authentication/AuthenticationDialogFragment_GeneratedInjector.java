/*
 * Declares the method through which AuthenticationDialogFragment receives its injected fields.
 */
package com.dranoza.dranoza.ui.account.authentication;

public interface AuthenticationDialogFragment_GeneratedInjector {
  void injectAuthenticationDialogFragment(AuthenticationDialogFragment authenticationDialogFragment);
}
