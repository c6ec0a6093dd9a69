/*
 * Supplies RewardRepository instances to Dagger by holding one Provider per constructor
 * dependency. On each get(), it asks every provider for a value and passes the six results to the
 * constructor. create() is the static entry point that wraps the providers. newInstance() builds a
 * repository directly from already-resolved objects, so both paths share one constructor call and
 * one argument order.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardRepository_Factory implements Factory<RewardRepository> {
  // Providers are stored rather than their values, so each dependency is resolved only when get()
  // runs, not when the factory is built.
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public RewardRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public RewardRepository get() {
    // Providers are queried in constructor parameter order. Whether each call yields a new or a
    // shared object depends on how that provider was bound.
    return newInstance(restAdapterHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get(), accountRepositoryProvider.get(), persistenceHelperProvider.get(), resourceHelperProvider.get());
  }

  public static RewardRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // Performs no checks on the providers, so a null one only fails later when get() calls it.
    return new RewardRepository_Factory(restAdapterHelperProvider, timeHelperProvider, sessionManagerProvider, accountRepositoryProvider, persistenceHelperProvider, resourceHelperProvider);
  }

  public static RewardRepository newInstance(RestAdapterHelper restAdapterHelper,
      TimeHelper timeHelper, SessionManager sessionManager, AccountRepository accountRepository,
      PersistenceHelper persistenceHelper, ResourceHelper resourceHelper) {
    // Bypasses the providers, letting callers that already hold all six objects build a repository
    // without a factory instance.
    return new RewardRepository(restAdapterHelper, timeHelper, sessionManager, accountRepository, persistenceHelper, resourceHelper);
  }
}
