/*
 * Hilt component method that fills the injected fields of a RewardsIntroFragment.
 */
package com.dranoza.dranoza.ui.rewards.intro;

public interface RewardsIntroFragment_GeneratedInjector {
  void injectRewardsIntroFragment(RewardsIntroFragment rewardsIntroFragment);
}
