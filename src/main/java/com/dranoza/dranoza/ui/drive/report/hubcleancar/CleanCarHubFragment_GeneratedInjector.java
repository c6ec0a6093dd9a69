/*
 * Declares the one method through which a Dagger component injects the fields of a
 * CleanCarHubFragment.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

public interface CleanCarHubFragment_GeneratedInjector {
  void injectCleanCarHubFragment(CleanCarHubFragment cleanCarHubFragment);
}
