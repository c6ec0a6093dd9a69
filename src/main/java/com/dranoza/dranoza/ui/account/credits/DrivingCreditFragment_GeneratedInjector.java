/*
 * Declares the hook through which the component fills a DrivingCreditFragment's fields.
 */
package com.dranoza.dranoza.ui.account.credits;

public interface DrivingCreditFragment_GeneratedInjector {
  void injectDrivingCreditFragment(DrivingCreditFragment drivingCreditFragment);
}
