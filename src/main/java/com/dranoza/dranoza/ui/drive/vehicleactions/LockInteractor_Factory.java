/*
 * Supplies LockInteractor objects from seven providers. create() passes them to the private
 * constructor, which only stores them. Each get() resolves every provider once and forwards the
 * results to newInstance(), which builds the LockInteractor. One of the inputs is a
 * StatusInteractor, whose own factory appears in this package, so resolving this factory can set
 * off a further constructor call there.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class LockInteractor_Factory implements Provider<LockInteractor> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<BleRide> bleRideProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider;

  /**
   * StatusInteractor_Factory implements Provider<StatusInteractor>, so it fits here. With that
   * provider, each LockInteractor receives its own new StatusInteractor, because that factory's
   * get() always constructs one.
   */
  private final Provider<StatusInteractor> statusInteractorProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider;

  /**
   * The seven assignments keep the providers exactly as given. Nothing is resolved or validated,
   * so a null provider fails only later, inside get().
   */
  private LockInteractor_Factory(Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<StatusInteractor> statusInteractorProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider) {
    this.logHelperProvider = logHelperProvider;
    this.bleRideProvider = bleRideProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.cellularVehicleActionsRepositoryProvider = cellularVehicleActionsRepositoryProvider;
    this.statusInteractorProvider = statusInteractorProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.vehicleInteractionTrackerFactoryProvider = vehicleInteractionTrackerFactoryProvider;
  }

  @Override
  public LockInteractor get() {
    // The providers are resolved left to right in constructor order. If one throws, the later
    // providers are not reached and no LockInteractor is created. Each successful call returns a
    // new instance.
    return newInstance(logHelperProvider.get(), bleRideProvider.get(), bleHelperProvider.get(), cellularVehicleActionsRepositoryProvider.get(), statusInteractorProvider.get(), timeHelperProvider.get(), vehicleInteractionTrackerFactoryProvider.get());
  }

  public static LockInteractor_Factory create(Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<StatusInteractor> statusInteractorProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider) {
    return new LockInteractor_Factory(logHelperProvider, bleRideProvider, bleHelperProvider, cellularVehicleActionsRepositoryProvider, statusInteractorProvider, timeHelperProvider, vehicleInteractionTrackerFactoryProvider);
  }

  /**
   * The arguments reach the LockInteractor constructor in the order received, so this order must
   * match that constructor's parameter list.
   */
  public static LockInteractor newInstance(LogHelper logHelper, BleRide bleRide,
      BleHelper bleHelper, CellularVehicleActionsRepository cellularVehicleActionsRepository,
      StatusInteractor statusInteractor, TimeHelper timeHelper,
      VehicleInteractionTrackerFactory vehicleInteractionTrackerFactory) {
    return new LockInteractor(logHelper, bleRide, bleHelper, cellularVehicleActionsRepository, statusInteractor, timeHelper, vehicleInteractionTrackerFactory);
  }
}
