/*
 * Supplies VehicleTypesAndModelsRepository objects. create stores providers for the time helper,
 * resource helper, REST adapter helper, logging helper and LogoutNotifier. get resolves all five
 * in that order and gives them to newInstance, which calls the repository constructor. Besides the
 * usual helpers, the built repository receives a LogoutNotifier, which is the only dependency here
 * taken from the top-level package.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class VehicleTypesAndModelsRepository_Factory implements Provider<VehicleTypesAndModelsRepository> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  /**
   * Like the other providers, this one is asked for a value only inside get, never when the
   * factory is built.
   */
  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private VehicleTypesAndModelsRepository_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
  }

  @Override
  public VehicleTypesAndModelsRepository get() {
    // If any provider throws, no repository is built and the exception propagates out of get.
    return newInstance(timeHelperProvider.get(), resourceHelperProvider.get(), restAdapterHelperProvider.get(), loggingHelperProvider.get(), logoutNotifierProvider.get());
  }

  public static VehicleTypesAndModelsRepository_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider) {
    return new VehicleTypesAndModelsRepository_Factory(timeHelperProvider, resourceHelperProvider, restAdapterHelperProvider, loggingHelperProvider, logoutNotifierProvider);
  }

  /**
   * The parameter order here fixes the order get must use. All five types differ, so a mismatch
   * fails to compile rather than misrouting a dependency.
   */
  public static VehicleTypesAndModelsRepository newInstance(TimeHelper timeHelper,
      ResourceHelper resourceHelper, RestAdapterHelper restAdapterHelper,
      LoggingHelper loggingHelper, LogoutNotifier logoutNotifier) {
    return new VehicleTypesAndModelsRepository(timeHelper, resourceHelper, restAdapterHelper, loggingHelper, logoutNotifier);
  }
}
