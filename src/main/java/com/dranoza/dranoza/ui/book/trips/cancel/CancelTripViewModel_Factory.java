/*
 * Builds CancelTripViewModel instances from nine dependencies. create stores one provider per
 * dependency. Each get() call asks every provider for a value and passes the values to
 * newInstance, which calls the constructor, so every get() returns a new view model. Callers that
 * already hold the dependencies can call newInstance directly and skip the providers, which is
 * useful when building the view model by hand.
 */
package com.dranoza.dranoza.ui.book.trips.cancel;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.EstimateForCancelRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

/**
 * Is itself a Provider, so other bindings can depend on it the same way they depend on the
 * providers it holds.
 */
public final class CancelTripViewModel_Factory implements Provider<CancelTripViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<EstimateForCancelRepository> estimateForCancelRepositoryProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  /**
   * Private, so instances come only from create. The nine providers are kept as given and are not
   * called until get().
   */
  private CancelTripViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<EstimateForCancelRepository> estimateForCancelRepositoryProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.estimateForCancelRepositoryProvider = estimateForCancelRepositoryProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
  }

  /**
   * Fetches the arguments left to right, in newInstance's parameter order. If any provider throws,
   * no view model is built, and the providers already called have still run.
   */
  @Override
  public CancelTripViewModel get() {
    return newInstance(toolsProvider.get(), formatHelperProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), estimateForCancelRepositoryProvider.get(), statusHelperProvider.get(), reservationRepositoryProvider.get(), timeHelperProvider.get(), reverseGeocodeRepositoryProvider.get());
  }

  public static CancelTripViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<EstimateForCancelRepository> estimateForCancelRepositoryProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider) {
    return new CancelTripViewModel_Factory(toolsProvider, formatHelperProvider, accountRepositoryProvider, driverRepositoryProvider, estimateForCancelRepositoryProvider, statusHelperProvider, reservationRepositoryProvider, timeHelperProvider, reverseGeocodeRepositoryProvider);
  }

  /**
   * Performs no checks: a null dependency goes straight into the constructor, and the view model
   * itself decides how to handle it.
   */
  public static CancelTripViewModel newInstance(BaseViewModelTools tools,
      FormatHelper formatHelper, AccountRepository accountRepository,
      DriverRepository driverRepository, EstimateForCancelRepository estimateForCancelRepository,
      StatusHelper statusHelper, ReservationRepository reservationRepository,
      TimeHelper timeHelper, ReverseGeocodeRepository reverseGeocodeRepository) {
    return new CancelTripViewModel(tools, formatHelper, accountRepository, driverRepository, estimateForCancelRepository, statusHelper, reservationRepository, timeHelper, reverseGeocodeRepository);
  }
}
