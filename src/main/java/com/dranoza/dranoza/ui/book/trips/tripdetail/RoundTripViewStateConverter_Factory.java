/*
 * Supplies RoundTripViewStateConverter objects from format, resource, time and feature-switch
 * providers. create stores the providers, and get resolves all four and passes them to
 * newInstance. newInstance is the only method here that calls the converter's constructor. The
 * factory holds no state beyond the provider references.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class RoundTripViewStateConverter_Factory implements Provider<RoundTripViewStateConverter> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * The constructor is private, so construction goes through create; the providers are stored
   * untouched until get runs.
   */
  private RoundTripViewStateConverter_Factory(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public RoundTripViewStateConverter get() {
    // Resolves all four providers on every call, so each call yields a new converter.
    return newInstance(formatHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get(), featureSwitchProvider.get());
  }

  public static RoundTripViewStateConverter_Factory create(
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FeatureSwitch> featureSwitchProvider) {
    return new RoundTripViewStateConverter_Factory(formatHelperProvider, resourceHelperProvider, timeHelperProvider, featureSwitchProvider);
  }

  /**
   * Constructs the converter directly from resolved values, with no provider lookups.
   */
  public static RoundTripViewStateConverter newInstance(FormatHelper formatHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper, FeatureSwitch featureSwitch) {
    return new RoundTripViewStateConverter(formatHelper, resourceHelper, timeHelper, featureSwitch);
  }
}
