/*
 * Supplies UnlockInteractor objects, which take the most inputs of the factories here: eleven
 * providers, among them a FeatureSwitch and a WorkManagerHelper. create() is the only way to get
 * the factory and stores every provider as given. Each get() resolves all eleven and passes them
 * to newInstance(), which calls the UnlockInteractor constructor. The providers are the factory's
 * only state, and nothing is cached between calls, so each get() returns a new interactor.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.api.repositories.CellularVehicleActionsRepository;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WorkManagerHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class UnlockInteractor_Factory implements Provider<UnlockInteractor> {
  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<BleRide> bleRideProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider;

  private final Provider<WorkManagerHelper> workManagerHelperProvider;

  /**
   * All eleven providers are kept unresolved. Their order here, in create(), in get() and in
   * newInstance() is the same, and keeping the four in step is what lets each value reach the
   * right constructor parameter.
   */
  private UnlockInteractor_Factory(Provider<StatusHelper> statusHelperProvider,
      Provider<Tracker> trackerProvider, Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider) {
    this.statusHelperProvider = statusHelperProvider;
    this.trackerProvider = trackerProvider;
    this.logHelperProvider = logHelperProvider;
    this.bleRideProvider = bleRideProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.cellularVehicleActionsRepositoryProvider = cellularVehicleActionsRepositoryProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.vehicleInteractionTrackerFactoryProvider = vehicleInteractionTrackerFactoryProvider;
    this.workManagerHelperProvider = workManagerHelperProvider;
  }

  @Override
  public UnlockInteractor get() {
    // Arguments are evaluated left to right, so statusHelperProvider is asked first and
    // workManagerHelperProvider last. Any exception from a provider stops the call, and the
    // providers after it are never reached.
    return newInstance(statusHelperProvider.get(), trackerProvider.get(), logHelperProvider.get(), bleRideProvider.get(), bleHelperProvider.get(), cellularVehicleActionsRepositoryProvider.get(), featureSwitchProvider.get(), savedReservationHelperProvider.get(), timeHelperProvider.get(), vehicleInteractionTrackerFactoryProvider.get(), workManagerHelperProvider.get());
  }

  /**
   * A static entry point that wraps the eleven providers in a new factory. It runs none of them,
   * so a provider that cannot yet supply a value causes no error until get().
   */
  public static UnlockInteractor_Factory create(Provider<StatusHelper> statusHelperProvider,
      Provider<Tracker> trackerProvider, Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider,
      Provider<CellularVehicleActionsRepository> cellularVehicleActionsRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleInteractionTrackerFactory> vehicleInteractionTrackerFactoryProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider) {
    return new UnlockInteractor_Factory(statusHelperProvider, trackerProvider, logHelperProvider, bleRideProvider, bleHelperProvider, cellularVehicleActionsRepositoryProvider, featureSwitchProvider, savedReservationHelperProvider, timeHelperProvider, vehicleInteractionTrackerFactoryProvider, workManagerHelperProvider);
  }

  /**
   * Builds an UnlockInteractor straight from existing objects, without any provider. The eleven
   * values are passed to the constructor unchanged and in the order received.
   */
  public static UnlockInteractor newInstance(StatusHelper statusHelper, Tracker tracker,
      LogHelper logHelper, BleRide bleRide, BleHelper bleHelper,
      CellularVehicleActionsRepository cellularVehicleActionsRepository,
      FeatureSwitch featureSwitch, SavedReservationHelper savedReservationHelper,
      TimeHelper timeHelper, VehicleInteractionTrackerFactory vehicleInteractionTrackerFactory,
      WorkManagerHelper workManagerHelper) {
    return new UnlockInteractor(statusHelper, tracker, logHelper, bleRide, bleHelper, cellularVehicleActionsRepository, featureSwitch, savedReservationHelper, timeHelper, vehicleInteractionTrackerFactory, workManagerHelper);
  }
}
