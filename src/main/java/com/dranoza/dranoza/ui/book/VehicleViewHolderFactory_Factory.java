/*
 * Creates VehicleViewHolderFactory objects from seven providers supplied through create. get
 * resolves each provider once, in field order, and hands the values to newInstance, which calls
 * the VehicleViewHolderFactory constructor. The providers are the factory's only state.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.RateHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VehicleViewHolderFactory_Factory implements Provider<VehicleViewHolderFactory> {
  // Each provider field is final and is read only by get.
  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<RateHelper> rateHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  // Private, so instances come only from create. The providers are stored without being called or
  // checked, so a null provider fails with a NullPointerException only when get reaches it.
  private VehicleViewHolderFactory_Factory(Provider<ImageHelper> imageHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<RateHelper> rateHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider) {
    this.imageHelperProvider = imageHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.rateHelperProvider = rateHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
  }

  // Every call builds a new VehicleViewHolderFactory. If a provider throws, the providers later in
  // the argument list are not asked and nothing is built.
  @Override
  public VehicleViewHolderFactory get() {
    return newInstance(imageHelperProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), featureSwitchProvider.get(), rateHelperProvider.get(), resourceHelperProvider.get(), reverseGeocodeRepositoryProvider.get());
  }

  // The only public way to build this factory; it forwards the seven providers unchanged and in
  // the same order.
  public static VehicleViewHolderFactory_Factory create(
      Provider<ImageHelper> imageHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RateHelper> rateHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider) {
    return new VehicleViewHolderFactory_Factory(imageHelperProvider, formatHelperProvider, timeHelperProvider, featureSwitchProvider, rateHelperProvider, resourceHelperProvider, reverseGeocodeRepositoryProvider);
  }

  // Takes already-resolved dependencies in exact constructor order, from imageHelper through
  // reverseGeocodeRepository, and forwards them without checks, so null arguments reach the
  // constructor unchanged.
  public static VehicleViewHolderFactory newInstance(ImageHelper imageHelper,
      FormatHelper formatHelper, TimeHelper timeHelper, FeatureSwitch featureSwitch,
      RateHelper rateHelper, ResourceHelper resourceHelper,
      ReverseGeocodeRepository reverseGeocodeRepository) {
    return new VehicleViewHolderFactory(imageHelper, formatHelper, timeHelper, featureSwitch, rateHelper, resourceHelper, reverseGeocodeRepository);
  }
}
