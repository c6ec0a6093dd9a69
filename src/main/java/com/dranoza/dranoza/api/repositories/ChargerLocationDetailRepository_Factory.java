/*
 * Builds ChargerLocationDetailRepository objects from four providers: the REST adapter, time,
 * resources and logging. create stores them, and get resolves them on every call and passes the
 * results to newInstance, which calls the constructor. Each get therefore yields a new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class ChargerLocationDetailRepository_Factory implements Provider<ChargerLocationDetailRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  /**
   * This parameter order puts TimeHelper before ResourceHelper, unlike the CantFindCarRepository
   * and AxleTokenRepository factories. The fields, get and newInstance all follow this order.
   */
  private ChargerLocationDetailRepository_Factory(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  /**
   * The providers are called left to right in the order above, and none of the results are kept
   * after the call.
   */
  @Override
  public ChargerLocationDetailRepository get() {
    return newInstance(restAdapterHelperProvider.get(), timeHelperProvider.get(), resourceHelperProvider.get(), loggingHelperProvider.get());
  }

  public static ChargerLocationDetailRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new ChargerLocationDetailRepository_Factory(restAdapterHelperProvider, timeHelperProvider, resourceHelperProvider, loggingHelperProvider);
  }

  /**
   * Accepts already resolved values in the same order as the constructor.
   */
  public static ChargerLocationDetailRepository newInstance(RestAdapterHelper restAdapterHelper,
      TimeHelper timeHelper, ResourceHelper resourceHelper, LoggingHelper loggingHelper) {
    return new ChargerLocationDetailRepository(restAdapterHelper, timeHelper, resourceHelper, loggingHelper);
  }
}
