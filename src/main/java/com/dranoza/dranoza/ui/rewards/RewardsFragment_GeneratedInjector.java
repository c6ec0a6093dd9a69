/*
 * Declares the one method that injects dependencies into a RewardsFragment.
 */
package com.dranoza.dranoza.ui.rewards;

public interface RewardsFragment_GeneratedInjector {
  void injectRewardsFragment(RewardsFragment rewardsFragment);
}
