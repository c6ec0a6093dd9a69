/*
 * Supplies CantFindCarDataWithDriverAndCurrentTripUseCase to Dagger. The use case needs five
 * collaborators: a CoroutineDispatcherFactory, the driver, reservation and can't-find-car
 * repositories, and a ResourceHelper. create() stores one provider for each. Every get() resolves
 * all five in that order and passes them to newInstance, which forwards them unchanged to the
 * constructor. The factory caches nothing, so every get() yields a new use case.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.CantFindCarRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CantFindCarDataWithDriverAndCurrentTripUseCase_Factory implements Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> {
  private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<CantFindCarRepository> cantFindCarRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private CantFindCarDataWithDriverAndCurrentTripUseCase_Factory(
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<CantFindCarRepository> cantFindCarRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.dispatcherFactoryProvider = dispatcherFactoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.cantFindCarRepositoryProvider = cantFindCarRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public CantFindCarDataWithDriverAndCurrentTripUseCase get() {
    // Providers are resolved in argument order on every call. If one throws, for example while
    // building a repository, the use case is never constructed.
    return newInstance(dispatcherFactoryProvider.get(), driverRepositoryProvider.get(), reservationRepositoryProvider.get(), cantFindCarRepositoryProvider.get(), resourceHelperProvider.get());
  }

  public static CantFindCarDataWithDriverAndCurrentTripUseCase_Factory create(
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<CantFindCarRepository> cantFindCarRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // Argument order must line up with the private constructor. The five parameters have distinct
    // types, so a mismatch would fail to compile.
    return new CantFindCarDataWithDriverAndCurrentTripUseCase_Factory(dispatcherFactoryProvider, driverRepositoryProvider, reservationRepositoryProvider, cantFindCarRepositoryProvider, resourceHelperProvider);
  }

  public static CantFindCarDataWithDriverAndCurrentTripUseCase newInstance(
      CoroutineDispatcherFactory dispatcherFactory, DriverRepository driverRepository,
      ReservationRepository reservationRepository,
      CantFindCarRepository cantFindCarRepository, ResourceHelper resourceHelper) {
    // This overload lets callers that already hold the five dependencies build the use case
    // without providers.
    return new CantFindCarDataWithDriverAndCurrentTripUseCase(dispatcherFactory, driverRepository, reservationRepository, cantFindCarRepository, resourceHelper);
  }
}
