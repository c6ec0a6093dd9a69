/*
 * Declares the single injection entry point that supplies a ThankYouWaitingFragment's
 * dependencies.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting;

public interface ThankYouWaitingFragment_GeneratedInjector {
  void injectThankYouWaitingFragment(ThankYouWaitingFragment thankYouWaitingFragment);
}
