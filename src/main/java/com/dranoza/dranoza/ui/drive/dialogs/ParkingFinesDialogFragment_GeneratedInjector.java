/*
 * Declares the entry point the Hilt component uses to inject ParkingFinesDialogFragment.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

public interface ParkingFinesDialogFragment_GeneratedInjector {
  void injectParkingFinesDialogFragment(ParkingFinesDialogFragment parkingFinesDialogFragment);
}
