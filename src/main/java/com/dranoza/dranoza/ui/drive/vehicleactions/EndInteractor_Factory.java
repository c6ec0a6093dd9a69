/*
 * Supplies EndInteractor objects, each of which needs nine collaborators. The constructor is
 * private, so create() is the only way to obtain the factory, and it simply keeps the nine
 * providers it is given. Each get() draws one value from every provider and forwards them to
 * newInstance(), which runs the EndInteractor constructor. Callers that already hold the nine
 * objects can call newInstance() directly and skip the providers. No state is shared between calls
 * apart from the stored providers.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WorkManagerHelper;

import dagger.internal.Provider;

public final class EndInteractor_Factory implements Provider<EndInteractor> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<BleRide> bleRideProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<WorkManagerHelper> workManagerHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * The type is Provider<StatusInteractor>, which StatusInteractor_Factory in this package
   * implements, so one factory can be passed in to feed this one.
   */
  private final Provider<StatusInteractor> statusInteractorProvider;

  private final Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider;

  /**
   * Each parameter is copied into the field of the same name. None is checked for null at this
   * point, so a null provider only shows up as a NullPointerException on the first call to get().
   */
  private EndInteractor_Factory(Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<StatusInteractor> statusInteractorProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider) {
    this.logHelperProvider = logHelperProvider;
    this.bleRideProvider = bleRideProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.cellularVehicleActionsRepositoryProvider = cellularVehicleActionsRepositoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.workManagerHelperProvider = workManagerHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.statusInteractorProvider = statusInteractorProvider;
    this.vehicleInteractionTrackerFactoryProvider = vehicleInteractionTrackerFactoryProvider;
  }

  @Override
  public EndInteractor get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // from logHelperProvider to vehicleInteractionTrackerFactoryProvider. If one of them throws,
    // the providers after it are not asked and no EndInteractor is built. A new EndInteractor
    // comes back on every call.
    return newInstance(logHelperProvider.get(), bleRideProvider.get(), bleHelperProvider.get(), cellularVehicleActionsRepositoryProvider.get(), savedReservationHelperProvider.get(), workManagerHelperProvider.get(), timeHelperProvider.get(), statusInteractorProvider.get(), vehicleInteractionTrackerFactoryProvider.get());
  }

  public static EndInteractor_Factory create(Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<StatusInteractor> statusInteractorProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider) {
    return new EndInteractor_Factory(logHelperProvider, bleRideProvider, bleHelperProvider, cellularVehicleActionsRepositoryProvider, savedReservationHelperProvider, workManagerHelperProvider, timeHelperProvider, statusInteractorProvider, vehicleInteractionTrackerFactoryProvider);
  }

  /**
   * The nine arguments are passed on in the order received, so this order has to match the
   * EndInteractor constructor's parameters one for one.
   */
  public static EndInteractor newInstance(LogHelper logHelper, BleRide bleRide,
      BleHelper bleHelper, CellularVehicleActionsRepository cellularVehicleActionsRepository,
      SavedReservationHelper savedReservationHelper, WorkManagerHelper workManagerHelper,
      TimeHelper timeHelper, StatusInteractor statusInteractor,
      VehicleInteractionTrackerFactory vehicleInteractionTrackerFactory) {
    return new EndInteractor(logHelper, bleRide, bleHelper, cellularVehicleActionsRepository, savedReservationHelper, workManagerHelper, timeHelper, statusInteractor, vehicleInteractionTrackerFactory);
  }
}
