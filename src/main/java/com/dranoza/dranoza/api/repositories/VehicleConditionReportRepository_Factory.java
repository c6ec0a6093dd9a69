/*
 * Supplies VehicleConditionReportRepository objects. The factory holds providers for the REST
 * adapter helper, resource helper and logging helper, and get resolves the three in that order and
 * passes them to newInstance, which constructs the repository. Each get returns a new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class VehicleConditionReportRepository_Factory implements Provider<VehicleConditionReportRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private VehicleConditionReportRepository_Factory(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public VehicleConditionReportRepository get() {
    // The providers are queried only here, so dependencies are requested when a repository is
    // needed, not when create builds the factory.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), loggingHelperProvider.get());
  }

  public static VehicleConditionReportRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new VehicleConditionReportRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, loggingHelperProvider);
  }

  /**
   * Static and free of provider handling, so code that already has the three helpers can pass them
   * straight in.
   */
  public static VehicleConditionReportRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, LoggingHelper loggingHelper) {
    return new VehicleConditionReportRepository(restAdapterHelper, resourceHelper, loggingHelper);
  }
}
