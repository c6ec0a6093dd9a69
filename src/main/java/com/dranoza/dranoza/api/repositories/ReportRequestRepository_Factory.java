package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WorkManagerHelper;

import dagger.internal.Provider;

/**
 * Builds a new ReportRequestRepository on every get(); no instance is kept.
 */
@SuppressWarnings("unchecked")
public final class ReportRequestRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider resourceHelperProvider;
  private final Provider workManagerHelperProvider;
  private final Provider loggingHelperProvider;

  private ReportRequestRepository_Factory(
      Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider workManagerHelperProvider, Provider loggingHelperProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
      this.workManagerHelperProvider = workManagerHelperProvider;
      this.loggingHelperProvider = loggingHelperProvider;
  }

  /**
   * Order is REST adapter, resource, work manager, logging, and it must stay in step with
   * newInstance. Provider is raw, so a swap compiles and later fails with ClassCastException at
   * get().
   */
  public static ReportRequestRepository_Factory create(
       Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider workManagerHelperProvider, Provider loggingHelperProvider) {
    return new ReportRequestRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, workManagerHelperProvider, loggingHelperProvider);
  }

  public static ReportRequestRepository newInstance(RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper, WorkManagerHelper workManagerHelper, LoggingHelper loggingHelper) {
    return new ReportRequestRepository(restAdapterHelper, resourceHelper, workManagerHelper, loggingHelper);
  }

  @Override
  public ReportRequestRepository get() {
    // All four providers are called on every get(), so each build takes whatever those providers
    // return at that moment.
    ReportRequestRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get(), (WorkManagerHelper)workManagerHelperProvider.get(), (LoggingHelper)loggingHelperProvider.get());
    return instance;
  }
}
