/*
 * Supplies AxleHelper to Dagger from a FeatureSwitch. create() captures the FeatureSwitch
 * provider, and each get() resolves it and passes the result to newInstance. Each get() therefore
 * constructs a new AxleHelper; this factory keeps no instance.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AxleHelper_Factory implements Provider<AxleHelper> {
  private final Provider<FeatureSwitch> featureSwitchProvider;

  private AxleHelper_Factory(Provider<FeatureSwitch> featureSwitchProvider) {
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public AxleHelper get() {
    return newInstance(featureSwitchProvider.get());
  }

  public static AxleHelper_Factory create(Provider<FeatureSwitch> featureSwitchProvider) {
    return new AxleHelper_Factory(featureSwitchProvider);
  }

  public static AxleHelper newInstance(FeatureSwitch featureSwitch) {
    return new AxleHelper(featureSwitch);
  }
}
