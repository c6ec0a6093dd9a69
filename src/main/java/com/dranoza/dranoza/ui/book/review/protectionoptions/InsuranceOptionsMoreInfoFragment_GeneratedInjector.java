/*
 * The contract through which a component injects dependencies into a given
 * InsuranceOptionsMoreInfoFragment.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

public interface InsuranceOptionsMoreInfoFragment_GeneratedInjector {
  void injectInsuranceOptionsMoreInfoFragment(
      InsuranceOptionsMoreInfoFragment insuranceOptionsMoreInfoFragment);
}
