/*
 * Constructs TripRepository for Dagger from nine dependencies, the widest set among these
 * factories. These are the seven used by CurrentTripRepository_Factory, in the same order, plus a
 * BleRide and a TripsProvider at the end. The constructor stores nine providers, and get()
 * resolves them and calls newInstance, which calls the repository constructor. create wraps the
 * constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.providers.TripsProvider;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripRepository_Factory implements Factory<TripRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  /**
   * Supplies the BleRide dependency, which get() resolves eighth, after all the helpers and the
   * session manager.
   */
  private final Provider<BleRide> bleRideProvider;

  /**
   * A Provider whose value is itself a TripsProvider. Its get() yields the object handed to the
   * repository as the last argument.
   */
  private final Provider<TripsProvider> tripsProvider;

  /**
   * Assigns each final field once. The parameter list is long, so when adding or removing a
   * dependency, keep this order in step with create and newInstance.
   */
  public TripRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<TripsProvider> tripsProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.bleRideProvider = bleRideProvider;
    this.tripsProvider = tripsProvider;
  }

  @Override
  public TripRepository get() {
    // Resolves all nine providers from left to right on every call and constructs a fresh
    // TripRepository. If a provider throws, construction stops before the repository exists.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), loggingHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get(), registrationCredentialsHelperProvider.get(), savedReservationHelperProvider.get(), bleRideProvider.get(), tripsProvider.get());
  }

  public static TripRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<BleRide> bleRideProvider, Provider<TripsProvider> tripsProvider) {
    return new TripRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, loggingHelperProvider, timeHelperProvider, sessionManagerProvider, registrationCredentialsHelperProvider, savedReservationHelperProvider, bleRideProvider, tripsProvider);
  }

  /**
   * Direct construction from resolved instances. The nine arguments are forwarded in the same
   * positions, so their order must match the TripRepository constructor.
   */
  public static TripRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, LoggingHelper loggingHelper, TimeHelper timeHelper,
      SessionManager sessionManager,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      SavedReservationHelper savedReservationHelper, BleRide bleRide, TripsProvider tripsProvider) {
    return new TripRepository(restAdapterHelper, resourceHelper, loggingHelper, timeHelper, sessionManager, registrationCredentialsHelper, savedReservationHelper, bleRide, tripsProvider);
  }
}
