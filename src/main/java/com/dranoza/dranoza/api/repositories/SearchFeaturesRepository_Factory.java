package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

/**
 * Builds a new SearchFeaturesRepository on every get(); no instance is kept.
 */
@SuppressWarnings("unchecked")
public final class SearchFeaturesRepository_Factory implements Provider {
  private final Provider timeHelperProvider;
  private final Provider sessionManagerProvider;
  private final Provider restAdapterHelperProvider;
  private final Provider resourceHelperProvider;

  private SearchFeaturesRepository_Factory(
      Provider timeHelperProvider, Provider sessionManagerProvider, Provider restAdapterHelperProvider, Provider resourceHelperProvider) {
      this.timeHelperProvider = timeHelperProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Time and session come before the REST adapter here, unlike the other factories in this
   * package. create, the fields and newInstance must keep this order. A swapped or null provider
   * compiles and only fails at get().
   */
  public static SearchFeaturesRepository_Factory create(
       Provider timeHelperProvider, Provider sessionManagerProvider, Provider restAdapterHelperProvider, Provider resourceHelperProvider) {
    return new SearchFeaturesRepository_Factory(timeHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider);
  }

  public static SearchFeaturesRepository newInstance(TimeHelper timeHelper, SessionManager sessionManager, RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper) {
    return new SearchFeaturesRepository(timeHelper, sessionManager, restAdapterHelper, resourceHelper);
  }

  @Override
  public SearchFeaturesRepository get() {
    SearchFeaturesRepository instance = newInstance((TimeHelper)timeHelperProvider.get(), (SessionManager)sessionManagerProvider.get(), (RestAdapterHelper)restAdapterHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get());
    return instance;
  }
}
