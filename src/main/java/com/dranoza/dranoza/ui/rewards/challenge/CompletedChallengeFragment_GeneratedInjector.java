/*
 * Declares the one method that injects dependencies into a CompletedChallengeFragment.
 */
package com.dranoza.dranoza.ui.rewards.challenge;

public interface CompletedChallengeFragment_GeneratedInjector {
  void injectCompletedChallengeFragment(CompletedChallengeFragment completedChallengeFragment);
}
