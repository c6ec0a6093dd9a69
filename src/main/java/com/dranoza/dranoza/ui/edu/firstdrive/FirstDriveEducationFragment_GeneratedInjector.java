/*
 * Hook a Hilt component calls to fill a FirstDriveEducationFragment's injected fields.
 */
package com.dranoza.dranoza.ui.edu.firstdrive;

public interface FirstDriveEducationFragment_GeneratedInjector {
  void injectFirstDriveEducationFragment(FirstDriveEducationFragment firstDriveEducationFragment);
}
