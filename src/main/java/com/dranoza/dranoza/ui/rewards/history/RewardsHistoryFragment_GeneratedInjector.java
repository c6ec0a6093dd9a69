/*
 * Declares the one method that injects dependencies into a RewardsHistoryFragment.
 */
package com.dranoza.dranoza.ui.rewards.history;

public interface RewardsHistoryFragment_GeneratedInjector {
  void injectRewardsHistoryFragment(RewardsHistoryFragment rewardsHistoryFragment);
}
