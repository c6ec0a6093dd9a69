/*
 * Declares the hook through which a component injects a DriveRetryFragment.
 */
package com.dranoza.dranoza.ui.drive;

public interface DriveRetryFragment_GeneratedInjector {
  void injectDriveRetryFragment(DriveRetryFragment driveRetryFragment);
}
