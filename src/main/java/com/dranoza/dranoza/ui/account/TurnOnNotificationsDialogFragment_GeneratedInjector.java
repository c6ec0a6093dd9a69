/*
 * Declares the one call a component implements to fill a TurnOnNotificationsDialogFragment's
 * injected fields.
 */
package com.dranoza.dranoza.ui.account;

public interface TurnOnNotificationsDialogFragment_GeneratedInjector {
  void injectTurnOnNotificationsDialogFragment(
      TurnOnNotificationsDialogFragment turnOnNotificationsDialogFragment);
}
