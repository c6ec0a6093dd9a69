package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

/**
 * Builds a new ReportRatingMetaDataRepository on every get(). This class stores providers only,
 * never a built repository.
 */
@SuppressWarnings("unchecked")
public final class ReportRatingMetaDataRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider resourceHelperProvider;
  private final Provider timeHelperProvider;
  private final Provider sessionManagerProvider;

  private ReportRatingMetaDataRepository_Factory(
      Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider timeHelperProvider, Provider sessionManagerProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
      this.timeHelperProvider = timeHelperProvider;
      this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Order is REST adapter, resource, time, session. The compiler cannot check it because Provider
   * is used raw, so a wrong order or a null provider fails only at get().
   */
  public static ReportRatingMetaDataRepository_Factory create(
       Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider timeHelperProvider, Provider sessionManagerProvider) {
    return new ReportRatingMetaDataRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider, sessionManagerProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the repository without a
   * factory instance.
   */
  public static ReportRatingMetaDataRepository newInstance(RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper, TimeHelper timeHelper, SessionManager sessionManager) {
    return new ReportRatingMetaDataRepository(restAdapterHelper, resourceHelper, timeHelper, sessionManager);
  }

  @Override
  public ReportRatingMetaDataRepository get() {
    ReportRatingMetaDataRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get(), (TimeHelper)timeHelperProvider.get(), (SessionManager)sessionManagerProvider.get());
    return instance;
  }
}
