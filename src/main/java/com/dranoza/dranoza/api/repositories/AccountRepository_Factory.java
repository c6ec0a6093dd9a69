/*
 * Builds AccountRepository objects from seven providers, one per constructor parameter: a
 * DriverRepository, two notifiers, and persistence, resource, logout and rewards dependencies.
 * create captures the providers without resolving them. get resolves all seven and forwards them
 * to newInstance, which is a plain constructor call. No result is cached, so every get returns a
 * distinct repository; whether the seven dependencies are shared between repositories depends on
 * what their providers return.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier;
import com.dranoza.dranoza.api.notifiers.DriverNotifier;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;

import dagger.internal.Provider;

public final class AccountRepository_Factory implements Provider<AccountRepository> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<DriverNotifier> driverNotifierProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  /**
   * Private: create is the only way to obtain a factory. Storing the providers here defers every
   * dependency lookup until get.
   */
  private AccountRepository_Factory(Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<DriverNotifier> driverNotifierProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<RewardsHelper> rewardsHelperProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.accountSwitchedNotifierProvider = accountSwitchedNotifierProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.driverNotifierProvider = driverNotifierProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
  }

  /**
   * Resolves the providers left to right, DriverRepository first, so if that provider throws, no
   * other dependency is requested. The seven values are passed in the exact parameter order of
   * AccountRepository's constructor. The two notifier types are distinct, so swapping them would
   * fail to compile rather than miswire.
   */
  @Override
  public AccountRepository get() {
    return newInstance(driverRepositoryProvider.get(), accountSwitchedNotifierProvider.get(), persistenceHelperProvider.get(), driverNotifierProvider.get(), resourceHelperProvider.get(), logoutNotifierProvider.get(), rewardsHelperProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<DriverNotifier> driverNotifierProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<RewardsHelper> rewardsHelperProvider) {
    return new AccountRepository_Factory(driverRepositoryProvider, accountSwitchedNotifierProvider, persistenceHelperProvider, driverNotifierProvider, resourceHelperProvider, logoutNotifierProvider, rewardsHelperProvider);
  }

  /**
   * Direct construction path from already resolved values. get uses it, and it can also be called
   * without any providers.
   */
  public static AccountRepository newInstance(DriverRepository driverRepository,
      AccountSwitchedNotifier accountSwitchedNotifier, PersistenceHelper persistenceHelper,
      DriverNotifier driverNotifier, ResourceHelper resourceHelper,
      LogoutNotifier logoutNotifier, RewardsHelper rewardsHelper) {
    return new AccountRepository(driverRepository, accountSwitchedNotifier, persistenceHelper, driverNotifier, resourceHelper, logoutNotifier, rewardsHelper);
  }
}
