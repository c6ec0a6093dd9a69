/*
 * Builds CompletedChallengeViewModel objects from two providers, the shared view model tools and a
 * RewardsConverter. create stores both providers. get resolves them and passes them through
 * newInstance to the constructor.
 */
package com.dranoza.dranoza.ui.rewards.challenge;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.rewards.RewardsConverter;

import dagger.internal.Provider;

public final class CompletedChallengeViewModel_Factory implements Provider<CompletedChallengeViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<RewardsConverter> rewardsConverterProvider;

  private CompletedChallengeViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<RewardsConverter> rewardsConverterProvider) {
    this.toolsProvider = toolsProvider;
    this.rewardsConverterProvider = rewardsConverterProvider;
  }

  @Override
  public CompletedChallengeViewModel get() {
    // Every call resolves both providers again and returns a new view model. Tools comes first,
    // then the converter.
    return newInstance(toolsProvider.get(), rewardsConverterProvider.get());
  }

  public static CompletedChallengeViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<RewardsConverter> rewardsConverterProvider) {
    return new CompletedChallengeViewModel_Factory(toolsProvider, rewardsConverterProvider);
  }

  /**
   * This static path takes ready-made dependencies and must follow the constructor's order: tools
   * first, then the converter.
   */
  public static CompletedChallengeViewModel newInstance(BaseViewModelTools tools,
      RewardsConverter rewardsConverter) {
    return new CompletedChallengeViewModel(tools, rewardsConverter);
  }
}
