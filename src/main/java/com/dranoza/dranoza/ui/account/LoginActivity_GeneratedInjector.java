/*
 * Callback a component implements to fill a LoginActivity's dependency fields.
 */
package com.dranoza.dranoza.ui.account;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
