/*
 * Builds AccountViewModel instances from fifteen Dagger providers. create stores the providers. On
 * each get call, every provider is asked for a value in constructor-parameter order, and the
 * values are passed to newInstance, which calls the AccountViewModel constructor. get keeps no
 * cache, so every call returns a new view model, and how long one lives is up to whoever calls
 * get. newInstance takes plain values, so it builds a view model without any providers.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository;
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.helpers.ZendeskWrapper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.usecases.CurrentTripActionUseCase;

import dagger.internal.Provider;

/**
 * Implements Provider<AccountViewModel>, so it can stand wherever Dagger expects a source of
 * AccountViewModel values.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_Factory implements Provider<AccountViewModel> {
  // Provider for the BaseViewModelTools bundle, passed as the view model's first constructor
  // argument.
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<DrivingCreditRepository> drivingCreditRepositoryProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  // Supplies the AccountViewStateConverter. AccountViewStateConverter_Factory in this package is a
  // Provider of exactly this type and builds a new converter per get.
  private final Provider<AccountViewStateConverter> converterProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<ZendeskWrapper> zendeskWrapperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider;

  // Holds the PausedMembershipRepository provider, which is passed to the constructor's
  // updatePauseMembershipRepository parameter.
  private final Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider;

  private final Provider<CurrentTripActionUseCase> currentTripActionUseCaseProvider;

  // The last two providers, for the payment-failure message helper and the rewards helper, are
  // also the last two constructor arguments.
  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  // Private; create is the only way to build the factory, and it stores the fifteen providers
  // without calling any of them.
  private AccountViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AccountViewStateConverter> converterProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<CurrentTripActionUseCase> currentTripActionUseCaseProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.drivingCreditRepositoryProvider = drivingCreditRepositoryProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.converterProvider = converterProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.zendeskWrapperProvider = zendeskWrapperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.accountSwitchedNotifierProvider = accountSwitchedNotifierProvider;
    this.updatePauseMembershipRepositoryProvider = updatePauseMembershipRepositoryProvider;
    this.currentTripActionUseCaseProvider = currentTripActionUseCaseProvider;
    this.paymentFailureMessageHelperProvider = paymentFailureMessageHelperProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
  }

  // Calls all fifteen providers before the constructor runs, left to right in parameter order. If
  // any provider throws, no view model is built and the exception reaches the caller. Each call
  // repeats every lookup, so unscoped dependencies are new each time.
  @Override
  public AccountViewModel get() {
    // Argument evaluation order follows the parameter list, so providers with side effects run in
    // the order shown here.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), drivingCreditRepositoryProvider.get(), webRedirectHelperProvider.get(), converterProvider.get(), logoutNotifierProvider.get(), zendeskWrapperProvider.get(), featureSwitchProvider.get(), reservationRepositoryProvider.get(), accountSwitchedNotifierProvider.get(), updatePauseMembershipRepositoryProvider.get(), currentTripActionUseCaseProvider.get(), paymentFailureMessageHelperProvider.get(), rewardsHelperProvider.get());
  }

  // Static entry point that returns a new factory holding the given providers; it checks nothing,
  // and a null provider fails only later, when get calls it.
  public static AccountViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AccountViewStateConverter> converterProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<CurrentTripActionUseCase> currentTripActionUseCaseProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider) {
    return new AccountViewModel_Factory(toolsProvider, accountRepositoryProvider, driverRepositoryProvider, drivingCreditRepositoryProvider, webRedirectHelperProvider, converterProvider, logoutNotifierProvider, zendeskWrapperProvider, featureSwitchProvider, reservationRepositoryProvider, accountSwitchedNotifierProvider, updatePauseMembershipRepositoryProvider, currentTripActionUseCaseProvider, paymentFailureMessageHelperProvider, rewardsHelperProvider);
  }

  // The parameters line up one-to-one with the AccountViewModel constructor, and all fifteen have
  // different declared types.
  public static AccountViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, DriverRepository driverRepository,
      DrivingCreditRepository drivingCreditRepository, WebRedirectHelper webRedirectHelper,
      AccountViewStateConverter converter, LogoutNotifier logoutNotifier,
      ZendeskWrapper zendeskWrapper, FeatureSwitch featureSwitch,
      ReservationRepository reservationRepository,
      AccountSwitchedNotifier accountSwitchedNotifier,
      PausedMembershipRepository updatePauseMembershipRepository,
      CurrentTripActionUseCase currentTripActionUseCase,
      PaymentFailureMessageHelper paymentFailureMessageHelper, RewardsHelper rewardsHelper) {
    // Passes the values straight through to the AccountViewModel constructor without wrapping or
    // checking them.
    return new AccountViewModel(tools, accountRepository, driverRepository, drivingCreditRepository, webRedirectHelper, converter, logoutNotifier, zendeskWrapper, featureSwitch, reservationRepository, accountSwitchedNotifier, updatePauseMembershipRepository, currentTripActionUseCase, paymentFailureMessageHelper, rewardsHelper);
  }
}
