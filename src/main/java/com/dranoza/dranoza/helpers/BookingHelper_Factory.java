/*
 * Supplies BookingHelper to Dagger from a TimeHelper. create() stores the TimeHelper provider, and
 * each get() resolves it and builds a fresh BookingHelper through newInstance, with nothing cached
 * here.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingHelper_Factory implements Provider<BookingHelper> {
  private final Provider<TimeHelper> timeHelperProvider;

  private BookingHelper_Factory(Provider<TimeHelper> timeHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public BookingHelper get() {
    return newInstance(timeHelperProvider.get());
  }

  public static BookingHelper_Factory create(Provider<TimeHelper> timeHelperProvider) {
    return new BookingHelper_Factory(timeHelperProvider);
  }

  public static BookingHelper newInstance(TimeHelper timeHelper) {
    return new BookingHelper(timeHelper);
  }
}
