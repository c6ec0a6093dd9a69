/*
 * Declares the hook through which a component injects a DriveFragment's fields.
 */
package com.dranoza.dranoza.ui.drive;

public interface DriveFragment_GeneratedInjector {
  void injectDriveFragment(DriveFragment driveFragment);
}
