/*
 * Declares the one call a component implements to fill a NotificationSettingsFragment's injected
 * fields.
 */
package com.dranoza.dranoza.ui.account;

public interface NotificationSettingsFragment_GeneratedInjector {
  void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment);
}
