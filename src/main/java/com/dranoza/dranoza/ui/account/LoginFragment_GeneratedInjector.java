/*
 * Callback a component implements to fill a LoginFragment's dependency fields.
 */
package com.dranoza.dranoza.ui.account;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
