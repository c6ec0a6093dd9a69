/*
 * Declares the one call a component implements to fill a NotificationPromptFragment's injected
 * fields.
 */
package com.dranoza.dranoza.ui.account;

public interface NotificationPromptFragment_GeneratedInjector {
  void injectNotificationPromptFragment(NotificationPromptFragment notificationPromptFragment);
}
