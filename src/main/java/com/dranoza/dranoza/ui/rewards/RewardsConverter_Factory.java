/*
 * Builds RewardsConverter objects for the Dagger graph from six dependency providers. create only
 * stores the providers. Each later call to get resolves all six of them and passes the values to
 * newInstance, which calls the RewardsConverter constructor directly. Callers that already hold
 * the six objects can call newInstance themselves and skip the providers.
 */
package com.dranoza.dranoza.ui.rewards;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

/**
 * Implements Provider, so this factory can itself be handed to another factory that needs a
 * RewardsConverter, such as RewardsViewModel_Factory.
 */
public final class RewardsConverter_Factory implements Provider<RewardsConverter> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create. It keeps the providers without
   * calling them, so nothing is built until get runs.
   */
  private RewardsConverter_Factory(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RewardsConverter get() {
    // Every call resolves all six providers again and returns a new RewardsConverter. Whether the
    // helpers inside it are shared between calls depends on how each provider scopes its value.
    return newInstance(formatHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), featureSwitchProvider.get(), rewardsHelperProvider.get(), accountRepositoryProvider.get());
  }

  public static RewardsConverter_Factory create(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RewardsConverter_Factory(formatHelperProvider, resourceHelperProvider, timeHelperProvider, featureSwitchProvider, rewardsHelperProvider, accountRepositoryProvider);
  }

  /**
   * This static path bypasses the providers. Its parameter order must match the RewardsConverter
   * constructor exactly.
   */
  public static RewardsConverter newInstance(FormatHelper formatHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper, FeatureSwitch featureSwitch,
      RewardsHelper rewardsHelper, AccountRepository accountRepository) {
    return new RewardsConverter(formatHelper, resourceHelper, timeHelper, featureSwitch, rewardsHelper, accountRepository);
  }
}
