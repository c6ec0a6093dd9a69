/*
 * Builds CurrentTripRepository for Dagger from seven dependencies: REST access, resources,
 * logging, time, the session, registration credentials and saved reservations. The constructor
 * only stores the providers. get() resolves all seven and forwards them to newInstance, which is
 * the only place in this class that calls the repository constructor. create wraps the constructor
 * so callers need not use new.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentTripRepository_Factory implements Factory<CurrentTripRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  /**
   * The seven provider fields are final and assigned once here. A null provider is not checked and
   * would surface as a NullPointerException on the first get().
   */
  public CurrentTripRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
  }

  @Override
  public CurrentTripRepository get() {
    // The providers are resolved left to right in the order listed, one value each, and a new
    // CurrentTripRepository is constructed on every call. Whether dependencies are shared depends
    // on what each provider returns.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), loggingHelperProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get(), registrationCredentialsHelperProvider.get(), savedReservationHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with parameters in the same order as the
   * constructor and get().
   */
  public static CurrentTripRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    return new CurrentTripRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, loggingHelperProvider, timeHelperProvider, sessionManagerProvider, registrationCredentialsHelperProvider, savedReservationHelperProvider);
  }

  /**
   * Builds the repository directly from resolved instances, bypassing the providers, for a caller
   * that already holds each dependency. The argument order must mirror the repository constructor.
   */
  public static CurrentTripRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, LoggingHelper loggingHelper, TimeHelper timeHelper,
      SessionManager sessionManager,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      SavedReservationHelper savedReservationHelper) {
    return new CurrentTripRepository(restAdapterHelper, resourceHelper, loggingHelper, timeHelper, sessionManager, registrationCredentialsHelper, savedReservationHelper);
  }
}
