/*
 * Declares the injection entry point that fills an UpdatePhoneFragment's dependencies.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

public interface UpdatePhoneFragment_GeneratedInjector {
  void injectUpdatePhoneFragment(UpdatePhoneFragment updatePhoneFragment);
}
