/*
 * Builds DirtyCarRatingRepository objects from five providers: the same four as the categories
 * factory plus a WorkManagerHelper provider. create stores the providers, get resolves them in
 * declaration order, and newInstance passes them to the repository constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WorkManagerHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class DirtyCarRatingRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The fifth dependency, last in every parameter list of this class; adding or moving a
   * dependency means editing the constructor, create, newInstance and get together.
   */
  private final Provider<WorkManagerHelper> workManagerHelperProvider;

  private DirtyCarRatingRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.workManagerHelperProvider = workManagerHelperProvider;
  }

  /**
   * The only entry point for obtaining the factory, since the constructor is private.
   */
  public static DirtyCarRatingRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider) {
    return new DirtyCarRatingRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider, sessionManagerProvider, workManagerHelperProvider);
  }

  /**
   * Lets the repository be built directly from five existing objects without going through
   * providers.
   */
  public static DirtyCarRatingRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper, SessionManager sessionManager,
      WorkManagerHelper workManagerHelper) {
    return new DirtyCarRatingRepository(restAdapterHelper, resourceHelper, timeHelper, sessionManager, workManagerHelper);
  }

  @Override
  public DirtyCarRatingRepository get() {
    // A new repository is made on every call, and the work manager helper is requested last.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get(), workManagerHelperProvider.get());
  }
}
