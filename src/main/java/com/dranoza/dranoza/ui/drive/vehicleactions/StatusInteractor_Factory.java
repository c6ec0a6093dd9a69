/*
 * Supplies StatusInteractor objects. create() stores a BleRide provider and a LogHelper provider,
 * and each get() resolves both and passes them to newInstance(), which calls the constructor.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.helpers.LogHelper;

import dagger.internal.Provider;

public final class StatusInteractor_Factory implements Provider<StatusInteractor> {
  private final Provider<BleRide> bleRideProvider;

  private final Provider<LogHelper> logHelperProvider;

  private StatusInteractor_Factory(Provider<BleRide> bleRideProvider,
      Provider<LogHelper> logHelperProvider) {
    this.bleRideProvider = bleRideProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public StatusInteractor get() {
    // The bleRide provider is read before the logHelper provider. A new StatusInteractor is
    // returned each time, including when this factory is feeding the End or Lock interactors.
    return newInstance(bleRideProvider.get(), logHelperProvider.get());
  }

  public static StatusInteractor_Factory create(Provider<BleRide> bleRideProvider,
      Provider<LogHelper> logHelperProvider) {
    return new StatusInteractor_Factory(bleRideProvider, logHelperProvider);
  }

  public static StatusInteractor newInstance(BleRide bleRide, LogHelper logHelper) {
    return new StatusInteractor(bleRide, logHelper);
  }
}
