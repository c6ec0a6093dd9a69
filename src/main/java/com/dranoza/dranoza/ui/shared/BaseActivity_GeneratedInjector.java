/*
 * Declares the hook that a component implements to fill a BaseActivity's injected fields.
 */
package com.dranoza.dranoza.ui.shared;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
