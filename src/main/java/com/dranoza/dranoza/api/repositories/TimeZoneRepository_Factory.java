/*
 * Supplies TimeZoneRepository objects to Dagger. create stores the two dependency providers, and
 * every get call pulls a RestAdapterHelper and a TimeHelper from them and passes both to
 * newInstance, which calls the constructor. Nothing is cached here, so each get yields a new
 * repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class TimeZoneRepository_Factory implements Provider<TimeZoneRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * The constructor is private, so outside code obtains a factory only through the static create
   * method.
   */
  private TimeZoneRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public TimeZoneRepository get() {
    return newInstance(restAdapterHelperProvider.get(), timeHelperProvider.get());
  }

  public static TimeZoneRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new TimeZoneRepository_Factory(restAdapterHelperProvider, timeHelperProvider);
  }

  public static TimeZoneRepository newInstance(RestAdapterHelper restAdapterHelper,
      TimeHelper timeHelper) {
    return new TimeZoneRepository(restAdapterHelper, timeHelper);
  }
}
