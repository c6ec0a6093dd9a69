/*
 * Builds ConnectInteractor objects from two stored providers. create() keeps a BleRide provider
 * and a BleHelper provider, and each get() reads one value from each and passes them to
 * newInstance(), which calls the constructor.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.ble.helpers.BleHelper;

import dagger.internal.Provider;

public final class ConnectInteractor_Factory implements Provider<ConnectInteractor> {
  private final Provider<BleRide> bleRideProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private ConnectInteractor_Factory(Provider<BleRide> bleRideProvider,
      Provider<BleHelper> bleHelperProvider) {
    this.bleRideProvider = bleRideProvider;
    this.bleHelperProvider = bleHelperProvider;
  }

  @Override
  public ConnectInteractor get() {
    // Both providers are read here, not when the factory is built, so every call returns a new
    // ConnectInteractor made from whatever values the providers hand back at that moment.
    return newInstance(bleRideProvider.get(), bleHelperProvider.get());
  }

  public static ConnectInteractor_Factory create(Provider<BleRide> bleRideProvider,
      Provider<BleHelper> bleHelperProvider) {
    return new ConnectInteractor_Factory(bleRideProvider, bleHelperProvider);
  }

  public static ConnectInteractor newInstance(BleRide bleRide, BleHelper bleHelper) {
    return new ConnectInteractor(bleRide, bleHelper);
  }
}
