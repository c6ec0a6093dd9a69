/*
 * Declares the single call through which Hilt injects dependencies into
 * ChangeCarOrCancelTripFragment.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip;

public interface ChangeCarOrCancelTripFragment_GeneratedInjector {
  void injectChangeCarOrCancelTripFragment(ChangeCarOrCancelTripFragment changeCarOrCancelTripFragment);
}
