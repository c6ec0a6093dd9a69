/*
 * Declares the single method a Dagger component implements to fill an ApiSettingsFragment's
 * injected fields.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views;

public interface ApiSettingsFragment_GeneratedInjector {
  void injectApiSettingsFragment(ApiSettingsFragment apiSettingsFragment);
}
