/*
 * Supplies BleTracker objects to Dagger from three providers: the tracker, the time helper and the
 * saved reservation helper. create stores the providers, get resolves each one on every call, and
 * newInstance passes the three values by position to the BleTracker constructor. Nothing is
 * cached, so any sharing depends on scoping outside this class.
 */
package com.dranoza.dranoza.ble2;

import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class BleTracker_Factory implements Provider<BleTracker> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private BleTracker_Factory(Provider<Tracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
  }

  public static BleTracker_Factory create(Provider<Tracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    return new BleTracker_Factory(trackerProvider, timeHelperProvider, savedReservationHelperProvider);
  }

  public static BleTracker newInstance(Tracker tracker, TimeHelper timeHelper,
      SavedReservationHelper savedReservationHelper) {
    return new BleTracker(tracker, timeHelper, savedReservationHelper);
  }

  @Override
  public BleTracker get() {
    // Providers are called in constructor order; an exception from one stops the later ones, and
    // no tracker is created.
    return newInstance(trackerProvider.get(), timeHelperProvider.get(), savedReservationHelperProvider.get());
  }
}
