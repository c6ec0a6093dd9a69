/*
 * Builds RewardsHistoryViewModel objects from five providers: tools, rewards repository, time
 * helper, format helper and feature switch. create stores the providers without resolving them.
 * get resolves each provider and passes the values through newInstance to the constructor, so each
 * call yields a new view model.
 */
package com.dranoza.dranoza.ui.rewards.history;

import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class RewardsHistoryViewModel_Factory implements Provider<RewardsHistoryViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * The private constructor keeps create as the only entry point. Its parameter order is time
   * helper before format helper, the reverse of RewardsViewModel_Factory.
   */
  private RewardsHistoryViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.toolsProvider = toolsProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public RewardsHistoryViewModel get() {
    // Each provider is resolved in constructor order. An exception from any of them stops
    // construction.
    return newInstance(toolsProvider.get(), rewardsRepositoryProvider.get(), timeHelperProvider.get(), formatHelperProvider.get(), featureSwitchProvider.get());
  }

  public static RewardsHistoryViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new RewardsHistoryViewModel_Factory(toolsProvider, rewardsRepositoryProvider, timeHelperProvider, formatHelperProvider, featureSwitchProvider);
  }

  /**
   * This static path must match the constructor order exactly: tools, repository, time helper,
   * format helper, feature switch.
   */
  public static RewardsHistoryViewModel newInstance(BaseViewModelTools tools,
      RewardsRepository rewardsRepository, TimeHelper timeHelper, FormatHelper formatHelper,
      FeatureSwitch featureSwitch) {
    return new RewardsHistoryViewModel(tools, rewardsRepository, timeHelper, formatHelper, featureSwitch);
  }
}
