/*
 * Builds a BleFramework around one BleDriver: create wraps a BleDriver provider, and each get call
 * asks it for a driver and passes that to newInstance, which calls the BleFramework constructor.
 */
package com.dranoza.dranoza.ble2;

import dagger.internal.Provider;

public final class BleFramework_Factory implements Provider<BleFramework> {
  private final Provider<BleDriver> bleDriverProvider;

  private BleFramework_Factory(Provider<BleDriver> bleDriverProvider) {
    this.bleDriverProvider = bleDriverProvider;
  }

  public static BleFramework_Factory create(Provider<BleDriver> bleDriverProvider) {
    return new BleFramework_Factory(bleDriverProvider);
  }

  public static BleFramework newInstance(BleDriver bleDriver) {
    return new BleFramework(bleDriver);
  }

  @Override
  public BleFramework get() {
    return newInstance(bleDriverProvider.get());
  }
}
