/*
 * Builds RewardsViewModel objects from ten dependency providers, following the same
 * store-then-resolve pattern as RewardsConverter_Factory. create captures the providers and builds
 * nothing. get resolves each provider in constructor order and forwards the values to newInstance,
 * which calls the RewardsViewModel constructor. One of the ten is a RewardsConverter provider, so
 * a single get call can also trigger a RewardsConverter build through its own factory.
 * RewardsViewModel_HiltModules registers RewardsViewModel in the ViewModel maps, and the instance
 * for that entry is built from these dependencies.
 */
package com.dranoza.dranoza.ui.rewards;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

/**
 * The instance holds only providers, so it can be created early and reused for many get calls.
 */
public final class RewardsViewModel_Factory implements Provider<RewardsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * This can be a RewardsConverter_Factory or any other Provider of RewardsConverter. Its scope
   * decides whether view models share one converter.
   */
  private final Provider<RewardsConverter> rewardsConverterProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  /**
   * The constructor is private so that create is the only way in. Parameter order here, in create
   * and in newInstance must stay aligned, because all three pass the same ten values positionally.
   */
  private RewardsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<RewardsConverter> rewardsConverterProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RewardsHelper> rewardsHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.rewardsConverterProvider = rewardsConverterProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
  }

  @Override
  public RewardsViewModel get() {
    // Ten get calls run in the order shown, then the constructor runs. If any provider throws, no
    // RewardsViewModel is created and the exception reaches the caller.
    return newInstance(toolsProvider.get(), rewardsRepositoryProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), persistenceHelperProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), rewardsConverterProvider.get(), featureSwitchProvider.get(), rewardsHelperProvider.get());
  }

  /**
   * Wraps the ten providers without resolving any of them.
   */
  public static RewardsViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<RewardsConverter> rewardsConverterProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RewardsHelper> rewardsHelperProvider) {
    return new RewardsViewModel_Factory(toolsProvider, rewardsRepositoryProvider, formatHelperProvider, timeHelperProvider, persistenceHelperProvider, accountRepositoryProvider, driverRepositoryProvider, rewardsConverterProvider, featureSwitchProvider, rewardsHelperProvider);
  }

  /**
   * This static path takes ready-made dependencies, for example in tests. The order must match the
   * RewardsViewModel constructor: tools, rewards repository, format helper, time helper,
   * persistence helper, account repository, driver repository, converter, feature switch, rewards
   * helper.
   */
  public static RewardsViewModel newInstance(BaseViewModelTools tools,
      RewardsRepository rewardsRepository, FormatHelper formatHelper, TimeHelper timeHelper,
      PersistenceHelper persistenceHelper, AccountRepository accountRepository,
      DriverRepository driverRepository, RewardsConverter rewardsConverter,
      FeatureSwitch featureSwitch, RewardsHelper rewardsHelper) {
    return new RewardsViewModel(tools, rewardsRepository, formatHelper, timeHelper, persistenceHelper, accountRepository, driverRepository, rewardsConverter, featureSwitch, rewardsHelper);
  }
}
