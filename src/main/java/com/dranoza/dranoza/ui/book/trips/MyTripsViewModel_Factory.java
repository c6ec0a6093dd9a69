/*
 * Constructs MyTripsViewModel for Dagger from twelve providers. They cover BaseViewModelTools, a
 * feature switch, repositories for user ratings, reservations, drivers, accounts and vehicle
 * availability, and helpers for logging, time, reservations, timeliness resources and axles.
 * create stores the providers. get resolves all twelve on each call and passes them by position to
 * newInstance, which invokes the MyTripsViewModel constructor. The static newInstance also lets a
 * view model be built from concrete values without Dagger.
 */
package com.dranoza.dranoza.ui.book.trips;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.UserRatingRepository;
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.AxleHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessResourceHelper;

import dagger.internal.Provider;

public final class MyTripsViewModel_Factory implements Provider<MyTripsViewModel> {
  /**
   * Field order follows the constructor parameter order, and get relies on that order when it
   * passes values on.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<UserRatingRepository> userRatingRepositoryProvider;

  /**
   * The field name says timelinessHelper, but Dagger matches on the TimelinessResourceHelper type.
   */
  private final Provider<TimelinessResourceHelper> timelinessHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ReservationHelper> reservationHelperProvider;

  private final Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider;

  private final Provider<AxleHelper> axleHelperProvider;

  /**
   * The constructor is private, so create is the only way to get an instance, and it does not
   * validate the providers.
   */
  private MyTripsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<UserRatingRepository> userRatingRepositoryProvider,
      Provider<TimelinessResourceHelper> timelinessHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<AxleHelper> axleHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.userRatingRepositoryProvider = userRatingRepositoryProvider;
    this.timelinessHelperProvider = timelinessHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.reservationHelperProvider = reservationHelperProvider;
    this.vehicleAvailabilityRepositoryProvider = vehicleAvailabilityRepositoryProvider;
    this.axleHelperProvider = axleHelperProvider;
  }

  @Override
  public MyTripsViewModel get() {
    // Resolves every provider on each call, always in the constructor's fixed order. If one
    // provider throws, the view model is never constructed.
    return newInstance(toolsProvider.get(), featureSwitchProvider.get(), userRatingRepositoryProvider.get(), timelinessHelperProvider.get(), reservationRepositoryProvider.get(), driverRepositoryProvider.get(), accountRepositoryProvider.get(), loggingHelperProvider.get(), timeHelperProvider.get(), reservationHelperProvider.get(), vehicleAvailabilityRepositoryProvider.get(), axleHelperProvider.get());
  }

  /**
   * Stores the twelve providers without resolving any of them, so lookups wait until get.
   */
  public static MyTripsViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<UserRatingRepository> userRatingRepositoryProvider,
      Provider<TimelinessResourceHelper> timelinessHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<AxleHelper> axleHelperProvider) {
    return new MyTripsViewModel_Factory(toolsProvider, featureSwitchProvider, userRatingRepositoryProvider, timelinessHelperProvider, reservationRepositoryProvider, driverRepositoryProvider, accountRepositoryProvider, loggingHelperProvider, timeHelperProvider, reservationHelperProvider, vehicleAvailabilityRepositoryProvider, axleHelperProvider);
  }

  /**
   * Passes its arguments to the constructor in the same order, so swapping two arguments of the
   * same type would go unnoticed.
   */
  public static MyTripsViewModel newInstance(BaseViewModelTools tools, FeatureSwitch featureSwitch,
      UserRatingRepository userRatingRepository, TimelinessResourceHelper timelinessHelper,
      ReservationRepository reservationRepository, DriverRepository driverRepository,
      AccountRepository accountRepository, LoggingHelper loggingHelper, TimeHelper timeHelper,
      ReservationHelper reservationHelper,
      VehicleAvailabilityRepository vehicleAvailabilityRepository, AxleHelper axleHelper) {
    return new MyTripsViewModel(tools, featureSwitch, userRatingRepository, timelinessHelper, reservationRepository, driverRepository, accountRepository, loggingHelper, timeHelper, reservationHelper, vehicleAvailabilityRepository, axleHelper);
  }
}
