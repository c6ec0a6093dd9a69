/*
 * Supplies BluetoothAdaptorFactory objects to Dagger, each get() making a new one since the class
 * takes no arguments.
 */
package com.dranoza.dranoza.ble.helpers;

import dagger.internal.Provider;

public final class BluetoothAdaptorFactory_Factory implements Provider<BluetoothAdaptorFactory> {
  @Override
  public BluetoothAdaptorFactory get() {
    return newInstance();
  }

  public static BluetoothAdaptorFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BluetoothAdaptorFactory newInstance() {
    return new BluetoothAdaptorFactory();
  }

  /**
   * Loaded only on the first create(), so the single shared factory is built lazily and once.
   */
  public static final class InstanceHolder {
    static final BluetoothAdaptorFactory_Factory INSTANCE = new BluetoothAdaptorFactory_Factory();

    private InstanceHolder() {
    }
  }
}
