/*
 * Callback a component implements to fill a LoginFlowFragment's dependency fields.
 */
package com.dranoza.dranoza.ui.account;

public interface LoginFlowFragment_GeneratedInjector {
  void injectLoginFlowFragment(LoginFlowFragment loginFlowFragment);
}
