/*
 * Creates TrackingAttributesHelper objects for injection from a TimeHelper and a FormatHelper,
 * each fetched from the provider stored by create.
 */
package com.dranoza.dranoza.tracking;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class TrackingAttributesHelper_Factory implements Provider<TrackingAttributesHelper> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private TrackingAttributesHelper_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
  }

  @Override
  public TrackingAttributesHelper get() {
    // Resolves the TimeHelper before the FormatHelper and then constructs a new helper, so every
    // get yields a distinct TrackingAttributesHelper.
    return newInstance(timeHelperProvider.get(), formatHelperProvider.get());
  }

  public static TrackingAttributesHelper_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider) {
    return new TrackingAttributesHelper_Factory(timeHelperProvider, formatHelperProvider);
  }

  public static TrackingAttributesHelper newInstance(TimeHelper timeHelper,
      FormatHelper formatHelper) {
    // Positional call with the TimeHelper first and the FormatHelper second, matching the
    // constructor's parameter order.
    return new TrackingAttributesHelper(timeHelper, formatHelper);
  }
}
