/*
 * Declares the hook through which Hilt injects a RulesOfRoadFragment's fields.
 */
package com.dranoza.dranoza.ui.onboarding;

public interface RulesOfRoadFragment_GeneratedInjector {
  void injectRulesOfRoadFragment(RulesOfRoadFragment rulesOfRoadFragment);
}
