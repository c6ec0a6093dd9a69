/*
 * Builds BleAndCellularVehicleActions objects that each take one BleRide. get() pulls a BleRide
 * from the stored provider on every call and passes it to newInstance, so each call constructs a
 * new BleAndCellularVehicleActions. newInstance can also be called directly when a BleRide is
 * already at hand.
 */
package com.dranoza.dranoza.ui.drive;

import com.dranoza.dranoza.ble.BleRide;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleAndCellularVehicleActions_Factory implements Factory<BleAndCellularVehicleActions> {
  private final Provider<BleRide> bleRideProvider;

  public BleAndCellularVehicleActions_Factory(Provider<BleRide> bleRideProvider) {
    this.bleRideProvider = bleRideProvider;
  }

  @Override
  public BleAndCellularVehicleActions get() {
    return newInstance(bleRideProvider.get());
  }

  public static BleAndCellularVehicleActions_Factory create(Provider<BleRide> bleRideProvider) {
    return new BleAndCellularVehicleActions_Factory(bleRideProvider);
  }

  public static BleAndCellularVehicleActions newInstance(BleRide bleRide) {
    return new BleAndCellularVehicleActions(bleRide);
  }
}
