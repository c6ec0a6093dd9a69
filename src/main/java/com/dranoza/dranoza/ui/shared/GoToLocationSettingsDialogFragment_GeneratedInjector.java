/*
 * Declares the component hook that injects fields into a GoToLocationSettingsDialogFragment.
 */
package com.dranoza.dranoza.ui.shared;

public interface GoToLocationSettingsDialogFragment_GeneratedInjector {
  void injectGoToLocationSettingsDialogFragment(
      GoToLocationSettingsDialogFragment goToLocationSettingsDialogFragment);
}
