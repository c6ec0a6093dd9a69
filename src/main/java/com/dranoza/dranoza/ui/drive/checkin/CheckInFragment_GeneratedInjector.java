/*
 * Declares the single hook through which a CheckInFragment's fields get injected.
 */
package com.dranoza.dranoza.ui.drive.checkin;

public interface CheckInFragment_GeneratedInjector {
  void injectCheckInFragment(CheckInFragment checkInFragment);
}
