/*
 * Builds ReviewAndPayViewModel objects for Dagger from thirty-four providers. get pulls one value
 * from each provider and passes thirty-three of them to newInstance, which calls the view model
 * constructor. It then sets the WebRedirectHelper through ReviewAndPayViewModel_MembersInjector.
 * The view model is thus made in two steps that must run in this order: construct, then inject the
 * one remaining field. The factory only fetches and forwards objects; it calls no repository and
 * does no work of its own.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CostEstimateRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository;
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository;
import com.dranoza.dranoza.api.rest.AdyenNotifier;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.ErrorHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ReservationCheckStatusHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.TrackingAttributesHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter;
import com.dranoza.dranoza.ui.book.PromptUseCase;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionHelper;
import com.dranoza.dranoza.ui.rewards.RewardsConverter;
import com.dranoza.dranoza.ui.shared.TimesSelectionManager;
import com.dranoza.dranoza.ui.shared.fuelIncluded.FuelIncludedUseCase;

import dagger.internal.Provider;

/**
 * The object holds nothing but providers, so one factory can serve any number of view models.
 */
public final class ReviewAndPayViewModel_Factory implements Provider<ReviewAndPayViewModel> {
  /**
   * Field names do not always match the view model's parameter names: timesProvider feeds
   * timesSelectionManager, converterProvider feeds insuranceOptionsViewStateConverter,
   * fuelUseCaseProvider feeds fuelIncludedUseCase and updatePauseMembershipRepositoryProvider
   * feeds pausedMembershipRepository, so match them by type.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<TimesSelectionManager> timesProvider;

  /**
   * RegistrationCredentialsHelper, AccountRepository, TrackingAttributesHelper and
   * ReverseGeocodeRepository are also dependencies of the BookingUseCase built by
   * BookingUseCase_Factory. A view model and such a use case can therefore each hold one; whether
   * they hold the same one depends on scope.
   */
  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * FormatHelper, TimeHelper, LoggingHelper, AdyenNotifier, GPayHelper, AlertDialogHelper and
   * WebRedirectHelper are also injected into ReviewAndPayFragment by its members injector. Whether
   * the fragment and this view model hold the same instances depends on each binding's scope,
   * since both simply call their providers.
   */
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<TrackingAttributesHelper> trackingAttributesHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * The cost estimate, insurance rate, vehicle availability, driver and paused membership
   * repositories are each passed straight through; this factory fetches no data and does not call
   * them.
   */
  private final Provider<CostEstimateRepository> costEstimateRepositoryProvider;

  /**
   * Error and payment failure helpers are passed like the rest. This factory neither catches nor
   * translates errors from any provider, so a failing get propagates to the caller.
   */
  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider;

  private final Provider<InsuranceOptionsViewStateConverter> converterProvider;

  private final Provider<AdyenNotifier> adyenNotifierProvider;

  private final Provider<ReservationCheckStatusHelper> reservationCheckStatusHelperProvider;

  private final Provider<FuelIncludedUseCase> fuelUseCaseProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  private final Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<PromotionHelper> promotionHelperProvider;

  private final Provider<GPayHelper> gPayHelperProvider;

  /**
   * Supplies a complete BookingUseCase. The ReservationRepository and AdyenHelper that the use
   * case needs are not among this factory's providers.
   */
  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<PromptUseCase> promptUseCaseProvider;

  /**
   * RewardsHelper, RewardsConverter and RewardsRepository arrive as three separate providers, each
   * resolved independently on every get.
   */
  private final Provider<RewardsHelper> rewardsHelperProvider;

  private final Provider<RewardsConverter> rewardsConverterProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  /**
   * AlertDialogHelper is a constructor argument here, unlike WebRedirectHelper below.
   */
  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * The only provider that newInstance does not use; get reads it after construction and hands it
   * to ReviewAndPayViewModel_MembersInjector.
   */
  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  /**
   * Private so that instances come only through create. All thirty-four arguments are stored
   * without checks, so a null provider fails only when get calls it.
   */
  private ReviewAndPayViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<TimesSelectionManager> timesProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<TrackingAttributesHelper> trackingAttributesHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<InsuranceOptionsViewStateConverter> converterProvider,
      Provider<AdyenNotifier> adyenNotifierProvider,
      Provider<ReservationCheckStatusHelper> reservationCheckStatusHelperProvider,
      Provider<FuelIncludedUseCase> fuelUseCaseProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<ErrorHelper> errorHelperProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<PromotionHelper> promotionHelperProvider, Provider<GPayHelper> gPayHelperProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<PromptUseCase> promptUseCaseProvider, Provider<RewardsHelper> rewardsHelperProvider,
      Provider<RewardsConverter> rewardsConverterProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider) {
    // Assignments only; nothing is resolved here, so a provider failure shows up on the first get,
    // not when the factory is built.
    this.toolsProvider = toolsProvider;
    this.timesProvider = timesProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.trackingAttributesHelperProvider = trackingAttributesHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.costEstimateRepositoryProvider = costEstimateRepositoryProvider;
    this.paymentFailureMessageHelperProvider = paymentFailureMessageHelperProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.insuranceRatesRepositoryProvider = insuranceRatesRepositoryProvider;
    this.converterProvider = converterProvider;
    this.adyenNotifierProvider = adyenNotifierProvider;
    this.reservationCheckStatusHelperProvider = reservationCheckStatusHelperProvider;
    this.fuelUseCaseProvider = fuelUseCaseProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.vehicleAvailabilityRepositoryProvider = vehicleAvailabilityRepositoryProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.updatePauseMembershipRepositoryProvider = updatePauseMembershipRepositoryProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.promotionHelperProvider = promotionHelperProvider;
    this.gPayHelperProvider = gPayHelperProvider;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    this.promptUseCaseProvider = promptUseCaseProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.rewardsConverterProvider = rewardsConverterProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
  }

  @Override
  public ReviewAndPayViewModel get() {
    // Calls every provider once, in constructor order, so each get asks for thirty-three values
    // and the view model receives whatever instance each binding's scope yields. Arguments are
    // positional, but all the types differ, so a mismatch with newInstance fails to compile.
    ReviewAndPayViewModel instance = newInstance(toolsProvider.get(), timesProvider.get(), registrationCredentialsHelperProvider.get(), accountRepositoryProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), trackingAttributesHelperProvider.get(), featureSwitchProvider.get(), searchTrackingHelperProvider.get(), driverRepositoryProvider.get(), costEstimateRepositoryProvider.get(), paymentFailureMessageHelperProvider.get(), statusHelperProvider.get(), loggingHelperProvider.get(), insuranceRatesRepositoryProvider.get(), converterProvider.get(), adyenNotifierProvider.get(), reservationCheckStatusHelperProvider.get(), fuelUseCaseProvider.get(), logoutNotifierProvider.get(), vehicleAvailabilityRepositoryProvider.get(), errorHelperProvider.get(), updatePauseMembershipRepositoryProvider.get(), persistenceHelperProvider.get(), reverseGeocodeRepositoryProvider.get(), promotionHelperProvider.get(), gPayHelperProvider.get(), bookingUseCaseProvider.get(), promptUseCaseProvider.get(), rewardsHelperProvider.get(), rewardsConverterProvider.get(), rewardsRepositoryProvider.get(), alertDialogHelperProvider.get());
    // Runs after construction, so this factory has not yet set the WebRedirectHelper field while
    // the view model's constructor runs. If any provider above throws, this line never runs and no
    // view model is returned.
    ReviewAndPayViewModel_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them, so wiring the graph creates no view models
   * or dependencies.
   */
  public static ReviewAndPayViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<TimesSelectionManager> timesProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<TrackingAttributesHelper> trackingAttributesHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<InsuranceOptionsViewStateConverter> converterProvider,
      Provider<AdyenNotifier> adyenNotifierProvider,
      Provider<ReservationCheckStatusHelper> reservationCheckStatusHelperProvider,
      Provider<FuelIncludedUseCase> fuelUseCaseProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<ErrorHelper> errorHelperProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<PromotionHelper> promotionHelperProvider, Provider<GPayHelper> gPayHelperProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<PromptUseCase> promptUseCaseProvider, Provider<RewardsHelper> rewardsHelperProvider,
      Provider<RewardsConverter> rewardsConverterProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider) {
    // Keeps the argument order identical to the private constructor's; the providers are neither
    // copied nor wrapped.
    return new ReviewAndPayViewModel_Factory(toolsProvider, timesProvider, registrationCredentialsHelperProvider, accountRepositoryProvider, formatHelperProvider, timeHelperProvider, trackingAttributesHelperProvider, featureSwitchProvider, searchTrackingHelperProvider, driverRepositoryProvider, costEstimateRepositoryProvider, paymentFailureMessageHelperProvider, statusHelperProvider, loggingHelperProvider, insuranceRatesRepositoryProvider, converterProvider, adyenNotifierProvider, reservationCheckStatusHelperProvider, fuelUseCaseProvider, logoutNotifierProvider, vehicleAvailabilityRepositoryProvider, errorHelperProvider, updatePauseMembershipRepositoryProvider, persistenceHelperProvider, reverseGeocodeRepositoryProvider, promotionHelperProvider, gPayHelperProvider, bookingUseCaseProvider, promptUseCaseProvider, rewardsHelperProvider, rewardsConverterProvider, rewardsRepositoryProvider, alertDialogHelperProvider, webRedirectHelperProvider);
  }

  /**
   * Builds the view model from ready objects but without the WebRedirectHelper. A caller that uses
   * this directly must then call ReviewAndPayViewModel_MembersInjector.injectWebRedirectHelper
   * itself to match what get produces.
   */
  public static ReviewAndPayViewModel newInstance(BaseViewModelTools tools,
      TimesSelectionManager timesSelectionManager,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      AccountRepository accountRepository, FormatHelper formatHelper, TimeHelper timeHelper,
      TrackingAttributesHelper trackingAttributesHelper, FeatureSwitch featureSwitch,
      SearchTrackingHelper searchTrackingHelper, DriverRepository driverRepository,
      CostEstimateRepository costEstimateRepository,
      PaymentFailureMessageHelper paymentFailureMessageHelper, StatusHelper statusHelper,
      LoggingHelper loggingHelper, InsuranceRatesRepository insuranceRatesRepository,
      InsuranceOptionsViewStateConverter insuranceOptionsViewStateConverter,
      AdyenNotifier adyenNotifier, ReservationCheckStatusHelper reservationCheckStatusHelper,
      FuelIncludedUseCase fuelIncludedUseCase, LogoutNotifier logoutNotifier,
      VehicleAvailabilityRepository vehicleAvailabilityRepository, ErrorHelper errorHelper,
      PausedMembershipRepository pausedMembershipRepository, PersistenceHelper persistenceHelper,
      ReverseGeocodeRepository reverseGeocodeRepository, PromotionHelper promotionHelper,
      GPayHelper gPayHelper, BookingUseCase bookingUseCase, PromptUseCase promptUseCase,
      RewardsHelper rewardsHelper, RewardsConverter rewardsConverter,
      RewardsRepository rewardsRepository, AlertDialogHelper alertDialogHelper) {
    // Passes all thirty-three arguments straight through in order, with no checks or defaults.
    return new ReviewAndPayViewModel(tools, timesSelectionManager, registrationCredentialsHelper, accountRepository, formatHelper, timeHelper, trackingAttributesHelper, featureSwitch, searchTrackingHelper, driverRepository, costEstimateRepository, paymentFailureMessageHelper, statusHelper, loggingHelper, insuranceRatesRepository, insuranceOptionsViewStateConverter, adyenNotifier, reservationCheckStatusHelper, fuelIncludedUseCase, logoutNotifier, vehicleAvailabilityRepository, errorHelper, pausedMembershipRepository, persistenceHelper, reverseGeocodeRepository, promotionHelper, gPayHelper, bookingUseCase, promptUseCase, rewardsHelper, rewardsConverter, rewardsRepository, alertDialogHelper);
  }
}
