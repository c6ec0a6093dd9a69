/*
 * Builds FloatingViewStateConverter objects for Dagger from six providers: format, resource, rate,
 * saved-reservation, time and feature-switch. create stores the providers. get resolves one value
 * from each provider and hands the values to newInstance. newInstance is the only method here that
 * calls the converter's constructor, passing the values in a fixed order. The factory keeps no
 * state besides the provider references, so whether two converters share a helper depends only on
 * how the passed providers are scoped.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.RateHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class FloatingViewStateConverter_Factory implements Provider<FloatingViewStateConverter> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<RateHelper> rateHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * The constructor is private, so instances come only through create; each provider is stored as
   * given and is not called until get runs.
   */
  private FloatingViewStateConverter_Factory(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<RateHelper> rateHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FeatureSwitch> featureSwitchProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.rateHelperProvider = rateHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public FloatingViewStateConverter get() {
    // Calls every provider's get in parameter order on each invocation, so each converter request
    // makes six lookups and nothing is cached here.
    return newInstance(formatHelperProvider.get(), resourceHelperProvider.get(), rateHelperProvider.get(), savedReservationHelperProvider.get(), timeHelperProvider.get(), featureSwitchProvider.get());
  }

  public static FloatingViewStateConverter_Factory create(
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<RateHelper> rateHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FeatureSwitch> featureSwitchProvider) {
    return new FloatingViewStateConverter_Factory(formatHelperProvider, resourceHelperProvider, rateHelperProvider, savedReservationHelperProvider, timeHelperProvider, featureSwitchProvider);
  }

  /**
   * Constructs the converter directly from values that are already resolved, bypassing the
   * providers, so callers that already hold the helpers can use this instead of get.
   */
  public static FloatingViewStateConverter newInstance(FormatHelper formatHelper,
      ResourceHelper resourceHelper, RateHelper rateHelper,
      SavedReservationHelper savedReservationHelper, TimeHelper timeHelper,
      FeatureSwitch featureSwitch) {
    return new FloatingViewStateConverter(formatHelper, resourceHelper, rateHelper, savedReservationHelper, timeHelper, featureSwitch);
  }
}
