/*
 * Builds DeviceAuthenticationRepository objects from three stored providers. get resolves the REST
 * adapter helper, time helper and logging helper in that order and passes them to newInstance,
 * which runs the repository constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class DeviceAuthenticationRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  /**
   * Private, so instances come only from create; the three providers are kept as passed and not
   * checked, so a null one surfaces as a NullPointerException on the first get.
   */
  private DeviceAuthenticationRepository_Factory(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<LoggingHelper> loggingHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  public static DeviceAuthenticationRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<LoggingHelper> loggingHelperProvider) {
    return new DeviceAuthenticationRepository_Factory(restAdapterHelperProvider, timeHelperProvider, loggingHelperProvider);
  }

  public static DeviceAuthenticationRepository newInstance(RestAdapterHelper restAdapterHelper,
      TimeHelper timeHelper, LoggingHelper loggingHelper) {
    return new DeviceAuthenticationRepository(restAdapterHelper, timeHelper, loggingHelper);
  }

  @Override
  public DeviceAuthenticationRepository get() {
    // Returns a new repository on each call.
    return newInstance(restAdapterHelperProvider.get(), timeHelperProvider.get(), loggingHelperProvider.get());
  }
}
