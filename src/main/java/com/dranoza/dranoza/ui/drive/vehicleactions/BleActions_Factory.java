/*
 * Dagger factory that builds BleActions from three providers, one each for BleRide, Tracker and
 * LoggingHelper. get() takes one value from every provider and passes them to newInstance, so each
 * call constructs a new BleActions. Whether the dependencies are shared between those instances
 * depends on how the providers themselves are scoped. create and the public constructor build the
 * same factory.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleActions_Factory implements Factory<BleActions> {
  private final Provider<BleRide> bleRideProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  public BleActions_Factory(Provider<BleRide> bleRideProvider, Provider<Tracker> trackerProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.bleRideProvider = bleRideProvider;
    this.trackerProvider = trackerProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public BleActions get() {
    return newInstance(bleRideProvider.get(), trackerProvider.get(), loggingHelperProvider.get());
  }

  public static BleActions_Factory create(Provider<BleRide> bleRideProvider,
      Provider<Tracker> trackerProvider, Provider<LoggingHelper> loggingHelperProvider) {
    return new BleActions_Factory(bleRideProvider, trackerProvider, loggingHelperProvider);
  }

  /**
   * Static and provider-free, so a BleActions can be built from ready-made dependencies without
   * creating a factory.
   */
  public static BleActions newInstance(BleRide bleRide, Tracker tracker,
      LoggingHelper loggingHelper) {
    return new BleActions(bleRide, tracker, loggingHelper);
  }
}
