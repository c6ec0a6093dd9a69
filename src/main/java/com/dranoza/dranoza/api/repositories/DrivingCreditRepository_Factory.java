/*
 * Builds DrivingCreditRepository objects from five providers, two of which supply other
 * repositories: AccountRepository from this package and ReservationRepository from the reservation
 * subpackage. Each get resolves all five, so obtaining a driving credit repository also runs
 * whatever those two repository providers do.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class DrivingCreditRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Dependency order is REST helper, time helper, account, reservation, resource helper; create,
   * newInstance and get repeat it, and the repository constructor expects the same sequence.
   */
  private DrivingCreditRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static DrivingCreditRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new DrivingCreditRepository_Factory(restAdapterHelperProvider, timeHelperProvider, accountRepositoryProvider, reservationRepositoryProvider, resourceHelperProvider);
  }

  /**
   * Direct construction path: callers that already have the repositories and helpers can skip the
   * providers entirely.
   */
  public static DrivingCreditRepository newInstance(RestAdapterHelper restAdapterHelper,
      TimeHelper timeHelper, AccountRepository accountRepository,
      ReservationRepository reservationRepository, ResourceHelper resourceHelper) {
    return new DrivingCreditRepository(restAdapterHelper, timeHelper, accountRepository, reservationRepository, resourceHelper);
  }

  @Override
  public DrivingCreditRepository get() {
    // The account repository provider is called before the reservation repository provider; if
    // either throws, the resource helper is never requested and no object is built.
    return newInstance(restAdapterHelperProvider.get(), timeHelperProvider.get(), accountRepositoryProvider.get(), reservationRepositoryProvider.get(), resourceHelperProvider.get());
  }
}
