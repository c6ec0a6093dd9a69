/*
 * Builds UpdateReservationViewModel instances for Dagger from 35 providers, one for each
 * constructor dependency. create() is the only way to get a factory, since the constructor is
 * private, and it only stores the providers; nothing is resolved until get() runs. Each call to
 * get() pulls one value from every provider and hands them to newInstance, which calls the view
 * model constructor. The same parameter order is repeated in the field list, the constructor,
 * create, get and newInstance, and it must match UpdateReservationViewModel's constructor. Adding,
 * removing or moving a dependency therefore means editing all of these places together.
 */
package com.dranoza.dranoza.ui.book.review.update;

import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.AxleTokenRepository;
import com.dranoza.dranoza.api.repositories.CostEstimateRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository;
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AxleHelper;
import com.dranoza.dranoza.helpers.BookingHelper;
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
import com.dranoza.dranoza.helpers.banners.VehicleBannersCarouselHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerViewStateConverter;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionHelper;
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase;
import com.dranoza.dranoza.ui.rewards.RewardsConverter;
import com.dranoza.dranoza.ui.shared.TimesSelectionManager;

import dagger.internal.Provider;

/**
 * Implements Dagger's Provider so the graph can ask it for a view model; it holds no built
 * instance between calls, so every get() returns a newly constructed UpdateReservationViewModel.
 */
public final class UpdateReservationViewModel_Factory implements Provider<UpdateReservationViewModel> {
  /**
   * Providers are stored unresolved and are only asked for values inside this factory's own get(),
   * so creating the factory does no dependency work and cannot fail because a dependency fails to
   * build.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  /**
   * Like every field here, final and set once in the constructor, so a factory instance never
   * changes which providers it draws from.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * ReservationHelper and SavedReservationHelper are separate providers with separate types; since
   * all 35 fields have distinct declared types, putting two of them in each other's place in the
   * argument lists is reported by the compiler unless one type is assignable to the other.
   */
  private final Provider<ReservationHelper> reservationHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<BookingHelper> bookingHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<TimesSelectionManager> timesSelectionManagerProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<InsuranceRatesRepository> insuranceRatesRepositoryProvider;

  private final Provider<CostEstimateRepository> costEstimateRepositoryProvider;

  private final Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider;

  private final Provider<InsuranceOptionsViewStateConverter> insuranceOptionsViewStateConverterProvider;

  /**
   * Supplies the UpdateReservationViewStateConverter; the field and parameter are named
   * converterProvider and converter rather than after their type, and the value fills position 20
   * of the view model constructor.
   */
  private final Provider<UpdateReservationViewStateConverter> converterProvider;

  private final Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  private final Provider<PaymentUpdateHelper> paymentUpdateHelperProvider;

  private final Provider<ErrorHelper> errorHelperProvider;

  private final Provider<GPayHelper> gPayHelperProvider;

  private final Provider<PromotionHelper> promotionHelperProvider;

  /**
   * The name updatePauseMembershipRepositoryProvider does not follow its type,
   * PausedMembershipRepository; its value is passed at position 27 of the view model constructor.
   */
  private final Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider;

  private final Provider<AxleHelper> axleHelperProvider;

  private final Provider<AxleTokenRepository> axleTokenRepositoryProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private final Provider<RewardsConverter> rewardsConverterProvider;

  /**
   * Last of the 35 providers, typed CantFindCarUseCase; its value is always the final argument in
   * get, create and newInstance.
   */
  private final Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider;

  /**
   * Private, so instances come only from create(); no null checks are made, so a null provider is
   * stored as is and only fails with a NullPointerException when get() calls it.
   */
  private UpdateReservationViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<BookingHelper> bookingHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimesSelectionManager> timesSelectionManagerProvider,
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
      Provider<UpdateReservationViewStateConverter> converterProvider,
      Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<GPayHelper> gPayHelperProvider,
      Provider<PromotionHelper> promotionHelperProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider,
      Provider<AxleHelper> axleHelperProvider,
      Provider<AxleTokenRepository> axleTokenRepositoryProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<RewardsConverter> rewardsConverterProvider,
      Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider) {
    // Each parameter is copied to the field of the same name; leaving one out would not compile,
    // because every field is final and must be assigned here.
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.reservationHelperProvider = reservationHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.bookingHelperProvider = bookingHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.timesSelectionManagerProvider = timesSelectionManagerProvider;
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
    this.converterProvider = converterProvider;
    this.promotionDiscountBannerViewStateConverterProvider = promotionDiscountBannerViewStateConverterProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.paymentUpdateHelperProvider = paymentUpdateHelperProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.gPayHelperProvider = gPayHelperProvider;
    this.promotionHelperProvider = promotionHelperProvider;
    this.updatePauseMembershipRepositoryProvider = updatePauseMembershipRepositoryProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.vehicleBannersCarouselHelperProvider = vehicleBannersCarouselHelperProvider;
    this.axleHelperProvider = axleHelperProvider;
    this.axleTokenRepositoryProvider = axleTokenRepositoryProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.rewardsConverterProvider = rewardsConverterProvider;
    // The order of these assignments has no effect, since each targets a named field; only the
    // order of arguments passed to newInstance and the view model constructor matters.
    this.cantFindCarDataUseCaseProvider = cantFindCarDataUseCaseProvider;
  }

  /**
   * Resolves every dependency anew on each call and builds one view model from them; whether a
   * dependency is a fresh object or a shared one is decided by the provider that was passed in,
   * not by this method.
   */
  @Override
  public UpdateReservationViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // toolsProvider first and cantFindCarDataUseCaseProvider last. If, for example, the 10th
    // provider throws, the first nine values have already been produced, the remaining 25
    // providers are never called and no view model is created. Going through newInstance means
    // this path and any direct newInstance caller share one construction call.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get(), reservationHelperProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), bookingHelperProvider.get(), persistenceHelperProvider.get(), timesSelectionManagerProvider.get(), registrationCredentialsHelperProvider.get(), reservationRepositoryProvider.get(), savedReservationHelperProvider.get(), driverRepositoryProvider.get(), paymentFailureMessageHelperProvider.get(), statusHelperProvider.get(), loggingHelperProvider.get(), insuranceRatesRepositoryProvider.get(), costEstimateRepositoryProvider.get(), vehicleAvailabilityRepositoryProvider.get(), insuranceOptionsViewStateConverterProvider.get(), converterProvider.get(), promotionDiscountBannerViewStateConverterProvider.get(), estimateIdentifierHelperProvider.get(), paymentUpdateHelperProvider.get(), errorHelperProvider.get(), gPayHelperProvider.get(), promotionHelperProvider.get(), updatePauseMembershipRepositoryProvider.get(), reverseGeocodeRepositoryProvider.get(), alertDialogHelperProvider.get(), vehicleBannersCarouselHelperProvider.get(), axleHelperProvider.get(), axleTokenRepositoryProvider.get(), rewardsRepositoryProvider.get(), rewardsConverterProvider.get(), cantFindCarDataUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory on every call; it neither
   * resolves nor checks them, so it has no effect on the dependencies themselves.
   */
  public static UpdateReservationViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReservationHelper> reservationHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<BookingHelper> bookingHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimesSelectionManager> timesSelectionManagerProvider,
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
      Provider<UpdateReservationViewStateConverter> converterProvider,
      Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<PaymentUpdateHelper> paymentUpdateHelperProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<GPayHelper> gPayHelperProvider,
      Provider<PromotionHelper> promotionHelperProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider,
      Provider<AxleHelper> axleHelperProvider,
      Provider<AxleTokenRepository> axleTokenRepositoryProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<RewardsConverter> rewardsConverterProvider,
      Provider<CantFindCarUseCase> cantFindCarDataUseCaseProvider) {
    // Passes the providers through unchanged, in the order the private constructor declares them;
    // the names line up one to one with the fields.
    return new UpdateReservationViewModel_Factory(toolsProvider, accountRepositoryProvider, reservationHelperProvider, formatHelperProvider, timeHelperProvider, bookingHelperProvider, persistenceHelperProvider, timesSelectionManagerProvider, registrationCredentialsHelperProvider, reservationRepositoryProvider, savedReservationHelperProvider, driverRepositoryProvider, paymentFailureMessageHelperProvider, statusHelperProvider, loggingHelperProvider, insuranceRatesRepositoryProvider, costEstimateRepositoryProvider, vehicleAvailabilityRepositoryProvider, insuranceOptionsViewStateConverterProvider, converterProvider, promotionDiscountBannerViewStateConverterProvider, estimateIdentifierHelperProvider, paymentUpdateHelperProvider, errorHelperProvider, gPayHelperProvider, promotionHelperProvider, updatePauseMembershipRepositoryProvider, reverseGeocodeRepositoryProvider, alertDialogHelperProvider, vehicleBannersCarouselHelperProvider, axleHelperProvider, axleTokenRepositoryProvider, rewardsRepositoryProvider, rewardsConverterProvider, cantFindCarDataUseCaseProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, skipping the providers
   * entirely, so any caller that already holds the objects can use it. Its 35 parameters follow
   * the same order as create, with converter at position 20 and cantFindCarDataUseCase at position
   * 35.
   */
  public static UpdateReservationViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository, ReservationHelper reservationHelper,
      FormatHelper formatHelper, TimeHelper timeHelper, BookingHelper bookingHelper,
      PersistenceHelper persistenceHelper, TimesSelectionManager timesSelectionManager,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      ReservationRepository reservationRepository,
      SavedReservationHelper savedReservationHelper, DriverRepository driverRepository,
      PaymentFailureMessageHelper paymentFailureMessageHelper, StatusHelper statusHelper,
      LoggingHelper loggingHelper, InsuranceRatesRepository insuranceRatesRepository,
      CostEstimateRepository costEstimateRepository,
      VehicleAvailabilityRepository vehicleAvailabilityRepository,
      InsuranceOptionsViewStateConverter insuranceOptionsViewStateConverter,
      UpdateReservationViewStateConverter converter,
      PromotionDiscountBannerViewStateConverter promotionDiscountBannerViewStateConverter,
      EstimateIdentifierHelper estimateIdentifierHelper, PaymentUpdateHelper paymentUpdateHelper,
      ErrorHelper errorHelper, GPayHelper gPayHelper, PromotionHelper promotionHelper,
      PausedMembershipRepository updatePauseMembershipRepository,
      ReverseGeocodeRepository reverseGeocodeRepository, AlertDialogHelper alertDialogHelper,
      VehicleBannersCarouselHelper vehicleBannersCarouselHelper, AxleHelper axleHelper,
      AxleTokenRepository axleTokenRepository, RewardsRepository rewardsRepository,
      RewardsConverter rewardsConverter, CantFindCarUseCase cantFindCarDataUseCase) {
    // Hands every argument straight to the UpdateReservationViewModel constructor with no checks
    // or conversion, so null arguments reach the view model unchanged and any validation is the
    // constructor's own.
    return new UpdateReservationViewModel(tools, accountRepository, reservationHelper, formatHelper, timeHelper, bookingHelper, persistenceHelper, timesSelectionManager, registrationCredentialsHelper, reservationRepository, savedReservationHelper, driverRepository, paymentFailureMessageHelper, statusHelper, loggingHelper, insuranceRatesRepository, costEstimateRepository, vehicleAvailabilityRepository, insuranceOptionsViewStateConverter, converter, promotionDiscountBannerViewStateConverter, estimateIdentifierHelper, paymentUpdateHelper, errorHelper, gPayHelper, promotionHelper, updatePauseMembershipRepository, reverseGeocodeRepository, alertDialogHelper, vehicleBannersCarouselHelper, axleHelper, axleTokenRepository, rewardsRepository, rewardsConverter, cantFindCarDataUseCase);
  }
}
