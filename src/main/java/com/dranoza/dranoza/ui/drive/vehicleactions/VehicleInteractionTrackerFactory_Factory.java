/*
 * Builds VehicleInteractionTrackerFactory objects for Dagger. The five providers passed to create
 * are kept in final fields. Each get() call pulls one value from every provider and passes them to
 * newInstance, which runs the target's constructor. newInstance can also be called directly with
 * ready objects, so the providers are skipped. Nothing is kept between calls apart from the
 * provider references.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class VehicleInteractionTrackerFactory_Factory implements Provider<VehicleInteractionTrackerFactory> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<BleHelper> bleHelperProvider;

  /**
   * Private, so instances come only from create. It only stores the providers and calls none of
   * them, so no dependency is built until get runs.
   */
  private VehicleInteractionTrackerFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<DriverRepository> driverRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<BleHelper> bleHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.bleHelperProvider = bleHelperProvider;
  }

  @Override
  public VehicleInteractionTrackerFactory get() {
    // The providers are read in the same order as the constructor parameters of
    // VehicleInteractionTrackerFactory. A new object is returned on every call, even if the
    // providers hand back shared instances.
    return newInstance(trackerProvider.get(), timeHelperProvider.get(), driverRepositoryProvider.get(), registrationCredentialsHelperProvider.get(), bleHelperProvider.get());
  }

  public static VehicleInteractionTrackerFactory_Factory create(
      Provider<Tracker> trackerProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<BleHelper> bleHelperProvider) {
    return new VehicleInteractionTrackerFactory_Factory(trackerProvider, timeHelperProvider, driverRepositoryProvider, registrationCredentialsHelperProvider, bleHelperProvider);
  }

  public static VehicleInteractionTrackerFactory newInstance(Tracker tracker,
      TimeHelper timeHelper, DriverRepository driverRepository,
      RegistrationCredentialsHelper registrationCredentialsHelper, BleHelper bleHelper) {
    return new VehicleInteractionTrackerFactory(tracker, timeHelper, driverRepository, registrationCredentialsHelper, bleHelper);
  }
}
