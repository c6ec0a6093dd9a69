/*
 * Builds CheckInViewModel instances by holding one Provider per constructor dependency and
 * resolving them only when asked. create wraps the five providers, get resolves every one of them
 * and passes the results to newInstance, and newInstance calls the constructor. Callers that
 * already hold the resolved objects can skip the providers and call newInstance directly.
 */
package com.dranoza.dranoza.ui.drive.checkin;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.helpers.CheckInFactory;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class CheckInViewModel_Factory implements Provider<CheckInViewModel> {
  /**
   * Supplies the shared view model tools. Like the other four provider fields, it is assigned once
   * in the constructor and never reassigned.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<CheckInFactory> checkInFactoryProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private CheckInViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<CheckInFactory> checkInFactoryProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.checkInFactoryProvider = checkInFactoryProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public CheckInViewModel get() {
    // Each call asks every provider for a value, in constructor order, and builds a new view
    // model. Two calls therefore give two distinct CheckInViewModel objects, even when the
    // providers hand back the same dependencies.
    return newInstance(toolsProvider.get(), timeHelperProvider.get(), checkInFactoryProvider.get(), reverseGeocodeRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static CheckInViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<CheckInFactory> checkInFactoryProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new CheckInViewModel_Factory(toolsProvider, timeHelperProvider, checkInFactoryProvider, reverseGeocodeRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Constructs from already resolved dependencies with no provider lookup. The argument order must
   * match the CheckInViewModel constructor: tools, time helper, check-in factory, reverse geocode
   * repository, account repository.
   */
  public static CheckInViewModel newInstance(BaseViewModelTools tools, TimeHelper timeHelper,
      CheckInFactory checkInFactory, ReverseGeocodeRepository reverseGeocodeRepository,
      AccountRepository accountRepository) {
    return new CheckInViewModel(tools, timeHelper, checkInFactory, reverseGeocodeRepository, accountRepository);
  }
}
