/*
 * Builds FlexReviewAndPayViewModel instances from twenty-six dependencies. create stores one
 * provider per dependency. Each get() call resolves every provider in declaration order and passes
 * the values to newInstance, which calls the view-model constructor directly. The factory holds no
 * state other than the providers, so each get() returns a new view model, while whether its
 * dependencies are shared depends on how each provider was built. newInstance takes plain values,
 * so a caller that already has them can build the view model without providers.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.FloatingParkingRulesRepository;
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository;
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository;
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.ErrorHelper;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.helpers.RateHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.TrackingAttributesHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.PromptUseCase;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionHelper;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlexReviewAndPayViewModel_Factory implements Provider<FlexReviewAndPayViewModel> {
  // The order of these fields is the order used by the constructor, create, get() and newInstance.
  // All five lists must stay aligned with the FlexReviewAndPayViewModel constructor.
  private final Provider<BaseViewModelTools> toolsProvider;

  // TimeHelper, FormatHelper, LoggingHelper and AlertDialogHelper also reach
  // FlexReviewAndPayFragment through its members injector. The view model gets its own copies from
  // these providers, and they are the same objects only if the bindings are scoped to a component
  // both sides share.
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FloatingParkingRulesRepository> floatingParkingRulesRepositoryProvider;

  // Resolved like every other dependency, once per get(). A FeatureSwitch value read at
  // construction reflects its state when that particular view model was built.
  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<RateHelper> rateHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  private final Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  // Dagger matches this binding by its type, ReservationRepository, not by the parameter name. The
  // name has no effect on which instance arrives.
  private final Provider<ReservationRepository> reservationCreateRepositoryProvider;

  private final Provider<TrackingAttributesHelper> trackingAttributesHelperProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  // As with the reservation provider, PausedMembershipRepository selects the binding, whatever the
  // parameter is called.
  private final Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  private final Provider<PromptUseCase> promptUseCaseProvider;

  private final Provider<PromotionHelper> promotionHelperProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  // Private, so the only way to get a factory is create.
  private FlexReviewAndPayViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<FloatingParkingRulesRepository> floatingParkingRulesRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<RateHelper> rateHelperProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReservationRepository> reservationCreateRepositoryProvider,
      Provider<TrackingAttributesHelper> trackingAttributesHelperProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<PromptUseCase> promptUseCaseProvider,
      Provider<PromotionHelper> promotionHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    // The providers are stored as given. A null one goes unnoticed until get() calls it, and it
    // then throws a NullPointerException before any view model exists.
    this.toolsProvider = toolsProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.floatingParkingRulesRepositoryProvider = floatingParkingRulesRepositoryProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.vehicleFeaturesRepositoryProvider = vehicleFeaturesRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.holdTimeCategoriesRepositoryProvider = holdTimeCategoriesRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.rateHelperProvider = rateHelperProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.paymentFailureMessageHelperProvider = paymentFailureMessageHelperProvider;
    this.insuranceRatesRepositoryProvider = insuranceRatesRepositoryProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.reservationCreateRepositoryProvider = reservationCreateRepositoryProvider;
    this.trackingAttributesHelperProvider = trackingAttributesHelperProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.updatePauseMembershipRepositoryProvider = updatePauseMembershipRepositoryProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.promptUseCaseProvider = promptUseCaseProvider;
    this.promotionHelperProvider = promotionHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  // Java evaluates the arguments left to right, so the providers are queried in field order. If
  // one throws, the providers after it are never called and no view model is built.
  @Override
  public FlexReviewAndPayViewModel get() {
    return newInstance(toolsProvider.get(), timeHelperProvider.get(), floatingParkingRulesRepositoryProvider.get(), featureSwitchProvider.get(), vehicleFeaturesRepositoryProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), registrationCredentialsHelperProvider.get(), holdTimeCategoriesRepositoryProvider.get(), formatHelperProvider.get(), rateHelperProvider.get(), statusHelperProvider.get(), loggingHelperProvider.get(), paymentFailureMessageHelperProvider.get(), insuranceRatesRepositoryProvider.get(), estimateIdentifierHelperProvider.get(), reservationCreateRepositoryProvider.get(), trackingAttributesHelperProvider.get(), searchTrackingHelperProvider.get(), logoutNotifierProvider.get(), updatePauseMembershipRepositoryProvider.get(), errorHelperProvider.get(), promptUseCaseProvider.get(), promotionHelperProvider.get(), reverseGeocodeRepositoryProvider.get(), alertDialogHelperProvider.get());
  }

  // Returns the concrete factory type, so callers can use it as a Provider of the view model and
  // can also reach its static members.
  public static FlexReviewAndPayViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FloatingParkingRulesRepository> floatingParkingRulesRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<RateHelper> rateHelperProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReservationRepository> reservationCreateRepositoryProvider,
      Provider<TrackingAttributesHelper> trackingAttributesHelperProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<PromptUseCase> promptUseCaseProvider,
      Provider<PromotionHelper> promotionHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new FlexReviewAndPayViewModel_Factory(toolsProvider, timeHelperProvider, floatingParkingRulesRepositoryProvider, featureSwitchProvider, vehicleFeaturesRepositoryProvider, accountRepositoryProvider, driverRepositoryProvider, registrationCredentialsHelperProvider, holdTimeCategoriesRepositoryProvider, formatHelperProvider, rateHelperProvider, statusHelperProvider, loggingHelperProvider, paymentFailureMessageHelperProvider, insuranceRatesRepositoryProvider, estimateIdentifierHelperProvider, reservationCreateRepositoryProvider, trackingAttributesHelperProvider, searchTrackingHelperProvider, logoutNotifierProvider, updatePauseMembershipRepositoryProvider, errorHelperProvider, promptUseCaseProvider, promotionHelperProvider, reverseGeocodeRepositoryProvider, alertDialogHelperProvider);
  }

  // Takes resolved values instead of providers, so a caller holding all twenty-six instances can
  // construct the view model directly. get() also routes through here, so both paths build the
  // object the same way.
  public static FlexReviewAndPayViewModel newInstance(BaseViewModelTools tools,
      TimeHelper timeHelper,
      FloatingParkingRulesRepository floatingParkingRulesRepository,
      FeatureSwitch featureSwitch, VehicleFeaturesRepository vehicleFeaturesRepository,
      AccountRepository accountRepository, DriverRepository driverRepository,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      HoldTimeCategoriesRepository holdTimeCategoriesRepository, FormatHelper formatHelper,
      RateHelper rateHelper, StatusHelper statusHelper, LoggingHelper loggingHelper,
      PaymentFailureMessageHelper paymentFailureMessageHelper,
      InsuranceRatesRepository insuranceRatesRepository,
      EstimateIdentifierHelper estimateIdentifierHelper,
      ReservationRepository reservationCreateRepository,
      TrackingAttributesHelper trackingAttributesHelper,
      SearchTrackingHelper searchTrackingHelper, LogoutNotifier logoutNotifier,
      PausedMembershipRepository updatePauseMembershipRepository, ErrorHelper errorHelper,
      PromptUseCase promptUseCase, PromotionHelper promotionHelper,
      ReverseGeocodeRepository reverseGeocodeRepository, AlertDialogHelper alertDialogHelper) {
    // All twenty-six parameter types differ, so an argument out of place here fails to compile. If
    // the constructor ever took two parameters of the same type, a swap would compile and go
    // unnoticed.
    return new FlexReviewAndPayViewModel(tools, timeHelper, floatingParkingRulesRepository, featureSwitch, vehicleFeaturesRepository, accountRepository, driverRepository, registrationCredentialsHelper, holdTimeCategoriesRepository, formatHelper, rateHelper, statusHelper, loggingHelper, paymentFailureMessageHelper, insuranceRatesRepository, estimateIdentifierHelper, reservationCreateRepository, trackingAttributesHelper, searchTrackingHelper, logoutNotifier, updatePauseMembershipRepository, errorHelper, promptUseCase, promotionHelper, reverseGeocodeRepository, alertDialogHelper);
  }
}
