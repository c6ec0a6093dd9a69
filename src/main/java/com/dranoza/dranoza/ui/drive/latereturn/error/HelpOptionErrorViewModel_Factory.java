/*
 * Builds HelpOptionErrorViewModel objects for Dagger from four providers: view-model tools, the
 * driver repository, the reservation repository and a car-finding use case. create stores the
 * providers. Each get call resolves all four, in constructor order, and passes them to
 * newInstance, so every call produces a new ViewModel. Sharing of repositories across ViewModels
 * is decided by the providers' scopes, not here.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase;

import dagger.internal.Provider;

public final class HelpOptionErrorViewModel_Factory implements Provider<HelpOptionErrorViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<CantFindCarUseCase> cantFindCarUseCaseProvider;

  /**
   * Private so that wiring always goes through create.
   */
  private HelpOptionErrorViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<CantFindCarUseCase> cantFindCarUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.cantFindCarUseCaseProvider = cantFindCarUseCaseProvider;
  }

  @Override
  public HelpOptionErrorViewModel get() {
    // Resolved left to right: tools, then driver repository, then reservation repository, then the
    // use case. Keep this order in step with the newInstance parameters.
    return newInstance(toolsProvider.get(), driverRepositoryProvider.get(), reservationRepositoryProvider.get(), cantFindCarUseCaseProvider.get());
  }

  public static HelpOptionErrorViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<CantFindCarUseCase> cantFindCarUseCaseProvider) {
    return new HelpOptionErrorViewModel_Factory(toolsProvider, driverRepositoryProvider, reservationRepositoryProvider, cantFindCarUseCaseProvider);
  }

  /**
   * Direct construction path for callers holding all four dependencies. get delegates here.
   */
  public static HelpOptionErrorViewModel newInstance(BaseViewModelTools tools,
      DriverRepository driverRepository, ReservationRepository reservationRepository,
      CantFindCarUseCase cantFindCarUseCase) {
    return new HelpOptionErrorViewModel(tools, driverRepository, reservationRepository, cantFindCarUseCase);
  }
}
