/*
 * Builds CancelTripOrKeepTripViewModel objects for Dagger from five providers: view-model tools, a
 * format helper, the reservation repository, the car lookup use case for the current trip, and the
 * account repository. create stores the providers. Each get call resolves one value from every
 * provider and passes them to newInstance, which calls the constructor. The factory caches
 * nothing, so each get returns a new ViewModel. Whether two ViewModels share a repository or
 * helper depends only on how each provider is scoped.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.CantFindCarDataWithDriverAndCurrentTripUseCase;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class CancelTripOrKeepTripViewModel_Factory implements Provider<CancelTripOrKeepTripViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Private so that instances come only from create. The providers are kept unresolved, so no
   * dependency is built until get runs.
   */
  private CancelTripOrKeepTripViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.cantFindCarDataWithDriverAndCurrentTripUseCaseProvider = cantFindCarDataWithDriverAndCurrentTripUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public CancelTripOrKeepTripViewModel get() {
    // Providers are resolved left to right in constructor order: the tools first and the account
    // repository last. A provider that throws stops the build before the ViewModel exists.
    return newInstance(toolsProvider.get(), formatHelperProvider.get(), reservationRepositoryProvider.get(), cantFindCarDataWithDriverAndCurrentTripUseCaseProvider.get(), accountRepositoryProvider.get());
  }

  /**
   * Entry point Dagger uses to wire the factory. It checks nothing, so a null provider fails only
   * later, when get calls it.
   */
  public static CancelTripOrKeepTripViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new CancelTripOrKeepTripViewModel_Factory(toolsProvider, formatHelperProvider, reservationRepositoryProvider, cantFindCarDataWithDriverAndCurrentTripUseCaseProvider, accountRepositoryProvider);
  }

  /**
   * Constructs the ViewModel from dependencies that are already resolved. get routes through here,
   * so both paths build it the same way.
   */
  public static CancelTripOrKeepTripViewModel newInstance(BaseViewModelTools tools,
      FormatHelper formatHelper, ReservationRepository reservationRepository,
      CantFindCarDataWithDriverAndCurrentTripUseCase cantFindCarDataWithDriverAndCurrentTripUseCase,
      AccountRepository accountRepository) {
    return new CancelTripOrKeepTripViewModel(tools, formatHelper, reservationRepository, cantFindCarDataWithDriverAndCurrentTripUseCase, accountRepository);
  }
}
