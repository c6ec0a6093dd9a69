/*
 * Dagger Provider that creates a ReservationHelper on every get(), passing it a TimeHelper and an
 * AppNavigationHelper from its two wrapped providers. create() only captures the providers, and
 * newInstance() builds the helper from dependencies the caller already has.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class ReservationHelper_Factory implements Provider<ReservationHelper> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private ReservationHelper_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<AppNavigationHelper> appNavigationHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.appNavigationHelperProvider = appNavigationHelperProvider;
  }

  @Override
  public ReservationHelper get() {
    // TimeHelper comes first, matching the ReservationHelper constructor; both providers are
    // queried again on each call.
    return newInstance(timeHelperProvider.get(), appNavigationHelperProvider.get());
  }

  public static ReservationHelper_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<AppNavigationHelper> appNavigationHelperProvider) {
    return new ReservationHelper_Factory(timeHelperProvider, appNavigationHelperProvider);
  }

  public static ReservationHelper newInstance(TimeHelper timeHelper,
      AppNavigationHelper appNavigationHelper) {
    return new ReservationHelper(timeHelper, appNavigationHelper);
  }
}
