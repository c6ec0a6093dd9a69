/*
 * Builds CantFindCarRepository objects from four providers: the REST adapter, resources, time and
 * the session manager. This is the same set and order that the AxleTokenRepository factory uses.
 * create captures the providers, and get resolves them on each call and forwards them to
 * newInstance, which runs the constructor. Every get therefore returns a new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class CantFindCarRepository_Factory implements Provider<CantFindCarRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Private, so create is the entry point. The providers are stored unresolved.
   */
  private CantFindCarRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Argument order must match the constructor: RestAdapterHelper, ResourceHelper, TimeHelper,
   * SessionManager. The arguments are evaluated left to right.
   */
  @Override
  public CantFindCarRepository get() {
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get());
  }

  public static CantFindCarRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CantFindCarRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider, sessionManagerProvider);
  }

  /**
   * Direct construction when all four instances are already at hand; get delegates here as well.
   */
  public static CantFindCarRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper, SessionManager sessionManager) {
    return new CantFindCarRepository(restAdapterHelper, resourceHelper, timeHelper, sessionManager);
  }
}
