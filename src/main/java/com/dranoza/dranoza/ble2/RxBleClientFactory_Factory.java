/*
 * Supplies RxBleClientFactory objects to Dagger: create wraps the feature switch provider, and
 * each get call resolves it and passes the result to newInstance, which calls the
 * RxBleClientFactory constructor; no instance is kept between calls.
 */
package com.dranoza.dranoza.ble2;

import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class RxBleClientFactory_Factory implements Provider<RxBleClientFactory> {
  private final Provider<FeatureSwitch> featureSwitchProvider;

  private RxBleClientFactory_Factory(Provider<FeatureSwitch> featureSwitchProvider) {
    this.featureSwitchProvider = featureSwitchProvider;
  }

  public static RxBleClientFactory_Factory create(Provider<FeatureSwitch> featureSwitchProvider) {
    return new RxBleClientFactory_Factory(featureSwitchProvider);
  }

  public static RxBleClientFactory newInstance(FeatureSwitch featureSwitch) {
    return new RxBleClientFactory(featureSwitch);
  }

  @Override
  public RxBleClientFactory get() {
    return newInstance(featureSwitchProvider.get());
  }
}
