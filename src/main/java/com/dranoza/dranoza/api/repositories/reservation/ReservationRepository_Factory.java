/*
 * Turns seventeen dependency providers into ReservationRepository instances in two stages. create
 * wraps the providers in final fields and calls none of them. Later, get pulls one value from each
 * and passes them to newInstance, the only place the ReservationRepository constructor is invoked.
 * Code that already holds concrete objects, such as a test, can call newInstance directly and
 * bypass providers. After construction the factory's fields are only read, so its state never
 * changes between calls.
 */
package com.dranoza.dranoza.api.repositories.reservation;

import com.dranoza.dranoza.api.notifiers.CancelTripNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CostEstimateRepository;
import com.dranoza.dranoza.api.repositories.SearchRepository;
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.tracking.LatestTripHolder;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase;

import dagger.internal.Provider;

/**
 * Builds a ReservationRepository from seventeen providers. Nothing is cached here: each get
 * constructs a new repository and resolves every dependency anew. Sharing one repository, or one
 * AccountRepository with other classes, depends on scoping applied outside this factory.
 */
public final class ReservationRepository_Factory implements Provider<ReservationRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Named estimateRepositoryProvider although its type is CostEstimateRepository; the difference
   * is only in the name, and the slot is sixth of seventeen in every argument list.
   */
  private final Provider<CostEstimateRepository> estimateRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<CancelTripNotifier> cancelTripNotifierProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<BleRide> bleRideProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LatestTripHolder> latestTripHolderProvider;

  private final Provider<CantFindCarUseCase> cantFindCarUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Last slot in every argument list; a dependency added after it must be added in the same
   * position to the constructor, create, get and newInstance.
   */
  private final Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider;

  /**
   * Private, so create is the only entry. Parameter order here, in create, in get and in
   * newInstance must stay aligned with the ReservationRepository constructor. The seventeen types
   * all differ, so a misplaced argument fails to compile rather than silently swapping values.
   */
  private ReservationRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CostEstimateRepository> estimateRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider, Provider<Tracker> trackerProvider,
      Provider<BleRide> bleRideProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<LatestTripHolder> latestTripHolderProvider,
      Provider<CantFindCarUseCase> cantFindCarUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider) {
    // Only assignments: no provider is called here, so building the factory never constructs any
    // dependency.
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.estimateRepositoryProvider = estimateRepositoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.cancelTripNotifierProvider = cancelTripNotifierProvider;
    this.trackerProvider = trackerProvider;
    this.bleRideProvider = bleRideProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.latestTripHolderProvider = latestTripHolderProvider;
    this.cantFindCarUseCaseProvider = cantFindCarUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.vehicleAvailabilityRepositoryProvider = vehicleAvailabilityRepositoryProvider;
  }

  /**
   * Lets the factory stand in wherever a Provider<ReservationRepository> is expected, for example
   * as an argument to another factory's create.
   */
  @Override
  public ReservationRepository get() {
    // All seventeen dependencies are resolved in constructor order on each call, even those a given
    // repository method never uses. A provider that throws stops the chain before later providers
    // are asked, and no repository is returned.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get(), loggingHelperProvider.get(), accountRepositoryProvider.get(), searchRepositoryProvider.get(), estimateRepositoryProvider.get(), savedReservationHelperProvider.get(), searchTrackingHelperProvider.get(), registrationCredentialsHelperProvider.get(), cancelTripNotifierProvider.get(), trackerProvider.get(), bleRideProvider.get(), timeHelperProvider.get(), latestTripHolderProvider.get(), cantFindCarUseCaseProvider.get(), sessionManagerProvider.get(), vehicleAvailabilityRepositoryProvider.get());
  }

  /**
   * Static entry point for whatever assembles the object graph; it returns a new factory on every
   * call, unlike the parameterless factories in this package that share one instance.
   */
  public static ReservationRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CostEstimateRepository> estimateRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider, Provider<Tracker> trackerProvider,
      Provider<BleRide> bleRideProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<LatestTripHolder> latestTripHolderProvider,
      Provider<CantFindCarUseCase> cantFindCarUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider) {
    // A null provider is stored as is and fails with a NullPointerException only when get first
    // calls it.
    return new ReservationRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, loggingHelperProvider, accountRepositoryProvider, searchRepositoryProvider, estimateRepositoryProvider, savedReservationHelperProvider, searchTrackingHelperProvider, registrationCredentialsHelperProvider, cancelTripNotifierProvider, trackerProvider, bleRideProvider, timeHelperProvider, latestTripHolderProvider, cantFindCarUseCaseProvider, sessionManagerProvider, vehicleAvailabilityRepositoryProvider);
  }

  /**
   * Accepts resolved objects rather than providers, so the same call serves both get and direct
   * construction; a null argument is passed on to the constructor unchanged.
   */
  public static ReservationRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper, LoggingHelper loggingHelper,
      AccountRepository accountRepository, SearchRepository searchRepository,
      CostEstimateRepository estimateRepository, SavedReservationHelper savedReservationHelper,
      SearchTrackingHelper searchTrackingHelper,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      CancelTripNotifier cancelTripNotifier, Tracker tracker, BleRide bleRide, TimeHelper timeHelper,
      LatestTripHolder latestTripHolder, CantFindCarUseCase cantFindCarUseCase,
      SessionManager sessionManager,
      VehicleAvailabilityRepository vehicleAvailabilityRepository) {
    // Any exception from the ReservationRepository constructor propagates to the caller of
    // newInstance, and so to the caller of get, without being wrapped.
    return new ReservationRepository(restAdapterHelper, resourceHelper, loggingHelper, accountRepository, searchRepository, estimateRepository, savedReservationHelper, searchTrackingHelper, registrationCredentialsHelper, cancelTripNotifier, tracker, bleRide, timeHelper, latestTripHolder, cantFindCarUseCase, sessionManager, vehicleAvailabilityRepository);
  }
}
