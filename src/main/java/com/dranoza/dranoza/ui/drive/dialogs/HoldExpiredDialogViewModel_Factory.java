/*
 * Builds HoldExpiredDialogViewModel instances for dependency injection. create captures nine
 * dependency providers once, and each get call then asks every provider for a value and passes all
 * nine to newInstance, which calls the view model constructor. newInstance can also be called
 * directly with ready objects, which bypasses the providers entirely. The argument order in get,
 * create and newInstance must match the constructor's parameter order. Because all nine parameter
 * types differ, a swapped argument fails to compile instead of silently miswiring.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class HoldExpiredDialogViewModel_Factory implements Provider<HoldExpiredDialogViewModel> {
  /**
   * Each field holds a Provider rather than the dependency itself, so no dependency is fetched
   * when the factory is built, only when get runs.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  /**
   * Private so instances are made only through create; the final fields are set once, so one
   * factory can serve any number of get calls.
   */
  private HoldExpiredDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.holdTimeCategoriesRepositoryProvider = holdTimeCategoriesRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public HoldExpiredDialogViewModel get() {
    // Every provider is asked again on each get, so whether two view models share a dependency
    // object depends on how that provider is scoped, not on this class.
    return newInstance(toolsProvider.get(), holdTimeCategoriesRepositoryProvider.get(), formatHelperProvider.get(), registrationCredentialsHelperProvider.get(), accountRepositoryProvider.get(), timeHelperProvider.get(), loggingHelperProvider.get(), estimateIdentifierHelperProvider.get(), reservationRepositoryProvider.get());
  }

  public static HoldExpiredDialogViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new HoldExpiredDialogViewModel_Factory(toolsProvider, holdTimeCategoriesRepositoryProvider, formatHelperProvider, registrationCredentialsHelperProvider, accountRepositoryProvider, timeHelperProvider, loggingHelperProvider, estimateIdentifierHelperProvider, reservationRepositoryProvider);
  }

  /**
   * Static and independent of the providers, so code that already holds the nine dependencies can
   * build the view model without a factory instance.
   */
  public static HoldExpiredDialogViewModel newInstance(BaseViewModelTools tools,
      HoldTimeCategoriesRepository holdTimeCategoriesRepository, FormatHelper formatHelper,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      AccountRepository accountRepository, TimeHelper timeHelper, LoggingHelper loggingHelper,
      EstimateIdentifierHelper estimateIdentifierHelper,
      ReservationRepository reservationRepository) {
    // Arguments pass straight through in constructor order with no null checks here, so a null
    // from any provider reaches the constructor unchanged.
    return new HoldExpiredDialogViewModel(tools, holdTimeCategoriesRepository, formatHelper, registrationCredentialsHelper, accountRepository, timeHelper, loggingHelper, estimateIdentifierHelper, reservationRepository);
  }
}
