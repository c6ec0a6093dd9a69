/*
 * Supplies VehicleBannersCarouselHelper objects to Dagger. The create method stores the time,
 * format and resource providers. Each get call fetches one value from each provider and passes
 * them through newInstance to the constructor.
 */
package com.dranoza.dranoza.helpers.banners;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class VehicleBannersCarouselHelper_Factory implements Provider<VehicleBannersCarouselHelper> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private VehicleBannersCarouselHelper_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public VehicleBannersCarouselHelper get() {
    // All three providers are called on every get, in argument order, and a new helper is built
    // each time; if any provider throws, none is built.
    return newInstance(timeHelperProvider.get(), formatHelperProvider.get(), resourceHelperProvider.get());
  }

  public static VehicleBannersCarouselHelper_Factory create(
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new VehicleBannersCarouselHelper_Factory(timeHelperProvider, formatHelperProvider, resourceHelperProvider);
  }

  /**
   * Builds directly from resolved values, bypassing the providers.
   */
  public static VehicleBannersCarouselHelper newInstance(TimeHelper timeHelper,
      FormatHelper formatHelper, ResourceHelper resourceHelper) {
    return new VehicleBannersCarouselHelper(timeHelper, formatHelper, resourceHelper);
  }
}
