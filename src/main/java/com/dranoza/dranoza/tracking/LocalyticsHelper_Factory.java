/*
 * Creates a LocalyticsHelper for injection around a FeatureSwitch taken from the provider given to
 * create.
 */
package com.dranoza.dranoza.tracking;

import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class LocalyticsHelper_Factory implements Provider<LocalyticsHelper> {
  private final Provider<FeatureSwitch> featureSwitchProvider;

  private LocalyticsHelper_Factory(Provider<FeatureSwitch> featureSwitchProvider) {
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public LocalyticsHelper get() {
    // The FeatureSwitch is fetched again on every call, and the returned helper is always a new
    // object.
    return newInstance(featureSwitchProvider.get());
  }

  public static LocalyticsHelper_Factory create(Provider<FeatureSwitch> featureSwitchProvider) {
    return new LocalyticsHelper_Factory(featureSwitchProvider);
  }

  public static LocalyticsHelper newInstance(FeatureSwitch featureSwitch) {
    return new LocalyticsHelper(featureSwitch);
  }
}
