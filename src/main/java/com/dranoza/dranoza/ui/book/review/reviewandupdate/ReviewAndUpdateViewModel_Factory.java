/*
 * Builds ReviewAndUpdateViewModel instances from thirty separately supplied dependencies. create
 * stores one provider per dependency. Each get() call then asks all thirty providers for a value,
 * in constructor order, and hands the values to newInstance, which calls the view model's
 * constructor. newInstance can also be called directly with values already in hand, skipping the
 * providers. The field list and the argument lists in the constructor, get, create and newInstance
 * all follow one order. That order must be kept in step in every one of these places whenever a
 * dependency is added, removed or moved.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate;

import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CostEstimateRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository;
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.ErrorHelper;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.helpers.PaymentUpdateHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ReservationHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerViewStateConverter;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionHelper;
import com.dranoza.dranoza.ui.book.review.update.UpdateReservationViewStateConverter;
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase;
import com.dranoza.dranoza.ui.rewards.RewardsConverter;

import dagger.internal.Provider;

/**
 * Acts as a provider itself, so code holding it sees only get(). Every call yields a distinct
 * ReviewAndUpdateViewModel, because get always goes through newInstance and newInstance always
 * uses new.
 */
public final class ReviewAndUpdateViewModel_Factory implements Provider<ReviewAndUpdateViewModel> {
  /**
   * Supplies the BaseViewModelTools value passed as the constructor's first argument. The
   * remaining fields follow the constructor's parameter order one for one.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ReservationHelper> reservationHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  /**
   * LoggingHelper, like TimeHelper, FormatHelper and AccountRepository, is also injected into the
   * fragment by its own injector. The fragment and the view model receive these through different
   * providers.
   */
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider;

  /**
   * This repository and its neighbours are held only as providers, so none is resolved until get
   * runs. A failure in any of them surfaces when a view model is requested, not when the factory
   * is created.
   */
  private final Provider<CostEstimateRepository> costEstimateRepositoryProvider;

  private final Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider;

  /**
   * The insurance-options and promotion-discount-banner converters come just before
   * converterProvider. get passes them as the seventeenth and eighteenth arguments, and
   * converterProvider's value as the nineteenth.
   */
  private final Provider<InsuranceOptionsViewStateConverter> insuranceOptionsViewStateConverterProvider;

  private final Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider;

  /**
   * Holds the UpdateReservationViewStateConverter, even though the field and parameter are named
   * converterProvider and converter, so search by type when tracing where it goes.
   */
  private final Provider<UpdateReservationViewStateConverter> converterProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  private final Provider<PaymentUpdateHelper> paymentUpdateHelperProvider;

  /**
   * Holds a PausedMembershipRepository under the name updatePauseMembershipRepositoryProvider. The
   * constructor receives it as updatePauseMembershipRepository, the twenty-second argument.
   */
  private final Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider;

  /**
   * Call sites match parameters by position, not by name. Renaming a parameter such as
   * gPayHelperProvider changes nothing at runtime, while moving one changes which value reaches
   * which constructor slot.
   */
  private final Provider<GPayHelper> gPayHelperProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<PromotionHelper> promotionHelperProvider;

  /**
   * AlertDialogHelper reaches the view model through this provider and reaches the fragment
   * through a separate one in its injector. Whether both end up with the same object depends on
   * those two providers.
   */
  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * RewardsRepository and RewardsConverter are passed side by side as the twenty-eighth and
   * twenty-ninth arguments, just before CantFindCarUseCase.
   */
  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private final Provider<RewardsConverter> rewardsConverterProvider;

  /**
   * Last in every argument list. A dependency appended after it must also be appended at the end
   * of get, create, newInstance and the constructor call.
   */
  private final Provider<CantFindCarUseCase> cantFindCarUseCaseProvider;

  /**
   * Private, so create is the only way to obtain a factory. It only stores the thirty providers
   * and calls none of them, so constructing a factory never resolves a dependency.
   */
  private ReviewAndUpdateViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<InsuranceOptionsViewStateConverter> insuranceOptionsViewStateConverterProvider,
      Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider,
      Provider<UpdateReservationViewStateConverter> converterProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<GPayHelper> gPayHelperProvider, Provider<ErrorHelper> errorHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<PromotionHelper> promotionHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<RewardsConverter> rewardsConverterProvider,
      Provider<CantFindCarUseCase> cantFindCarUseCaseProvider) {
    // All thirty parameter types are distinct, so swapping any two assignments or arguments fails
    // to compile. A new dependency that shares a type with an existing one would lose that
    // protection.
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.reservationHelperProvider = reservationHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.paymentFailureMessageHelperProvider = paymentFailureMessageHelperProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.insuranceRatesRepositoryProvider = insuranceRatesRepositoryProvider;
    this.costEstimateRepositoryProvider = costEstimateRepositoryProvider;
    this.vehicleAvailabilityRepositoryProvider = vehicleAvailabilityRepositoryProvider;
    this.insuranceOptionsViewStateConverterProvider = insuranceOptionsViewStateConverterProvider;
    this.promotionDiscountBannerViewStateConverterProvider = promotionDiscountBannerViewStateConverterProvider;
    this.converterProvider = converterProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.paymentUpdateHelperProvider = paymentUpdateHelperProvider;
    this.updatePauseMembershipRepositoryProvider = updatePauseMembershipRepositoryProvider;
    this.gPayHelperProvider = gPayHelperProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.promotionHelperProvider = promotionHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.rewardsConverterProvider = rewardsConverterProvider;
    this.cantFindCarUseCaseProvider = cantFindCarUseCaseProvider;
  }

  /**
   * Resolves every provider each time it runs. A provider that creates new objects gives each view
   * model its own copy, while one that returns the same object shares it across view models.
   */
  @Override
  public ReviewAndUpdateViewModel get() {
    // Java evaluates arguments left to right, so providers are asked in field order from
    // toolsProvider to cantFindCarUseCaseProvider. If any get() throws, the later providers are
    // not asked and no view model is built.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), reservationHelperProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), persistenceHelperProvider.get(), registrationCredentialsHelperProvider.get(), reservationRepositoryProvider.get(), savedReservationHelperProvider.get(), driverRepositoryProvider.get(), paymentFailureMessageHelperProvider.get(), statusHelperProvider.get(), loggingHelperProvider.get(), insuranceRatesRepositoryProvider.get(), costEstimateRepositoryProvider.get(), vehicleAvailabilityRepositoryProvider.get(), insuranceOptionsViewStateConverterProvider.get(), promotionDiscountBannerViewStateConverterProvider.get(), converterProvider.get(), estimateIdentifierHelperProvider.get(), paymentUpdateHelperProvider.get(), updatePauseMembershipRepositoryProvider.get(), gPayHelperProvider.get(), errorHelperProvider.get(), reverseGeocodeRepositoryProvider.get(), promotionHelperProvider.get(), alertDialogHelperProvider.get(), rewardsRepositoryProvider.get(), rewardsConverterProvider.get(), cantFindCarUseCaseProvider.get());
  }

  /**
   * Takes the same thirty providers in the same order as the private constructor. Nothing is
   * resolved here, so it can be called before any dependency is ready.
   */
  public static ReviewAndUpdateViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<InsuranceOptionsViewStateConverter> insuranceOptionsViewStateConverterProvider,
      Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider,
      Provider<UpdateReservationViewStateConverter> converterProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<GPayHelper> gPayHelperProvider, Provider<ErrorHelper> errorHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<PromotionHelper> promotionHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<RewardsConverter> rewardsConverterProvider,
      Provider<CantFindCarUseCase> cantFindCarUseCaseProvider) {
    // Positional pass-through, so this order must match the constructor's parameter list exactly.
    return new ReviewAndUpdateViewModel_Factory(toolsProvider, accountRepositoryProvider, reservationHelperProvider, formatHelperProvider, timeHelperProvider, persistenceHelperProvider, registrationCredentialsHelperProvider, reservationRepositoryProvider, savedReservationHelperProvider, driverRepositoryProvider, paymentFailureMessageHelperProvider, statusHelperProvider, loggingHelperProvider, insuranceRatesRepositoryProvider, costEstimateRepositoryProvider, vehicleAvailabilityRepositoryProvider, insuranceOptionsViewStateConverterProvider, promotionDiscountBannerViewStateConverterProvider, converterProvider, estimateIdentifierHelperProvider, paymentUpdateHelperProvider, updatePauseMembershipRepositoryProvider, gPayHelperProvider, errorHelperProvider, reverseGeocodeRepositoryProvider, promotionHelperProvider, alertDialogHelperProvider, rewardsRepositoryProvider, rewardsConverterProvider, cantFindCarUseCaseProvider);
  }

  /**
   * Builds a view model from values already resolved, with no providers involved. get depends on
   * it, so any change to the view model's constructor signature must be mirrored here as well.
   */
  public static ReviewAndUpdateViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, ReservationHelper reservationHelper,
      FormatHelper formatHelper, TimeHelper timeHelper, PersistenceHelper persistenceHelper,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      ReservationRepository reservationRepository, SavedReservationHelper savedReservationHelper,
      DriverRepository driverRepository, PaymentFailureMessageHelper paymentFailureMessageHelper,
      StatusHelper statusHelper, LoggingHelper loggingHelper,
      InsuranceRatesRepository insuranceRatesRepository,
      CostEstimateRepository costEstimateRepository,
      VehicleAvailabilityRepository vehicleAvailabilityRepository,
      InsuranceOptionsViewStateConverter insuranceOptionsViewStateConverter,
      PromotionDiscountBannerViewStateConverter promotionDiscountBannerViewStateConverter,
      UpdateReservationViewStateConverter converter,
      EstimateIdentifierHelper estimateIdentifierHelper, PaymentUpdateHelper paymentUpdateHelper,
      PausedMembershipRepository updatePauseMembershipRepository, GPayHelper gPayHelper,
      ErrorHelper errorHelper, ReverseGeocodeRepository reverseGeocodeRepository,
      PromotionHelper promotionHelper, AlertDialogHelper alertDialogHelper,
      RewardsRepository rewardsRepository, RewardsConverter rewardsConverter,
      CantFindCarUseCase cantFindCarUseCase) {
    // Forwards all thirty values to the constructor in the order received. No argument is checked,
    // so a null passed here reaches the view model unchanged.
    return new ReviewAndUpdateViewModel(tools, accountRepository, reservationHelper, formatHelper, timeHelper, persistenceHelper, registrationCredentialsHelper, reservationRepository, savedReservationHelper, driverRepository, paymentFailureMessageHelper, statusHelper, loggingHelper, insuranceRatesRepository, costEstimateRepository, vehicleAvailabilityRepository, insuranceOptionsViewStateConverter, promotionDiscountBannerViewStateConverter, converter, estimateIdentifierHelper, paymentUpdateHelper, updatePauseMembershipRepository, gPayHelper, errorHelper, reverseGeocodeRepository, promotionHelper, alertDialogHelper, rewardsRepository, rewardsConverter, cantFindCarUseCase);
  }
}
