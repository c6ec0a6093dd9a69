/*
 * Builds CurrentTripActionUseCase objects from three providers: reservation repository, time
 * helper and reservation helper. create captures the providers once. Each get reads one value from
 * every provider and passes them to newInstance, which calls the constructor directly. newInstance
 * is public and static, so the use case can also be built from ready values without providers.
 */
package com.dranoza.dranoza.usecases;

import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.ReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class CurrentTripActionUseCase_Factory implements Provider<CurrentTripActionUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ReservationHelper> reservationHelperProvider;

  /**
   * Private, so that factories come only from create.
   */
  private CurrentTripActionUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.reservationHelperProvider = reservationHelperProvider;
  }

  @Override
  public CurrentTripActionUseCase get() {
    // Reads all three providers on every call and returns a new use case each time. The argument
    // order must match the constructor: repository, time helper, reservation helper.
    return newInstance(reservationRepositoryProvider.get(), timeHelperProvider.get(), reservationHelperProvider.get());
  }

  public static CurrentTripActionUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<ReservationHelper> reservationHelperProvider) {
    return new CurrentTripActionUseCase_Factory(reservationRepositoryProvider, timeHelperProvider, reservationHelperProvider);
  }

  public static CurrentTripActionUseCase newInstance(ReservationRepository reservationRepository,
      TimeHelper timeHelper, ReservationHelper reservationHelper) {
    return new CurrentTripActionUseCase(reservationRepository, timeHelper, reservationHelper);
  }
}
