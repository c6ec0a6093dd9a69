/*
 * Builds EnjoyYourTripViewModel instances from three providers: the shared view model tools, a
 * FeatureSwitch and an AccountRepository. create stores the providers, get resolves them on each
 * call, and newInstance passes them to the constructor in that order.
 */
package com.dranoza.dranoza.ui.drive.checkinhub;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class EnjoyYourTripViewModel_Factory implements Provider<EnjoyYourTripViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private EnjoyYourTripViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public EnjoyYourTripViewModel get() {
    // Returns a fresh view model on every call. The providers are asked again each time rather
    // than cached.
    return newInstance(toolsProvider.get(), featureSwitchProvider.get(), accountRepositoryProvider.get());
  }

  public static EnjoyYourTripViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new EnjoyYourTripViewModel_Factory(toolsProvider, featureSwitchProvider, accountRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all three dependencies. The argument
   * order must match the EnjoyYourTripViewModel constructor.
   */
  public static EnjoyYourTripViewModel newInstance(BaseViewModelTools tools,
      FeatureSwitch featureSwitch, AccountRepository accountRepository) {
    return new EnjoyYourTripViewModel(tools, featureSwitch, accountRepository);
  }
}
