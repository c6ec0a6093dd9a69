/*
 * Declares the single call through which Hilt injects dependencies into
 * CancelTripOrKeepTripFragment.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip;

public interface CancelTripOrKeepTripFragment_GeneratedInjector {
  void injectCancelTripOrKeepTripFragment(CancelTripOrKeepTripFragment cancelTripOrKeepTripFragment);
}
