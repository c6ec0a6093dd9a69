/*
 * Declares the single method a Dagger component implements to fill a DeveloperSettingsActivity's
 * injected fields.
 */
package com.dranoza.dranoza.ui.dev;

public interface DeveloperSettingsActivity_GeneratedInjector {
  void injectDeveloperSettingsActivity(DeveloperSettingsActivity developerSettingsActivity);
}
