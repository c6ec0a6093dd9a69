/*
 * Hilt component method that fills the injected fields of a RewardDetailsFragment.
 */
package com.dranoza.dranoza.ui.rewards.history.details;

public interface RewardDetailsFragment_GeneratedInjector {
  void injectRewardDetailsFragment(RewardDetailsFragment rewardDetailsFragment);
}
