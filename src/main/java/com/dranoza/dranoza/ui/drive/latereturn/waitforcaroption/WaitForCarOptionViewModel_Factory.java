/*
 * Builds WaitForCarOptionViewModel instances from twelve dependency providers: account,
 * reservation, driving credit and reverse geocode repositories, formatting, status, time,
 * credential and estimate helpers, view-model tools and two car-finding use cases. create stores
 * the providers in a new factory. Each get() resolves every provider once and hands the values to
 * newInstance, which calls the view model's constructor with the same parameter order. The
 * providers stay unresolved until get(), so creating the factory builds no dependency.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.CantFindCarDataWithDriverAndCurrentTripUseCase;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase;

import dagger.internal.Provider;

public final class WaitForCarOptionViewModel_Factory implements Provider<WaitForCarOptionViewModel> {
  /**
   * Each provider field feeds exactly one constructor argument, in declaration order. Adding a
   * dependency means changing a field, the constructor, create, the get() call and newInstance
   * together, keeping the same position in all of them.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Feeds the ninth constructor argument; keep it separate from the next field, which has a
   * different use-case type.
   */
  private final Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider;

  /**
   * Despite its name, this provider yields a CantFindCarUseCase, which is passed tenth, as
   * newInstance's cantFindCarDataUseCase parameter.
   */
  private final Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider;

  private final Provider<DrivingCreditRepository> drivingCreditRepositoryProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  /**
   * Private, so the only way to build a factory is through create.
   */
  private WaitForCarOptionViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<StatusHelper> statusHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider,
      Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.cantFindCarDataWithDriverAndCurrentTripUseCaseProvider = cantFindCarDataWithDriverAndCurrentTripUseCaseProvider;
    this.cantFindCarDataUseCaseProvider = cantFindCarDataUseCaseProvider;
    this.drivingCreditRepositoryProvider = drivingCreditRepositoryProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
  }

  @Override
  public WaitForCarOptionViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are not called and no view model is built. Each successful call
    // constructs a new WaitForCarOptionViewModel; the factory caches nothing.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), formatHelperProvider.get(), statusHelperProvider.get(), registrationCredentialsHelperProvider.get(), estimateIdentifierHelperProvider.get(), reservationRepositoryProvider.get(), timeHelperProvider.get(), cantFindCarDataWithDriverAndCurrentTripUseCaseProvider.get(), cantFindCarDataUseCaseProvider.get(), drivingCreditRepositoryProvider.get(), reverseGeocodeRepositoryProvider.get());
  }

  /**
   * Each call returns a new factory around the given providers. Nothing is resolved here, so a
   * provider that would fail only fails later, at get().
   */
  public static WaitForCarOptionViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<StatusHelper> statusHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<CantFindCarDataWithDriverAndCurrentTripUseCase> cantFindCarDataWithDriverAndCurrentTripUseCaseProvider,
      Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider) {
    return new WaitForCarOptionViewModel_Factory(toolsProvider, accountRepositoryProvider, formatHelperProvider, statusHelperProvider, registrationCredentialsHelperProvider, estimateIdentifierHelperProvider, reservationRepositoryProvider, timeHelperProvider, cantFindCarDataWithDriverAndCurrentTripUseCaseProvider, cantFindCarDataUseCaseProvider, drivingCreditRepositoryProvider, reverseGeocodeRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, for callers that
   * skip the providers. get() also goes through here, so both paths construct it the same way.
   */
  public static WaitForCarOptionViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, FormatHelper formatHelper, StatusHelper statusHelper,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      EstimateIdentifierHelper estimateIdentifierHelper,
      ReservationRepository reservationRepository, TimeHelper timeHelper,
      CantFindCarDataWithDriverAndCurrentTripUseCase cantFindCarDataWithDriverAndCurrentTripUseCase,
      CantFindCarUseCase cantFindCarDataUseCase, DrivingCreditRepository drivingCreditRepository,
      ReverseGeocodeRepository reverseGeocodeRepository) {
    return new WaitForCarOptionViewModel(tools, accountRepository, formatHelper, statusHelper, registrationCredentialsHelper, estimateIdentifierHelper, reservationRepository, timeHelper, cantFindCarDataWithDriverAndCurrentTripUseCase, cantFindCarDataUseCase, drivingCreditRepository, reverseGeocodeRepository);
  }
}
