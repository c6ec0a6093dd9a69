/*
 * Builds WalletViewModel instances from nine providers. They cover the view model tools, three
 * repositories, formatting and time helpers, a billing data use case, a feature switch and an
 * overdue balance helper. create wraps the providers, and get resolves every one on each call and
 * forwards the results to newInstance. newInstance calls the constructor directly with values
 * already in hand. Nothing is resolved when the factory is built.
 */
package com.dranoza.dranoza.ui.account.wallet;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository;
import com.dranoza.dranoza.api.repositories.UpdateBillingDataUseCase;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.OverdueBalanceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class WalletViewModel_Factory implements Provider<WalletViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DrivingCreditRepository> drivingCreditRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<UpdateBillingDataUseCase> updateBillingDataUseCaseProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<OverdueBalanceHelper> overdueBalanceHelperProvider;

  /**
   * Private, so instances come only from create. The nine providers are stored in the order the
   * constructor and newInstance expect.
   */
  private WalletViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<UpdateBillingDataUseCase> updateBillingDataUseCaseProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<OverdueBalanceHelper> overdueBalanceHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.drivingCreditRepositoryProvider = drivingCreditRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.updateBillingDataUseCaseProvider = updateBillingDataUseCaseProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.overdueBalanceHelperProvider = overdueBalanceHelperProvider;
  }

  /**
   * Resolves all nine providers, in parameter order, before constructing. If any provider throws,
   * no view model is made and the exception propagates to the caller.
   */
  @Override
  public WalletViewModel get() {
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), drivingCreditRepositoryProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), driverRepositoryProvider.get(), updateBillingDataUseCaseProvider.get(), featureSwitchProvider.get(), overdueBalanceHelperProvider.get());
  }

  /**
   * Static entry point for the factory. It performs no null checks, so a null provider only fails
   * once get runs and calls it.
   */
  public static WalletViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<UpdateBillingDataUseCase> updateBillingDataUseCaseProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<OverdueBalanceHelper> overdueBalanceHelperProvider) {
    return new WalletViewModel_Factory(toolsProvider, accountRepositoryProvider, drivingCreditRepositoryProvider, formatHelperProvider, timeHelperProvider, driverRepositoryProvider, updateBillingDataUseCaseProvider, featureSwitchProvider, overdueBalanceHelperProvider);
  }

  /**
   * Positional arguments must line up with the WalletViewModel constructor. All nine types are
   * distinct, so a misordering fails to compile. A later parameter of a repeated type could be
   * swapped without any error.
   */
  public static WalletViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, DrivingCreditRepository drivingCreditRepository,
      FormatHelper formatHelper, TimeHelper timeHelper, DriverRepository driverRepository,
      UpdateBillingDataUseCase updateBillingDataUseCase, FeatureSwitch featureSwitch,
      OverdueBalanceHelper overdueBalanceHelper) {
    return new WalletViewModel(tools, accountRepository, drivingCreditRepository, formatHelper, timeHelper, driverRepository, updateBillingDataUseCase, featureSwitch, overdueBalanceHelper);
  }
}
