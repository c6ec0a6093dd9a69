/*
 * Supplies SyncInteractor objects from five providers: StatusHelper, Tracker, LogHelper, BleRide
 * and BleHelper. create() hands them to the private constructor, and each get() resolves all five
 * and forwards them to newInstance(), which calls the SyncInteractor constructor.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class SyncInteractor_Factory implements Provider<SyncInteractor> {
  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<BleRide> bleRideProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private SyncInteractor_Factory(Provider<StatusHelper> statusHelperProvider,
      Provider<Tracker> trackerProvider, Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider) {
    this.statusHelperProvider = statusHelperProvider;
    this.trackerProvider = trackerProvider;
    this.logHelperProvider = logHelperProvider;
    this.bleRideProvider = bleRideProvider;
    this.bleHelperProvider = bleHelperProvider;
  }

  @Override
  public SyncInteractor get() {
    // The providers are resolved left to right in field order, and a new SyncInteractor is built
    // on every call. An exception from one provider leaves the later ones unasked.
    return newInstance(statusHelperProvider.get(), trackerProvider.get(), logHelperProvider.get(), bleRideProvider.get(), bleHelperProvider.get());
  }

  public static SyncInteractor_Factory create(Provider<StatusHelper> statusHelperProvider,
      Provider<Tracker> trackerProvider, Provider<LogHelper> logHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<BleHelper> bleHelperProvider) {
    return new SyncInteractor_Factory(statusHelperProvider, trackerProvider, logHelperProvider, bleRideProvider, bleHelperProvider);
  }

  /**
   * Static and provider-free. The five values go to the constructor in the order given, which must
   * match that constructor's parameters.
   */
  public static SyncInteractor newInstance(StatusHelper statusHelper, Tracker tracker,
      LogHelper logHelper, BleRide bleRide, BleHelper bleHelper) {
    return new SyncInteractor(statusHelper, tracker, logHelper, bleRide, bleHelper);
  }
}
