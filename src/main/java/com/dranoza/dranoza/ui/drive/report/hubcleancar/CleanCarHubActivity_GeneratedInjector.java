/*
 * Declares the one method a component uses to fill a CleanCarHubActivity's injected fields.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

public interface CleanCarHubActivity_GeneratedInjector {
  void injectCleanCarHubActivity(CleanCarHubActivity cleanCarHubActivity);
}
