/*
 * Builds EstimateForCancelRepository objects from providers for the REST adapter helper, resource
 * helper, time helper and session manager, held in final fields. create is the only way to make
 * the factory, and get resolves one value from each provider before calling newInstance.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class EstimateForCancelRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Providers are stored rather than values, so nothing is created while the graph is being wired.
   */
  private EstimateForCancelRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static EstimateForCancelRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new EstimateForCancelRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider, sessionManagerProvider);
  }

  /**
   * Builds the repository from four given objects in the constructor's order; the providers play
   * no part here.
   */
  public static EstimateForCancelRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper, SessionManager sessionManager) {
    return new EstimateForCancelRepository(restAdapterHelper, resourceHelper, timeHelper, sessionManager);
  }

  @Override
  public EstimateForCancelRepository get() {
    // Every call produces a fresh repository, though repeated gets may still share helpers if
    // their providers return the same instance.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get());
  }
}
