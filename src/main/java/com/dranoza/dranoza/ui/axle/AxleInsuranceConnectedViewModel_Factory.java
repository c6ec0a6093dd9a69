/*
 * Builds AxleInsuranceConnectedViewModel instances for Dagger from eight dependency providers:
 * view model tools, the driver, reservation, insurance rates, account and Axle token repositories,
 * the Axle helper and the insurance options view state converter. create stores the providers.
 * Each get call asks every provider for a value in constructor order and passes them all to
 * newInstance, which calls the constructor. The factory holds no view model between calls. Whether
 * the dependencies are shared or new on each get depends on each provider's own scoping, not on
 * this class.
 */
package com.dranoza.dranoza.ui.axle;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.AxleTokenRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.AxleHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter;

import dagger.internal.Provider;

public final class AxleInsuranceConnectedViewModel_Factory implements Provider<AxleInsuranceConnectedViewModel> {
  /**
   * Providers are stored instead of resolved values, so every dependency is fetched again on each
   * get call rather than once when the factory is created.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider;

  private final Provider<AxleHelper> axleHelperProvider;

  private final Provider<InsuranceOptionsViewStateConverter> insuranceOptionsViewStateConverterProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AxleTokenRepository> axleTokenRepositoryProvider;

  /**
   * Private: instances come only from create, which takes the same eight providers in the same
   * order.
   */
  private AxleInsuranceConnectedViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<AxleHelper> axleHelperProvider,
      Provider<InsuranceOptionsViewStateConverter> insuranceOptionsViewStateConverterProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AxleTokenRepository> axleTokenRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.insuranceRatesRepositoryProvider = insuranceRatesRepositoryProvider;
    this.axleHelperProvider = axleHelperProvider;
    this.insuranceOptionsViewStateConverterProvider = insuranceOptionsViewStateConverterProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.axleTokenRepositoryProvider = axleTokenRepositoryProvider;
  }

  @Override
  public AxleInsuranceConnectedViewModel get() {
    // All eight parameter types differ. Any change to the constructor's parameter order or types
    // therefore fails to compile here, rather than passing a value to the wrong parameter.
    return newInstance(toolsProvider.get(), driverRepositoryProvider.get(), reservationRepositoryProvider.get(), insuranceRatesRepositoryProvider.get(), axleHelperProvider.get(), insuranceOptionsViewStateConverterProvider.get(), accountRepositoryProvider.get(), axleTokenRepositoryProvider.get());
  }

  /**
   * Static entry point for generated components: it only wraps the providers and does not call any
   * of them yet.
   */
  public static AxleInsuranceConnectedViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<AxleHelper> axleHelperProvider,
      Provider<InsuranceOptionsViewStateConverter> insuranceOptionsViewStateConverterProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AxleTokenRepository> axleTokenRepositoryProvider) {
    return new AxleInsuranceConnectedViewModel_Factory(toolsProvider, driverRepositoryProvider, reservationRepositoryProvider, insuranceRatesRepositoryProvider, axleHelperProvider, insuranceOptionsViewStateConverterProvider, accountRepositoryProvider, axleTokenRepositoryProvider);
  }

  /**
   * Static path that builds the view model from already resolved values, skipping the providers
   * entirely.
   */
  public static AxleInsuranceConnectedViewModel newInstance(BaseViewModelTools tools,
      DriverRepository driverRepository, ReservationRepository reservationRepository,
      InsuranceRatesRepository insuranceRatesRepository, AxleHelper axleHelper,
      InsuranceOptionsViewStateConverter insuranceOptionsViewStateConverter,
      AccountRepository accountRepository, AxleTokenRepository axleTokenRepository) {
    return new AxleInsuranceConnectedViewModel(tools, driverRepository, reservationRepository, insuranceRatesRepository, axleHelper, insuranceOptionsViewStateConverter, accountRepository, axleTokenRepository);
  }
}
