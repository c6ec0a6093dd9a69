/*
 * Creates HelpViewModel instances from nine providers: view model tools, a driver repository, a
 * web redirect helper, a feature switch, a time helper, a reservation helper, a network helper, a
 * help center repository and an account repository. create wraps them in a factory through the
 * private constructor. get resolves all nine and hands them to newInstance, which is the only code
 * that calls the HelpViewModel constructor. The factory holds only these final references and
 * caches no view model.
 */
package com.dranoza.dranoza.ui.helpcenter;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.helpers.NetworkHelper;
import com.dranoza.dranoza.helpers.ReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class HelpViewModel_Factory implements Provider<HelpViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ReservationHelper> reservationHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * The parameters are stored one-to-one, and their order must match create and newInstance,
   * because every call site passes arguments by position.
   */
  private HelpViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.reservationHelperProvider = reservationHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public HelpViewModel get() {
    // All nine providers are resolved on every call, left to right in constructor order, before
    // the constructor runs. A provider that throws stops the sequence, and no view model is
    // created. Each call returns a new HelpViewModel, so any reuse has to come from whoever holds
    // the result.
    return newInstance(toolsProvider.get(), driverRepositoryProvider.get(), webRedirectHelperProvider.get(), featureSwitchProvider.get(), timeHelperProvider.get(), reservationHelperProvider.get(), networkHelperProvider.get(), helpCenterRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Static entry point that wires the providers into a factory without resolving any of them, so
   * no dependency is created until get is called.
   */
  public static HelpViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new HelpViewModel_Factory(toolsProvider, driverRepositoryProvider, webRedirectHelperProvider, featureSwitchProvider, timeHelperProvider, reservationHelperProvider, networkHelperProvider, helpCenterRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Accepts dependencies that are already built, with argument order mirroring the constructor.
   */
  public static HelpViewModel newInstance(BaseViewModelTools tools,
      DriverRepository driverRepository, WebRedirectHelper webRedirectHelper,
      FeatureSwitch featureSwitch, TimeHelper timeHelper, ReservationHelper reservationHelper,
      NetworkHelper networkHelper, HelpCenterRepository helpCenterRepository,
      AccountRepository accountRepository) {
    return new HelpViewModel(tools, driverRepository, webRedirectHelper, featureSwitch, timeHelper, reservationHelper, networkHelper, helpCenterRepository, accountRepository);
  }
}
