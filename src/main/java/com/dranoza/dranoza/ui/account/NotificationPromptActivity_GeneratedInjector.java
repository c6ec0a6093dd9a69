/*
 * Component entry point that fills a NotificationPromptActivity's injected fields.
 */
package com.dranoza.dranoza.ui.account;

public interface NotificationPromptActivity_GeneratedInjector {
  void injectNotificationPromptActivity(NotificationPromptActivity notificationPromptActivity);
}
