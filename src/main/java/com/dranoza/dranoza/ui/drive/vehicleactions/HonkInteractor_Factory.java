/*
 * Supplies HonkInteractor objects from eight providers covering status, tracking, logging, BLE,
 * cellular vehicle actions, time and interaction-tracker creation. create() wraps the providers in
 * a new factory through the private constructor. Each get() resolves all eight and hands them to
 * newInstance(), which calls the HonkInteractor constructor. Because the providers are resolved on
 * every get() rather than once, each call yields a fresh HonkInteractor, and the values come from
 * the providers as they stand at that moment.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class HonkInteractor_Factory implements Provider<HonkInteractor> {
  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<BleRide> bleRideProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory costs nothing and
   * fails on nothing, even if a dependency could not yet be produced.
   */
  private HonkInteractor_Factory(Provider<StatusHelper> statusHelperProvider,
      Provider<Tracker> trackerProvider, Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider) {
    this.statusHelperProvider = statusHelperProvider;
    this.trackerProvider = trackerProvider;
    this.logHelperProvider = logHelperProvider;
    this.bleRideProvider = bleRideProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.cellularVehicleActionsRepositoryProvider = cellularVehicleActionsRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.vehicleInteractionTrackerFactoryProvider = vehicleInteractionTrackerFactoryProvider;
  }

  @Override
  public HonkInteractor get() {
    // Arguments are evaluated left to right, so statusHelperProvider is asked first and
    // vehicleInteractionTrackerFactoryProvider last. An exception from any provider aborts the
    // call before the constructor runs.
    return newInstance(statusHelperProvider.get(), trackerProvider.get(), logHelperProvider.get(), bleRideProvider.get(), bleHelperProvider.get(), cellularVehicleActionsRepositoryProvider.get(), timeHelperProvider.get(), vehicleInteractionTrackerFactoryProvider.get());
  }

  public static HonkInteractor_Factory create(Provider<StatusHelper> statusHelperProvider,
      Provider<Tracker> trackerProvider, Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider) {
    return new HonkInteractor_Factory(statusHelperProvider, trackerProvider, logHelperProvider, bleRideProvider, bleHelperProvider, cellularVehicleActionsRepositoryProvider, timeHelperProvider, vehicleInteractionTrackerFactoryProvider);
  }

  /**
   * Takes ready-made values in the same order as get() produces them and calls the constructor
   * with them unchanged. It is static and touches no provider.
   */
  public static HonkInteractor newInstance(StatusHelper statusHelper, Tracker tracker,
      LogHelper logHelper, BleRide bleRide, BleHelper bleHelper,
      CellularVehicleActionsRepository cellularVehicleActionsRepository, TimeHelper timeHelper,
      VehicleInteractionTrackerFactory vehicleInteractionTrackerFactory) {
    return new HonkInteractor(statusHelper, tracker, logHelper, bleRide, bleHelper, cellularVehicleActionsRepository, timeHelper, vehicleInteractionTrackerFactory);
  }
}
