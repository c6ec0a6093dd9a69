/*
 * Dagger Provider that builds a new ReservationCheckStatusHelper on each get(), handing it the
 * TimeHelper that the wrapped provider returns at that moment.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class ReservationCheckStatusHelper_Factory implements Provider<ReservationCheckStatusHelper> {
  private final Provider<TimeHelper> timeHelperProvider;

  private ReservationCheckStatusHelper_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public ReservationCheckStatusHelper get() {
    // TimeHelper is looked up on every call, so any reuse of one clock instance depends on the
    // upstream provider, not on this factory.
    return newInstance(timeHelperProvider.get());
  }

  public static ReservationCheckStatusHelper_Factory create(
      Provider<TimeHelper> timeHelperProvider) {
    return new ReservationCheckStatusHelper_Factory(timeHelperProvider);
  }

  public static ReservationCheckStatusHelper newInstance(TimeHelper timeHelper) {
    return new ReservationCheckStatusHelper(timeHelper);
  }
}
