/*
 * Builds VehicleBannersRepository objects. create stores providers for the time helper, session
 * manager, REST adapter helper, AccountRepository and resource helper. get resolves them in
 * exactly that order and forwards them to newInstance, which calls the constructor. The order
 * follows this repository's constructor, with the time helper first and the resource helper last.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class VehicleBannersRepository_Factory implements Provider<VehicleBannersRepository> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private VehicleBannersRepository_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public VehicleBannersRepository get() {
    // All five argument types differ, so swapping two arguments would fail to compile rather than
    // pass a dependency into the wrong slot. The order still has to follow newInstance.
    return newInstance(timeHelperProvider.get(), sessionManagerProvider.get(), restAdapterHelperProvider.get(), accountRepositoryProvider.get(), resourceHelperProvider.get());
  }

  public static VehicleBannersRepository_Factory create(
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new VehicleBannersRepository_Factory(timeHelperProvider, sessionManagerProvider, restAdapterHelperProvider, accountRepositoryProvider, resourceHelperProvider);
  }

  /**
   * Returns a fresh repository each time. This method does no caching or scoping, so any sharing
   * of banner repositories must be arranged outside it.
   */
  public static VehicleBannersRepository newInstance(TimeHelper timeHelper,
      SessionManager sessionManager, RestAdapterHelper restAdapterHelper,
      AccountRepository accountRepository, ResourceHelper resourceHelper) {
    return new VehicleBannersRepository(timeHelper, sessionManager, restAdapterHelper, accountRepository, resourceHelper);
  }
}
