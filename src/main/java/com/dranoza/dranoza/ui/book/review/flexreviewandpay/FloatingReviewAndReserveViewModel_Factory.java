/*
 * Builds FloatingReviewAndReserveViewModel instances for Dagger by holding one Provider per
 * constructor dependency and resolving them only when a view model is requested. The constructor
 * and create() just store the twenty-six providers without calling any of them. get() then asks
 * every provider for an instance and hands the results, in a fixed order, to newInstance(), the
 * single place that invokes the view model's constructor. Because arguments are matched by
 * position, adding, removing or reordering a dependency means changing the fields, both parameter
 * lists, get() and newInstance() in step.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.FloatingParkingRulesRepository;
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository;
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository;
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository;
import com.dranoza.dranoza.api.repositories.ReservationCreateRepository;
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository;
import com.dranoza.dranoza.helpers.ErrorHelper;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ParkingRulesHelper;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.helpers.PaymentUpdateHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.RateHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.TrackingAttributesHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call returns a new view model and nothing is cached here, so whether instances share
 * dependencies depends entirely on what the supplied providers return.
 */
public final class FloatingReviewAndReserveViewModel_Factory implements Factory<FloatingReviewAndReserveViewModel> {
  /**
   * Each field holds a provider rather than an instance, so the dependency is only created or
   * looked up when get() runs, and it is asked for again on every later call.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FloatingParkingRulesRepository> floatingParkingRulesRepositoryProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<ParkingRulesHelper> parkingRulesHelperProvider;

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

  private final Provider<ReservationCreateRepository> reservationCreateRepositoryProvider;

  private final Provider<PaymentUpdateHelper> paymentUpdateHelperProvider;

  private final Provider<TrackingAttributesHelper> trackingAttributesHelperProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  /**
   * Typed as PausedMembershipRepository; it fills the updatePauseMembershipRepository parameter,
   * the twenty-fourth argument of newInstance().
   */
  private final Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  /**
   * Takes the providers in the same order as the view model's constructor parameters. No null
   * checks are made, so a null provider only fails, with a NullPointerException, once get()
   * dereferences it.
   */
  public FloatingReviewAndReserveViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<FloatingParkingRulesRepository> floatingParkingRulesRepositoryProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider,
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
      Provider<ReservationCreateRepository> reservationCreateRepositoryProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<TrackingAttributesHelper> trackingAttributesHelperProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<ErrorHelper> errorHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    // These assignments only store references. No provider is invoked while the factory is built,
    // so constructing it triggers no work in any dependency.
    this.toolsProvider = toolsProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.floatingParkingRulesRepositoryProvider = floatingParkingRulesRepositoryProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.parkingRulesHelperProvider = parkingRulesHelperProvider;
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
    this.paymentUpdateHelperProvider = paymentUpdateHelperProvider;
    this.trackingAttributesHelperProvider = trackingAttributesHelperProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.updatePauseMembershipRepositoryProvider = updatePauseMembershipRepositoryProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
  }

  /**
   * Implements the Factory contract, so Dagger calls this whenever it needs a
   * FloatingReviewAndReserveViewModel.
   */
  @Override
  public FloatingReviewAndReserveViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in declaration order.
    // If one of them throws, the providers after it are never called and no view model is created.
    return newInstance(toolsProvider.get(), timeHelperProvider.get(), floatingParkingRulesRepositoryProvider.get(), webRedirectHelperProvider.get(), parkingRulesHelperProvider.get(), featureSwitchProvider.get(), vehicleFeaturesRepositoryProvider.get(), accountRepositoryProvider.get(), driverRepositoryProvider.get(), registrationCredentialsHelperProvider.get(), holdTimeCategoriesRepositoryProvider.get(), formatHelperProvider.get(), rateHelperProvider.get(), statusHelperProvider.get(), loggingHelperProvider.get(), paymentFailureMessageHelperProvider.get(), insuranceRatesRepositoryProvider.get(), estimateIdentifierHelperProvider.get(), reservationCreateRepositoryProvider.get(), paymentUpdateHelperProvider.get(), trackingAttributesHelperProvider.get(), searchTrackingHelperProvider.get(), logoutNotifierProvider.get(), updatePauseMembershipRepositoryProvider.get(), errorHelperProvider.get(), persistenceHelperProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers, passed through unchanged and in the same
   * order; like the constructor, it resolves nothing.
   */
  public static FloatingReviewAndReserveViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FloatingParkingRulesRepository> floatingParkingRulesRepositoryProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider,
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
      Provider<ReservationCreateRepository> reservationCreateRepositoryProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<TrackingAttributesHelper> trackingAttributesHelperProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<ErrorHelper> errorHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    // The providers are handed over unresolved; no provider's get() runs until the returned
    // factory's own get() is invoked.
    return new FloatingReviewAndReserveViewModel_Factory(toolsProvider, timeHelperProvider, floatingParkingRulesRepositoryProvider, webRedirectHelperProvider, parkingRulesHelperProvider, featureSwitchProvider, vehicleFeaturesRepositoryProvider, accountRepositoryProvider, driverRepositoryProvider, registrationCredentialsHelperProvider, holdTimeCategoriesRepositoryProvider, formatHelperProvider, rateHelperProvider, statusHelperProvider, loggingHelperProvider, paymentFailureMessageHelperProvider, insuranceRatesRepositoryProvider, estimateIdentifierHelperProvider, reservationCreateRepositoryProvider, paymentUpdateHelperProvider, trackingAttributesHelperProvider, searchTrackingHelperProvider, logoutNotifierProvider, updatePauseMembershipRepositoryProvider, errorHelperProvider, persistenceHelperProvider);
  }

  /**
   * Builds the view model from already-resolved instances, so code that holds the dependencies
   * directly can construct one without any providers. get() also goes through here, keeping the
   * constructor call in one place.
   */
  public static FloatingReviewAndReserveViewModel newInstance(BaseViewModelTools tools,
      TimeHelper timeHelper, FloatingParkingRulesRepository floatingParkingRulesRepository,
      WebRedirectHelper webRedirectHelper, ParkingRulesHelper parkingRulesHelper,
      FeatureSwitch featureSwitch, VehicleFeaturesRepository vehicleFeaturesRepository,
      AccountRepository accountRepository, DriverRepository driverRepository,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      HoldTimeCategoriesRepository holdTimeCategoriesRepository, FormatHelper formatHelper,
      RateHelper rateHelper, StatusHelper statusHelper, LoggingHelper loggingHelper,
      PaymentFailureMessageHelper paymentFailureMessageHelper,
      InsuranceRatesRepository insuranceRatesRepository,
      EstimateIdentifierHelper estimateIdentifierHelper,
      ReservationCreateRepository reservationCreateRepository,
      PaymentUpdateHelper paymentUpdateHelper, TrackingAttributesHelper trackingAttributesHelper,
      SearchTrackingHelper searchTrackingHelper, LogoutNotifier logoutNotifier,
      PausedMembershipRepository updatePauseMembershipRepository, ErrorHelper errorHelper,
      PersistenceHelper persistenceHelper) {
    // Arguments are forwarded by position, so this list must stay aligned with both the parameter
    // list above and the view model's constructor.
    return new FloatingReviewAndReserveViewModel(tools, timeHelper, floatingParkingRulesRepository, webRedirectHelper, parkingRulesHelper, featureSwitch, vehicleFeaturesRepository, accountRepository, driverRepository, registrationCredentialsHelper, holdTimeCategoriesRepository, formatHelper, rateHelper, statusHelper, loggingHelper, paymentFailureMessageHelper, insuranceRatesRepository, estimateIdentifierHelper, reservationCreateRepository, paymentUpdateHelper, trackingAttributesHelper, searchTrackingHelper, logoutNotifier, updatePauseMembershipRepository, errorHelper, persistenceHelper);
  }
}
