/*
 * Builds DriverDelayStatusRepository objects from providers for the REST adapter helper, resource
 * helper, time helper and session manager. The factory does not change after create, because its
 * four final fields are set once. Each get resolves them and delegates to newInstance, which runs
 * the repository constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class DriverDelayStatusRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Fields are assigned in parameter order and none are validated here, so a null provider fails
   * only when get dereferences it.
   */
  private DriverDelayStatusRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static DriverDelayStatusRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DriverDelayStatusRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider, sessionManagerProvider);
  }

  /**
   * Same argument order as the repository constructor; the distinct types catch any swap at
   * compile time.
   */
  public static DriverDelayStatusRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper, SessionManager sessionManager) {
    return new DriverDelayStatusRepository(restAdapterHelper, resourceHelper, timeHelper, sessionManager);
  }

  @Override
  public DriverDelayStatusRepository get() {
    // The providers are asked again on each call, so each call returns a separate repository
    // object.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get());
  }
}
