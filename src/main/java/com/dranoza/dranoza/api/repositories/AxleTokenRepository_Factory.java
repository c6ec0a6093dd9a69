/*
 * Builds AxleTokenRepository objects from four providers: the REST adapter, resources, time and
 * the session manager. create captures the providers. get resolves them in that order on every
 * call and forwards them to newInstance, which calls the constructor. Nothing is cached, so each
 * get produces a distinct repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class AxleTokenRepository_Factory implements Provider<AxleTokenRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Only stores the providers; no dependency is looked up until get is called.
   */
  private AxleTokenRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * If one provider throws, the providers later in the argument list are not called and no
   * repository is built.
   */
  @Override
  public AxleTokenRepository get() {
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get());
  }

  public static AxleTokenRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AxleTokenRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider, sessionManagerProvider);
  }

  /**
   * Construction from values that are already resolved, in parameter order matching the
   * constructor.
   */
  public static AxleTokenRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper, SessionManager sessionManager) {
    return new AxleTokenRepository(restAdapterHelper, resourceHelper, timeHelper, sessionManager);
  }
}
