/*
 * Produces VehicleAvailabilityRepository objects for the dependency graph. The five providers
 * passed to create are stored unchanged. Each get call asks them in turn for the REST adapter
 * helper, time helper, session manager, resource helper and AccountRepository, then passes the
 * values to newInstance, which calls the repository constructor. One repository depends on another
 * here, since an AccountRepository is injected as an ordinary dependency.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class VehicleAvailabilityRepository_Factory implements Provider<VehicleAvailabilityRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Another repository from this package, reached through a provider like the helpers, so it is
   * requested only when get runs, not when the factory is created.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private VehicleAvailabilityRepository_Factory(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public VehicleAvailabilityRepository get() {
    // Nothing is resolved when the factory is created; all five lookups wait until this call and
    // run in the order the constructor expects.
    return newInstance(restAdapterHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get(), resourceHelperProvider.get(), accountRepositoryProvider.get());
  }

  public static VehicleAvailabilityRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new VehicleAvailabilityRepository_Factory(restAdapterHelperProvider, timeHelperProvider, sessionManagerProvider, resourceHelperProvider, accountRepositoryProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the repository directly.
   */
  public static VehicleAvailabilityRepository newInstance(RestAdapterHelper restAdapterHelper,
      TimeHelper timeHelper, SessionManager sessionManager, ResourceHelper resourceHelper,
      AccountRepository accountRepository) {
    return new VehicleAvailabilityRepository(restAdapterHelper, timeHelper, sessionManager, resourceHelper, accountRepository);
  }
}
