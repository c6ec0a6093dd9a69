/*
 * Builds a new FeatureFlagsViewStateConverter on each get call from a FeatureSwitch and a
 * ResourceHelper, taken from the two providers that create stores. newInstance holds the
 * constructor call itself, so it can also be used directly with ready values.
 */
package com.dranoza.dranoza.ui.dev.featureflags;

import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class FeatureFlagsViewStateConverter_Factory implements Provider<FeatureFlagsViewStateConverter> {
  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private FeatureFlagsViewStateConverter_Factory(Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.featureSwitchProvider = featureSwitchProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Nothing is cached here: two calls give two converters unless something above this factory
   * keeps the result.
   */
  @Override
  public FeatureFlagsViewStateConverter get() {
    return newInstance(featureSwitchProvider.get(), resourceHelperProvider.get());
  }

  public static FeatureFlagsViewStateConverter_Factory create(
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new FeatureFlagsViewStateConverter_Factory(featureSwitchProvider, resourceHelperProvider);
  }

  /**
   * Passes the arguments to the constructor in the same order, with the feature switch first.
   */
  public static FeatureFlagsViewStateConverter newInstance(FeatureSwitch featureSwitch,
      ResourceHelper resourceHelper) {
    return new FeatureFlagsViewStateConverter(featureSwitch, resourceHelper);
  }
}
