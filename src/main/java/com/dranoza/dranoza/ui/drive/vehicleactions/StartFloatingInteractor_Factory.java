/*
 * Supplies StartFloatingInteractor objects from nine providers, one of which is a ResyncHelper
 * provider. create() is the only public way to build the factory and just stores the providers.
 * Each get() resolves all nine in parameter order and passes them to newInstance(), which runs the
 * StartFloatingInteractor constructor. When ResyncHelper_Factory is used as the ResyncHelper
 * provider, a single get() here also resolves that factory's BleRide, ReservationRepository and
 * TimeHelper providers.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository;
import com.dranoza.dranoza.api.repositories.ReservationStartRepository;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class StartFloatingInteractor_Factory implements Provider<StartFloatingInteractor> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<BleRide> bleRideProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<ReservationStartRepository> reservationStartRepositoryProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider;

  /**
   * ResyncHelper_Factory implements Provider<ResyncHelper>, so it can be passed here. Its get()
   * always constructs a new ResyncHelper, so each StartFloatingInteractor built through it
   * receives its own helper.
   */
  private final Provider<ResyncHelper> resyncHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider;

  /**
   * Stores each provider in its matching field without calling it, so no dependency is created
   * until get().
   */
  private StartFloatingInteractor_Factory(Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<ReservationStartRepository> reservationStartRepositoryProvider,
      Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<ResyncHelper> resyncHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider) {
    this.logHelperProvider = logHelperProvider;
    this.bleRideProvider = bleRideProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.reservationStartRepositoryProvider = reservationStartRepositoryProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.cellularVehicleActionsRepositoryProvider = cellularVehicleActionsRepositoryProvider;
    this.resyncHelperProvider = resyncHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.vehicleInteractionTrackerFactoryProvider = vehicleInteractionTrackerFactoryProvider;
  }

  @Override
  public StartFloatingInteractor get() {
    // Java evaluates the nine calls left to right, starting with logHelperProvider and ending with
    // vehicleInteractionTrackerFactoryProvider. resyncHelperProvider is therefore resolved after
    // the cellular repository and before the TimeHelper. A failure in any provider ends the call
    // before the constructor runs.
    return newInstance(logHelperProvider.get(), bleRideProvider.get(), savedReservationHelperProvider.get(), reservationStartRepositoryProvider.get(), bleHelperProvider.get(), cellularVehicleActionsRepositoryProvider.get(), resyncHelperProvider.get(), timeHelperProvider.get(), vehicleInteractionTrackerFactoryProvider.get());
  }

  public static StartFloatingInteractor_Factory create(Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<ReservationStartRepository> reservationStartRepositoryProvider,
      Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<ResyncHelper> resyncHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider) {
    return new StartFloatingInteractor_Factory(logHelperProvider, bleRideProvider, savedReservationHelperProvider, reservationStartRepositoryProvider, bleHelperProvider, cellularVehicleActionsRepositoryProvider, resyncHelperProvider, timeHelperProvider, vehicleInteractionTrackerFactoryProvider);
  }

  /**
   * A static path that builds the interactor straight from existing objects. The parameter order
   * matches get() and must match the StartFloatingInteractor constructor one for one.
   */
  public static StartFloatingInteractor newInstance(LogHelper logHelper, BleRide bleRide,
      SavedReservationHelper savedReservationHelper,
      ReservationStartRepository reservationStartRepository, BleHelper bleHelper,
      CellularVehicleActionsRepository cellularVehicleActionsRepository,
      ResyncHelper resyncHelper, TimeHelper timeHelper,
      VehicleInteractionTrackerFactory vehicleInteractionTrackerFactory) {
    return new StartFloatingInteractor(logHelper, bleRide, savedReservationHelper, reservationStartRepository, bleHelper, cellularVehicleActionsRepository, resyncHelper, timeHelper, vehicleInteractionTrackerFactory);
  }
}
