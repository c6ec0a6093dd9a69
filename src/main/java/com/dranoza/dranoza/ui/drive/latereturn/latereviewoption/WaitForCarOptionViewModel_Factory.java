/*
 * Builds WaitForCarOptionViewModel instances from nine dependency providers. The factory holds one
 * provider per constructor argument. create wires them up once. Each get call asks every provider
 * for its current value and hands the values to newInstance, which calls the view model
 * constructor in the same argument order. Whether get returns shared or fresh dependencies depends
 * only on how each provider was bound, not on this class.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.CantFindCarDataWithDriverAndCurrentTripUseCase;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WaitForCarOptionViewModel_Factory implements Factory<WaitForCarOptionViewModel> {
  /**
   * The providers are kept rather than their values, so nothing is resolved until get is called.
   * The field order matches the constructor argument order.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public WaitForCarOptionViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<StatusHelper> statusHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cantFindCarDataWithDriverAndCurrentTripUseCaseProvider = cantFindCarDataWithDriverAndCurrentTripUseCaseProvider;
  }

  @Override
  public WaitForCarOptionViewModel get() {
    // Each call resolves all nine providers from left to right and builds a new view model. Two
    // get calls therefore give two distinct instances, even when the underlying dependencies are
    // shared. If any provider throws, no view model is created.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), formatHelperProvider.get(), statusHelperProvider.get(), registrationCredentialsHelperProvider.get(), estimateIdentifierHelperProvider.get(), reservationRepositoryProvider.get(), timeHelperProvider.get(), cantFindCarDataWithDriverAndCurrentTripUseCaseProvider.get());
  }

  /**
   * Returns a new factory for the given providers, the same as calling the constructor with the
   * same argument order.
   */
  public static WaitForCarOptionViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<StatusHelper> statusHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider) {
    return new WaitForCarOptionViewModel_Factory(toolsProvider, accountRepositoryProvider, formatHelperProvider, statusHelperProvider, registrationCredentialsHelperProvider, estimateIdentifierHelperProvider, reservationRepositoryProvider, timeHelperProvider, cantFindCarDataWithDriverAndCurrentTripUseCaseProvider);
  }

  /**
   * Takes values that are already resolved, so code that holds the dependencies can build the view
   * model without providers. The arguments are passed by position, so their order must match the
   * WaitForCarOptionViewModel constructor.
   */
  public static WaitForCarOptionViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, FormatHelper formatHelper, StatusHelper statusHelper,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      EstimateIdentifierHelper estimateIdentifierHelper,
      ReservationRepository reservationRepository, TimeHelper timeHelper,
      CantFindCarDataWithDriverAndCurrentTripUseCase cantFindCarDataWithDriverAndCurrentTripUseCase) {
    return new WaitForCarOptionViewModel(tools, accountRepository, formatHelper, statusHelper, registrationCredentialsHelper, estimateIdentifierHelper, reservationRepository, timeHelper, cantFindCarDataWithDriverAndCurrentTripUseCase);
  }
}
