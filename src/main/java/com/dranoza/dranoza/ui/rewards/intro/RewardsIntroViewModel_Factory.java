/*
 * Dagger factory that builds a RewardsIntroViewModel from its single BaseViewModelTools
 * dependency.
 */
package com.dranoza.dranoza.ui.rewards.intro;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class RewardsIntroViewModel_Factory implements Provider<RewardsIntroViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private RewardsIntroViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public RewardsIntroViewModel get() {
    // Resolves the tools provider on every call and returns a new view model. Nothing is cached
    // here.
    return newInstance(toolsProvider.get());
  }

  public static RewardsIntroViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider) {
    return new RewardsIntroViewModel_Factory(toolsProvider);
  }

  public static RewardsIntroViewModel newInstance(BaseViewModelTools tools) {
    return new RewardsIntroViewModel(tools);
  }
}
