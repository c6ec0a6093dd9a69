/*
 * Component entry point that fills a PushSettingsActivity's injected fields.
 */
package com.dranoza.dranoza.ui.account;

public interface PushSettingsActivity_GeneratedInjector {
  void injectPushSettingsActivity(PushSettingsActivity pushSettingsActivity);
}
