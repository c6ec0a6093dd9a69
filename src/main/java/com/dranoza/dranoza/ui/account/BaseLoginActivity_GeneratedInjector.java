/*
 * Hook that a Hilt component implements to fill a BaseLoginActivity's injected fields.
 */
package com.dranoza.dranoza.ui.account;

public interface BaseLoginActivity_GeneratedInjector {
  void injectBaseLoginActivity(BaseLoginActivity baseLoginActivity);
}
