/*
 * Declares the one method that injects a CheckInHubFragment's fields.
 */
package com.dranoza.dranoza.ui.drive.checkinhub;

public interface CheckInHubFragment_GeneratedInjector {
  void injectCheckInHubFragment(CheckInHubFragment checkInHubFragment);
}
