/*
 * Supplies UserRatingRepository objects. create keeps providers for the REST adapter helper,
 * resource helper, time helper and session manager, and get resolves them in that order and passes
 * the results to newInstance, which constructs the repository. No instance is held between calls,
 * so two get calls produce two repositories.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class UserRatingRepository_Factory implements Provider<UserRatingRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * The SessionManager is looked up again on each get rather than captured once, so the repository
   * receives whatever the provider yields at that moment.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private UserRatingRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public UserRatingRepository get() {
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get());
  }

  public static UserRatingRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new UserRatingRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider, sessionManagerProvider);
  }

  /**
   * The parameter order mirrors the UserRatingRepository constructor; keep the two in step when
   * dependencies are added or reordered.
   */
  public static UserRatingRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper, SessionManager sessionManager) {
    return new UserRatingRepository(restAdapterHelper, resourceHelper, timeHelper, sessionManager);
  }
}
