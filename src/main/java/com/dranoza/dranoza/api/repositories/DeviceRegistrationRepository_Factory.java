/*
 * Builds DeviceRegistrationRepository objects from four providers covering REST access, time,
 * resources and logging. create wraps the providers in a factory, get resolves one value from
 * each, and newInstance forwards them to the repository constructor in the same order.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class DeviceRegistrationRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  /**
   * The constructor, create and the fields follow the same sequence, and the four distinct types
   * turn any mismatch into a compile error.
   */
  private DeviceRegistrationRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  public static DeviceRegistrationRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new DeviceRegistrationRepository_Factory(restAdapterHelperProvider, timeHelperProvider, resourceHelperProvider, loggingHelperProvider);
  }

  /**
   * Usable without any providers when the four dependencies already exist.
   */
  public static DeviceRegistrationRepository newInstance(RestAdapterHelper restAdapterHelper,
      TimeHelper timeHelper, ResourceHelper resourceHelper, LoggingHelper loggingHelper) {
    return new DeviceRegistrationRepository(restAdapterHelper, timeHelper, resourceHelper, loggingHelper);
  }

  @Override
  public DeviceRegistrationRepository get() {
    // The providers are consulted on every call, so no repository instance is cached here.
    return newInstance(restAdapterHelperProvider.get(), timeHelperProvider.get(), resourceHelperProvider.get(), loggingHelperProvider.get());
  }
}
