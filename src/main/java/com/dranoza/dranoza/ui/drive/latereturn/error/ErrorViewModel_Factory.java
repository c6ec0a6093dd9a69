/*
 * Builds ErrorViewModel instances from four providers for the dependency graph. get resolves each
 * provider and passes the four values to newInstance, which calls the constructor, so every get
 * call yields a new view model. create wraps a set of providers in a factory, and newInstance can
 * be called directly with dependencies already built.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ErrorViewModel_Factory implements Factory<ErrorViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<CantFindCarUseCase> cantFindCarUseCaseProvider;

  public ErrorViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<CantFindCarUseCase> cantFindCarUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.cantFindCarUseCaseProvider = cantFindCarUseCaseProvider;
  }

  @Override
  public ErrorViewModel get() {
    // Providers are read in constructor order: tools, driver repository, reservation repository,
    // then the use case.
    return newInstance(toolsProvider.get(), driverRepositoryProvider.get(), reservationRepositoryProvider.get(), cantFindCarUseCaseProvider.get());
  }

  public static ErrorViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<CantFindCarUseCase> cantFindCarUseCaseProvider) {
    return new ErrorViewModel_Factory(toolsProvider, driverRepositoryProvider, reservationRepositoryProvider, cantFindCarUseCaseProvider);
  }

  // Parameter order mirrors the ErrorViewModel constructor; changing that constructor means
  // changing this method and get together.
  public static ErrorViewModel newInstance(BaseViewModelTools tools,
      DriverRepository driverRepository, ReservationRepository reservationRepository,
      CantFindCarUseCase cantFindCarUseCase) {
    return new ErrorViewModel(tools, driverRepository, reservationRepository, cantFindCarUseCase);
  }
}
