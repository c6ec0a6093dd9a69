/*
 * Builds BleHelper objects for Dagger from seven providers, one per constructor argument. create()
 * stores the providers, and get() resolves them all and passes the results to newInstance(), which
 * calls the BleHelper constructor directly. Nothing is cached here: each get() yields a new
 * BleHelper.
 */
package com.dranoza.dranoza.ble.helpers;

import android.content.Context;

import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.shared.helpers.FullStoryHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class BleHelper_Factory implements Provider<BleHelper> {
  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<BleRide> bleRideProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FullStoryHelper> fullStoryHelperProvider;

  /**
   * Private, so instances come only from create(); the seven providers are kept as given and read
   * again on each get().
   */
  private BleHelper_Factory(
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<Context> applicationContextProvider, Provider<BleRide> bleRideProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider) {
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.bleRideProvider = bleRideProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.trackerProvider = trackerProvider;
    this.fullStoryHelperProvider = fullStoryHelperProvider;
  }

  @Override
  public BleHelper get() {
    // Calls every provider afresh, in the constructor's argument order, so each call yields a new
    // BleHelper even when a provider hands back the same shared dependency.
    return newInstance(registrationCredentialsHelperProvider.get(), savedReservationHelperProvider.get(), applicationContextProvider.get(), bleRideProvider.get(), locationHelperProvider.get(), trackerProvider.get(), fullStoryHelperProvider.get());
  }

  /**
   * Only wraps the providers; none is called here, so making the factory builds no dependencies
   * until get() runs.
   */
  public static BleHelper_Factory create(
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<Context> applicationContextProvider, Provider<BleRide> bleRideProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider) {
    return new BleHelper_Factory(registrationCredentialsHelperProvider, savedReservationHelperProvider, applicationContextProvider, bleRideProvider, locationHelperProvider, trackerProvider, fullStoryHelperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold ready instances; the arguments go
   * to the constructor unchanged and in the same order.
   */
  public static BleHelper newInstance(
      RegistrationCredentialsHelper registrationCredentialsHelper,
      SavedReservationHelper savedReservationHelper, Context applicationContext, BleRide bleRide,
      LocationHelper locationHelper, Tracker tracker, FullStoryHelper fullStoryHelper) {
    return new BleHelper(registrationCredentialsHelper, savedReservationHelper, applicationContext, bleRide, locationHelper, tracker, fullStoryHelper);
  }
}
