/*
 * Builds PaymentSelectionViewModel instances from seven dependency providers. create stores the
 * providers. Each get call asks every provider for a value and passes all seven, in constructor
 * order, to newInstance, which calls the constructor. The factory keeps no instance, so whether
 * repeated get calls share dependencies depends on the providers passed to create.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection;

import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.OverdueBalanceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentSelectionViewModel_Factory implements Provider<PaymentSelectionViewModel> {
  // Providers are held rather than their values, so each dependency is resolved only when get
  // runs.
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<GPayHelper> gPayHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<OverdueBalanceHelper> overdueBalanceHelperProvider;

  // Private, so instances come only through create.
  private PaymentSelectionViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider, Provider<GPayHelper> gPayHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<OverdueBalanceHelper> overdueBalanceHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.gPayHelperProvider = gPayHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.overdueBalanceHelperProvider = overdueBalanceHelperProvider;
  }

  @Override
  public PaymentSelectionViewModel get() {
    // Arguments are fetched left to right and must match the constructor's parameter order; every
    // call returns a new view model.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), gPayHelperProvider.get(), timeHelperProvider.get(), featureSwitchProvider.get(), overdueBalanceHelperProvider.get());
  }

  // Static entry point that wraps the given providers without checking them, so a null provider
  // only fails later, inside get.
  public static PaymentSelectionViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider, Provider<GPayHelper> gPayHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<OverdueBalanceHelper> overdueBalanceHelperProvider) {
    return new PaymentSelectionViewModel_Factory(toolsProvider, accountRepositoryProvider, driverRepositoryProvider, gPayHelperProvider, timeHelperProvider, featureSwitchProvider, overdueBalanceHelperProvider);
  }

  // Direct construction path that skips the providers, for use when the seven dependencies are
  // already at hand.
  public static PaymentSelectionViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, DriverRepository driverRepository,
      GPayHelper gPayHelper, TimeHelper timeHelper, FeatureSwitch featureSwitch,
      OverdueBalanceHelper overdueBalanceHelper) {
    return new PaymentSelectionViewModel(tools, accountRepository, driverRepository, gPayHelper, timeHelper, featureSwitch, overdueBalanceHelper);
  }
}
